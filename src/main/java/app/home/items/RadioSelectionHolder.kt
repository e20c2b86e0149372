package app.home.items

import android.widget.RadioButton

/**
 * A helper class that is responsible for keeping track of previous radio button ([old]) in
 * order to preserve it and uncheck it when a new radio button is chosen.
 */
class RadioSelectionHolder<V : Any> {
    internal var old: V? = null

    var lastPosition: Int = -1

    val noOpBlock: (V?, V) -> Unit = { _, _ -> }

    /**
     * Runs block with the previous and new value before storing new, so block can uncheck the
     * previous one.
     */
    fun preserver(block: (V?, V) -> Unit = noOpBlock, new: V, lastPosition: Int = -1) {
        block.invoke(old, new)
        this.lastPosition = lastPosition
        old = new
    }

    /**
     * Does nothing when no value is held; otherwise it assumes the held value is a RadioButton.
     */
    fun resetRadioButton() {
        old?.let {
            (it as RadioButton).isChecked = false
            old = null
            lastPosition = -1
        }
    }

}
