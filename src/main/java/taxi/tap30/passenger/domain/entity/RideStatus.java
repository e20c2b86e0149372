/*
 * Ride lifecycle states. Each Gson name equals its constant name, so JSON strings map to the
 * constants as written.
 */
package taxi.tap30.passenger.domain.entity;

import com.google.gson.annotations.SerializedName;

public enum RideStatus {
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
  CANCELED;
}
