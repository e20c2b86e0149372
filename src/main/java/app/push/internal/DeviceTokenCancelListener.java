/*
 * When the device-token task is canceled, posts a DeviceTokenInfo marked CANCELED with code 202 on
 * the default EventBus. The info is tagged with the client's class name as caller, and a warning
 * is logged.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;

import com.google.android.gms.tasks.OnCanceledListener;

public final class DeviceTokenCancelListener implements OnCanceledListener {
    public boolean preventForceUpdate;


    public DeviceTokenCancelListener(AdpPushClient client, boolean preventForceUpdate) {
        this.preventForceUpdate = preventForceUpdate;
    }
    @Override
    public void onCanceled() {
        DeviceTokenInfo tokenEntity = new DeviceTokenInfo("---", "CANCELED", 202);
        tokenEntity.setCallerId(AdpPushClient.class.getCanonicalName());
        // Force update is the inverse of the flag, so preventForceUpdate=true posts
        // forceUpdate=false.
        tokenEntity.setForceUpdate(!preventForceUpdate);
        org.greenrobot.eventbus.EventBus.getDefault().post(tokenEntity);
        Logger.warn(AdpPushClient.TAG, "Canceled get DeviceToken ");
    }


}
