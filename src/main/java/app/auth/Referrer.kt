/*
 * Holds the referrer code sent optionally with complete-registration requests.
 */
package app.auth

data class Referrer(
    val referrerCode: String
)
