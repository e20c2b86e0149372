package app.rx

/** An observable that hands every accepted value to its current subscribers and keeps none. */
class PublishRelay<T> : Observable<T>() {
    override fun accept(value: T) {
        onNext(value)
    }
}
