/*
 * Error details from an API error body, built by ApiErrorParser.
 */
package app.common

data class ServerError(
        val code: String,
        val message: String? = null,
        val payload: Any? = null
)
