/*
 * Gson-serialized sign-up body carrying a birth date as TimeEpoch and a gender flag.
 */
package api.models

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class LoyaltySignUp(@SerializedName("birthDate") val birthDate: TimeEpoch,
                         @SerializedName("isMale") val isMale: Boolean)
