/*
 * Report frame for app orientation, plus a static helper that submits a new frame only when the
 * orientation actually changes.
 */
package app.analytics;

import androidx.annotation.NonNull;

public final class OrientationFrame extends ReportFrame {

	public static int currentOrientation = 0;

	public OrientationFrame(ReportFrameSource source) {
		super(source);
	}

	@NonNull
	@Override
	public FrameType getType() {
		return FrameType.APP_ORIENTATION;
	}

	/**
	 * A value of 0 is ignored, and so is a repeat of the stored value. For example, the calls 1,
	 * 1, 2 submit two frames. The stored value changes before the frame is submitted.
	 */
	public static void setOrientation(int orientation) {
		if (orientation == 0) {
			return;
		}

		if (currentOrientation == orientation) {
			return;
		}

		currentOrientation = orientation;

		OrientationHolder orientationFrameSource = new OrientationHolder(orientation);
		OrientationFrame orientationFrame = new OrientationFrame(orientationFrameSource);
		ReportManager.getInstance().submit(orientationFrame);
	}
}
