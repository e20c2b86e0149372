package ratetext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/** Lets [submitButton] be pressed only while [input] holds more than blank text. */
class ExtraQuestionTextWatcher(
    private val submitButton: View,
    private val input: EditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        submitButton.isEnabled = !input.text.isNullOrBlank()
    }
}
