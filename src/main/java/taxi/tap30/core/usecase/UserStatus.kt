/*
 * Models where the user is between app start, sign-out and identification, as a serializable
 * sealed hierarchy; isPastInit tells whether setup has finished.
 */
package taxi.tap30.core.usecase

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed class UserStatus : Serializable {

    /**
     * Only Idle yields true, and the exhaustive when forces any new subtype to be placed here.
     */
    val isPastInit: Boolean
        get() = when (this) {
            Starting, Loading, SignedOut, is UserIdentified.Configuring -> false
            is UserIdentified.Idle -> true
        }

    object Starting : UserStatus()

    object Loading : UserStatus()

    object SignedOut : UserStatus()

    sealed class UserIdentified : UserStatus() {
        abstract val userId: Int

        data class Configuring(override val userId: Int) : UserIdentified()

        data class Idle(override val userId: Int) : UserIdentified()
    }
}
