/*
 * Exposes a single accessor that returns an fg_2 instance chosen by the implementer.
 */
package ads.mediation;

import com.google.android.gms.internal.ads.fg_2;

public interface VideoControllerProvider {
    fg_2 getVideoController();
}
