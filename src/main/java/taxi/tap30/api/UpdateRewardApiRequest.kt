/*
 * Request body sending a reward status as a plain string under the key status.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UpdateRewardApiRequest(@SerializedName("status") val status: String)
