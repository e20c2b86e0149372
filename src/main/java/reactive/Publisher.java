package reactive;

/**
 * A producer of items received by Subscribers.
 *
 * @param <T> the type of items produced by this Publisher
 */
public interface Publisher<T> {

	/**
	 * Adds the provided Subscriber as a subscriber to this Publisher.
	 *
	 * @param s the Subscriber
	 */
	void subscribe(Subscriber<? super T> s);
}
