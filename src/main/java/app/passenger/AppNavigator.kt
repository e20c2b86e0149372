package app.passenger

import android.app.Activity
import android.content.Context
import android.os.Bundle
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

/**
 * Entry points for opening app screens from an Activity, hiding which concrete screens are
 * launched.
 */
interface AppNavigator {

    fun openApp(activity: Activity, bundle: Bundle)

    fun navigateToHomePage(activity: Activity, bundle: Bundle? = null)

    fun openHomePage(activity: Activity, bundle: Bundle? = null)

    /**
     * The two flags are passed through unchanged to the credit screen.
     */
    fun openCredit(activity: Activity, isFromBon: Boolean, isNewUser: Boolean)

    fun restartApp(context: Context)

    /**
     * use to open home page with deeplink
     */
    fun openHomePage(activity: Activity, deepLink: DeepLinkDefinition?)

    /**
     * Opens an activity to get the tip for the last ride.
     *
     * @param activity The activity context.
     * @param lastRideId The ID of the last ride. Null if not available.
     */
    fun openEndRideTipActivity(activity: Activity, lastRideId: String?)
    /**
     * Builds the tip sheet without showing it; targetFragmentTag names the fragment that receives
     * its result.
     */
    fun getTipDialog(rideId: String, targetFragmentTag: String): BaseBottomSheetDialogFragment
}
