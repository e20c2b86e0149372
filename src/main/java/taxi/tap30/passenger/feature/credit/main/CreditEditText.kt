/*
 * Wraps an inflated EditText and regroups its number with locale separators as the user types,
 * reporting the formatted string through onTextChanged. The watcher's onTextChanged stores the
 * text, minus the comma resource, in rawText. afterTextChanged then parses rawText, formats it
 * with "%,d", writes it back if it differs and invokes the callback. textValue reads that same
 * rawText back as an Int.
 */
package taxi.tap30.passenger.feature.credit.main

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.getStringLocale
import app.credit.CreditHistoryLayouts
import app.credit.ResourceIds
import app.credit.StringResources
import app.util3.getNumericChars
import java.util.Locale

class CreditEditText : ConstraintLayout {
    /**
     * The current text with separators removed; it is rewritten on every change and read again by
     * textValue.
     */
    private var rawText = ""
    var editText: EditText? = null
    private val localeTag = getStringLocale()
    var onTextChanged: ((String) -> Unit)? = null

    /**
     * Every constructor calls initView, which sets editText, so the non-null assertions hold after
     * construction; the setter also fires the watcher.
     */
    var text: String
        set(value) {
            editText!!.setText(value)
        }
        get() = editText!!.text.toString()

    val textValue: Int
        get() {
            rawText = rawText.replace(resources.getString(StringResources.comma), "")
            // Text with no digits, or a number too large for an Int, gives 0.
            return rawText.getNumericChars().toIntOrNull() ?: 0
        }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, CreditHistoryLayouts.view_creditedittext, this)

        editText = findViewById(ResourceIds.edittext_crediteditext)
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                try {

                    val startSelection = editText!!.selectionStart
                    val endSelection = editText!!.selectionEnd

                    // Empty or non-numeric rawText makes toLong throw, so the catch reports "0".
                    // For example, 1234567 in a comma-grouping locale becomes 1,234,567.
                    val strNumericFormat = String.format(
                        Locale(localeTag),
                        "%,d",
                        rawText.replace(Regex(resources.getString(StringResources.comma)), "").toLong()
                    )
                    rawText =
                        strNumericFormat.replace(
                            Regex(resources.getString(StringResources.comma)),
                            ""
                        )

                    // setText re-enters this watcher, but that second pass formats to the same
                    // string, so this check ends the recursion.
                    if (strNumericFormat != s.toString()) {
                        editText!!.setText(strNumericFormat)
                        // Put the cursor always to the right most position
                        editText!!.setSelection(strNumericFormat.length)
                    }


                    onTextChanged?.invoke(strNumericFormat)


                } catch (e: Exception) {
                    onTextChanged?.invoke("0")
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                rawText = s.toString().replace(Regex(resources.getString(StringResources.comma)), "")
            }
        })
    }


}
