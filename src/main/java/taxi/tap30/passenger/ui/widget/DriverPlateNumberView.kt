/*
 * Draws a driver's plate by choosing a layout from the DriverPlateNumber subtype held in
 * plateNumber. setData stores the value and calls updatePlate. updatePlate clears every child,
 * then inflates and fills one layout. It inflates none for null, for an Other with no number, or
 * for an unmatched subtype. The constructors also run updatePlate, but plateNumber is still null
 * at that point, so a new view stays empty until setData is called.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.di2.LayoutIds
import app.di2.Strings
import app.di2.ViewIds
import app.util3.toLocaleDigits
import taxi.tap30.passenger.domain.entity.DriverPlateNumber

class DriverPlateNumberView : FrameLayout {
    /**
     * updatePlate reads this field. Assigning it directly does not redraw, so updatePlate has to
     * follow.
     */
    var plateNumber: DriverPlateNumber? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun setMotorCyclePlateNumber(motorCycle: DriverPlateNumber.MotorCycle) {
        // inflate attaches the layout to this view and returns this view, so the lookups below
        // search the whole widget. This is why updatePlate removes the old children before any set
        // method runs.
        val motorcyclePlateView = inflate(context, LayoutIds.motorcycle_plate_layout_black_and_white, this)
        val plateFirstPart = motorcyclePlateView.findViewById<TextView>(ViewIds.plateFirstPart)
        val plateSecondPart = motorcyclePlateView.findViewById<TextView>(ViewIds.plateSecondPart)
        plateFirstPart.text = motorCycle.firstPart.toLocaleDigits()
        plateSecondPart.text = motorCycle.secondPart.toLocaleDigits()
    }

    /**
     * Normal, Disabled and PublicTransport plates all use this method. A null letter hides the
     * letter field (GONE, so it takes no space) and shows the plate image instead. Otherwise the
     * letter is shown and the image keeps its layout default.
     */
    private fun setNormalPlateNumber(threePartPlateNumber: DriverPlateNumber.ThreePartPlateNumber) {
        val carPlateView = inflate(context, LayoutIds.car_plate_layout_black_and_white, this)
        val plateFirstPart = carPlateView.findViewById<TextView>(ViewIds.disabled_plate_first_part)
        val plateSecondPart = carPlateView.findViewById<TextView>(ViewIds.disabled_plate_second_part)
        val plateLetterPart = carPlateView.findViewById<TextView>(ViewIds.disabled_plate_letter_part)
        val plateProvinceCode = carPlateView.findViewById<TextView>(ViewIds.plateCityPart)
        val plateImage = carPlateView.findViewById<ImageView>(ViewIds.disabled_plate_Plate_image_view)
        plateFirstPart.text = threePartPlateNumber.firstPart.toLocaleDigits()
        plateSecondPart.text = threePartPlateNumber.secondPart.toLocaleDigits()
        plateProvinceCode.text = threePartPlateNumber.provinceCode.toLocaleDigits()
        if (threePartPlateNumber.letter != null) {
            val letter = threePartPlateNumber.letter
            plateLetterPart.text = letter!!.toLocaleDigits()
        } else {
            plateLetterPart.visibility = View.GONE
            plateImage.visibility = View.VISIBLE
        }
    }

    private fun setSimplePlateNumber(plateNumber: String) {
        val plateView = inflate(context, LayoutIds.widget_simple_plate, this)
        plateView.findViewById<TextView>(ViewIds.plateNumber).text = plateNumber.toLocaleDigits()
    }

    /**
     * Taxi plates reuse the car layout but fill the origin field with secondPart, then letter,
     * then firstPart, joined by spaces. When letter is null it falls back to the taxi_letter
     * string. For example, secondPart 123, no letter and firstPart 45 give "123 <taxi_letter> 45"
     * before digit conversion. The province code goes into the city field.
     */
    private fun setTaxiPlateNumber(plateNumber: DriverPlateNumber.ThreePartPlateNumber) {
        val taxiView = inflate(context, LayoutIds.car_plate_layout_black_and_white, this)
        val plateOriginPart = taxiView.findViewById<TextView>(ViewIds.plateOriginPart)
        val plateCityPart = taxiView.findViewById<TextView>(ViewIds.plateCityPart)
        plateOriginPart.text =
            listOf(
                plateNumber.secondPart,
                plateNumber.letter ?: taxiView.context.getString(Strings.taxi_letter),
                plateNumber.firstPart,
            )
                .joinToString(" ").toLocaleDigits()
        plateCityPart.text = plateNumber.provinceCode.toLocaleDigits().toLocaleDigits()
    }

    fun initView(context: Context) {
        updatePlate()
    }

    fun updatePlate() {
        // Clearing first stops layouts from stacking. It also keeps ids from an earlier layout
        // from being matched by the lookups in the set methods.
        removeAllViews()
        // plateNumber is a mutable property, so Kotlin cannot smart-cast it, and each branch casts
        // explicitly.
        when (plateNumber) {
            is DriverPlateNumber.FreeZone -> {
                setSimplePlateNumber((this.plateNumber as DriverPlateNumber.FreeZone).plateNumber)
            }
            is DriverPlateNumber.MotorCycle -> {
                setMotorCyclePlateNumber(plateNumber as DriverPlateNumber.MotorCycle)
            }
            is DriverPlateNumber.Normal -> {
                setNormalPlateNumber(plateNumber as DriverPlateNumber.Normal)
            }
            is DriverPlateNumber.Other -> {
                // An Other plate without a number leaves the view empty, because all children were
                // already removed.
                if (
                    (this.plateNumber as DriverPlateNumber.Other).plateNumber != null
                ) {
                    setSimplePlateNumber((this.plateNumber as DriverPlateNumber.Other).plateNumber!!)
                }
            }
            is DriverPlateNumber.Disabled -> {
                setNormalPlateNumber(plateNumber as DriverPlateNumber.Disabled)
            }
            is DriverPlateNumber.Taxi -> {
                setTaxiPlateNumber(plateNumber as DriverPlateNumber.Taxi)
            }
            is DriverPlateNumber.PublicTransport -> {
                setNormalPlateNumber(plateNumber as DriverPlateNumber.PublicTransport)
            }
            else -> Unit
        }
    }

    /**
     * Stores the value first and then redraws, in that order, because updatePlate reads the field.
     */
    fun setData(plateNumber: DriverPlateNumber) {
        this.plateNumber = plateNumber
        updatePlate()
    }
}
