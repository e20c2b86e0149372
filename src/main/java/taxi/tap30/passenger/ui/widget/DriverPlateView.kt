/*
 * Inflates the widget_driver_plate layout into itself in every constructor. It keeps the plate's
 * origin and city text fields from that layout in plateCode and cityCode.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.di2.LayoutIds
import app.di2.ViewIds
import taxi.tap30.passenger.domain.entity.DriverPlateNumber

class DriverPlateView : FrameLayout {
    /**
     * lateinit: initView assigns both fields, and all three constructors call initView, so the
     * fields are set once construction returns.
     */
    lateinit var plateCode: TextView
    lateinit var cityCode: TextView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun initView(context: Context) {
        inflate(context, LayoutIds.widget_driver_plate, this)
        plateCode = findViewById(ViewIds.plateOriginPart)
        cityCode = findViewById(ViewIds.plateCityPart)
    }

    fun setData(plateNumber: DriverPlateNumber) {
    }
}
