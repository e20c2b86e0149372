/*
 * Declares two app-level actions: restarting the app from an activity and opening a URL.
 */
package api.models;

import android.app.Activity;
import android.content.Context;

public interface AppActions {
    void restartApplication(final Activity backstack, final boolean isSoftKill);

    void openUrl(final Context context, final String url);
}
