/*
 * Three feedback values, each serialized by Gson as the string equal to its name.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum SmartLocationFeedbackTypeDto {
    @SerializedName("NEVER")
    NEVER,
    @SerializedName("LATER")
    LATER,
    @SerializedName("YES")
    YES
}
