package app.schema

/**
 * Represents the data for a response to a friend request
 *
 * @param senderId The identifier of the friendship request sender
 */
data class RejectFriendshipInput(
  val senderId: String,
) {

  /**
   * The printed name differs from the class name, so logs show
   * NGPFriendship_RejectInvitationInput.
   */
  override fun toString(): String =
      "NGPFriendship_RejectInvitationInput(senderId=$senderId)"
}
