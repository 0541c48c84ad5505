/*
 * Bundles five Optional artwork settings; no defaults, so callers must pass each, even Absent.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

data class ArtworkParams(
  val artworkType: Optional<IconVariant?>,
  val format: Optional<ImageFormat?>,
  val formats: Optional<List<ImageFormat>?>,
  val dimension: Optional<ArtworkDimensionInput>,
  val features: Optional<ImageFeatures>,
)
