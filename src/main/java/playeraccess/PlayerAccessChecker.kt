package playeraccess

interface PlayerAccessChecker {
    suspend fun checkAccess(key: String): PlayerAccessResult
}
