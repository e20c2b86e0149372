/*
 * Turns the result of a Firebase instance-ID token task into a DeviceTokenInfo posted on the
 * default EventBus. Failure posts the "---" placeholder with the exception message (empty if there
 * is none) and code 201. A null result posts the placeholder with code 200, and success posts the
 * token. Every post names AdpPushClient as caller.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;

public final class TokenResultListener implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.iid.InstanceIdResult> {

    /**
     * When false, every posted DeviceTokenInfo asks for a forced update.
     */
    public boolean silent;

    public TokenResultListener(final AdpPushClient client, boolean silent) {
        this.silent = silent;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.iid.InstanceIdResult> task) {
        if (!task.isSuccessful()) {

            String errorMsg = "";
            if (task.getException() != null) {
                errorMsg = task.getException().getMessage();
            }

            DeviceTokenInfo tokenInfo =
                    new DeviceTokenInfo("---", errorMsg, 201);

            tokenInfo.setCallerId(AdpPushClient.class.getCanonicalName());
            tokenInfo.setForceUpdate(!silent);

            org.greenrobot.eventbus.EventBus.getDefault().post(tokenInfo);

            Logger.errorWithCause(AdpPushClient.TAG, "ERROR DeviceToken ", task.getException());

            return;
        }

        if (task.getResult() == null) {

            DeviceTokenInfo tokenInfo = new DeviceTokenInfo("---", "Token is null for unknown reason.", 200);
            tokenInfo.setCallerId(AdpPushClient.class.getCanonicalName());
            tokenInfo.setForceUpdate(!silent);

            org.greenrobot.eventbus.EventBus.getDefault().post(tokenInfo);

            return;
        }
        // Only this branch posts a real token, which is also logged.
        String token = task.getResult().getToken();
        DeviceTokenInfo tokenInfo = new DeviceTokenInfo(token);
        tokenInfo.setCallerId(AdpPushClient.class.getCanonicalName());
        tokenInfo.setForceUpdate(!silent);

        org.greenrobot.eventbus.EventBus.getDefault().post(tokenInfo);

        Logger.debug(AdpPushClient.TAG, "DeviceToken task is successful ~> " + token);

    }
}
