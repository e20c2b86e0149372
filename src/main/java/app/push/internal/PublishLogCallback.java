/*
 * Logs the outcome of a reliable publish under PushServiceManager's tag: failures at error level
 * with the message, successes at info level with the Boolean result.
 */
package app.push.internal;

import com.lorredex.push.Callback;
import com.lorredex.push.PushServiceManager;

public final class PublishLogCallback implements Callback<Boolean> {


    public PublishLogCallback(PushServiceManager manager) {
    }


    @Override
    public void onFailure(Throwable throwable) {
        // throwable must be non-null, since getMessage is called on it directly.
        Logger.error(PushServiceManager.getTag(),"publishReliably failed "+throwable.getMessage());
    }

    @Override
    public void onSuccess(Boolean s) {
        Logger.info(PushServiceManager.getTag(),"publishReliably success "+s);
    }
}
