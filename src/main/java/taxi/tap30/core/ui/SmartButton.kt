/*
 * A MaterialButton that moves between the Disable, Loading and Enable states, reports each change
 * to one StatusListener, and passes clicks on to any number of listeners. It registers itself as
 * its own click handler, so calling setOnClickListener with another listener adds to a list
 * instead of replacing it. When given EditTexts, it watches them as a TextWatcher and enables
 * itself only while they all have text. With one-time clicking on, each click disables it until
 * something enables it again.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import com.google.android.material.button.MaterialButton
import app.resources3.AttrResources
import app.resources3.DrawableResources
import app.resources3.StyleableResources
import app.ui.widgets.getColorFromTheme
import app.ui.widgets.getDp

class SmartButton : MaterialButton, TextWatcher, View.OnClickListener {

    interface StatusListener {
        fun onStatusChanged(status: Status)
    }

    enum class Status {
        Disable, Loading, Enable
    }

    enum class ButtonStyle {
        Primary, Secondary, Inverse
    }

    /**
     * Created in init before the button registers itself; onClick runs the listeners in the order
     * they were added.
     */
    private var clickListeners: ArrayList<View.OnClickListener>? = null
    private var statusChangeListener: StatusListener? = null
    var buttonStyle = ButtonStyle.Primary
        private set
    /**
     * Held so that dispose can later detach this watcher from the same fields.
     */
    private var detectorEditTexts: Array<out EditText> = arrayOf()

    private var oneTimeClickable = false
    /**
     * Every assignment notifies the listener, even when the value has not changed.
     */
    var status: Status = Status.Disable
        set(value) {
            field = value
            statusChangeListener?.onStatusChanged(field)
        }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * applyAttributes calls enableMode to apply the styling, then disableMode runs, so a new
     * button starts in Disable with the Primary colours.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        if (cornerRadius == 0) {
            cornerRadius = getDp(5)
        }
        applyAttributes(context, attrs)
        disableMode()
        clickListeners = ArrayList()
        setOnClickListener(this)
    }


    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        obtainAttributes(context, attrs, StyleableResources.SmartButton)?.apply {
            try {
                setOneTimeClickable(getBoolean(StyleableResources.SmartButton_justOneClickable, false))
                // Primary maps to 0 and back to Primary, so enableMode receives Primary rather
                // than its Inverse default.
                enableMode(styleFromIndex(indexFromStyle(ButtonStyle.Primary)))
            } finally {
                recycle()
            }
        }
    }

    private fun obtainAttributes(context: Context, attrs: AttributeSet?, styleable: IntArray): TypedArray? {
        return context.obtainStyledAttributes(attrs, styleable, 0, 0)
    }

    private fun indexFromStyle(style: ButtonStyle): Int {
        return when (style) {
            ButtonStyle.Primary -> 0
            ButtonStyle.Inverse -> 1
            ButtonStyle.Secondary -> 2
        }
    }

    /**
     * The listeners run before the one-time check, so they see the button while it is still
     * enabled.
     */
    override fun onClick(v: View) {
        clickListeners!!.forEach {
            it.onClick(v)
        }
        if (oneTimeClickable)
            disableMode()
    }

    fun enableDetectorListener(vararg editTexts: EditText) {
        // Detaching the previous fields first keeps one watcher per field across repeated calls.
        dispose()
        detectorEditTexts = editTexts
        // If no fields are passed, the current state is left unchanged.
        if (editTexts.isNotEmpty()) {
            updateState()
            editTexts.forEach {
                it.addTextChangedListener(this)
            }
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        if(listener == null) return
        // Only the button itself goes to the platform listener; this branch is how init installs
        // onClick as the single real handler.
        if(listener is SmartButton) {
            super.setOnClickListener(listener)
            return
        }
        clickListeners!!.add(listener)

    }

    private fun setStyle(style: ButtonStyle) {
        when (style) {
            // Primary and Inverse share a text colour and background; only Secondary differs.
            ButtonStyle.Primary, ButtonStyle.Inverse -> {
                setTextColor(context.getColorFromTheme(AttrResources.colorOnPrimary))
                setBackgroundResource(DrawableResources.secondary_button_background)
            }
            ButtonStyle.Secondary -> {
                setTextColor(context.getColorFromTheme(AttrResources.colorPrimary))
                setBackgroundResource(DrawableResources.primary_button_background)
            }
        }
    }

    fun loadingMode() {
        isClickable = false
        isEnabled = false
        status = Status.Loading
    }

    fun disableMode() {
        isClickable = false
        isEnabled = false
        status = Status.Disable
    }

    fun enableMode(background: ButtonStyle = ButtonStyle.Inverse) {
        setBackground(background)
        isClickable = true
        isEnabled = true
        status = Status.Enable
    }

    fun dispose() {
        detectorEditTexts.forEach {
            it.removeTextChangedListener(this)
        }
        detectorEditTexts = arrayOf()
    }

    override fun afterTextChanged(s: Editable) {
        updateState()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    // Enabled only while every watched field has text.
    private fun updateState() {
        // For example, fields "abc" and "" disable it, while "abc" and "x" enable it in the
        // current buttonStyle. With no fields watched, nothing changes.
        if (detectorEditTexts.isNotEmpty()) {
            for (edt in detectorEditTexts) {
                if (edt.text.toString().isEmpty()) {
                    disableMode()
                    return
                }
            }
            enableMode(buttonStyle)
        }
    }

    /**
     * Records the style so that updateState can re-enable the button with it later.
     */
    fun setBackground(value: ButtonStyle) {
        buttonStyle = value
        setStyle(value)
    }

    private fun styleFromIndex(index: Int): ButtonStyle {
        return when (index) {
            0 -> ButtonStyle.Primary
            1 -> ButtonStyle.Inverse
            2 -> ButtonStyle.Secondary
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Takes effect on the next click and does not change the current state.
     */
    fun setOneTimeClickable(value: Boolean) {
        oneTimeClickable = value
    }

    fun setStatusChangeListener(listener: StatusListener) {
        statusChangeListener = listener
    }

    companion object
}
