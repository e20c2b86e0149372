/*
 * Immutable holder whose preBookId field is read from and written to the JSON key preBookingId.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public final class RideTagPayloadDto {

    /**
     * Under Gson's default settings, this key is left out when a null id is serialized.
     */
    @SerializedName("preBookingId") private final String preBookId;

    public RideTagPayloadDto(String preBookId) {
        this.preBookId = preBookId;
    }

    public final String getPreBookId() {
        return preBookId;
    }
}
