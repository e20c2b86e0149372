/*
 * Shows a bottom sheet whose title and description come from navigation arguments, with a submit
 * button that just closes the sheet.
 */
package taxi.tap30.passenger.feature.officialprice

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import officialprice.OfficialPriceDialogArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.findingdriver.R
import taxi.tap30.passenger.feature.findingdriver.databinding.DialogOfficialPriceBinding
import ui.click.setSafeOnClickListener

class OfficialPriceDialog :
    BaseBottomSheetDialogFragment(
        layoutResId = R.layout.dialog_official_price
    ) {

    /**
     * Navigation arguments passed to the sheet; they supply the title and description text.
     */
    private val viewModel: OfficialPriceDialogArgs by navArgs()

    private val viewBinding by viewBound { DialogOfficialPriceBinding.bind(it) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.titleTextView.text = viewModel.title
        viewBinding.descriptionTextView.text = viewModel.description
        viewBinding.submitButton.setSafeOnClickListener {
            // The safe call skips dismissal when no dialog exists; submitting does nothing else.
            dialog?.dismiss()
        }
    }
}
