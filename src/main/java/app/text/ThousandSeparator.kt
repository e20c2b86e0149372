/*
 * Reformats the field's number on every edit through one TextWatcher that rewrites the text after
 * each change.
 */
package app.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.util3.getNumericChars
import app.util3.toLocaleDigits

/**
 * Keeps a number typed into the field grouped by thousands, in the app's digits, with the cursor
 * at the end.
 */
fun EditText.addThousandSeparator() {
    addTextChangedListener(object : TextWatcher {
        // Set while setText runs, because setText calls afterTextChanged again and would otherwise
        // loop.
        private var formatting = false

        override fun afterTextChanged(s: Editable?) {
            if (formatting || s == null) return
            val digits = s.toString().getNumericChars()
            // Non-digits are stripped first. If the digits are empty, overflow a Long, or format
            // to an empty string, the bare digits are kept.
            val formatted = digits.toLongOrNull()?.toLocaleDigits(separate = true)?.takeIf { it.isNotEmpty() } ?: digits
            // Rewriting only on a difference avoids a needless setText and cursor jump.
            if (formatted != s.toString()) {
                formatting = true
                setText(formatted)
                setSelection(formatted.length)
                formatting = false
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}
