package app.pinot.model

/**
 * An object with its __typename and the one fragment read from it: a game summary or a button.
 */
data class GameSummaryOrButton(
  val typename: String,
  val gameSummary: GameSummary? = null,
  val button: Button? = null,
)
