/*
 * Shows and dismisses a tip bottom-sheet dialog on the implementer's activity, locating it by one
 * fixed fragment tag; implementers supply only the activity and the dialog factory.
 */
package app.ride.tip

import androidx.fragment.app.FragmentActivity
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment

interface TipScreenHost {
    val tipActivity: FragmentActivity

    fun showGallaRoTipDialog(rideId: String, message: String? = null) {
        val tipDialog = createTipScreen(rideId, message)
        // A dialog already under the tag is dismissed first, so the new one replaces it instead of
        // stacking.
        if (tipActivity.supportFragmentManager.findFragmentByTag(tipScreenTag()) != null) {
            closeTipScreen()
        }
        tipDialog.show(tipActivity.supportFragmentManager, tipScreenTag())
    }

    fun rideFinished() {
        closeTipScreen()
    }

    /**
     * Does nothing when no fragment has the tag or it is not a BaseBottomSheetDialogFragment.
     */
    fun closeTipScreen() {
        (tipActivity.supportFragmentManager.findFragmentByTag(
            tipScreenTag()
        ) as? BaseBottomSheetDialogFragment)?.dismiss()
    }

    fun createTipScreen(rideId: String, message: String? = null): BaseBottomSheetDialogFragment

    private fun tipScreenTag(): String = "GallaRoTipScreen"
}
