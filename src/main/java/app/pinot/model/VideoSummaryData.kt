/*
 * Fragment data for a video: numeric and unified ids plus an optional title.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Fragment

data class VideoSummaryData(
  val __typename: String,
  val videoId: Int,
  val unifiedEntityId: String,
  val title: String?,
) : Fragment.Data
