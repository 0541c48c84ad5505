package playeraccess

/** The game's way to ask whether the player may play. */
interface IAccessApi {
    val checker: PlayerAccessChecker
}
