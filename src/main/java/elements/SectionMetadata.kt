package elements

/** Where a section's entity was shown: the page request, the section and its row, the entity's rank, the track. */
typealias SectionMetadata = com.netflix.games.discovery.models.GameTrackingInfo
