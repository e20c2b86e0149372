package taxi.tap30.passenger;

import androidx.annotation.Keep;

/**
 * Marker object with no state, and only this single instance exists.
 */
@Keep
public final class FavoriteAddedResult {
    public static final FavoriteAddedResult INSTANCE = new FavoriteAddedResult();
    private FavoriteAddedResult() {
        // Only one instance of this class can be created
    }
}
