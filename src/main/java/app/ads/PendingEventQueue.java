/*
 * Holds listeners waiting for an event. flush delivers one event to each of them through an
 * EventDeliveryTask posted on the n1_2.zzcrm handler, then empties the list.
 */
package app.ads;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

@KeepAnnotation
public final class PendingEventQueue {

  public final List<com.google.android.gms.internal.ads.uk_2> listeners = new ArrayList<>();

  /**
   * Returns the live list, not a copy, so listeners added through it are reached by the next
   * flush.
   */
  public static List getListeners(PendingEventQueue queue) {
    return queue.listeners;
  }

  /** Posts the event to every queued listener and clears the queue. */
  public final void flush(com.google.android.gms.internal.ads.vk_2 event) {
    Handler mainHandler = com.google.android.gms.internal.ads.n1_2.zzcrm;
    for (final com.google.android.gms.internal.ads.uk_2 listener : listeners) {
      mainHandler.post(new EventDeliveryTask(this, listener, event));
    }
    // The posted tasks run later on the handler's thread, after the list is already empty; a
    // listener added twice is posted twice.
    listeners.clear();
  }

}
