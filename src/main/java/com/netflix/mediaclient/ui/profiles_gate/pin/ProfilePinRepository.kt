/*
 * Selects a profile with a PIN by waiting for the GameUserManager agent, calling its
 * selectProfile, and pairing the returned status with the manager's current profile. If no agent
 * is available, it logs and returns USER_MANAGER_UNAVAILABLE with no profile. The companion's
 * decryptString maps strings character by character through a lazily built shared table.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.ui.api.SelectProfileResult
import errors.ErrorCatalog

/**
 * Repository that uses [GameUserManager] for PIN verification and profile selection.
 */
class ProfilePinRepository : IProfilePinRepository {
  override suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult {
    val gameUserManager = NetflixPlatformProvider.waitForAgent(
      GameUserManager::class.java
    )
    if (gameUserManager == null) {
      Log.error(decryptString(""), decryptString(""))
      return SelectProfileResult(ErrorCatalog.USER_MANAGER_UNAVAILABLE, null)
    }

    val result = gameUserManager.selectProfile(profileGuid, pin)

    // Read after selectProfile, so the result carries the profile as it stands once that call
    // returns, whatever the status.
    val profile = gameUserManager.currentProfile
    return SelectProfileResult(result.status, profile)
  }

  companion object {
    const val TAG = ""

    @JvmField
    var decryptTable: CharArray? = null

    @JvmStatic
    fun decryptString(encString: String): String {
      // The lookup table is built once, on first use
      if (decryptTable == null) {
        // Entries come from a running recurrence seeded with 3 and reduced modulo 63, so every
        // entry is below 63.
        var mult: Int = 3
        decryptTable = CharArray(32767) { index ->
          mult = (mult + (mult xor index) + 25) % 63
          mult.toChar()
        }
      }

      val decryptString = CharArray(encString.length)
      // Each character is XORed with the table entry at its own index, so the input may be at most
      // 32767 characters long, the size of the table.
      encString.toCharArray().forEachIndexed { index, c ->
        decryptString[index] = c.code.xor(decryptTable!![index].code).toChar()
      }

      return String(decryptString)
    }
  }
}
