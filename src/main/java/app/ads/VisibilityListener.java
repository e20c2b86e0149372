/*
 * Receives a visibility flag, where true means visible.
 */
package app.ads;

public abstract interface VisibilityListener
{
  public abstract void onVisibilityChanged(boolean visible);
}
