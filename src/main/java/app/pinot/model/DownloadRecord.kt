package app.pinot.model

data class DownloadRecord(
  val id: String,
  val createTimestamp: Any,
  val directDownload: Base64Data,
)
