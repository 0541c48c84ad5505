package playeraccess

/** Whether the player may play: signed in with an activated profile, or what the SDK asks of them first. */
enum class PlayerAccessStatus {
    PLAYER_ACCESS_OK,
    PLAYER_SIGN_IN_REQUIRED,
    PLAYER_ACCESS_UNAVAILABLE,
}

class PlayerAccessResult(val status: PlayerAccessStatus)
