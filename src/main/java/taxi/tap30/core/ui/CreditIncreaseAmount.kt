/*
 * A horizontal row of three equal-width CreditButtons that offer suggested top-up amounts. Each
 * constructor builds the buttons, and setSuggestedCharges then fills or hides them. A click
 * reports the button's amount to the listener and highlights only that button.
 * enableButtonDetectorListener highlights whichever buttons match the number typed in an EditText,
 * without calling the listener.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import views.gone
import views.visible

class CreditIncreaseAmount : LinearLayout {
    constructor(context: Context) : super(context) {
        createButtons(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        createButtons(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(
        context,
        attributeSet,
        defaultStyle
    ) {
        createButtons(context)
    }

    /**
     * Declared after the constructors, but its initializer runs before any secondary constructor
     * body, so createButtons replaces this empty array and is not undone by it.
     */
    private var buttons = arrayOf<CreditButton>()

    private var listener: ((Int) -> Unit)? = null

    fun setListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Scales by the screen's horizontal physical dpi over 160; at 320 xdpi, 8 becomes 16 pixels.
     */
    fun dpToPx(dp: Int): Int {
        return Math.round(dp * (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
    }

    private fun createButtons(context: Context) {
        // Each listener stores its index and looks up the button when clicked, so clicks always
        // refer to the current buttons array.
        buttons = (0..2).map { index ->
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            val creditButton = CreditButton(context)
            creditButton.setOnClickListener(AmountClickListener(index))

            params.weight = 1f
            // With zero width and equal weights, the three buttons share the row's width evenly,
            // after the middle button's margins.
            params.width = 0

            // Only the middle button gets side margins
            if (index == 1) {
                params.setMargins(dpToPx(8), 0, dpToPx(8), 0)
            }

            creditButton.layoutParams = params

            addView(creditButton)

            return@map creditButton
        }.toTypedArray()
    }

    /**
     * Returns false for empty text, non-digits, or values outside the Int range, such as
     * "3000000000".
     */
    fun isInteger(input: String): Boolean {
        try {
            input.toInt()
            return true
        } catch (e: Exception) {
            return false
        }
    }

    fun enableButtonDetectorListener(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Thousands separators are removed first, so "50,000" is read as 50000. Text that
                // is not an integer leaves every button as it was.
                val v = s.toString().replace(",", "")

                if (isInteger(v)) {
                    val amount = v.toInt()

                    buttons.forEach {
                        // Buttons are compared one by one, so when several share the typed amount,
                        // all of them are highlighted.
                        if (it.amount == amount) {
                            it.enableMode()
                        } else {
                            it.disableMode()
                        }
                    }
                }
            }
        })
    }

    /**
     * Clicks still restyle the buttons after this, but the amount is no longer reported.
     */
    fun dispose() {
        listener = null
    }

    fun deselectAll() {
        buttons.forEach {
            it.disableMode()
        }
    }

    /**
     * Out-of-range indexes are ignored. The other buttons keep their current mode, so call
     * deselectAll first when only one should be highlighted.
     */
    fun select(index: Int) {
        if (index >= 0 && index < buttons.size) {
            buttons[index].enableMode()
        }
    }

    /**
     * Only the first three entries are used. When fewer are given, the remaining buttons are
     * hidden but keep their previous amounts.
     */
    fun setSuggestedCharges(suggestedCharges: List<Int>, locale: String, unit: String? = null) {
        buttons.forEachIndexed { index, button ->
            if (suggestedCharges.size > index) {
                button.setCreditAmount(suggestedCharges[index], locale, unit)
                button.visible()
            } else {
                button.gone()
            }
        }
    }

    inner class AmountClickListener(
        private val index: Int
    ) : OnClickListener {
        /**
         * The listener receives the amount before the restyle. Then every button is disabled and
         * the clicked one is enabled.
         */
        override fun onClick(v: View) {
            listener?.invoke(buttons[index].amount)
            buttons.forEach { it.disableMode() }

            buttons[index].enableMode()
        }
    }
}
