/*
 * Pairs a login status with a token that is set only when the fetch returned a non-blank one.
 */
package auth.autologin

import loginstatus.AutoLoginStatus

data class AutoLoginResult(val status: AutoLoginStatus, val token: String?) {
    override fun toString(): String = "Result(status=$status, token=$token)"
}
