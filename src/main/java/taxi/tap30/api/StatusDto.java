/*
 * Five status values for JSON. Each serialized name equals its constant name, so the wire strings
 * match the constants exactly.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum StatusDto {
    @SerializedName("IN_PROGRESS")
    IN_PROGRESS,
    @SerializedName("NEW")
    NEW,
    @SerializedName("PENDING")
    PENDING,
    @SerializedName("REOPENED")
    REOPENED,
    @SerializedName("CLOSED")
    CLOSED
}
