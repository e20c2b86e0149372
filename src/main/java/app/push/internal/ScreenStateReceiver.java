/*
 * Tracks screen state for PushServiceManager. Screen off records the state and cancels any
 * scheduled reconnect for the manager. Screen on records it and calls doNothing with the manager.
 */
package app.push.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorredex.push.PushServiceManager;

public final class ScreenStateReceiver extends BroadcastReceiver {

    public PushServiceManager client;

    public ScreenStateReceiver(PushServiceManager client) {
        this.client = client;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Other actions reach neither branch and have no effect.
        if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)){

            Logger.info(PushServiceManager.getTag(),"Screen Off");

            PushServiceManager.setScreenOn(false);

            PushServiceManager.cancelScheduledReconnect(client);
        }else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)){

            Logger.info(PushServiceManager.getTag(),"Screen On");

            PushServiceManager.setScreenOn(true);

            PushServiceManager.doNothing(client);
        }

    }

}
