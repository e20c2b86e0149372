/*
 * A Callback for Installation results whose handlers do nothing, for requests whose result and
 * error need no handling.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

import model.Installation;

public final class NoOpCallback implements Callback<Installation> {
    public NoOpCallback(AdpPushClient client) {
    }

    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onSuccess(Installation installation) {
    }
}
