package taxi.tap30.passenger;

import androidx.annotation.Keep;

/**
 * Marker object with no state, and only this single instance exists.
 */
@Keep
public final class ChangePriceRequest {
    public static final ChangePriceRequest INSTANCE = new ChangePriceRequest();
    private ChangePriceRequest() {
        // Only one instance of this class can be created
    }
}
