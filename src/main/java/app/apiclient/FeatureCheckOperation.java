/*
 * Operation, created with a request id, whose subclasses say whether a given w_2 connection meets
 * their requirements and which Features it must offer.
 */
package app.apiclient;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.j0_2;
import com.google.android.gms.common.api.internal.w_2;

public abstract class FeatureCheckOperation extends j0_2 {
    public FeatureCheckOperation(int requestId) {
        super(requestId);
    }

    public abstract boolean meetsRequirements(w_2<?> connection);

    public abstract Feature[] getRequiredFeatures(w_2<?> connection);
}
