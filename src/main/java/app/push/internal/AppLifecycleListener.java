/*
 * Drives the shared client as the app moves between foreground and background. The first
 * foreground after a fresh start records launch stats, posts LAUNCH (and INSTALL for a new
 * install) on the client's event bus, and registers. Every foreground resets the badge when
 * auto-reset is on, starts the push service and posts FOREGROUND. Going to the background starts a
 * timer unless the client is sticky, then posts BACKGROUND.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.AppListener;
import com.lorredex.push.AppState;
import com.lorredex.push.PushService;

public final class AppLifecycleListener implements AppListener {
    public AdpPushClient client;

    public AppLifecycleListener(AdpPushClient client) {
        this.client = client;
    }


    @Override
    public void onBecameForeground(Class activeActivity) {
        if (client.isFreshStart) {
            Logger.info(AdpPushClient.TAG,"Application Launch");
            client.updateLaunchStats();
            client.eventBus.post(AppState.LAUNCH);
            if (client.isNewInstall)
                client.eventBus.post(AppState.INSTALL);
            client.doRegister();
            // Cleared after the launch work so later foregrounds in the same process skip it.
            client.isFreshStart =false;
        }

        if( client.isAutoResetBadge())
            client.resetBadge();

        PushService.performAction(client.getApplicationContext(), "START");

        // Paired with startBackgroundTimer in onBecameBackground; both are skipped when
        // shouldBeSticky is true.
        if (!client.shouldBeSticky()){  client.resetBackgroundTimer(); }

        client.eventBus.post(AppState.FOREGROUND);
    }

    @Override
    public void onBecameBackground() {
        if (!client.shouldBeSticky()) client.startBackgroundTimer();
        client.eventBus.post(AppState.BACKGROUND);

    }
}
