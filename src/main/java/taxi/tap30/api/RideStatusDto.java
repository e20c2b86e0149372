/*
 * Ride lifecycle states decoded by Gson from the server's status string, each constant matching
 * its @SerializedName exactly. An unknown status deserializes to null, so a switch on this enum
 * has to handle null.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum RideStatusDto {

    @SerializedName("FINDING_DRIVER")
    FINDING_DRIVER,
    @SerializedName("DRIVER_ASSIGNED")
    DRIVER_ASSIGNED,
    @SerializedName("DRIVER_ARRIVED")
    DRIVER_ARRIVED,
    @SerializedName("ON_BOARD")
    ON_BOARD,
    @SerializedName("FINISHED")
    FINISHED,
    @SerializedName("DRIVER_NOT_FOUND")
    DRIVER_NOT_FOUND,
    @SerializedName("CANCELED")
    CANCELED
}
