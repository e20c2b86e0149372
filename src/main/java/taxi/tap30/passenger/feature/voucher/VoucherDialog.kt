/*
 * Bottom-sheet dialog where the passenger types a voucher code and redeems it through the
 * RewardViewModel. onViewCreated enables the submit button, wires its click, then observes the
 * view model's redeem state. A click starts a redeem, and each state change drives the button's
 * loading indicator and a toast. The dialog is dismissed only after a success.
 */
package taxi.tap30.passenger.feature.voucher

import android.os.Bundle
import android.view.View
import android.widget.Toast
import analytics.log
import app.ride.analytics.RideAnalyticsEvents
import navigation.VoucherError
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import reward2.RewardViewModel
import state.ActionState
import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import state.ActionState.RedeemSuccess
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import app.binding3.VoucherDialogBinding
import taxi.tap30.passenger.domain.entity.RedeemVoucherData
import taxi.tap30.passenger.domain.entity.RewardCode
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import ui.click.setSafeOnClickListener

class VoucherDialog :
    BaseBottomSheetDialogFragment(R.layout.voucher_dialog, R.style.BottomSheetDialogRounded) {
    /**
     * Obtained with sharedViewModel, so it is scoped to the host activity rather than to this
     * dialog and outlives it.
     */
    internal val rewardViewModel: RewardViewModel by sharedViewModel()
    private val viewBinding: VoucherDialogBinding by viewBound(VoucherDialogBinding::bind)

    // Submit button starts out enabled
    private fun enableSubmitButton() {
        viewBinding.voucherDialogSubmit.isEnable(true)
    }

    // Observe Redeem State
    private fun observeRedeemState() {
        // Observing with viewLifecycleOwner detaches the observer when the dialog's view is
        // destroyed, so this callback does not touch viewBinding after that.
        rewardViewModel.redeemingReward.observe(viewLifecycleOwner, ::onRedeemStateChanged)
    }

    private fun onRedeemStateChanged(redeemState: ActionState<RewardCode, RedeemVoucherData>) {
        when (redeemState) {
            is RedeemSuccess -> {
                viewBinding.voucherDialogSubmit.showLoading(false)
                showSuccess(redeemState.result.successMessage)
            }
            is FailureWithInput -> {
                viewBinding.voucherDialogSubmit.showLoading(false)
                (redeemState.throwable as? VoucherError)?.let {
                    showError(it.message)
                }
            }
            is InProgress -> viewBinding.voucherDialogSubmit.showLoading(true)
        }
    }

    private fun setupSubmitClick() {
        viewBinding.voucherDialogSubmit.setSafeOnClickListener {
            log(RideAnalyticsEvents.getTorvaVexVoucherConfirm())
            // Surrounding whitespace is trimmed, so "  AB12 " is redeemed as "AB12". A null text
            // becomes an empty string, which the blank check rejects.
            val code = viewBinding.voucherDialogCodeEditText.text?.toString()?.trim() ?: ""
            if (code.isBlank()) showError(getString(R.string.text_can_not_be_empty))
            else rewardViewModel.redeem(RewardCode(code))
        }
    }

    @JvmName("showErrorOrDefault")
    private fun showError(message: String?) {
        Toast.makeText(
            context,
            message ?: getString(R.string.errorparser_internetconnectionerror),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    private fun showSuccess(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        dismiss() // Close dialog on success.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableSubmitButton()
        setupSubmitClick()
        observeRedeemState()
    }
}
