/*
 * Holds the confirmation code that mapToConfirmationDto sends to the server.
 */
package app.auth

data class Confirmation(
    val code: String
)
