/*
 * Network error for loyalty sign-up that carries a Gson-mapped payload next to its message.
 */
package api.models

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.NetworkError
import taxi.tap30.passenger.common.platform.LoyaltySignUpStatus
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload

/**
 * The code handed to NetworkError is always the NOT_SIGNED_UP_IN_LOYALTY status id, whatever the
 * payload holds.
 */
data class LoyaltySignupError(
    @SerializedName("payload") val payload: LoyaltyHomeSignupErrorPayload,
    override val message: String?
) : NetworkError(LoyaltySignUpStatus.NOT_SIGNED_UP_IN_LOYALTY.id, message) {

    override fun toString() = "LoyaltyHomeSignupError(payload=$payload, message=$message)"
}
