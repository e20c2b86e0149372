/*
 * Wraps an inflated referral input inside a view that is itself a TextInputLayout. Construction
 * inflates the layout into this view, finds the inner TextInputLayout and TextInputEditText, and
 * copies the hint from XML onto the inner layout. Callers reach the inner views only through the
 * two read-only properties.
 */
package taxi.tap30.passenger.ui.widget.dirver_referral

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.passenger.AttributeSets
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import taxi.tapsi.passenger.R

class ReferralEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {
    private val inputEditText: TextInputEditText
    private val inputLayout: TextInputLayout
    val editTextInputLayout: TextInputEditText
        get() = inputEditText
    val textInputLayout: TextInputLayout
        get() = inputLayout

    init {
        View.inflate(context, R.layout.edittext_referral, this)
        inputEditText = findViewById(R.id.textinputedittext_referraledittext)
        inputLayout = findViewById(R.id.textinputlayout_referraledittext)
        // Index 0 of the styleable array is read as the hint. With no attrs or no value set, the
        // hint is null.
        val typedArray = context.theme.obtainStyledAttributes(attrs, AttributeSets.ReferralEditText, 0, 0)
        inputLayout.hint = typedArray.getString(0)
        typedArray.recycle()
    }
}
