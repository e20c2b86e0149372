/*
 * Holds a mutable integer count that `+=` increases by a given amount.
 */
package app.counter

data class DeltaCounter(var count: Int = 0) {
    operator fun plusAssign(amount: Int) {
        count += amount
    }
}
