/*
 * Navigation arguments for the prebook cancellation screen: one required id, written to and read
 * from a Bundle under the key "id".
 */
package taxi.tap30.passenger.feature.pre_book.controller

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancelPrebookScreenArgs(
    val id: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelPrebookScreenArgs {
            // A missing key or a null string fails with IllegalArgumentException before the args
            // are built.
            require(bundle.containsKey("id")) { "Required argument \"id\" is missing" }
            val id = requireNotNull(bundle.getString("id")) { "Argument \"id\" is marked as non-null but was passed a null value" }
            return CancelPrebookScreenArgs(id)
        }
    }
}
