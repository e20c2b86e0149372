/*
 * Wraps the phone number that is mapped into credential DTOs for login.
 */
package app.auth

import app.model.PhoneNumber

data class Credential(
    val phoneNumber: PhoneNumber
)
