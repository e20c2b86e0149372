/*
 * Base frame layout whose construction always runs the same sequence. It inflates the subclass's
 * layoutId into itself, then calls preInitialize. If attributeName has text, it looks up an
 * IntArray field of that name on AttributeSets by reflection and passes the styled attributes to
 * applyAttributes. It finishes with initializeView. All three constructors funnel into init, so
 * subclasses supply layoutId, attributeName and applyAttributes instead of overriding
 * constructors.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.passenger.AttributeSets
import app.util2.Utils

/**
 * Inflates [layoutId] and, when [attributeName] has text, reads the attribute set
 * of that name from [AttributeSets] and hands it to [applyAttributes].
 */

abstract class SimplerLayout : FrameLayout {
    abstract val layoutId: Int

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    fun preInitialize() {

    }

    abstract fun applyAttributes(typedArray: TypedArray)

    open fun initializeView() {

    }

    abstract val attributeName: String

    /**
     * Resolves attrs against attributesRes with no default style attribute or resource; the
     * finally block recycles the TypedArray even when applyAttributes throws, so subclasses must
     * not keep it.
     */
    fun readAttributes(
        context: Context,
        attrs: AttributeSet?,
        attributesRes: IntArray
    ) {
        context.obtainStyledAttributes(attrs, attributesRes, 0, 0).apply {
            try {
                applyAttributes(this)
            } finally {
                recycle()
            }
        }
    }


    /**
     * getDimensionPixelSize converts the dimension to whole pixels, rounding rather than
     * truncating.
     */
    fun getDim(@DimenRes dimenRes: Int): Int {
        return context.resources.getDimensionPixelSize(dimenRes)
    }

    fun getString(@StringRes stringRes: Int): String {
        return context.resources.getString(stringRes)
    }

    fun inflateLayout(context: Context, @LayoutRes layoutId: Int) {
        LayoutInflater.from(context)
            .inflate(layoutId, this, true)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        // Inflation comes first so applyAttributes and initializeView can already find the child
        // views.
        inflateLayout(context, layoutId)
        preInitialize()
        if (Utils.hasText(attributeName)) {
            // use reflect to read attributes
            var attributesRes: IntArray? = null
            // A missing field, an inaccessible one or a null value leaves attributesRes null after
            // its stack trace is printed; the error below then throws IllegalStateException naming
            // the attribute set.
            try {
                val fields =
                    AttributeSets::class.java.getField(attributeName)

                attributesRes = fields[attributeName] as IntArray

            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

            readAttributes(
                context, attrs,
                attributesRes ?: error(
                    Utils.sf("SimpleLayout attribute-set name '%s' not found isIn class", attributeName)
                )
            )
        }
        initializeView()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
