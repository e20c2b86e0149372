/*
 * Handles a connection outcome for one ApiManager key, stopping if c_2.v(owner.clients) has no w_2
 * entry for it. On success it marks the owner resolved and either starts sign-in or requests the
 * broker's remote service with its connectionless scopes; a failed result goes to zar.
 */
package app.apiclient;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.api.internal.w_2;

public final class SignInResultTask implements Runnable {
    public final ApiManager owner;
    public final ConnectionResult result;

    public SignInResultTask(ApiManager owner, ConnectionResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        ApiManager apiManager = this.owner;
        w_2 remoteManager = (w_2) c_2.v(apiManager.clients).get(ApiManager.getKey(this.owner));
        if (remoteManager == null) {
            return;
        }
        if (this.result.isSuccess()) {
            ApiManager.setResolved(this.owner, true);
            if (ApiManager.getBroker(this.owner).requiresSignIn()) {
                ApiManager.startSignIn(this.owner);
                return;
            } else {
                try {
                    ApiManager.getBroker(this.owner).getRemoteService(null, ApiManager.getBroker(this.owner).getScopesForConnectionlessNonSignIn());
                    return;
                } catch (SecurityException e) {
                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                    ApiManager.getBroker(this.owner).disconnect("Failed to get service from broker.");
                    remoteManager.zar(new ConnectionResult(10), null);
                    return;
                }
            }
        }
        // Reached only when the result is not a success, since every success branch returns.
        remoteManager.zar(this.result, null);
    }
}
