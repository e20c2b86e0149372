package reactive;

/**
 * Both a {@link Subscriber} and a {@link Publisher}.
 *
 * @param <T> the type of items received by this processor
 * @param <R> the type of items published by this processor
 */
public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {

	/**
	 * These only redeclare the Subscriber and Publisher methods. Their contracts are unchanged.
	 */
	@Override
	void onComplete();

	@Override
	void onError(Throwable t);

	@Override
	void onNext(T t);

	@Override
	void onSubscribe(Subscription s);

	@Override
	void subscribe(Subscriber<? super R> s);
}
