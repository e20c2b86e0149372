/*
 * Single-method factory that builds a JsonObject2 from an Android context.
 */
package app.ads;

import android.content.Context;

import json.JsonObject2;

public interface ClientFactory {

    JsonObject2 create(Context context);
}
