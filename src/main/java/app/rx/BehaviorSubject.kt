/*
 * Remembers the last accepted non-null value and replays it to each new subscriber after
 * subscribing.
 */
package app.rx

class BehaviorSubject<T>(
    private var latest: T? = null
) : Observable<T>() {

    override fun accept(value: T) {
        latest = value
        onNext(value)
    }

    override fun subscribe(observer: Subscriber<T>) {
        super.subscribe(observer)
        latest?.let { observer.onNext(it) }
    }

}
