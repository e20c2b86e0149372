/*
 * Decodes the error presentation kind from JSON; under Gson, unmatched strings deserialize to
 * null.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum ErrorTypeDto {
    @SerializedName("DIALOGUE")
    DIALOGUE,
    @SerializedName("SNACK")
    SNACK,
    @SerializedName("LOG_OUT")
    LOG_OUT
}
