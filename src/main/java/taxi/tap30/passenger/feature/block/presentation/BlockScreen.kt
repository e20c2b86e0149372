/*
 * Shows whether the passenger is blocked and offers two actions: raising credit or calling the
 * call center. Block info from the view model sets the loader, both buttons and the hint text, and
 * sends the user home once they are no longer blocked. Payment results from paymentData drive the
 * credit button's spinner and, on success, open the returned redirect link through navigator. An
 * activity result with the matching request code and a true extra_should_update flag shows the
 * loader again and calls returnFromBank.
 */
package taxi.tap30.passenger.feature.block.presentation

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View

import analytics.log

import api.models.Navigator

import app.passenger.AppNavigator
import util.makePhoneCall

import block.BlockInfo
import block.BlockAnalyticsEvents.callCenterBlockEvent
import block.BlockAnalyticsEvents.increaseAmountBlockEvent
import block.presentation.BlockViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource
import resource.Resource.Success

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.BlockType
import taxi.tap30.passenger.feature.splash.R
import app.binding4.BlockScreenBinding

import ui.click.setSafeOnClickListener
import views.gone
import views.visible

@Suppress("DEPRECATION")
class BlockScreen : BaseFragment() {

    override val layoutId: Int = R.layout.block_screen

    private val viewModel: BlockViewModel by viewModel<BlockViewModel>()
    private val navigator: Navigator by inject()
    private val homeNavigator: AppNavigator by inject()

    private val viewBinding by viewBound { BlockScreenBinding.bind(it) }
    /**
     * onActivityResult ignores any result whose request code is not this value.
     */
    private val activityRequestCode = 11

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The analytics event is logged before the view model hears of the click, so it is logged
        // even if the payment request later fails.
        viewBinding.blockIncreaseCreditButton.setSafeOnClickListener {
            log(increaseAmountBlockEvent)
            viewModel.increaseCreditClicked()
        }

        viewBinding.blockCallCenterButton.setSafeOnClickListener {
            log(callCenterBlockEvent)
            // Nothing is dialled while the number is missing.
            viewModel.currentState.callCenterPhoneNumber.data?.let { requireContext().makePhoneCall(it.toString()) }
        }

        viewModel.paymentData.observe(viewLifecycleOwner) { handlePaymentState(it) }
        // Of the view model's whole state, only blockInfo drives this observer.
        viewModel.subscribeOnView { state -> handleBlockInfoState(state.blockInfo) }
    }

    /**
     * Maps each Resource state to the loader, the button visibility and the hint; any other
     * Resource subtype falls to else and changes nothing.
     */
    private fun handleBlockInfoState(blockInfoResource: Resource<BlockInfo>) {
        when (blockInfoResource) {
            is Loading -> {
                viewBinding.blockStatusLoading.visible()
                viewBinding.blockIncreaseCreditButton.gone()
                viewBinding.blockCallCenterButton.gone()
            }
            is Failure -> {
                // On failure both buttons come back and the error title is shown, or unknown_error
                // when the title is null.
                viewBinding.blockStatusLoading.gone()
                viewBinding.blockIncreaseCreditButton.visible()
                viewBinding.blockCallCenterButton.visible()
                showError(blockInfoResource.title ?: getString(R.string.unknown_error))
            }
            is Success -> {
                viewBinding.blockStatusLoading.gone()
                val blockInfo = blockInfoResource.data
                // There is no return after navigating home, so the buttons and hint below are
                // still updated.
                if (!blockInfo.isBlocked) navigateToHome()
                // The credit button shows only when increaseAmountButtonEnable is true, while the
                // call button always shows on success.
                viewBinding.blockIncreaseCreditButton.setVisibility(if (blockInfo.increaseAmountButtonEnable) View.VISIBLE else View.GONE)
                viewBinding.blockCallCenterButton.visible()
                setHintText(blockInfoResource.data)
            }
            else -> Unit
        }
    }

    private fun navigateToHome() = homeNavigator.navigateToHomePage(requireActivity())

    // Without a hint from the server, the text depends on the block type.
    private fun setHintText(blockInfo: BlockInfo?) = with(viewBinding.blockHintText)
    {
        // A non-null hint always wins; with a null hint, PAYMENT gives block_description, and any
        // other action or a null blockInfo gives block_description_default.
        text = blockInfo?.hint ?: if (blockInfo?.blockAction == BlockType.PAYMENT) resources.getString(R.string.block_description) else resources.getString(R.string.block_description_default)
    }

    @Suppress("DEPRECATION")
    private fun handlePaymentState(payment: Resource<BlockPayment>) {
        when {
            payment is Loading -> viewBinding.blockIncreaseCreditButton.showLoading(true)
            payment is Success -> {
                navigator.navigate(
                    this,
                    requireActivity(),
                    payment.data.redirectLink
                )
                viewBinding.blockIncreaseCreditButton.showLoading(false)
            }
            payment is Failure -> {
                viewBinding.blockIncreaseCreditButton.showLoading(false)
                val error = payment.title ?: getString(R.string.unknown_error)
                showError(error)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.let {
            if (requestCode == activityRequestCode && resultCode == RESULT_OK) {

                if (it.getBooleanExtra("extra_should_update", false)) {
                    viewBinding.blockStatusLoading.visible()
                    viewModel.returnFromBank()
                } else {
                    viewBinding.blockStatusLoading.gone()
                }
            }
        }
    }
}
