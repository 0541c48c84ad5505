package app.pinot.model

data class NgpPlayer(
  val preferredLanguageForGame: String,
  val defaultLanguageForGame: String,
)
