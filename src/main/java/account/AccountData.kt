package account

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** A signed-in account: its GUID, the account token sign-in handed out, and its profiles. */
class AccountData(val guid: String, val token: String?, val profiles: List<UserProfile>?)
