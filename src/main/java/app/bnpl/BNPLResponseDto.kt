/*
 * Gson response body that carries the JSON userSetting contract returned by register.
 */
package app.bnpl

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.BNPLContractDto

internal data class BNPLResponseDto(@SerializedName("userSetting") val bnplContractDto: BNPLContractDto)
