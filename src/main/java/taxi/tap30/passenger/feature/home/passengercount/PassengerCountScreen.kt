/*
 * Shows a bottom sheet that lists pricing options by passenger count for one service taken from
 * the home preview. When an option is picked, the sheet pops itself and sets a result carrying
 * that passenger count. The service is looked up in onViewCreated after the views are set up, and
 * the sheet dismisses itself when no available service matches the requested id.
 */
package taxi.tap30.passenger.feature.home.passengercount

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.isRtl
import app.passenger.navigation.PassengerNavDirections
import app.passenger.navigation.PassengerCountAdapter
import app.passenger.navigation.PassengerCountScreenArgs
import home.R
import app.ui.binding.PassengerCountScreenBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import resource.Resource.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.PricingNto
import taxi.tap30.passenger.datastore.LegacyTorvaVex
import taxi.tap30.passenger.datastore.LegacyTorvaVexService
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeViewModel
import ui.click.setSafeOnClickListener

class PassengerCountScreen :
    BaseBottomSheetDialogFragment(R.layout.screen_passenger_count) {
    private val args by navArgs<PassengerCountScreenArgs>()
    /**
     * Shared with the activity, so it holds the same preview as the home screen.
     */
    val homeViewModel by sharedViewModel<HomeViewModel>()
    private val viewBinding by viewBound(PassengerCountBindingFactory)
    /**
     * Null when no service has the requested id or it is not an available service. The cast
     * assumes the preview is already Success; any other state throws on first access.
     */
    private val selectedService by lazy {
        val previewState = homeViewModel.torvaVex.value
        (previewState as Success<LegacyTorvaVex>)
            .data.services.firstOrNull {
                it.key.key == args.torvaVexServiceId
            } as? LegacyTorvaVexService.AvailableTorvaVexService
    }

    private fun setupViews() {
        // The help chip is laid out against the app's own direction.
        ViewCompat.setLayoutDirection(
            viewBinding.passengerCountHelpChip,
            if (!isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR,
        )

        setupPassengerList()

        viewBinding.passengerCountHelpChip.setSafeOnClickListener {
            findNavController().navigate(
                PassengerNavDirections.actionGlobalToGuideScreen(
                    false,
                    args.torvaVexServiceId,
                ),
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // This first read of the lazy lookup happens after the views are set up.
        if (selectedService == null) dismiss()
    }

    private fun setupPassengerList() {
        viewBinding.passengerCountListRecyclerView.adapter =
            PassengerCountAdapter(
                onItemClicked =
                    PricingSelectedCallback(),
            ).apply {
                // The list shows the pricing array from the navigation arguments, in order.
                submitList(args.Pricing.toList())
            }
    }

    private inner class PricingSelectedCallback : (PricingNto) -> Unit {
        override fun invoke(pricing: PricingNto) {
            val passengerCount = pricing.numberOfPassenger

            // The sheet pops itself before setting the result, with Dismissed as the request and
            // the chosen count as the result.
            findNavController().popBackStack()

            setResult(Dismissed, PassengerCountResult(passengerCount))
        }
    }

    private object PassengerCountBindingFactory : (View) -> PassengerCountScreenBinding {
        override fun invoke(view: View) = PassengerCountScreenBinding.bind(view)
    }

    companion object {
        /**
         * Used as the request object when the passenger count result is reported.
         */
        object Dismissed
        data class PassengerCountResult(val count: Int)
    }
}
