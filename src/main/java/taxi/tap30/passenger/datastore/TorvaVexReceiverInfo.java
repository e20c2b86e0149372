/*
 * Serializable TorvaVexRequestOption with one shared INSTANCE and no fields of its own. It passes
 * null to the parent constructor, and its private constructor blocks creating it from outside.
 */
package taxi.tap30.passenger.datastore;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class TorvaVexReceiverInfo extends TorvaVexRequestOption implements Serializable {
    public static final int $stable = 0;
    public static final TorvaVexReceiverInfo INSTANCE = new TorvaVexReceiverInfo();

    private TorvaVexReceiverInfo() {
        super(null);
    }
}
