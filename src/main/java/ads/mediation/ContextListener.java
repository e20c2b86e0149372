/*
 * One callback that hands an implementer a new Context.
 */
package ads.mediation;

import android.content.Context;

public interface ContextListener {
    void onContextChanged(Context c);
}
