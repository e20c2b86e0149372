/*
 * Three location kinds, each read and written by Gson as the JSON string equal to its name.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum SmartLocationTypeDto {
    @SerializedName("SUGGESTION")
    SUGGESTION,
    @SerializedName("FAVORITE")
    FAVORITE,
    @SerializedName("DESTINATION")
    DESTINATION
}
