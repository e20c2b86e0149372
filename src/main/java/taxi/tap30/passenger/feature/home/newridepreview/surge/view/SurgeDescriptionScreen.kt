/*
 * Shows a bottom-sheet dialog with the surge-pricing title and description taken from its
 * navigation arguments. onViewCreated fills the two text views and wires two buttons. One pops the
 * back stack to close the sheet. The other opens the info link through UrlOpener.
 */
package taxi.tap30.passenger.feature.home.newridepreview.surge.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.map5.UrlOpener
import app.res.Layout
import app.di2.StyleIds
import surge.screen.SurgeDescriptionScreenArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding.SurgeDescriptionBinding

class SurgeDescriptionScreen :
    BaseBottomSheetDialogFragment(
        Layout.screen_surge_description,
        StyleIds.BottomSheetDialogRoundedTap30
    ) {
    /**
     * Despite the name, this holds the navigation arguments; only surgePricingInfo is read from
     * it.
     */
    private val viewModel: SurgeDescriptionScreenArgs by navArgs()
    private val viewBinding by viewBound(SurgeDescriptionBinding::bind)

    private fun onGotItClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onMoreInfoClicked(view: View) {
        // Nothing happens when there is no link or the fragment has no context.
        viewModel.surgePricingInfo.infoLink?.also { url ->
            context?.also { context ->
                UrlOpener.openUrl(context, url)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.surgeDescriptionTextView.text = viewModel.surgePricingInfo.description
        viewBinding.surgeTitleTextViewa.text = viewModel.surgePricingInfo.title
        // Both handlers are passed the clicked view, and both ignore it.
        viewBinding.surgeGotItButton.setOnClickListener(::onGotItClicked)
        viewBinding.surgeMoreInfoButton.setOnClickListener(::onMoreInfoClicked)
    }

}
