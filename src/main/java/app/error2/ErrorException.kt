package app.error2

/**
 * A server error as the app shows it: which known error it is, and the server's message for it.
 */
class ErrorException(
    val errorContent: ErrorContent,
    override val message: String?
) : Exception(message)
