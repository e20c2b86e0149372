/*
 * Runs the end-of-ride tip screen for one ride. The ride id comes from the fragment arguments and
 * keys both view models. A TipInputController is built over the layout's tip views and both view
 * models. Tip status from the shared TipViewModel decides whether the input is filled or the user
 * is sent home. A submitted tip either ends at once or opens BankResultActivity, whose result
 * returns through onActivityResult under bankRequestCode. Paid, cancelled and verified tips all
 * end by opening the home page and finishing the host activity.
 */
package taxi.tap30.passenger.feature.tip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import ui.click.setSafeOnClickListener
import views.gone
import views.visible
import app.passenger.AppNavigator
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource
import resource.Resource.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.binding3.EndRideTipBinding
import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.credit.main.BankResultActivity
import taxi.tapsi.passenger.R
import app.ride.tip.TipInputController
import app.ride.tip.TipStatusViewModel
import app.ride.tip.TipViewModel
import app.util3.makeLongToast
import app.util3.toLocaleDigits

class EndRideTipScreen : BaseFragment() {
    override val applyTopMargin = true
    override val layoutId: Int get() = R.layout.screen_end_ride_tip

    // Amount of the tip sent to the bank page, shown once the payment is verified
    private var lastTipAmount: Number? = null

    private val rideId: RideId by lazy {
        // The argument is required: the !! throws if the key is missing, at the first access to
        // rideId, which happens when either view model is first created.
        RideId(requireArguments().getString("EndRideTipRideIdKey")!!)
    }

    private val endRideTipViewModel: TipViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Shared with the host activity, so other screens of the same activity get the same
        // instance for this ride.
        getSharedViewModel<TipViewModel> {
            parametersOf(rideId)
        }
    }

    private val cancelTipViewModel: TipStatusViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<TipStatusViewModel> { parametersOf(rideId) }
    }

    private val viewBinding by viewBound(EndRideTipBinding::bind)
    private var tipController: TipInputController? = null

    private val navigator: AppNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getDefaultScope().get<AppNavigator>()
    }

    /**
     * This is the only request code handled in onActivityResult. Results for other codes go
     * straight to super.
     */
    private val bankRequestCode = 11

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null data intent is ignored even with RESULT_OK, so a bank page that returns no intent
        // shows no toast.
        if (data != null && requestCode == bankRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Both the flag and the action must match. For example, a true flag with any other
                // action counts as a failure and shows only the failure toast.
                val isSuccess =
                    data.getBooleanExtra("extra_should_update", false) &&
                        data.action == getString(R.string.bank_verified)
                if (isSuccess) {
                    // The remembered amount is formatted as an Int, so 5000.7 becomes 5000.
                    // Without an amount, the plain paid message is used.
                    val message = lastTipAmount?.toInt()?.let {
                        context?.applicationContext?.getString(R.string.end_ride_tip_paid_format, it)
                    } ?: context?.applicationContext?.getString(R.string.end_ride_tip_paid)

                    message?.let {
                        it.makeLongToast(requireContext())
                    }

                    navigateToHome()
                } else {
                    context?.applicationContext?.getString(R.string.tip_payment_failed)?.let {
                        it.makeLongToast(requireContext())
                    }
                }
            } else {
                context?.applicationContext?.getString(R.string.tip_payment_failed)?.let {
                    it.makeLongToast(requireContext())
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Tip status is refreshed on each resume, including the return from the bank page, so a
        // tip paid meanwhile reaches the PAID branch below.
        endRideTipViewModel.requestEndRideTipStatusUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No initial tip is given. Tip data reaches the controller only through updateTipData in
        // the subscription below.
        TipInputController(
            context = requireActivity().applicationContext,
            initialTip = null,
            tipCreditErrorText = viewBinding.tipCreditErrorText,
            tipCreditIncreaseAmount = viewBinding.tipCreditInCreaseAmount,
            desiredTipLayout = viewBinding.desiredTipLayout,
            editTextCurrency = viewBinding.editTextCurrency,
            tipTextInputLayout = viewBinding.tipTextinputlayout,
            tipEditText = viewBinding.tipEdittext,
            resources = resources,
            tipStatusViewModel = cancelTipViewModel,
            tipViewModel = endRideTipViewModel,
            tipSubmit = viewBinding.tipSubmit,
            onTippingCompleted = { payment: PaymentTransaction?, tip ->
                if (payment != null) {
                    // A non-null payment means the tip needs a bank payment. The amount is kept
                    // for the toast shown after verification.
                    openBankPage(payment.url, payment.token)
                    lastTipAmount = tip.amount
                } else {
                    // The tip is settled without a bank step. A toast appears only if an amount
                    // exists, but the screen goes home either way.
                    tip.amount?.let {
                        context?.applicationContext?.getString(R.string.end_ride_tip_paid_format, it)
                            ?.let {
                                it.makeLongToast(requireContext())
                            }
                    }

                    navigateToHome()
                }
            }
        ).also {
            // The controller is kept so the subscription can push tip data to it. onViewCreated
            // hands it the view lifecycle owner.
            tipController = it
            it.onViewCreated(viewLifecycleOwner)
        }

        endRideTipViewModel.subscribe {
            // The credit view is refreshed on every state emission, whatever the tipping info
            // holds.
            updateCreditView(it.credit)
            when {
                // Loading or failed tipping info leaves the screen as it is.
                it.tippingInfo is Success -> {
                    when {
                        // A tip not yet given (UNTIPPED, no amount) or given and unpaid (PENDING)
                        // fills the suggestions and the input; PAID goes home.
                        it.tippingInfo.data?.tip?.status == TipStatus.PENDING ||
                            it.tippingInfo.data?.tip?.status == TipStatus.UNTIPPED -> {
                            tipController?.updateTipData(it.tippingInfo.data!!)
                        }
                        it.tippingInfo.data?.tip?.status == TipStatus.PAID -> {
                            context?.applicationContext?.getString(
                                R.string.end_ride_tip_paid_format,
                                it.tippingInfo.data!!.tip.amount!!
                            )?.let {
                                it.makeLongToast(requireContext())
                            }

                            navigateToHome()
                        }
                    }
                }
            }
        }

        // Clicks only start the cancel. The outcome arrives through the event observed below.
        viewBinding.cancelTip.setSafeOnClickListener { cancelTipViewModel.cancelTip() }

        // The event is observed with the view lifecycle owner, so the observer is removed when the
        // view is destroyed.
        cancelTipViewModel.cancelTipSingleLiveEvent.observe(
            viewLifecycleOwner,
            { handleCancelTipState(it) }
        )
    }

    private fun navigateToHome() {
        // Home is opened before the activity finishes, so the tip screen is no longer on the back
        // stack.
        navigator.openHomePage(requireActivity())
        requireActivity().finish()
    }

    private fun updateCreditView(credit: Resource<CreditData>) {
        // Failure and any other state leave the progress bar and text as they were.
        when (credit) {
            is Success -> {
                viewBinding.tipCreditProgressBar.gone()
                viewBinding.tipCreditText.visible()
                // The amount is truncated to Long before its digits are localized, so 12500.9
                // shows as 12500.
                viewBinding.tipCreditText.text = credit.data.amount.toLong().toLocaleDigits(true)
            }
            is Loading -> {
                viewBinding.tipCreditProgressBar.visible()
                viewBinding.tipCreditText.gone()
            }
            else -> Unit
        }
    }

    private fun handleCancelTipState(cancelTipState: Resource<Unit>) {
        when (cancelTipState) {
            is Success -> {
                // The loading state is cleared before leaving the screen.
                viewBinding.cancelTip.showLoading(false)
                navigateToHome()
            }
            is Loading -> {
                viewBinding.cancelTip.showLoading(true)
            }
            is Failure -> {
                viewBinding.cancelTip.showLoading(false)
                // The failure toast needs both a title and an attached context. Otherwise the
                // failure only clears the loading state.
                context?.let { context ->
                    cancelTipState.title?.let {
                        it.makeLongToast(context)
                    }
                }
            }
            else -> Unit
        }
    }

    private fun openBankPage(bankURL: String?, bankToken: String?) {
        // The token is appended as a query parameter, so a URL U and a token T give U?token=T.
        val url = "$bankURL?token=$bankToken"
        val bankPage = Intent(activity, BankResultActivity::class.java).putExtra(
            BankResultActivity.EXTRA_TOKEN,
            url
        )
        bankPage.addCategory(Intent.CATEGORY_LAUNCHER)
        // The result comes back to this fragment's onActivityResult with bankRequestCode.
        startActivityForResult(bankPage, bankRequestCode)
    }
}
