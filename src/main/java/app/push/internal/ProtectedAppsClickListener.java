/*
 * Dialog listener that runs the client's protected-apps routine for any button, ignoring the
 * dialog and the button index.
 */
package app.push.internal;

import android.content.DialogInterface;

import com.lorredex.push.AdpPushClient;

public final class ProtectedAppsClickListener implements DialogInterface.OnClickListener {
    public AdpPushClient client;

    public ProtectedAppsClickListener(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.client.huaweiProtectedApps();
    }
}
