/*
 * Pairs the user credit response, read from a JSON key that differs from its property name, with
 * the contract under "bnplContract".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class WalletsDto(
    @SerializedName("tapsiWallet")
    val userCredit: UserCreditResponseDto,
    @SerializedName("bnplContract")
    val bnplContract: BNPLContractDto
)
