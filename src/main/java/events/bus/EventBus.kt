/*
 * Provides a typed publish-subscribe bus on one PublishSubject. send pushes events to current
 * subscribers only. Nothing is replayed to later subscribers.
 */
package events.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class EventBus<E> {
  private val CALL_STACK_INDEX = 4

  private val bus = PublishSubject.create<E>()

  /**
   * Returns "UNKNOWN" when the stack has too few frames. Otherwise it returns the class#method of
   * the frame at CALL_STACK_INDEX.
   */
  private fun fromWhere(): String {
    val stackFrame = Thread.currentThread().stackTrace
    return if (stackFrame.size <= CALL_STACK_INDEX) "UNKNOWN"
    else "${stackFrame[CALL_STACK_INDEX].className}#${stackFrame[CALL_STACK_INDEX].methodName}"
  }

  fun hasObservers() = bus.hasObservers()

  open fun send(o: E) {
    "[${javaClass.simpleName}] Send $o from ${fromWhere()}"
    // Null events are dropped instead of being emitted.
    o?.let {
      bus.onNext(o)
    }
  }

  open fun toObservable(): Observable<E> = bus
}
