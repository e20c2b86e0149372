package taxi.tap30.core.ui

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView whose chosen substrings become tappable links, each running its own action.
 */
class LinkableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var hasLinks = false

    /**
     * Creates a clickable link out of the words you want inside the TextView
     * @param links is a pair of [String] & [() -> Unit] lambda. First you define the string which you want to make clickable and then the action you want to perform when its clicked
     */
    fun makeLinks(vararg links: Pair<String, () -> Unit>) {
        val spannableSring = SpannableString(this.text)
        for (e in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Clearing the selection removes the highlight LinkMovementMethod leaves on
                    // the tapped span. The cast holds because the text is set with
                    // BufferType.SPANNABLE below.
                    Selection.setSelection(this@LinkableTextView.text as Spannable, 0)
                    this@LinkableTextView.invalidate()
                    e.second.invoke()
                }
            }

            // Only the first occurrence of each link string is made clickable, and the search runs
            // on the text as it was before this call's spans.
            val startIndexOfLink = this.text.toString().indexOf(e.first)
            if (startIndexOfLink == -1) continue
            spannableSring.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + e.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The movement method must be set for ClickableSpan to receive touches.
        this.movementMethod = LinkMovementMethod.getInstance()
        hasLinks = true
        setText(spannableSring, TextView.BufferType.SPANNABLE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (hasLinks) {
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the movement method on detach ends its hold on the spannable text.
        movementMethod = null
    }
}
