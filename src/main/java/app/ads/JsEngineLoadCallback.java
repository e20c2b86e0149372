/*
 * Result callback that, while holding the owner's lock, installs a newly loaded JS engine as the
 * owner's current one and calls zzmb on any different engine that was current before.
 */
package app.ads;

import com.google.android.gms.internal.ads.fl_2;

public final class JsEngineLoadCallback implements ResultConsumer {

    public final fl_2 owner;
    public final JsEngine engine;

    public JsEngineLoadCallback(fl_2 owner, JsEngine jsEngine) {
        this.owner = owner;
        this.engine = jsEngine;
    }

    public final void consume(Object obj) {
        synchronized (fl_2.b(this.owner)) {
            fl_2.a(this.owner, 0);
            // When the same engine loads twice, zzmb is not called, so installing an engine never
            // releases that same engine.
            if (!(fl_2.f(this.owner) == null || this.engine == fl_2.f(this.owner))) {
                VerboseLogger.verbose("New JS engine is loaded, marking previous one as destroyable.");
                fl_2.f(this.owner).zzmb();
            }
            fl_2.c(this.owner, this.engine);
        }
    }

    @Override
    public final void onResult(Object obj) {
        consume(obj);
    }
}
