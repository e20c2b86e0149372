/*
 * A no-argument notification fired when an operation, such as a geofence batch, succeeds.
 */
package com.lorredex.push.location;

public interface SuccessCallback {
    void onSuccess();
}
