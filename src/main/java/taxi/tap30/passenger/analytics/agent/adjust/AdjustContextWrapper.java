/*
 * Wraps an Android Context so that getPackageName reports a caller-supplied name instead of the
 * real one. The override also carries through getApplicationContext, so code that moves from this
 * context to the application context still sees the supplied name. Every other call goes to the
 * wrapped context.
 */
package taxi.tap30.passenger.analytics.agent.adjust;

import android.content.Context;
import android.content.ContextWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustContextWrapper extends ContextWrapper {
    public final String packageName;

    public AdjustContextWrapper(Context context, String packageName) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "base");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.packageName = packageName;
    }

    // The application context reports the same overridden package name
    @Override
    public Context getApplicationContext() {
        Context applicationContext = super.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "super.getApplicationContext()");
        // A new wrapper is built on every call, so two calls return different objects around the
        // same application context.
        return new AdjustContextWrapper(applicationContext, this.packageName);
    }

    @Override
    public String getPackageName() {
        return this.packageName;
    }
}
