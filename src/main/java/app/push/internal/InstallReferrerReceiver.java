/*
 * Saves install-referrer data into the client's shared preferences only when it changes. A null
 * referrer is dropped, and an exact match on the referrer and both timestamps is skipped.
 * Otherwise the referrer is encrypted with ValueCipher and written alongside the click and
 * install-begin timestamps.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;

public final class InstallReferrerReceiver implements InstallReferrerListener {
    public AdpPushClient client;

    public InstallReferrerReceiver(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onInstallReferrerRead(String referrer, long clickTs, long installBeginTs) {
        if (referrer == null) return;
        // All four conditions must hold to skip; a different click time alone causes all three
        // values to be rewritten.
        if (client.hasInstallReferrerData() &&
                clickTs == client.getInstallReferrerClickTs() &&
                installBeginTs == client.getInstallReferrerInstallBeginTs() &&
                referrer.equals(client.getInstallReferrer()))
            return;
        // Each key uses its own edit and apply, so the three values are not committed as a single
        // unit.
        client.getSharedPreferences().edit().putString("CHK_INSTALL_REFERRER", ValueCipher.encrypt(AdpPushClient.context, referrer)).apply();
        client.getSharedPreferences().edit().putLong("CHK_INSTALL_REF_CLICK_TS_L", clickTs).apply();
        client.getSharedPreferences().edit().putLong("CHK_INSTALL_REF_BEGIN_TS_L", installBeginTs).apply();
    }
}
