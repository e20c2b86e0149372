package reactive;

/**
 * Receives the items and terminal signals of a {@link Publisher} it subscribed to.
 * @param <T> the element type of this flow
 */
public interface Subscriber<T> {

	/**
	 * Invoked after calling {@link Publisher#subscribe(Subscriber)}.
	 * @param s the {@link Subscription} that allows requesting data via {@link Subscription#request(long)}
	 */
	void onSubscribe(Subscription s);

	/**
	 * Data notification sent by the {@link Publisher}.
	 * @param t the element signaled
	 */
	void onNext(T t);

	/**
	 * Failed terminal state.
	 *
	 * @param t the throwable signaled
	 */
	void onError(Throwable t);

	/**
	 * Successful terminal state.
	 */
	void onComplete();
}
