/*
 * Holds a deep-link Uri and a label, both set once by the constructor with no checks and exposed
 * only through getters.
 */
package com.lorredex.push;

import android.net.Uri;

public class DeferredData {

    private Uri deepLink;
    private String label;

    public DeferredData(Uri deepLink, String label) {
        this.deepLink = deepLink;
        this.label = label;
    }

    public Uri getDeepLink() {
        return deepLink;
    }

    public String getLabel() {
        return label;
    }
}
