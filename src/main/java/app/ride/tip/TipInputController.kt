/*
 * Binds a tip-entry screen to two view models: the user picks one of the suggested charges in the
 * amount selector or types a custom amount, and submit sends that amount, divided back by the
 * currency exchange rate, to the tip status view model. A text watcher keeps the selector
 * highlight and the submit button in step with the typed number. The submit result stream drives
 * the button spinner, the error text and the completion callback. onViewCreated wires the
 * listeners and the observer, updateTipData fills the views whenever tipping info arrives, and
 * onDestroyView releases the selector.
 */
package app.ride.tip

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.common.getStringLocale
import app.di2.confirmTipNpsEvent
import app.di2.gallaRoTipConfirmEvent
import resource.Failure
import resource.Loading
import resource.Success
import app.text.addThousandSeparator
import views.gone
import keyboard.showKeyboard
import views.visible
import app.util3.getNumericChars
import app.util3.makeLongToast
import com.google.android.material.textfield.TextInputLayout
import taxi.tap30.core.ui.CreditIncreaseAmount
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TippingInfo

class TipInputController(
    private val context: Context,
    private val initialTip: String? = null,
    private val tipCreditErrorText: TextView,
    private val tipCreditIncreaseAmount: CreditIncreaseAmount,
    private val desiredTipLayout: LinearLayout,
    private val editTextCurrency: TextView,
    private val tipTextInputLayout: TextInputLayout,
    private val tipEditText: EditText,
    resources: Resources,
    private val tipStatusViewModel: TipStatusViewModel,
    private val tipViewModel: TipViewModel,
    private val tipSubmit: PrimaryButton,
    private val onTippingCompleted: (
        paymentTransaction: PaymentTransaction?,
        tip: Tip
    ) -> Unit
) {

    /**
     * Parses the numeric characters kept from the field text; when none remain or they don't fit a
     * Long the result is 0, which updateSubmitEnabled treats as no amount.
     */
    private fun getEnteredAmount(): Long {
        return tipEditText.text.toString().getNumericChars().toLongOrNull() ?: 0L
    }

    /**
     * Converts the displayed amount back into the tip's own unit by dividing by the exchange rate
     * and truncating to Int; e.g. 25000 entered at a rate of 10 gives 2500, the value passed to
     * submitTip.
     */
    fun getValue(tipInfo: TippingInfo): Int =
        (getEnteredAmount() / tipInfo.currency.currencyExchangeRate).toInt()

    /**
     * Enters custom mode with a prefilled amount and clears the selector highlight so no
     * suggestion looks chosen alongside the typed value.
     */
    private fun showCustomTip(amount: String) {
        tipCreditIncreaseAmount.deselectAll()
        setCustomTipVisible(true)
        tipTextInputLayout.visible()
        tipEditText.setText(amount)
        tipEditText.showKeyboard()
    }

    private fun showTipError(message: String) {
        tipCreditErrorText.visibility = View.VISIBLE
        tipCreditErrorText.text = message
    }

    /**
     * In this method true shows the currency label and input and hides the trigger layout, and
     * false does the reverse, so the two are never visible together.
     */
    private fun setCustomTipVisible(isVisible: Boolean) {
        desiredTipLayout.visibility = if (!isVisible) View.VISIBLE else View.GONE
        editTextCurrency.visibility = if (isVisible) View.VISIBLE else View.GONE
        tipTextInputLayout.visibility = if (!isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Submit is enabled only while no submission is loading and the amount is positive, so this is
     * rechecked after each text change and after a failed submission.
     */
    private fun updateSubmitEnabled() {
        tipSubmit.isEnable(
            tipStatusViewModel.submitTipSingleLiveEvent.value !is Loading
                    && getEnteredAmount() > 0
        )
    }

    fun onViewCreated(lifecycleOwner: LifecycleOwner) {
        // The currency label starts hidden; a non-null initialTip opens custom mode right away.
        editTextCurrency.visibility = View.GONE
        initialTip?.let { showCustomTip(it) }
        // Tapping the trigger starts a fresh custom entry with an empty field.
        desiredTipLayout.setOnClickListener {
            setCustomTipVisible(true)
            tipEditText.setText("")
            editTextCurrency.visibility = View.VISIBLE
            tipCreditIncreaseAmount.deselectAll()
            tipTextInputLayout.visible()
            editTextCurrency.visible()
            tipEditText.showKeyboard()
        }

        tipEditText.addThousandSeparator()
        tipEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Until tipping info has loaded the watcher does nothing, so neither the highlight
                // nor the submit state changes.
                tipViewModel.currentState.tippingInfo.data?.let {

                    // Highlight the suggested charge that matches the entered amount, if any
                    it.suggestedCharges
                        .indexOfFirst { suggestion ->

                            suggestion * it.currency.currencyExchangeRate.toInt() == getEnteredAmount().toInt()

                        }.also { index ->
                            if (index < 0) {
                                // No suggestion, scaled by the rate, equals the typed amount, so
                                // any earlier highlight is cleared.
                                tipCreditIncreaseAmount.deselectAll()
                            } else {
                                tipCreditIncreaseAmount.select(index)
                            }
                        }

                    updateSubmitEnabled()
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                run { /*no op*/
                }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                run {

                }
        })

        // Picking a suggestion writes the selector's value into the field and puts the cursor
        // after it; that text change then runs the watcher, which re-highlights and updates
        // submit.
        tipCreditIncreaseAmount.setListener {
            tipEditText.run {
                val tipAmount = it.toString()
                setText(tipAmount)
                setSelection(tipAmount.length)
            }
        }

        tipSubmit.setOnClickListener {
            analytics.log(gallaRoTipConfirmEvent)

            // Without loaded tipping info the click only logs the first event and submits nothing.
            tipViewModel.currentState.tippingInfo.data?.let {
                tipStatusViewModel.submitTip(getValue(it))
                analytics.log(confirmTipNpsEvent)
            }
        }

        // Each state resets the error text or the spinner; Success hands the resulting transaction
        // and tip to onTippingCompleted.
        tipStatusViewModel.submitTipSingleLiveEvent.observe(lifecycleOwner) {
            when (it) {
                is Success -> {
                    tipCreditErrorText.gone()
                    tipSubmit.showLoading(false)
                    onTippingCompleted(it.data.paymentTransaction, it.data.tip)
                }
                is Loading -> {
                    tipCreditErrorText.gone()
                    tipSubmit.showLoading(true)
                }
                is Failure -> {
                    (it.throwble as? SubmitTipError)?.message?.also {
                        // A SubmitTipError with a message is shown inline and submit is
                        // re-evaluated; otherwise the failure's title, if any, is shown as a
                        // toast.
                        updateSubmitEnabled()
                        showTipError(it)
                    } ?: it.title?.also {
                        it.makeLongToast(context)
                    }
                    // The spinner stops on every failure, whether or not a message was shown.
                    tipSubmit.showLoading(false)
                }
            }
        }

    }

    /**
     * Suggestion values are scaled by the exchange rate for display, e.g. 500 at a rate of 10
     * shows as 5000, and a tip already on the ride is restored.
     */
    fun updateTipData(tippingInfo: TippingInfo) {

        tipCreditIncreaseAmount.setSuggestedCharges(
            suggestedCharges = tippingInfo.suggestedCharges.map {
                (it * tippingInfo.currency.currencyExchangeRate).toInt()
            }, locale = getStringLocale(),
            unit = tippingInfo.currency.text
        )
        tipCreditIncreaseAmount.setSuggestedCharges(
            tippingInfo.suggestedCharges.map {
                (it * tippingInfo.currency.currencyExchangeRate).toInt()
            }, getStringLocale(), tippingInfo.currency.text
        )

        editTextCurrency.text = tippingInfo.currency.text


        // An existing tip equal to a suggestion is restored by selecting it; any other amount
        // opens custom mode. In both cases the field shows the amount times the rate.
        if (tippingInfo.tip.amount != null) {
            val rideIndex = tippingInfo.suggestedCharges.indexOfFirst {
                it == tippingInfo.tip.amount
            }

            val isCustom = rideIndex == -1

            setCustomTipVisible(isCustom)

            tipEditText.setText(
                (tippingInfo.tip.amount!! * tippingInfo.currency.currencyExchangeRate).toLong().toString()
            )

            if (!isCustom) {

                tipCreditIncreaseAmount.select(rideIndex)

            }
        } else {
            setCustomTipVisible(false)

            desiredTipLayout.visibility = View.VISIBLE
            tipTextInputLayout.visibility = View.GONE

            // With no existing tip the third suggestion is preselected and, unless initialTip is
            // set, its scaled value is prefilled; indexing at 2 requires at least three suggested
            // charges.
            tipCreditIncreaseAmount.select(2)

            initialTip?.let {

                showCustomTip(it)

            } ?: kotlin.run {

                tipEditText.setText(
                    (tippingInfo.suggestedCharges[2] * tippingInfo.currency.currencyExchangeRate).toLong().toString()
                )
            }

        }
    }

    /**
     * Releases the amount selector through its dispose call when the host view is torn down.
     */
    fun onDestroyView() {
        tipCreditIncreaseAmount.dispose()
    }

}
