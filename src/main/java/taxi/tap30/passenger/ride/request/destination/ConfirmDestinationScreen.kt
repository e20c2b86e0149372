/*
 * A bottom sheet asks the user to confirm or reject a destination. Either button closes the sheet
 * and then publishes a boolean under the ConfirmDestination key through setResult: true for
 * confirm, false for reject. Whoever opened the sheet reads that key to learn the answer.
 */
package taxi.tap30.passenger.ride.request.destination

import android.os.Bundle
import android.view.View
import app.res.Layout
import app.ui.binding.ConfirmDestinationBinding
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.ConfirmDestination
import taxi.tap30.passenger.extension.viewBound
import ui.click.setSafeOnClickListener

class ConfirmDestinationScreen :
    BaseBottomSheetDialogFragment(Layout.screen_confirm_destination) {

    /**
     * The binding is created from the fragment's root view by viewBound, so it is only usable once
     * that view exists.
     */
    val viewBinding: ConfirmDestinationBinding by viewBound { ConfirmDestinationBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe click listener wraps both buttons, and the result is set after dismiss() in
        // each handler.
        viewBinding.confirmDestinationConfirmButton.setSafeOnClickListener {
            dismiss()
            setResult(ConfirmDestination, true)

        }
        viewBinding.confirmDestinationRejectButton.setSafeOnClickListener {
            dismiss()
            setResult(ConfirmDestination, false)
        }
    }

}
