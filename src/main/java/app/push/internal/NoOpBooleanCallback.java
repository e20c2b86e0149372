/*
 * A Callback<Boolean> whose handlers do nothing, so both results and errors passed to it are
 * discarded.
 */
package app.push.internal;

import com.lorredex.push.Callback;
import com.lorredex.push.PushServiceManager;

public final class NoOpBooleanCallback implements  Callback<Boolean> {


    public NoOpBooleanCallback(PushServiceManager manager) {
    }


    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onSuccess(Boolean s) {
    }
}
