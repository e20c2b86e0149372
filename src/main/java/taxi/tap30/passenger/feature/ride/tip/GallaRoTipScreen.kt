/*
 * Shows a bottom sheet where the passenger sets or cancels a tip for one ride, identified by a
 * ride id stored in the fragment arguments. onViewCreated builds a TipInputController from the
 * bound views and two view models, then observes cancel results and the credit view model's state.
 * That state drives the credit progress bar and, once tipping info loads, passes it to the
 * controller and shows the cancel button only when a tip amount already exists. onDestroyView
 * releases the controller before the base view teardown runs.
 */
package taxi.tap30.passenger.feature.ride.tip

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.di2.LayoutIds
import app.di2.Strings
import app.ride.tip.TipInputController
import app.ride.tip.TipStatusViewModel
import app.ride.tip.TipViewModel
import app.util3.makeLongToast
import views.gone
import views.visible
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource
import resource.Resource.Success
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.RideViewModel
import app.binding.RideTipBinding
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GallaRoTipScreen : BaseBottomSheetDialogFragment(LayoutIds.screen_inridetip) {

    private val rideViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel(clazz = RideViewModel::class) }
    /**
     * Throws if the argument is absent, so instances must come from create, which writes this same
     * key.
     */
    private val rideId: RideId by lazy { RideId(requireArguments().getString("GallaRoTipRideIdKey")!!) }
    val viewBinding by viewBound(RideTipBinding::bind)
    /**
     * Resolved lazily so the arguments, and thus rideId, are read only after the fragment is
     * attached; the instance is shared with the hosting activity.
     */
    val creditViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel(clazz = TipViewModel::class) { parametersOf(rideId) } }
    val tipViewModel by lazy { getViewModel(clazz = TipStatusViewModel::class) { parametersOf(rideId) } }
    var tipPresenter: TipInputController? = null
    /**
     * Null when create was called without an amount, which leaves the controller with no initial
     * tip.
     */
    private val tipAmount by lazy { arguments?.getString("tipamount") }

    companion object {

        /**
         * The keys written here must match the ones the lazy properties read, or reading the ride
         * id fails at first use.
         */
        fun create(rideId: RideId, tipAmount: String? = null): GallaRoTipScreen {
            return GallaRoTipScreen().apply {
                arguments = Bundle().apply {
                    putString("GallaRoTipRideIdKey", rideId.id)
                    if (tipAmount != null) {
                        putString("tipamount", tipAmount)
                    }
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tipReject.setOnClickListener { dismiss() }
        // Rebuilt on every onViewCreated because it holds references to this view's widgets.
        tipPresenter = TipInputController(
            context = requireContext(),
            initialTip = tipAmount,
            tipCreditErrorText = viewBinding.tipCreditErrorText,
            tipCreditIncreaseAmount = viewBinding.tipCreditInCreaseAmount,
            desiredTipLayout = viewBinding.desiredTipLayout,
            editTextCurrency = viewBinding.editTextCurrency,
            tipTextInputLayout = viewBinding.tipTextinputlayout,
            tipEditText = viewBinding.tipEdittext,
            resources = resources,
            tipStatusViewModel = tipViewModel,
            tipViewModel = creditViewModel,
            tipSubmit = viewBinding.tipSubmit,
            onTippingCompleted = { _, _ -> dismiss() }
        )
        tipPresenter!!.onViewCreated(viewLifecycleOwner)
        viewBinding.tipCancelButton.setOnClickListener { tipViewModel.cancelTip() }
        // Loading swaps the cancel button for a spinner; Success and Failure both swap it back,
        // then Success closes the dialog while Failure toasts the title, if it has one.
        tipViewModel.cancelTipSingleLiveEvent.observe(this, Observer {
            when (it) {
                is Success -> {
                    viewBinding.tipCancelProgressBar.gone()
                    viewBinding.tipCancelButton.visible()
                    dialog?.dismiss()
                }
                is Loading -> {
                    viewBinding.tipCancelProgressBar.visible()
                    viewBinding.tipCancelButton.gone()
                }
                is Failure -> {
                    viewBinding.tipCancelProgressBar.gone()
                    viewBinding.tipCancelButton.visible()
                    context?.let { context ->
                        it.title?.let { title ->
                            title.makeLongToast(context)
                        }
                    }
                }
                else -> Unit
            }
        })
        // Requires a current ride status; without one this throws before any credit request is
        // made.
        val currentRideStatus = rideViewModel.currentRideStatus!!
        val passengerShare = currentRideStatus.passengerShare
        // Read once, so a later change of payment method does not affect this screen's credit
        // handling.
        val isCash = rideViewModel.currentRideStatus?.paymentMethod == PaymentMethod.Cash
        if (!isCash) {
            creditViewModel.requestCreditUpdate()
        }
        // Runs for each emitted state, so the tip UI updates again whenever tipping info is
        // delivered as Success.
        creditViewModel.subscribe { state ->
            if (!isCash) {
                showCreditProgress(state.credit, state.tippingInfo)
            }
            if (state.tippingInfo is Success) {
                val tippingInfo: TippingInfo =
                    (creditViewModel.currentState as TipViewModel.TipViewModelStateModel).tippingInfo.data!!
                updateCurrencyRate(passengerShare, tippingInfo)
                viewBinding.tipDescriptionText.text = getString(Strings.tip_description_credit)
                tipPresenter?.updateTipData(tippingInfo)
                // A tip with a null amount hides the cancel button; any set amount shows it.
                viewBinding.tipCancelButton.visibility =
                    if (tippingInfo.tip.amount == null) View.GONE else View.VISIBLE
            }
        }
    }



    fun showCreditProgress(
        credit: Resource<CreditData>,
        it: Resource<TippingInfo>
    ) {
        // Only acts after tipping info loads; a credit Failure leaves the bar in whatever state it
        // was already in.
        if (it is Success) {
            if (credit is Success) {
                viewBinding.tipCreditProgressBar.gone()
            } else if (credit is Loading) {
                viewBinding.tipCreditProgressBar.visible()
            }
        }
    }


    // Reads the exchange rate; the value is not used yet.
    fun updateCurrencyRate(passengerShare: Long, info: TippingInfo) {
        info.currency.currencyExchangeRate
    }

    override fun onDestroyView() {
        // The controller is released first, while the view it holds is still alive.
        tipPresenter?.onDestroyView()
        super.onDestroyView()
    }
}
