/*
 * Helpers for views and contexts: two typewriter-style text transitions, theme attribute lookups,
 * a density scaling helper, drawable and status bar lookups, and unwrapping a view's context to
 * its Activity. The suspend text animation posts each frame to the view's thread and sleeps
 * between frames. The Animator version sets text directly in an update listener that it adds to a
 * ValueAnimator.
 */
package app.ui.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.resources3.AttrResources
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Steps the text one character at a time toward newString over about `duration` ms, with one delay
 * before each frame.
 */
suspend fun TextView.getTextAnimation(newString: String, duration: Long = 50L) {
    coroutineScope {
        val oldString = text
        val oldLength = oldString.length
        val newLength = newString.length


        // Shrinking branch; here loops is at least 1, so the division below never divides by zero.
        if (newLength < oldLength) {
            val loops = oldLength - newLength
            val delayDuration = duration / loops
            delay(delayDuration)
            repeat(loops) { index ->
                val removeString = if (newString.isNotEmpty()) {
                    // Writes newString over the first newLength-1 characters. For "hello" to "hi"
                    // this gives "hiello", whose first two characters are "hi".
                    oldString.replaceRange(
                        0, newString.length - 1, newString
                    ).toString()
                } else {
                    oldString
                }
                post {
                    setTextSuffix(this@getTextAnimation, removeString, oldLength, index)
                }
                // Stops after the last frame so no trailing delay is spent.
                if (index + 1 >= loops) {
                    return@coroutineScope
                }
                delay(delayDuration)
            }
        } else {
            val loops = newLength - oldLength
            // One more frame than loops: with old length 2, new length 5 and duration 50, i runs
            // 2..5 with 12 ms delays. With equal lengths there is a single frame that shows
            // newString in full.
            val delayDuration = duration / (loops + 1)
            if (oldLength > newLength) {
                return@coroutineScope
            }
            delay(delayDuration)
            for (i in oldLength..newLength) {
                post {
                    setTextPrefix(this@getTextAnimation, newString, i)
                }
                if (i == newLength) return@coroutineScope

                delay(delayDuration)
            }
        }


    }
}

/**
 * Frame i shows the first oldLength-i-1 characters. For "hiello" with oldLength 5, the frames are
 * "hiel", "hie" and "hi", so the last frame ends at newLength.
 */
private fun setTextSuffix(textView: TextView, removeString: CharSequence, oldLength: Int, i: Int) {
    textView.text =
        removeString.subSequence(
            0,
            oldLength - i - 1
        )
            .toString()
}

private fun setTextPrefix(textView: TextView, newString: String, i: Int) {
    textView.text =
        newString.substring(0, i)
}


/**
 * Returns 0 when the theme does not define the action bar size attribute.
 */
fun Context.getActionBarSizePx(): Int {
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(
            AttrResources.actionBarSize,
            typedValue,
            true
        )
    )
        TypedValue.complexToDimensionPixelSize(
            typedValue.data,
            resources.displayMetrics
        ) else 0
}

/**
 * Returns typedValue.data whether or not the attribute resolved.
 */
fun Resources.Theme.getColorFromAttr(attr: Int): Int {
    val typedValue = TypedValue()
    resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

fun Context.getColorFromTheme(attr: Int): Int {
    val theme = theme
    return theme.getColorFromAttr(attr)
}

/**
 * Multiplies by the system display density, not the context's, and truncates. At density 2.75, 10
 * gives 27.
 */
fun getDp(px: Int): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (px * density).toInt()
}

fun getDp(px: Float): Float {

    val density = Resources.getSystem().displayMetrics.density
    return (px * density)
}


fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    return androidx.appcompat.content.res.AppCompatResources.getDrawable(this, id)
}

/**
 * Returns resourceId, which is 0 when the attribute is not a resource reference.
 */
fun Context.getDrawableResourceFromTheme(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.resourceId
}

/**
 * Get status bar height compat
 * @return status bar height
 */
fun Context.getStatusBarHeight(): Int {
    var height = 0
    val statusbar_height_id: Int =
        resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the dimension is absent, so the result then stays 0.
    if (statusbar_height_id > 0) {
        height = resources.getDimensionPixelSize(statusbar_height_id)
    }

    return height
}

/**
 * Unwraps the view's context until the Activity is reached
 * @return the activity of this view
 */
fun View.getUnwrapContext(): Activity {
    var factory = context
    // Walks baseContext links; if no Activity is found, the cast below throws ClassCastException.
    while (factory !is Activity && factory is ContextWrapper) {
        factory = (factory as ContextWrapper).baseContext
    }
    return factory as Activity
}


/**
 * Builds a 100 ms animator but does not start it; the caller must call start.
 */
fun TextView.getTextAnimation(newString: String): Animator {
    val oldString = text
    val oldLength = oldString.length
    val newLength = newString.length
    val delayDuration: Long = 100
    return ValueAnimator.ofFloat(1f).apply {
        duration = delayDuration
        var textIndex: Int
        addUpdateListener {


            val progression = it.animatedValue as Float


            if (newString.length >= oldString.length) {
                // Grows by prefixes of newString. At progression 0.5 from length 2 to 6, textIndex
                // is 4.
                textIndex = (oldLength + progression * (newLength - oldLength)).toInt()


                text = newString.substring(0, textIndex)


            } else {

                // Shrinks symmetrically. At progression 0.5 from 6 to 2, textIndex is 4, cut from
                // newString written over the old text.
                textIndex = (oldLength - progression * (oldLength - newLength)).toInt()
                val outString = if (newString.isNotEmpty()) {
                    oldString.replaceRange(
                        0,
                        (newString.length - 1),
                        newString
                    ).toString()
                } else {
                    oldString
                }
                text = outString.subSequence(0, textIndex).toString()
            }


        }
    }
}
