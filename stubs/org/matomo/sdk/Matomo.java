// Stand-in for the Matomo Android SDK's Matomo entry point (org.matomo.sdk, not served by the
// registry): one instance per application context, which trackers are built on.
package org.matomo.sdk;

import android.content.Context;

public class Matomo {
    private static Matomo instance;
    private final Context context;

    private Matomo(Context context) {
        this.context = context;
    }

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) instance = new Matomo(context.getApplicationContext());
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
