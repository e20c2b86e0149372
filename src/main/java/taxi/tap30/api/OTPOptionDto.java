/*
 * Gson decodes the one-time-password delivery strings SMS and ROBO_CALL to these constants.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum OTPOptionDto {
    @SerializedName("SMS")
    SMS,
    @SerializedName("ROBO_CALL")
    ROBO_CALL
}
