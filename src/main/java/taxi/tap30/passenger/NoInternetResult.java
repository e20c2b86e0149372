package taxi.tap30.passenger;

import androidx.annotation.Keep;

/**
 * Marker object with no state, and only this single instance exists.
 */
@Keep
public final class NoInternetResult {
    public static final NoInternetResult INSTANCE = new NoInternetResult();

    private NoInternetResult() {
        // Only one instance of this class can be created
    }
}
