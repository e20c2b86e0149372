/*
 * Report frame that carries its source under the birthdate frame type.
 */
package app.analytics;

import androidx.annotation.NonNull;

public final class BirthdateFrame extends ReportFrame {

	public BirthdateFrame(ReportFrameSource source) {
		super(source);
	}

	@NonNull
	@Override
	public FrameType getType() {
		return FrameType.BIRTHDATE;
	}
}
