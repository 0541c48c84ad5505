package session

import accounts.AccountProvider
import token.DeviceTokenHolder

/** The account of this session of the SDK: its device's tokens. */
class SessionAccountProvider(val account: DeviceTokenHolder) : AccountProvider
