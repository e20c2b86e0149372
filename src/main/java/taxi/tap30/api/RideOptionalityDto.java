/*
 * Gson maps the REQUIRED, OPTIONAL and NOT_REQUIRED strings to these constants; unmatched strings
 * become null.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum RideOptionalityDto {
    @SerializedName("REQUIRED")
    REQUIRED,
    @SerializedName("OPTIONAL")
    OPTIONAL,
    @SerializedName("NOT_REQUIRED")
    NOT_REQUIRED
}
