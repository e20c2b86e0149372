/*
 * A RecyclerView whose horizontal and vertical scrolling can each be turned off. When a direction
 * is turned off, canScroll reports false for it whatever the content is. Horizontal starts on and
 * vertical starts off. The setters only change flags that are read on the next canScroll query.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ScrollAwareRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var horizontalScrollEnabled = true
    private var verticalScrollEnabled = false

    override fun canScrollHorizontally(direction: Int): Boolean {
        return if(horizontalScrollEnabled) {
            super.canScrollHorizontally(direction)
        } else {
            false
        }
    }

    /**
     * Vertical scrolling is off until setCanScrollVertically(true) is called.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return if(verticalScrollEnabled) {
            super.canScrollVertically(direction)
        } else {
            false
        }
    }

    fun setCanScrollHorizontally(value: Boolean) {
        this.horizontalScrollEnabled = value
    }

    fun setCanScrollVertically(value: Boolean) {
        this.verticalScrollEnabled = value
    }
}
