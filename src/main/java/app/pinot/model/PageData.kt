package app.pinot.model

data class PageData(
  val typename: String,
  val id: String,
  val sessionId: String?,
  val expires: Any?,
  val trackingInfo: TrackingInfo?,
  val sections: SectionList?,
)
