/*
 * A search box view that inflates its own layout, applies optional XML attributes and restyles an
 * address edit text whenever that field gains or loses focus. Each constructor calls
 * inflateAndApplyAttributes, which inflates first, then installs the focus handler, then applies
 * attributes through the property setters, so the binding exists before any setter touches it.
 * Focus changes go through onAddressFocusChanged, which first calls the caller's listener and then
 * swaps card color, hint, prefix visibility and key listener. The caller's focus listener sits in
 * two fields so it can be dropped on detach and restored on attach.
 */
package taxi.tap30.passenger.search.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import searchresources.R
import keyboard.onDone
import keyboard.showKeyboard
import views.gone
import views.visible
import app.util3.setVisible
import ui.click.setSafeOnClickListener
import app.search.binding.WidgetSearchBoxBinding

class SearchBoxWidget : ConstraintLayout {

    /**
     * Binds to the children inflated into this view, so it must not be read before the inflate
     * call in inflateAndApplyAttributes.
     */
    val viewBinding by lazy { WidgetSearchBoxBinding.bind(this) }
    /**
     * The listener actually invoked on focus changes; null while the view is detached.
     */
    private var addressFocusListener: View.OnFocusChangeListener? = null
    /**
     * Keeps the caller's listener across detach so onAttachedToWindow can put it back into
     * addressFocusListener.
     */
    private var registeredFocusListener: View.OnFocusChangeListener? = null
    var hasIcon: Boolean = false
        set(value) {
            viewBinding.widgetSearchBoxPrefixIcon.setVisible(value)
            field = value
        }

    /**
     * The stored value is what the blur branch puts back after clearHintOnFocus has blanked the
     * hint.
     */
    var addressHint: String = ""
        set(value) {
            viewBinding.widgetSearchBoxAddressEditText.hint = value
            field = value
        }

    /**
     * Read on every focus gain, so a change takes effect the next time the field is focused.
     */
    var clearHintOnFocus: Boolean = true

    /**
     * The setter only ever shows the prefix: setting null or "" leaves a visible prefix visible
     * until the field loses focus while empty.
     */
    var address: String?
        get() = viewBinding.widgetSearchBoxAddressEditText.text?.toString()
        set(value) {
            viewBinding.widgetSearchBoxAddressEditText.setText(value)
            if (!value.isNullOrBlank()) {
                viewBinding.widgetSearchBoxPrefixText.visible()
            }
        }

    var prefix: String
        get() = viewBinding.widgetSearchBoxPrefixText.text.toString()
        set(value) {
            viewBinding.widgetSearchBoxPrefixText.setText(value)
        }

    constructor(context: Context) : super(context) {
        inflateAndApplyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateAndApplyAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflateAndApplyAttributes(context, attrs)
    }

    private fun onAddressFocusChanged(view: View, hasFocus: Boolean) {
        // The caller's listener runs before the widget restyles itself, so it still sees the old
        // card color and hint.
        addressFocusListener?.onFocusChange(view, hasFocus)
        if (hasFocus) {
            viewBinding.widgetSearchBoxCard.setCardBackgroundColor(
                ContextCompat.getColor(view.context, R.color.searchFullScreenBoxFocusedColor)
            )
            viewBinding.widgetSearchBoxVoiceIcon.visible()
            viewBinding.widgetSearchBoxPrefixText.visible()
            if (clearHintOnFocus)
                viewBinding.widgetSearchBoxAddressEditText.hint = ""

            with(viewBinding.widgetSearchBoxAddressEditText) {
                // A key listener exists only while focused; init and blur set it to null, so the
                // field takes typed input only in this state.
                keyListener = TextKeyListener(TextKeyListener.Capitalize.NONE, false)

            }
        } else {
            viewBinding.widgetSearchBoxCard.setCardBackgroundColor(
                ContextCompat.getColor(view.context, R.color.white_mellow)
            )
            // With text present the prefix stays visible and the hint is not restored, so blurring
            // "Main St" keeps the prefix beside it.
            if (viewBinding.widgetSearchBoxAddressEditText.text.isNullOrEmpty()) {
                viewBinding.widgetSearchBoxAddressEditText.visible()
                viewBinding.widgetSearchBoxAddressEditText.hint = addressHint
                viewBinding.widgetSearchBoxPrefixText.gone()
            }
            viewBinding.widgetSearchBoxAddressEditText.keyListener = null
        }
    }

    fun changeSearchBoxTextColor(@ColorInt colorInt: Int) {
        viewBinding.widgetSearchBoxAddressEditText.setTextColor(colorInt)
    }

    fun clearFocusForAddress() {
        // Moves focus to the card instead of calling clearFocus on the edit text.
        viewBinding.widgetSearchBoxCard.requestFocus()
    }

    fun hideVoiceIcon() = viewBinding.widgetSearchBoxVoiceIcon.gone()

    private fun initListeners() {
        viewBinding.widgetSearchBoxAddressEditText.apply {
            setOnFocusChangeListener { currentView, focus ->
                onAddressFocusChanged(
                    currentView,
                    focus
                )
            }

            onDone {}
            // The field starts without a key listener until its first focus gain.
            keyListener = null
        }
    }

    private fun inflateAndApplyAttributes(context: Context, attrs: AttributeSet?) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.widget_search_box, this)
        initListeners()
        // attrs is null for the single-argument constructor, leaving hasIcon false, an empty hint
        // and clearHintOnFocus true.
        attrs?.let { attr ->
            val typeArray =
                context.obtainStyledAttributes(attr, R.styleable.SearchBoxWidget)

            if (typeArray.hasValue(R.styleable.SearchBoxWidget_hasIcon)) {
                hasIcon = typeArray.getBoolean(R.styleable.SearchBoxWidget_hasIcon, false)
            }
            if (typeArray.hasValue(R.styleable.SearchBoxWidget_address)) {
                address =
                    "${typeArray.getString(R.styleable.SearchBoxWidget_address)}"
            }
            if (typeArray.hasValue(R.styleable.SearchBoxWidget_addressHint)) {
                addressHint =
                    "${typeArray.getString(R.styleable.SearchBoxWidget_addressHint)}"
            }
            if (typeArray.hasValue(R.styleable.SearchBoxWidget_clearHintOnFocus)) {
                clearHintOnFocus =
                    typeArray.getBoolean(R.styleable.SearchBoxWidget_clearHintOnFocus, true)
            }
            if (typeArray.hasValue(R.styleable.SearchBoxWidget_prefix)) {
                prefix =
                    "${typeArray.getString(R.styleable.SearchBoxWidget_prefix)}"
            }
            // The background is applied only when the attribute is present and true; absent or
            // false keeps the layout's default.
            if (typeArray.hasValue(R.styleable.SearchBoxWidget_voiceBackGroundEnabled) &&
                typeArray.getBoolean(R.styleable.SearchBoxWidget_voiceBackGroundEnabled, true)
            ) {
                viewBinding.widgetSearchBoxVoiceIcon.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white_mellow
                    )
                )
            }

            // Making the edit text unfocusable means onAddressFocusChanged never runs for it, so
            // no key listener is installed and the box acts as display only.
            if (typeArray.hasValue(R.styleable.SearchBoxWidget_disableMode) &&
                typeArray.getBoolean(R.styleable.SearchBoxWidget_disableMode, true)
            ) {
                viewBinding.widgetSearchBoxVoiceIcon.visible()
                viewBinding.widgetSearchBoxAddressEditText.isFocusable = false
                viewBinding.widgetSearchBoxAddressEditText.setTextColor(ContextCompat.getColor(context, R.color.black))
                viewBinding.widgetSearchBoxAddressEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            // Recycled only after every attribute has been read, since the array cannot be used
            // afterwards.
            typeArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the listener registered before the last detach; null if none was ever set.
        addressFocusListener = registeredFocusListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The external listener is dropped on detach and restored from the registered one
        // when the view is attached again.
        addressFocusListener = null
    }

    fun requestFocusForAddress(): Boolean {
        // Returns whether the edit text actually took focus, which triggers the focused styling.
        return viewBinding.widgetSearchBoxAddressEditText.requestFocus()
    }

    fun requestFocusForAddressAndShowKeyboard() = viewBinding.widgetSearchBoxAddressEditText.showKeyboard()

    fun setBoxClickListener(clickListener: OnClickListener) {
        // The clicked view is passed on unchanged to the caller's listener.
        viewBinding.widgetSearchBoxCard.setSafeOnClickListener {
            clickListener.onClick(
                it
            )
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The address edit text is not included, so its enabled state is left as it was.
        viewBinding.widgetSearchBoxVoiceIcon.isEnabled = enabled
        viewBinding.widgetSearchBoxWrapper.isEnabled = enabled
    }

    fun setOnAddressEditTextFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        // Setting both fields makes the listener active now and lets it survive detach and
        // reattach cycles.
        this.addressFocusListener = onFocusChangeListener
        this.registeredFocusListener = onFocusChangeListener
    }

    fun setOnAddressTextChangedListener(
        afterTextChanged: (Editable) -> Unit = {}
    ): TextWatcher {
        // Each call adds another watcher; the returned one lets the caller remove it later with
        // removeTextChangedListener.
        return AddressTextWatcher(afterTextChanged).also {
            viewBinding.widgetSearchBoxAddressEditText.addTextChangedListener(it)
        }
    }

    fun setOnVoiceClickListener(clickListener: OnClickListener) {
        viewBinding.widgetSearchBoxVoiceIcon.setSafeOnClickListener {
            clickListener.onClick(
                it
            )
        }
    }

    fun showVoiceIcon() = viewBinding.widgetSearchBoxVoiceIcon.visible()

    fun textBoxView(): View = viewBinding.widgetSearchBoxAddressEditText


    // Forwards text changes only while the address field has focus, i.e. user edits.
    inner class AddressTextWatcher(
        private val afterTextChanged: (Editable) -> Unit
    ) : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            // Text set through the address property or the address attribute while the field is
            // unfocused never reaches the callback.
            if (viewBinding.widgetSearchBoxAddressEditText.hasFocus()) {
                afterTextChanged.invoke(s)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }
}
