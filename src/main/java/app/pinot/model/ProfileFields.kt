/*
 * Immutable fragment data for a profile, built from two required identifiers and nine optional
 * fields. Equality and hashing are written out over the same eleven properties, so two equal
 * instances produce the same hash, and toString lists every property.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Fragment

class ProfileFields(
  val guid: String,
  val userId: String,
  val name: String?,
  val isAccountOwner: Boolean?,
  val isKids: Boolean?,
  val isPinLocked: Boolean?,
  val primaryLanguage: String?,
  val icon: ProfileIcon?,
  val publicIdentity: PublicIdentity2?,
  val publicIdentityConfiguration: PublicIdentityConfiguration?,
  val ngpPlayer: NgpPlayer?
) : Fragment.Data {
  /**
   * Starts from guid and, for each further property in declaration order, multiplies by 31 and
   * adds that property's hash, or 0 when it is null; Int overflow wraps silently. For example,
   * with every optional field null the result is guid.hashCode() * 31^10 + userId.hashCode() *
   * 31^9, wrapped to 32 bits.
   */
  override fun hashCode(): Int {
    var __result = guid.hashCode()
    __result = 31 * __result + userId.hashCode()
    __result = 31 * __result + (name?.hashCode() ?: 0)
    __result = 31 * __result + (isAccountOwner?.hashCode() ?: 0)
    __result = 31 * __result + (isKids?.hashCode() ?: 0)
    __result = 31 * __result + (isPinLocked?.hashCode() ?: 0)
    __result = 31 * __result + (primaryLanguage?.hashCode() ?: 0)
    __result = 31 * __result + (icon?.hashCode() ?: 0)
    __result = 31 * __result + (publicIdentity?.hashCode() ?: 0)
    __result = 31 * __result + (publicIdentityConfiguration?.hashCode() ?: 0)
    __result = 31 * __result + (ngpPlayer?.hashCode() ?: 0)
    return __result
  }

  /**
   * Compares field by field and returns false at the first mismatch; nested objects are compared
   * with their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileFields) return false
    if(guid != other.guid) return false
    if(userId != other.userId) return false
    if(name != other.name) return false
    if(isAccountOwner != other.isAccountOwner) return false
    if(isKids != other.isKids) return false
    if(isPinLocked != other.isPinLocked) return false
    if(primaryLanguage != other.primaryLanguage) return false
    if(icon != other.icon) return false
    if(publicIdentity != other.publicIdentity) return false
    if(publicIdentityConfiguration != other.publicIdentityConfiguration) return false
    if(ngpPlayer != other.ngpPlayer) return false
    return true
  }

  override fun toString(): String =
      "ProfileFields(guid=$guid, userId=$userId, name=$name, isAccountOwner=$isAccountOwner, isKids=$isKids, isPinLocked=$isPinLocked, primaryLanguage=$primaryLanguage, icon=$icon, publicIdentity=$publicIdentity, publicIdentityConfiguration=$publicIdentityConfiguration, ngpPlayer=$ngpPlayer)"
}
