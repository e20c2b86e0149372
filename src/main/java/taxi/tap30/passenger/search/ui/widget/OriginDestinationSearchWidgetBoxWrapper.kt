/*
 * Combines an origin and a destination address search box in one layout and passes their focus and
 * text events on to callers. initView inflates the layout into this view and sends each box's
 * focus changes through private handlers. Those handlers log an analytics event and then call
 * whatever caller listener is active at that moment. Each caller focus listener is held twice: an
 * active copy cleared on detach, and a registered copy that onAttachedToWindow copies back. Text
 * watchers go straight onto each box's edit text and are returned. resetToDefault and the hide
 * methods switch group visibility and icon states.
 */
package taxi.tap30.passenger.search.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.log
import analytics.searchPageDestinationTap
import analytics.searchPageOriginTap
import app.search.binding.WrapperOriginDestinationWidgetBinding
import searchresources.R
import viewextensions.activate
import views.gone
import viewextensions.inActivate
import views.visible

class OriginDestinationSearchWidgetBoxWrapper : ConstraintLayout {

    /**
     * Active listener read by onOriginFocusChanged at event time; it is null between detach and
     * the next attach.
     */
    private var originFocusChangeListener: OnFocusChangeListener? = null
    private var destinationFocusChangeListener: OnFocusChangeListener? = null
    /**
     * Survives detach so onAttachedToWindow can put it back into originFocusChangeListener.
     */
    private var registeredOriginFocusChangeListener: OnFocusChangeListener? = null
    private var registeredDestinationFocusChangeListener: OnFocusChangeListener? = null
    /**
     * The first access must come after the layout is inflated in initView, because bind resolves
     * this view's children and the lazy result is kept from then on.
     */
    val viewBinding: WrapperOriginDestinationWidgetBinding by lazy {
        WrapperOriginDestinationWidgetBinding.bind(this)
    }

    //region LifeCycle
    private fun initView(context: Context, attrs: AttributeSet?) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.wrapper_origin_destinatin_widget_search_box,
            this,
        )

        // The box listeners are installed once, but the handlers look up the caller's listener on
        // each event, so a later setOn...FocusChangeListener call takes effect without rebinding.
        viewBinding.wrapperOriginDestinationWidgetDestinationBox
            .setOnAddressEditTextFocusChangeListener { view, hasFocus ->
                onDestinationFocusChanged(view, hasFocus)
            }
        viewBinding.wrapperOriginDestinationWidgetOriginBox
            .setOnAddressEditTextFocusChangeListener { view, hasFocus ->
                onOriginFocusChanged(view, hasFocus)
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If no listener was ever registered, the active fields simply stay null and the handlers
        // skip the callback.
        originFocusChangeListener = registeredOriginFocusChangeListener
        destinationFocusChangeListener = registeredDestinationFocusChangeListener
    }

    /**
     * The callers' listeners are dropped on detach and restored from the registered ones when
     * the view is attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        originFocusChangeListener = null
        destinationFocusChangeListener = null
    }
    //endregion

    //region Destination
    fun requestFocusForDestination() {
        viewBinding.wrapperOriginDestinationWidgetDestinationBox.requestFocusForAddress()
    }

    fun requestFocusForDestinationAndShowKeyboard() {
        viewBinding.wrapperOriginDestinationWidgetDestinationBox.requestFocusForAddressAndShowKeyboard()
    }

    fun setDestinationAddress(address: String) {
        viewBinding.wrapperOriginDestinationWidgetDestinationBox.address = address
    }

    /**
     * Each call adds one more watcher and never removes earlier ones, so calling it twice makes
     * both callbacks fire. The returned watcher is the handle a caller needs to pass to
     * removeTextChangedListener.
     */
    fun setOnDestinationAddressTextChangedListener(afterTextChanged: (Editable) -> Unit = {}): TextWatcher {
        val widget = viewBinding.wrapperOriginDestinationWidgetDestinationBox
        // Only forwards text changes typed while the address field has focus
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                if (widget.viewBinding.widgetSearchBoxAddressEditText.hasFocus()) {
                    afterTextChanged.invoke(editable)
                }
            }
        }
        widget.viewBinding.widgetSearchBoxAddressEditText
            .addTextChangedListener(textWatcher)
        // Returned so the caller owns its removal; this class keeps no reference to it.
        return textWatcher
    }

    fun setOnDestinationVoiceClickListener(clickListener: View.OnClickListener) {
        viewBinding.wrapperOriginDestinationWidgetDestinationBox.setOnVoiceClickListener(
            clickListener
        )
    }

    fun setOnDestinationAddressEditTextFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        // Writing both copies means a listener set while detached is active at once and stays
        // active until the next detach.
        this.destinationFocusChangeListener = onFocusChangeListener
        this.registeredDestinationFocusChangeListener = onFocusChangeListener
    }
    //endregion

    //region Origin
    fun requestFocusForOrigin() {
        viewBinding.wrapperOriginDestinationWidgetOriginBox.requestFocusForAddress()
    }

    fun requestFocusForOriginAndShowKeyboard() {
        viewBinding.wrapperOriginDestinationWidgetOriginBox.requestFocusForAddressAndShowKeyboard()
    }

    fun setOriginAddress(address: String) {
        viewBinding.wrapperOriginDestinationWidgetOriginBox.address = address
    }


    /**
     * Behaves like the destination variant, but watches the origin box's edit text.
     */
    fun setOnOriginAddressTextChangedListener(afterTextChanged: (Editable) -> Unit = {}): TextWatcher {
        val widget = viewBinding.wrapperOriginDestinationWidgetOriginBox
        // Only forwards text changes typed while the address field has focus
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                if (widget.viewBinding.widgetSearchBoxAddressEditText.hasFocus()) {
                    afterTextChanged.invoke(editable)
                }
            }
        }
        widget.viewBinding.widgetSearchBoxAddressEditText
            .addTextChangedListener(textWatcher)
        return textWatcher
    }

    fun setOnOriginVoiceClickListener(clickListener: View.OnClickListener) {
        viewBinding.wrapperOriginDestinationWidgetOriginBox.setOnVoiceClickListener(clickListener)
    }

    fun setOnOriginAddressEditTextFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        this.originFocusChangeListener = onFocusChangeListener
        this.registeredOriginFocusChangeListener = onFocusChangeListener
    }
    //endregion

    //region Common
    fun resetToDefault() {
        // Brings back the default layout. Both boxes and the bullets are shown, the origin has no
        // voice icon and an inactive icon, and the destination has a voice icon and an active
        // icon. This undoes hideOriginBox, hideDestinationBox and any origin icon activation
        // caused by focus.
        viewBinding.wrapperOriginDestinationWidgetOriginGroup.visible()
        viewBinding.wrapperOriginDestinationWidgetDestinationGroup.visible()
        viewBinding.wrapperOriginDestinationWidgetBulletGroup.visible()
        viewBinding.wrapperOriginDestinationWidgetOriginBox.hideVoiceIcon()
        viewBinding.wrapperOriginDestinationWidgetOriginIcon.inActivate()
        viewBinding.wrapperOriginDestinationWidgetDestinationBox.showVoiceIcon()
        viewBinding.wrapperOriginDestinationWidgetDestinationIcon.activate()

        // Both address fields end up unfocused, so neither keeps focus after a reset.
        viewBinding.wrapperOriginDestinationWidgetDestinationBox.clearFocusForAddress()
        viewBinding.wrapperOriginDestinationWidgetOriginBox.clearFocusForAddress()
    }

    fun hideOriginBox() {
        // The bullet group is hidden along with either box. Of the methods here, only
        // resetToDefault shows it again.
        viewBinding.wrapperOriginDestinationWidgetOriginGroup.gone()
        viewBinding.wrapperOriginDestinationWidgetBulletGroup.gone()
    }

    fun hideDestinationBox() {
        viewBinding.wrapperOriginDestinationWidgetDestinationGroup.gone()
        viewBinding.wrapperOriginDestinationWidgetBulletGroup.gone()
    }
    //endregion

    //region Private Methods
    private fun onOriginFocusChanged(view: View, hasFocus: Boolean) {
        // Logged on every focus change, both when focus is gained and when it is lost.
        log(searchPageOriginTap)
        originFocusChangeListener?.onFocusChange(view, hasFocus)
        // The icon is activated only on gaining focus. Losing focus leaves it active until
        // resetToDefault inactivates it.
        if (hasFocus) {
            viewBinding.wrapperOriginDestinationWidgetOriginIcon.activate()
        }
    }

    private fun onDestinationFocusChanged(view: View, hasFocus: Boolean) {
        // Unlike the origin handler, this one leaves the destination icon's state unchanged.
        log(searchPageDestinationTap)
        destinationFocusChangeListener?.onFocusChange(view, hasFocus)
    }
    //endregion

    //region Constructors
    constructor(context: Context) : super(context) {
        // Every constructor ends in initView, so the layout and the box focus hooks exist
        // whichever constructor is used. initView does not read attrs.
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }
    //endregion
}
