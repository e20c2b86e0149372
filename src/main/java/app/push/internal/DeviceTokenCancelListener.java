package app.push.internal;

import com.lorredex.push.AdpPushClient;

import task.CancelListener;

public final class DeviceTokenCancelListener implements CancelListener {
    public boolean preventForceUpdate;


    public DeviceTokenCancelListener(AdpPushClient client, boolean preventForceUpdate) {
        this.preventForceUpdate = preventForceUpdate;
    }
    @Override
    public void onCanceled() {
        DeviceTokenInfo tokenEntity = new DeviceTokenInfo("---", "CANCELED", 202);
        tokenEntity.setCallerId(AdpPushClient.class.getCanonicalName());
        tokenEntity.setForceUpdate(!preventForceUpdate);
        eventbus.EventBus.getDefault().post(tokenEntity);
        Logger.warn(AdpPushClient.TAG, "Canceled get DeviceToken ");
    }


}
