/*
 * Report frame that carries its source under the previous-successful-report frame type.
 */
package app.analytics;

import androidx.annotation.NonNull;

public final class PreviousSuccessFrame extends ReportFrame {

	public PreviousSuccessFrame(ReportFrameSource source) {
		super(source);
	}

	@NonNull
	@Override
	public FrameType getType() {
		return FrameType.PREVIOUS_SUCCESSFUL_REPORT;
	}
}
