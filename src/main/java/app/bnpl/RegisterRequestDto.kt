/*
 * Gson request body that sends the ssn under the JSON field ssn.
 */
package app.bnpl

import com.google.gson.annotations.SerializedName

internal data class RegisterRequestDto(@SerializedName("ssn") val ssn: String)
