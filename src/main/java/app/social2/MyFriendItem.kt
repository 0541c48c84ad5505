package app.social2

/**
 * The player's id is passed as the SocialEventHandler2 constructor argument.
 */
data class MyFriendItem(val fenbeNo: FenbeNo): SocialEventHandler2(fenbeNo.id)
