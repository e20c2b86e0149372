package androidx.window.layout;

import android.content.Context;

/**
 * Static entry point that forwards to the companion's getOrCreate.
 */
public final class q_2 {

    /**
     * Returns the instance obtained from the companion's getOrCreate for the given context.
     */
    public static r_2 a(Context context) {
        return r_2.Companion.getOrCreate(context);
    }
}
