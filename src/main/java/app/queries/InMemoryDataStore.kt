/*
 * Holds one model in memory and publishes it three ways: a readable property, a state flow and an
 * Rx stream of saves. Only save updates all three; assigning model directly changes the property
 * alone, so flow and onUpdate subscribers miss it. The property falls back to defaultValue when
 * nothing is saved, while flow and currentValue do not.
 */
package app.queries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.subjects.PublishSubject

open class InMemoryDataStore<M> {
    open var defaultValue: M? = null

    var model: M?
        get() = emitModel ?: defaultValue
        set(value) {
            emitModel = value
        }

    private var emitModel: M? = null
    private val state: MutableStateFlow<M?> = MutableStateFlow(null)
    private val updates: PublishSubject<M> = PublishSubject.create<M>()

    open fun save(model: M?) {
        // Null is ignored here; clear is the way to empty the store.
        if (model != null) {
            // Message is built but not logged
            "Save $model"

            emitModel = model
            state.value = model

            updates.onNext(model)
        }
    }

    open fun get(): Maybe<M> {
        // Runs per subscriber, so it reports the model, or the default, as of subscription time.
        return Maybe.create<M> { e ->
            if (model != null) {
                // Message is built but not logged
                "Get $model"
                e.onSuccess(model!!)
            }

            e.onComplete()
        }
    }

    open fun onUpdate(): Observable<M> {
        return updates
    }

    fun currentValue(): M? {
        return state.value
    }

    open fun flow(): Flow<M> {
        return state.mapNotNull { it }
    }

    /**
     * Afterwards model reads defaultValue again, and onUpdate subscribers get no emission.
     */
    open fun clear() {
        model = null
        state.value = null
    }

    open fun isEmpty(): Single<Boolean> {
        // False whenever defaultValue is non-null, even if nothing was ever saved.
        return Single.defer { Single.just(model == null) }
    }
}
