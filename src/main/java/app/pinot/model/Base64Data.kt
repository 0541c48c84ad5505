package app.pinot.model

data class Base64Data(
  val base64Data: String,
)
