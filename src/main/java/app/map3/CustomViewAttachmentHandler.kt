package app.map3

import android.view.View

/** Puts plain views over the map and takes them off again. */
interface CustomViewAttachmentHandler {
    fun addView(view: View)

    fun removeView(view: View)
}
