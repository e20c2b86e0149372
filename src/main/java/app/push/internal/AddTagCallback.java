/*
 * Chains a tag-add after an earlier String step: success calls client.addTag with the stored tags
 * and the caller's callback, and failure only passes the error to that callback when one was
 * given.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

public final class AddTagCallback implements Callback<String> {

    public AdpPushClient client;
    public Callback callback2;
    public String[] tags;

    public AddTagCallback(AdpPushClient client, String[] tags, Callback callback2) {
        this.client = client;
        this.tags = tags;
        this.callback2 = callback2;
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (callback2 != null) callback2.onFailure(throwable);
    }

    @Override
    public void onSuccess(String s) {
        client.addTag(tags, callback2);
    }


}
