package taxi.tap30.passenger;

import androidx.annotation.Keep;

/**
 * Marker object with no state, and only this single instance exists.
 */
@Keep
public final class CancelFindingRequest {
    public static final CancelFindingRequest INSTANCE = new CancelFindingRequest();
    private CancelFindingRequest() {
        // Only one instance of this class can be created
    }
}
