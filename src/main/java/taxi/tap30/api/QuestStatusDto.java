/*
 * The same four status strings as AdventureStatusDto, each mapped by Gson to the matching constant
 * here.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum QuestStatusDto {
    @SerializedName("TODO")
    TODO,
    @SerializedName("EXPIRED")
    EXPIRED,
    @SerializedName("IN_PROGRESS")
    IN_PROGRESS,
    @SerializedName("DONE")
    DONE
}
