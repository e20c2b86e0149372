/*
 * Receives single touch events plus a separate notice when a gesture ends.
 */
package app.ads;

import android.view.MotionEvent;

public abstract interface TouchListener
{
  public abstract void onTouch(MotionEvent event);

  public abstract void onGestureEnd();
}
