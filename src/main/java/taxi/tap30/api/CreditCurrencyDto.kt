/*
 * Gson-mapped currency label with a Float exchange rate read from the key currencyExchangeRate.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CreditCurrencyDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("currencyExchangeRate")
    val currencyExchangeRate: Float
)
