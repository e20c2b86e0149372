package state

/**
 * The state of an action run on an [input]: running ([InProgress]), done with its [result]
 * ([RedeemSuccess]) or failed with the error and the title to show ([FailureWithInput]). The input
 * stays with each state so the screen can tell which request it belongs to or retry it.
 */
sealed class ActionState<out I, out O> {
    abstract val input: I

    data class InProgress<out I>(override val input: I) : ActionState<I, Nothing>()

    data class RedeemSuccess<out I, out O>(override val input: I, val result: O) : ActionState<I, O>()

    data class FailureWithInput<out I>(
        override val input: I,
        val throwable: Throwable,
        val title: String? = null
    ) : ActionState<I, Nothing>()
}

typealias InProgress<I> = ActionState.InProgress<I>
typealias RedeemSuccess<I, O> = ActionState.RedeemSuccess<I, O>
typealias FailureWithInput<I> = ActionState.FailureWithInput<I>
