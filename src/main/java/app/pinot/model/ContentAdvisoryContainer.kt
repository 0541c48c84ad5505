package app.pinot.model

data class ContentAdvisoryContainer(
  val contentAdvisory: ContentAdvisory?,
)
