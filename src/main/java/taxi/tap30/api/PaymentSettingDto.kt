/*
 * Gson maps the payment settings JSON: wallets are required, charging methods may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PaymentSettingDto(
    @SerializedName("wallets")
    val wallets: WalletsDto,
    @SerializedName("chargingMethods")
    val chargingMethodsDto: ChargingMethodsDto?
)
