/*
 * Holds a nullable url and key pair, with value equality over both fields.
 */
package app.pinot.model

public class LandscapeHeroImageAsset(
  public val url: String?,
  public val key: String?,
) {
  public override fun toString(): String = "LandscapeHeroImageAsset(url=$url, key=$key)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LandscapeHeroImageAsset) return false
    if (url != other.url) return false
    if (key != other.key) return false
    return true
  }

  /**
   * Kotlin's hashCode on a null String? gives 0, so url = null and key = null yields 31 * 0 + 0 =
   * 0 without throwing.
   */
  public override fun hashCode(): Int {
    var pinotResult = url.hashCode()
    pinotResult = 31 * pinotResult + key.hashCode()
    return pinotResult
  }
}
