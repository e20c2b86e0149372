/*
 * A rounded bottom sheet that asks the user to confirm a safety alert. Cancel closes the sheet,
 * and submit opens the safety confirmation screen. The sheet also follows the safetyRequest state
 * from SafetyRequestViewModel. On Success it closes. On Failure it shows the failure title, if
 * there is one, and then closes. Loading and any other state leave the sheet open.
 */
package taxi.tap30.passenger.feature.ride.safetyv2.screens

import android.os.Bundle
import android.view.View
import app.binding.DialogSafetyShakeBinding
import app.safety4.navigateToSafetyConfirmation
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success
import app.di2.LayoutIds
import resources.StyleIds
import app.ride.safety.SafetyRequestViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound

class SafetyShakeBottomSheetDialog :
    BaseBottomSheetDialogFragment(
        LayoutIds.dialog_safety_shake,
        StyleIds.BottomSheetDialogRounded
    ) {

    private val viewBinding by viewBound(DialogSafetyShakeBinding::bind)
    private val viewModel: SafetyRequestViewModel by viewModel()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.dialogSafetyShakeCancelBtn.setOnClickListener { onCancelClicked(it) }
        viewBinding.dialogSafetyShakeSubmitBtn.setOnClickListener { onSubmitClicked(it) }
        viewModel.observe(viewLifecycleOwner) { state ->
            when (state.safetyRequest) {
                Loading -> {
                }
                is Success -> {
                    dismiss()
                }
                is Failure -> {
                    (state.safetyRequest as Failure).title?.let { showError(it) }
                    dismiss()
                }
                else -> Unit
            }

        }

    }


    fun onCancelClicked(view: View) {
        dismiss()
    }

    fun onSubmitClicked(view: View) {
        // The sheet does not close itself here.
        navigateToSafetyConfirmation()
    }
}
