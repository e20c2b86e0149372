/*
 * Sealed result type whose only variant, Success, carries a message and exposes one shared default
 * instance.
 */
package core.result

sealed class Result {
    data class Success(val message: String) : Result() {
        companion object {
            val default: Success get() = EMPTY
            private val EMPTY = Success("")
        }
    }
}
