/*
 * Adds a referral button under the given parent and keeps its label in step with the referral text
 * the view model loads. The constructor inflates and binds at once, and a lifecycle observer drops
 * the binding on ON_DESTROY, so viewBinding may only be read between those two points. Clicking
 * the button opens the Help destination first and then logs the referral click event.
 */
package taxi.tap30.passenger.ui.controller

import analytics.gallaRoPassengerReferralBottomSheetClickedEvent
import analytics.log
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ui.click.setSafeOnClickListener
import app.binding3.CyroRioControllerBinding
import deeplink.AppDestination
import app.cyrorio.CyroRioViewModel
import taxi.tap30.passenger.FragmentActivity
import taxi.tapsi.passenger.R

class CyroRioController(
    private val parent: ViewGroup,
    private val cyroRioViewModel: CyroRioViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity
) {
    private var binding: CyroRioControllerBinding? = null
    var referralText: String? = null

    init {
        inflateLayout(parent)
        // Clearing on destroy keeps the binding from outliving the lifecycle owner.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                clearBinding()
            }
        })
    }

    private fun inflateLayout(parent: ViewGroup) {
        val root = activity.layoutInflater.inflate(R.layout.controller_free_ride, parent, true)
        bindView(root)
    }

    /**
     * Throws NullPointerException whenever binding is null, that is before bindView runs or after
     * ON_DESTROY.
     */
    private val viewBinding: CyroRioControllerBinding get() = binding!!

    private fun openReferralSheet() {
        FragmentActivity.showFragment(activity, AppDestination.Help)
    }

    private fun clearBinding() {
        binding = null
    }

    private fun bindView(view: View) {
        binding = CyroRioControllerBinding.bind(view)
        referralText?.let {
            viewBinding.gallaRoCyroRioButton.text = it
        }

        viewBinding.gallaRoCyroRioButton.setSafeOnClickListener {
            openReferralSheet()
            log(gallaRoPassengerReferralBottomSheetClickedEvent)
        }

        // Each loaded referral state rewrites the button label with its imageText.
        cyroRioViewModel.observe(lifecycleOwner) { state ->
            state.referral.onLoad {
                showReferralText(it.imageText)
            }
        }
    }

    private fun showReferralText(text: String) {
        viewBinding.gallaRoCyroRioButton.text = text
        // Kept so callers can read the label that was last shown.
        this.referralText = text
    }
}
