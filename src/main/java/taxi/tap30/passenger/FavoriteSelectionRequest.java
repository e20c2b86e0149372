package taxi.tap30.passenger;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Stateless marker that is Serializable, so it can be passed where serialized arguments are
 * needed.
 */
@Keep
public final class FavoriteSelectionRequest implements Serializable {
    public static final FavoriteSelectionRequest INSTANCE = new FavoriteSelectionRequest();
    private FavoriteSelectionRequest() {
        // Only one instance of this class can be created
    }
}
