/*
 * Wraps an Intent for later retrieval and offers a static text-direction check built on
 * java.text.Bidi.
 */
package app.push.internal;

import android.content.Intent;

import java.text.Bidi;

public class IntentHolder {


    public Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }

    /**
     * Returns true for null; otherwise it is true only when Bidi finds the whole string
     * left-to-right, so any right-to-left run gives false.
     */
    public static boolean isLTR(String content) {

        if (content == null)
            return true;
        Bidi bidi = new Bidi(content, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        return bidi.isLeftToRight();
    }


    public Intent getIntent() {
        return intent;
    }

    public IntentHolder() {
    }


}
