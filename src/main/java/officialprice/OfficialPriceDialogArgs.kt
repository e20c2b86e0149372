/*
 * Carries the official price dialog's title and description through a navigation bundle under the
 * keys "title" and "description".
 */
package officialprice

import android.os.Bundle
import androidx.navigation.NavArgs

data class OfficialPriceDialogArgs(
    val title: String,
    val description: String,
) : NavArgs {
    /**
     * Writes both values as strings under the same keys that fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfficialPriceDialogArgs {
            // Each value gets two checks with different messages, one for a missing key and one
            // for a key holding null, because getString returns null in both cases.
            require(bundle.containsKey("title")) { "Required argument \"title\" is missing" }
            val title = requireNotNull(bundle.getString("title")) { "Argument \"title\" is marked as non-null but was passed a null value" }
            require(bundle.containsKey("description")) { "Required argument \"description\" is missing" }
            val description = requireNotNull(bundle.getString("description")) { "Argument \"description\" is marked as non-null but was passed a null value" }
            return OfficialPriceDialogArgs(title, description)
        }
    }
}
