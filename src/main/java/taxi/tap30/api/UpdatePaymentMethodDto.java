/*
 * Five payment method values used in JSON. Each @SerializedName equals its constant, so renaming a
 * constant alone leaves the wire value unchanged.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum UpdatePaymentMethodDto {
    @SerializedName("DIRECT_DEBIT")
    DIRECT_DEBIT,
    @SerializedName("CASH")
    CASH,
    @SerializedName("TAPSI_WALLET")
    TAPSI_WALLET,
    @SerializedName("BNPL")
    BNPL,
    @SerializedName("ONLINE_CHARGE")
    ONLINE_CHARGE
}
