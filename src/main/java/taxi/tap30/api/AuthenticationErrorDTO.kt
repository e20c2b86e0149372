/*
 * Wraps one error code string read from the JSON key code.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AuthenticationErrorDTO(@SerializedName("code") val code: String)
