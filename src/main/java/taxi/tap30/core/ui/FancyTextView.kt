/*
 * A TextView that can draw strike-through text, set by the FancyTextView strikeThrough attribute.
 * The constructors that receive an AttributeSet read that attribute and recycle the TypedArray;
 * the one-argument constructor reads nothing.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resources3.StyleableResources

class FancyTextView : AppCompatTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        val attributes = context.obtainStyledAttributes(attributeSet, StyleableResources.FancyTextView)
        applyAttributes(attributes)
        attributes.recycle()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defaultRes: Int) : super(
        context,
        attributeSet,
        defaultRes
    ) {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, StyleableResources.FancyTextView)
        applyAttributes(typedArray)
        typedArray.recycle()
    }

    /**
     * Only adds the flag. A false or missing attribute leaves the current paint flags unchanged.
     * The caller owns the TypedArray and must recycle it afterward.
     */
    fun applyAttributes(typedArray: TypedArray) {
        val hasStrikeThrough =
            typedArray.getBoolean(StyleableResources.FancyTextView_strikeThrough, false)

        if (hasStrikeThrough) {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
