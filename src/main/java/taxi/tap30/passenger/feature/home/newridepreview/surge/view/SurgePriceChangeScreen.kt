/*
 * Shows a bottom-sheet dialog that explains a surge price and lets the passenger ask to be told
 * when it changes. All text comes from the navigation arguments. The notify button sends a
 * request, built from those arguments, to SurgePriceChangeViewModel. The screen reacts to that
 * view model's notifyPriceChangeButtonState. Loading shows the button's progress, Failure restores
 * the button and may show an error, and Success returns the result to the caller and closes the
 * sheet.
 */
package taxi.tap30.passenger.feature.home.newridepreview.surge.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.map5.UrlOpener
import app.pricing3.SurgePriceChangeRequest
import app.pricing3.SurgePriceChangeViewModel
import app.pricing3.toSurgePriceChangeRequestInfo
import app.res.Layout
import app.di2.StyleIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success
import surge.screen.SurgePriceChangeScreenArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.SurgePriceChangeRequestNto
import taxi.tap30.passenger.SurgePricingInfoNto
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding.SurgePriceChangeBinding
import ui.click.setSafeOnClickListener

class SurgePriceChangeScreen :
    BaseBottomSheetDialogFragment(
        Layout.screen_surge_price_change_description,
        StyleIds.BottomSheetDialogRoundedTap30
    ) {
    private val viewBinding by viewBound(SurgePriceChangeBinding::bind)
    val navArgs: SurgePriceChangeScreenArgs by navArgs()
    private val viewModel: SurgePriceChangeViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val description: SurgePricingInfoNto = navArgs.surgePricingInfo
        val priceChangeRequest: SurgePriceChangeRequestNto = navArgs.priceChangeRequest

        viewBinding.surgePriceChangeTitleText.text = description.title
        viewBinding.surgePriceChangeDescText.text = description.description
        // When probablePriceChangeNto is null, both this text and the button text below are set to
        // null.
        viewBinding.surgePriceChangeSecondaryDescText.text = description.probablePriceChangeNto?.description
        viewBinding.surgePriceChangeNotifyMeButton.text = description.probablePriceChangeNto?.subscriptionTitle
        viewModel.observe(viewLifecycleOwner) {
            // Inside apply, data and title come from the current Success or Failure state; any
            // other state does nothing.
            it.notifyPriceChangeButtonState.apply {
                when (this) {
                    is Success -> {
                        // On success the result is handed back under SurgePriceChangeRequest, then the sheet
                        // closes.
                        setResult(SurgePriceChangeRequest.INSTANCE, data)
                        findNavController().popBackStack()
                    }
                    is Loading -> {
                        // Loading only starts the progress; only the Failure branch turns it off
                        // and re-enables the button.
                        viewBinding.surgePriceChangeNotifyMeButton.showLoading(true)
                    }
                    is Failure -> {
                        viewBinding.surgePriceChangeNotifyMeButton.showLoading(false)
                        // Re-enabling lets the passenger tap again to retry.
                        viewBinding.surgePriceChangeNotifyMeButton.isEnable(true)
                        // An error is shown only when the failure carries a title.
                        title?.let { showError(it) }
                    }
                    else -> Unit
                }
            }
        }
        // The request is rebuilt from the same argument on each tap, so a retry after a failure
        // sends an identical request.
        viewBinding.surgePriceChangeNotifyMeButton.setSafeOnClickListener {
            viewModel.priceChangeNotifyRequested(priceChangeRequest.toSurgePriceChangeRequestInfo())
        }
        viewBinding.surgePriceChangeMoreInfoButton.setSafeOnClickListener {
            // The info link is handled as on the description screen: nothing happens without a
            // link or a context.
            description.infoLink?.also { url ->
                context?.also { context ->
                    UrlOpener.openUrl(context, url)
                }
            }
        }
    }

}
