/*
 * Implements Navigator by starting DeepLinkActivity with the token and an isBank flag. It can
 * launch straight from an activity, or from a fragment so that the result is delivered back to
 * that fragment.
 */
package app.deeplink2

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import api.models.Navigator
import taxi.tap30.passenger.util.deeplink.DeepLinkActivity

class DeepLinkNavigator : Navigator {

    override fun navigate(activity: Activity, token: String) {
        activity.startActivity(
            Intent(activity, DeepLinkActivity::class.java)
                .putExtra("extra_token", token)
                .putExtra("isBank", true)
                .addCategory(Intent.CATEGORY_LAUNCHER)
        )
    }

    override fun navigate(fragment: Fragment, activity: Activity, token: String) {
        // Request code 11 is the value the fragment's onActivityResult will receive for this
        // launch.
        fragment.startActivityForResult(
            Intent(activity, DeepLinkActivity::class.java)
                .putExtra("extra_token", token)
                .putExtra("isBank", true)
                .addCategory(Intent.CATEGORY_LAUNCHER),
            11
        )
    }
}
