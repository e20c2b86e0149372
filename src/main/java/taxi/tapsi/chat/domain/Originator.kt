/*
 * Closed set of three cases: a single User object, a System class whose instances all compare
 * equal, and Self identified by clientId.
 */
package taxi.tapsi.chat.domain

import androidx.annotation.Keep

sealed class Originator {
    @Keep
    object User : Originator()

    class System : Originator() {
        override fun equals(other: Any?): Boolean {
            return other is taxi.tapsi.chat.domain.Originator.System
        }

        /**
         * A constant hash keeps hashCode consistent with equals, which treats every System
         * instance as equal.
         */
        override fun hashCode(): Int {
            return 1
        }
    }

    data class Self(val clientId: String) : Originator()
}
