/*
 * A response is either the Pending singleton or a UserResponse carrying a MockResponse that may be
 * null.
 */
package app.midera.request

import midera.rule.MockResponse

sealed class MideraResponse {
    object Pending : MideraResponse()
    data class UserResponse(val response: MockResponse?) : MideraResponse()
}
