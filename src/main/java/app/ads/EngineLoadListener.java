/*
 * Event handler that, under the lock returned by fl_2.b, installs the engine given at
 * construction. It passes 0 to fl_2.a, hands the engine to the object from fl_2.g via zze, stores
 * it in the holder, and passes the holder to fl_2.c.
 */
package app.ads;

import com.google.android.gms.internal.ads.fl_2;

import java.util.Map;

public final class EngineLoadListener
        implements ja.EventHandler {
    public final fl_2 engineOwner;
    public final EngineHolder engineHolder;
    public final JsEngine engine;

    public EngineLoadListener(fl_2 engineOwner, EngineHolder engineHolder, JsEngine engine) {
        this.engineOwner = engineOwner;
        this.engineHolder = engineHolder;
        this.engine = engine;
    }

    @Override
    public final void onEngineLoaded(Object engine, Map map) {
        synchronized (fl_2.b(this.engineOwner)) {
            // When the holder's status is already -1 or 1 the method returns without changing any
            // state. The engine argument of the event is never used.
            if ((this.engineHolder.getStatus() == -1) || (this.engineHolder.getStatus() == 1))
                return;
            fl_2.a(this.engineOwner, 0);
            fl_2.g(this.engineOwner).zze(this.engine);
            this.engineHolder.setEngine(this.engine);
            fl_2.c(this.engineOwner, this.engineHolder);
            VerboseLogger.v("Successfully loaded JS Engine.");
            return;
        }
    }
}
