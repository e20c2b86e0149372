/*
 * Adapts a Callback2 to the Trigger interface: fire calls onFinished on the wrapped target, and
 * create builds such an adapter.
 */
package app.ads;

public final class TriggerAdapter implements Trigger {

  public final Callback2 target;

  public TriggerAdapter(Callback2 callback) {
    target = callback;
  }

  public static Trigger create(Callback2 target) {
    return new TriggerAdapter(target);
  }

  @Override
  public final void fire() {
    target.onFinished();
  }
}
