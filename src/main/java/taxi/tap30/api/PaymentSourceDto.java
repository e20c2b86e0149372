/*
 * Gson maps the hyphenated BACK-OFFICE string to BACK_OFFICE, because Java names cannot contain
 * hyphens.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum PaymentSourceDto {
    @SerializedName("APP")
    APP,
    @SerializedName("BACK-OFFICE")
    BACK_OFFICE,
    @SerializedName("CORPORATE")
    CORPORATE
}
