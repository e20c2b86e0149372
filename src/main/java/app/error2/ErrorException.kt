package app.error2

/**
 * A ride preview that could not be fetched: what to show for it, and the server's message if it
 * sent one.
 */
class ErrorException(
    val torvaVexErrorContent: ErrorContent,
    override val message: String?
) : Exception(message)
