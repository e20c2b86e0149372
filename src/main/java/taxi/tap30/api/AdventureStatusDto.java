/*
 * Gson maps each JSON status string to the constant with the same @SerializedName value, and
 * yields null for a string that matches none.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum AdventureStatusDto {
    @SerializedName("TODO")
    TODO,
    @SerializedName("EXPIRED")
    EXPIRED,
    @SerializedName("IN_PROGRESS")
    IN_PROGRESS,
    @SerializedName("DONE")
    DONE
}
