/*
 * A bottom-sheet dialog that shows the old and new passenger share from its navigation arguments
 * and asks the user to accept or reject the change. It reads its arguments lazily through navArgs
 * and its views through a binding tied to the fragment's view, so both are used only once the view
 * exists. Either button publishes a ChangePriceResult under the ChangePriceRequest key and then
 * dismisses the dialog.
 */
package taxi.tap30.passenger.feature.home.torvavex.changeprice

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import app.common.isRtl
import app.changeprice.ChangePriceScreenArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.ChangePriceRequest
import taxi.tap30.passenger.ChangePriceResult
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import app.ui.binding.ChangePriceBinding
import ui.click.setSafeOnClickListener
import app.util3.toPersianDigits

class ChangePriceScreen : BaseBottomSheetDialogFragment(R.layout.screen_changeprice) {

    private val args: ChangePriceScreenArgs by navArgs()

    private val viewBinding: ChangePriceBinding by viewBound { ChangePriceBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consumes the activity's back presses while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            isEnabled = true
        }
        viewBinding.changePriceOldPriceText.text = args.oldPassengerShare.toPersianDigits(true)
        viewBinding.changePriceNewPriceText.text = args.newPassengerShare.toPersianDigits(true)
        viewBinding.changePriceNewPriceCurrencyText.text = args.currency
        viewBinding.changePriceOldPriceCurrencyText.text = args.currency
        // The OR keeps the existing paint flags and adds only strike-through, marking the old
        // price as replaced.
        viewBinding.changePriceOldPriceText.paintFlags =
            viewBinding.changePriceOldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // In right-to-left layouts the arrow points left, so it follows the reading direction.
        viewBinding.changePriceArrowIcon.setImageResource(
            if (isRtl()) R.drawable.ic_arrow_left else R.drawable.ic_arrow_right
        )
        // Accept publishes true and reject publishes false; both then dismiss the dialog, and the
        // safe call skips dismissal when no dialog exists.
        viewBinding.changePriceAcceptButton.setSafeOnClickListener {
            setResult(ChangePriceRequest, ChangePriceResult(true))
            dialog?.dismiss()
        }
        viewBinding.changePriceRejectButton.setSafeOnClickListener {
            setResult(ChangePriceRequest, ChangePriceResult(false))
            dialog?.dismiss()
        }
    }
}
