/*
 * Counts successful Status results into a shared GeofenceRequestTracker. It fires the tracker's
 * callback when the success count reaches the target.
 */
package com.lorredex.push.location;

import com.google.android.gms.common.api.Status;

import results.ResultHandler;

public final class FenceCountResultCallback implements ResultHandler<Status> {

  public GeofenceRequestTracker tracker;

  public FenceCountResultCallback(GeofenceRequestTracker tracker) {
    this.tracker = tracker;
  }

  /**
   * The && skips the increment for a failed status, so failures never count. With a target of 3,
   * the callback needs three successful results.
   */
  @Override
  public final void onResult(Status status) {
    // fires the callback once every tracked request has succeeded
    if (status.isSuccess() && (++tracker.successCount == tracker.targetCount)) {
      tracker.callback.onSuccess();
    }
  }
}
