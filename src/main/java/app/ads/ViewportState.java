/*
 * The constructor takes a full set of timing, focus and geometry values, but isVisible is the only
 * one kept as a field.
 */
package app.ads;

import android.graphics.Rect;

public final class ViewportState {
	public final boolean isVisible;

	public ViewportState(long time, boolean isFocused, boolean isActive, int visibility, Rect visibleBounds, Rect clipBounds, Rect viewBounds, boolean isAttached, Rect windowBounds, boolean isHardwareAccelerated, Rect parentBounds, float density, boolean isVisible) {
		this.isVisible = isVisible;
	}
}
