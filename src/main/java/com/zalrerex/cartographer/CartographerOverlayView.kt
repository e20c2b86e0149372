/*
 * FrameLayout used as the map overlay, which can be built from code or from XML.
 */
package com.zalrerex.cartographer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

class CartographerOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	init {
		// Forces left-to-right layout so its children are not mirrored under right-to-left
		// locales.
		ViewCompat.setLayoutDirection(this, View.LAYOUT_DIRECTION_LTR)
	}
}
