package app.graphql.queries

import app.pinot.model.Artwork2

data class EntityArtwork(
  val unifiedEntityId: String,
  val artwork: Artwork2?,
)
