/*
 * Builds a white, rounded, slightly raised card by inflating widget_setting into itself and
 * binding its first child. Callers switch the option control on or off with enableOption and show
 * or hide its badge from service and payment counts. They also attach discount and option click
 * handlers, each wrapped before it reaches setSafeOnClickListener.
 */
package taxi.tap30.passenger.feature.home.newridepreview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import app.resources3.R
import app.ui.widgets.dp
import compat.ColorUtils
import app.ui.binding4.WidgetSettingBinding
import views.gone
import views.visible
import ui.click.setSafeOnClickListener

class SettingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Lazy, so binding happens on first use, after init has inflated the layout into this card; if
     * it were bound earlier, getChildAt(0) would find no child.
     */
    private val viewBinding by lazy { WidgetSettingBinding.bind(getChildAt(0)) }

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.widget_setting, this)
        setCardBackgroundColor(ColorUtils.getColor(context, R.color.white))
        cardElevation = 2.dp.toFloat()
        radius = 8.dp.toFloat()
    }

    /**
     * Disabling also blocks clicks and switches to the divider color and the disabled icon.
     * Calling it with no argument enables the option.
     */
    fun enableOption(enable: Boolean = true) {
        viewBinding.widgetSettingOptionView.isClickable = enable
        viewBinding.widgetSettingOptionView.isEnabled = enable
        if (enable) {
            viewBinding.widgetSettingOptionText
                .setTextColor(ColorUtils.getColor(context, R.color.textSecondary))
            viewBinding.widgetSettingOptionIcon
                .setImageResource(R.drawable.ic_options)
        } else {
            viewBinding.widgetSettingOptionText
                .setTextColor(ColorUtils.getColor(context, R.color.colorDivider))
            viewBinding.widgetSettingOptionIcon
                .setImageResource(R.drawable.ic_options_disabled)
        }
    }

    fun setBadgeForOption(servicesCount: Int, hasAdvancedService: Boolean, paymentCount: Int) {
        // The badge shows if any one condition holds. For example, servicesCount 1, no advanced
        // service and paymentCount 0 hide it, while servicesCount 2 alone shows it.
        if (servicesCount > 1 || hasAdvancedService || paymentCount > 0)
            viewBinding.widgetSettingOptionBadge.visible()
        else
            viewBinding.widgetSettingOptionBadge.gone()
        viewBinding.widgetSettingOptionBadge.text = ""
    }

    fun setOnDiscountClickListener(clickListener: OnClickListener) {
        viewBinding.widgetSettingDiscountView.setSafeOnClickListener(
            DiscountClickWrapper(clickListener)
        )
    }

    fun setOnOptionClickListener(clickListener: OnClickListener) {
        viewBinding.widgetSettingOptionView.setSafeOnClickListener(
            OptionClickWrapper(clickListener)
        )
    }
}
