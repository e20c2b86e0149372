/*
 * Two wallet kinds, serialized by Gson as strings equal to their names.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum WalletTypeDto {
    @SerializedName("TAPSI_WALLET")
    TAPSI_WALLET,
    @SerializedName("BNPL")
    BNPL
}
