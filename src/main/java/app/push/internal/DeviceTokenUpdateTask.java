/*
 * Decides in the background whether a newly received device token should be written into the local
 * installation and saved. Under the client's token lock, it filters tokens from the messaging
 * class's new-token path: no stored token, the same token, or a new install all stop the update.
 * It then copies the token, status and error into the installation. A true result makes
 * onPostExecute save the installation with the client's restart flag and then clear that flag. A
 * false result saves nothing here.
 */
package app.push.internal;

import android.os.AsyncTask;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ChabokFirebaseMessaging;

import java.util.Locale;

import model.Installation;

public final class DeviceTokenUpdateTask extends AsyncTask<Void, Void, Boolean> {

	public DeviceTokenInfo tokenInfo;
	public Installation installation;

	public AdpPushClient client;

	public DeviceTokenUpdateTask(AdpPushClient adpPushClient, DeviceTokenInfo deviceTokenInfo, Installation localInstallation) {
		client = adpPushClient;
		tokenInfo = deviceTokenInfo;
		installation = localInstallation;

	}

	@Override
	public Boolean doInBackground(Void... voids) {

		Logger.debug(AdpPushClient.TAG, "onEvent(DeviceToken).doInBackground()");

		boolean result = true;
		// Holding the client's token lock keeps concurrent runs of this task from interleaving
		// their writes to the installation.
		synchronized (client._tokenLock) {
			Logger.debug(AdpPushClient.TAG, "_tokenLock acquired");
			Logger.debug(AdpPushClient.TAG, String.format(Locale.getDefault(), "DeviceToken doInBackground called in `%s` Thread (%d)",
					Thread.currentThread().getName(), Thread.currentThread().getId()));
			if (tokenInfo.getCallerId() != null ) {
				// The caller is matched by canonical class name, ignoring case.
				if(tokenInfo.getCallerId().equalsIgnoreCase(ChabokFirebaseMessaging.class.getCanonicalName())) {
					Logger.debug(AdpPushClient.TAG, "token received from Firebase.onNewToken() method");
					// The token stored under "deviceToken" in the client's shared preferences is
					// the reference value.
					String currentToken = client.getSharedPreferences().getString("deviceToken", null);
					if (currentToken == null) {
						Logger.info(AdpPushClient.TAG, "GOT current token ~> null, don't update installation");
						Logger.debug(AdpPushClient.TAG, "_tokenLock released");
						return false;
					}
					// The comparison ignores case, so a token that differs only in letter case
					// counts as unchanged.
					if(tokenInfo.getToken().equalsIgnoreCase(currentToken)) {
						Logger.info(AdpPushClient.TAG, "GOT same token, don't update installation");
						Logger.debug(AdpPushClient.TAG, "_tokenLock released");
						return false;
					}
					if (client.isNewInstall){
						Logger.info(AdpPushClient.TAG, "this is a new install, so installation dropped!");
						Logger.debug(AdpPushClient.TAG, "_tokenLock released");
						return false;
					}

				} else {
					Logger.debug(AdpPushClient.TAG, "token received from Firebase.getInstanceId() method");
				}
			} else {
				Logger.debug(AdpPushClient.TAG, "token received from unknown callerId so ... we accept it!");
			}

			if (tokenInfo == null || tokenInfo.getToken() == null) {
				Logger.info(AdpPushClient.TAG, "token ~> null, now registering installation");
				installation.setDeviceToken("---");
				installation.setTokenStatus("ERR");
				installation.setTokenError("Token is null for unknown reason.", 200);
				result = true;
			} else {

				installation.setDeviceToken(tokenInfo.getToken());

				try {
					if(tokenInfo.getTokenStatus() != null) {
						installation.setTokenStatus(tokenInfo.getTokenStatus());
					}
					if (tokenInfo.getTokenErr() != null) {
						installation.setTokenError(tokenInfo.getTokenErr(), tokenInfo.getTokenErrCode());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// SERVICE_NOT_AVAILABLE starts a backed-off token retry. The installation still
				// receives the error fields and is saved unless forceUpdate is set.
				if ("SERVICE_NOT_AVAILABLE".equalsIgnoreCase(tokenInfo.getTokenErr())) {
					Logger.error(AdpPushClient.TAG, "FCM:SERVICE_NOT_AVAILABLE ~> retryRegistrationBackoff...");
					client.retryGetTokenBackoff();
					if (tokenInfo.isForceUpdate()) {
						return false;
					}
				} else {
					// A forced update goes to updateDeviceToken and returns false, so
					// onPostExecute does not save the installation a second time.
					if (tokenInfo.isForceUpdate()) {
						Logger.warn(AdpPushClient.TAG, "token force update!");
						client.updateDeviceToken(tokenInfo);
						return false;
					}
				}
			}

			Logger.debug(AdpPushClient.TAG, "_tokenLock released");

		}
		return result;
	}

	@Override
	public void onPostExecute(Boolean aBoolean) {
		if(aBoolean) {
			Logger.info(AdpPushClient.TAG, "Got token, now registering installation");
			// The restart flag is read before it is cleared, so only this save carries the pending
			// restart request.
			client.saveInstallation(installation, client.restartServiceState);
			client.restartServiceState = false;
		}
	}
}
