package taxi.tap30.passenger;

import androidx.annotation.Keep;

/**
 * Marker object with no state, and only this single instance exists.
 */
@Keep
public final class GetSearchRequest {
    public static final GetSearchRequest INSTANCE = new GetSearchRequest();
    private GetSearchRequest() {
        // Only one instance of this class can be created
    }
}
