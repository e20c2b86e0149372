package events.bus

import io.reactivex.Observable as b0_2
import io.reactivex.subjects.PublishSubject as b_2

abstract class EventBus<E> {
  /**
   * Frame index of the caller of send: getStackTrace, fromWhere and send sit above it in the
   * stack.
   */
  private val CALL_STACK_INDEX = 4

  private val bus = b_2.create<E>()

  private fun fromWhere(): String {
    val stackFrame = Thread.currentThread().stackTrace
    return if (stackFrame.size <= CALL_STACK_INDEX) "UNKNOWN"
    else "${stackFrame[CALL_STACK_INDEX].className}#${stackFrame[CALL_STACK_INDEX].methodName}"
  }

  fun hasObservers() = bus.hasObservers()

  open fun send(o: E) {
    "[${javaClass.simpleName}] Send $o from ${fromWhere()}"
    // Null events are dropped and never reach observers.
    o?.let {
      bus.onNext(o)
    }
  }

  open fun toObservable(): b0_2<E> = bus
}
