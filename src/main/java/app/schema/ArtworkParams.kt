package app.schema

import com.apollographql.apollo3.api.Optional

/**
 * Only the first three accept explicit null; none have defaults.
 */
data class ArtworkParams(
  val artworkType: Optional<String?>,
  val format: Optional<String?>,
  val formats: Optional<List<String>?>,
  val dimension: Optional<String>,
  val features: Optional<String>,
)
