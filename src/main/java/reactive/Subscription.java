package reactive;

/**
 * A {@link Subscription} links a {@link Subscriber} to the {@link Publisher} it subscribed to.
 */
public interface Subscription {

  /**
   * Signals demand for more elements.
   *
   * @param n the number of elements to request from the upstream {@link Publisher}
   */
  void request(long n);

  /**
   * Request the {@link Publisher} to stop sending data.
   */
  void cancel();
}
