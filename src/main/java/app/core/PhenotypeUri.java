/*
 * Turns a name into a content Uri under a fixed prefix, storing each one in uriCache under the raw
 * name and reusing whatever get finds there.
 */
package app.core;

import android.net.Uri;

import collection.LookupMap;

public final class PhenotypeUri {
    public static final LookupMap<String, Uri> uriCache = new LookupMap<>();

    public static synchronized Uri buildUri(String str) {
        Uri uri;
        synchronized (PhenotypeUri.class) {
            Uri uri2 = uriCache.get(str);
            if (uri2 == null) {
                String encode = String.valueOf(Uri.encode(str));
                // The encoded name is appended to the prefix; an empty encoding yields the bare
                // prefix.
                uri = Uri.parse(encode.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(encode) : new String("content://com.google.android.gms.phenotype/"));
                uriCache.put(str, uri);
            } else {
                uri = uri2;
            }
        }
        return uri;
    }
}
