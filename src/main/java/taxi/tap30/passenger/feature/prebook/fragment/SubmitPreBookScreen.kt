/*
 * Shows a summary of a pre-booked ride and submits it. The ride details (origin, destinations,
 * reserved time, price range, service key, passenger count) come from navigation arguments.
 * Submitting builds a SubmitPreBook from those arguments and passes it to a view model shared with
 * the activity. The result comes back through the view model's submitPreBook live data, which
 * drives the button's loading state, navigation and analytics. Any earlier submit data is cleared
 * before the observer is attached.
 */
package taxi.tap30.passenger.feature.prebook.fragment

import analytics.log
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.passenger.ChatNavigator
import app.passenger.originDestinationId
import deeplink.AppDestination
import app.common.getLocale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import prebook.LayoutIds
import prebook.PreBookEvents
import app.prebook.PreBookViewModel
import app.prebook.StringIds
import app.prebook.ViewIds
import app.ride.RideRequestFlags
import app.navigation3.SubmitPreBookScreenArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.SubmitPreBook
import taxi.tap30.passenger.extension.viewBound
import app.prebook.binding.ScreenSubmitPrebookBinding
import app.util3.toLocaleFormat
import analytics.AnalyticsTracker
import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import state.ActionState.RedeemSuccess
import java.util.Locale

class SubmitPreBookScreen : BaseFragment() {

    override val layoutId: Int = LayoutIds.screen_submitprebook

    /**
     * Scoped to the activity, so other fragments in the same activity share this state, including
     * the cancellation config read below.
     */
    private val preBookViewModel by sharedViewModel<PreBookViewModel>()
    private val featureFlags by sharedViewModel<RideRequestFlags>()
    private val navigationHelper: ChatNavigator by inject()
    private val preBookOptions by navArgs<SubmitPreBookScreenArgs>()
    /**
     * These lazy properties read the navigation arguments on first use, which happens in
     * onViewCreated or on a submit click.
     */
    val origin by lazy { preBookOptions.origin }
    val destinations by lazy { preBookOptions.destinations }
    /**
     * Holds the most recent failure snackbar; each failure replaces it.
     */
    internal var errorSnackBar: TopErrorSnackBar? = null
    private val estimatedPrice by lazy { preBookOptions.estimatedPrice }
    private val reservedTime by lazy { preBookOptions.reservedTime }
    private val serviceKey by lazy { preBookOptions.serviceKey }
    private val numberOfPassengers by lazy { preBookOptions.numberOfPassenger }

    override val applyTopMargin = false

    private val viewBinding by viewBound(ScreenSubmitPrebookBinding::bind)
    private val eventTracker by inject<AnalyticsTracker>()

    /**
     * Only the system back path logs the back-press event; the toolbar click below pops the stack
     * without logging.
     */
    override fun onBackPressed(): Boolean {
        eventTracker.onSubmitPrebookScreenBackPressed()
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        preBookViewModel.clearSubmitPrebookData()
        viewBinding.submitPrebookFancytoolbar.setOnClickListener { onBackButtonClick(it) }
        // A fractional price is truncated by toInt, then grouped by "%,d" in the app locale. For
        // example, minPrice 25000.9 becomes "25,000" in an English locale.
        viewBinding.submitPrebookEstimatedPrice.text = view.context.getString(
            StringIds.prebooking_estimatedprice,
            String.format(Locale(getLocale()), "%,d", estimatedPrice.minPrice.toInt()),
            String.format(Locale(getLocale()), "%,d", estimatedPrice.maxPrice.toInt())
        )
        viewBinding.submitPrebookSubmit.setOnClickListener { onSubmitButtonClick(it) }
        viewBinding.submitPrebookOrigin.text = origin.address
        // Only the first destination is shown, though all of them are submitted. An empty
        // destinations list would throw here.
        viewBinding.submitPrebookDestination.text = destinations.first().address
        viewBinding.submitPrebookDate.text = reservedTime.toLocaleFormat(view.context)

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // re-added when it is recreated.
        preBookViewModel.submitPreBook.observe(viewLifecycleOwner, Observer {
            when (it) {
                is RedeemSuccess -> {
                    viewBinding.submitPrebookSubmit.showLoading(false)
                    Toast.makeText(
                        activity,
                        StringIds.success_submit_prebook,
                        Toast.LENGTH_LONG
                    ).show()

                    // The feature flag decides which back stack entry to return to. Passing false
                    // keeps that entry and pops only the screens above it.
                    if (featureFlags.isRideRequestRedesign()) {
                        findNavController().popBackStack(
                            ViewIds.select_destination_pre_ride_view,
                            false
                        )
                    } else {
                        findNavController().popBackStack(originDestinationId(), false)
                    }

                    // The wallet is opened only while the fragment still has a context, because
                    // requireActivity would throw once it is detached.
                    if (context != null) {
                        navigationHelper.showFragment(requireActivity(), AppDestination.Wallet)
                    }
                    eventTracker.onSubmitPrebookRequestSuccess()
                }
                is FailureWithInput -> {
                    viewBinding.submitPrebookSubmit.showLoading(false)
                    // A failure state without a title throws here.
                    errorSnackBar = TopErrorSnackBar.make(view, it.title!!, true)
                    errorSnackBar?.show()
                    eventTracker.onSubmitPrebookRequestFailure(it.throwable)
                }
                is InProgress -> {
                    // The button keeps its loading state until a success or failure state arrives.
                    // Any other state is ignored.
                    viewBinding.submitPrebookSubmit.showLoading(true)
                }
                else -> Unit
            }
        })

        // Without a configured cancellation fee the general description is shown
        (preBookViewModel.currentState as PreBookViewModel.PreBookViewState).preBookingConfig.data?.cancellationFee?.let { cancellationFee ->
            viewBinding.submitPrebookCancelationDescription.text = String.format(
                getString(StringIds.submitprebook_cancelation_description),
                String.format(Locale(getLocale()), "%,d", cancellationFee.toInt())
            )
        } ?: run {
            viewBinding.submitPrebookCancelationDescription.text =
                getString(StringIds.submitprebook_cancelation_general_description)
        }
    }

    private fun onBackButtonClick(view : View) {
        findNavController().popBackStack()
    }

    /**
     * Each click logs the confirm event and sends a new request; repeated clicks are not blocked
     * here.
     */
    private fun onSubmitButtonClick(view: View) {
        log(PreBookEvents.prebookConfirm)

        // The arguments are passed by position, so their order must match the SubmitPreBook
        // constructor.
        val reserveRideRequest = SubmitPreBook(
            origin,
            destinations.toList(),
            reservedTime.timeMillis,
            serviceKey,
            numberOfPassengers
        )
        // The outcome is not returned here. It arrives asynchronously through the submitPreBook
        // observer set up in onViewCreated.
        preBookViewModel.submitPreBook(reserveRideRequest)
    }
}
