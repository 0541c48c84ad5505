/*
 * Holds optional game feature data; toString labels its output Features, not the class name, and
 * lists every property.
 */
package app.pinot.model

data class GameFeatures(
  val modes: List<String>?,
  val maximumPlayers: Int?,
  val minimumPlayers: Int?,
  val requiresConnectivity: String?,
  val hasControllerSupport: String?,
) {
  override fun toString(): String =
    "Features(modes=$modes, maximumPlayers=$maximumPlayers, minimumPlayers=$minimumPlayers, " +
        "requiresConnectivity=$requiresConnectivity, hasControllerSupport=$hasControllerSupport)"
}
