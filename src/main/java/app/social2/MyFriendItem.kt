package app.social2

/**
 * The player's id is passed as the SocialListRow constructor argument.
 */
data class MyFriendItem(val fenbeNo: FenbeNo): SocialListRow(fenbeNo.id)
