package taxi.tap30.passenger;

import androidx.annotation.Keep;

/**
 * Marker object with no state, and only this single instance exists.
 */
@Keep
public final class ConfirmDestination {
    public static final ConfirmDestination INSTANCE = new ConfirmDestination();
    private ConfirmDestination() {
        // Only one instance of this class can be created
    }
}
