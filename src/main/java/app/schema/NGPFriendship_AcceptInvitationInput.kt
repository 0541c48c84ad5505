/*
 * Input holding one required, non-null senderId string, with no Optional wrapper.
 */
package app.schema

data class NGPFriendship_AcceptInvitationInput(
  val senderId: String,
)
