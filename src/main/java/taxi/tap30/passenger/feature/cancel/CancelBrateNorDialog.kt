/*
 * Bottom sheet that asks the user to confirm a cancel. Each of its two buttons sends a
 * CancelFindingResult under the CancelFindingRequest key through setResult, true for accept and
 * false for reject, and then dismisses the sheet.
 */
package taxi.tap30.passenger.feature.cancel

import android.os.Bundle
import android.view.View
import ui.click.setSafeOnClickListener
import bratenor.R
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.CancelFindingRequest
import taxi.tap30.passenger.CancelFindingResult
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.findingdriver.databinding.DialogFindingDriverCancelBinding

class CancelBrateNorDialog : BaseBottomSheetDialogFragment(R.layout.dialog_finding_driver_cancel) {

    private val viewBinding by viewBound(DialogFindingDriverCancelBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.findingCancelAcceptButton.setSafeOnClickListener {
            setResult(CancelFindingRequest, CancelFindingResult(true))
            // The result is set before dismissal. If dialog is null, the result is still set but
            // nothing is dismissed.
            dialog?.dismiss()
        }

        viewBinding.findingCancelRejectButton.setSafeOnClickListener {
            setResult(CancelFindingRequest, CancelFindingResult(false))
            dialog?.dismiss()
        }
    }
}
