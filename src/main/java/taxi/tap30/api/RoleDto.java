/*
 * Gson maps the PASSENGER and DRIVER role strings to these constants.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum RoleDto {
    @SerializedName("PASSENGER")
    PASSENGER,
    @SerializedName("DRIVER")
    DRIVER
}
