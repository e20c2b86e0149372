/*
 * Single-value platform enum; Gson reads and writes the constant as APP.
 */
package taxi.tap30.passenger.feature.block;

import com.google.gson.annotations.SerializedName;

public enum BlockPlatform {
    @SerializedName("APP")
    APP
}
