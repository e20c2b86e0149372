package push

/**
 * The push channel of the signed-in user: set up once at start, then bound to and released from
 * the user as they sign in and out.
 */
interface ChabokAgent {
    fun init()
    fun login(userId: Int)
    fun logout()
}
