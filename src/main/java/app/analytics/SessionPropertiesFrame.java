/*
 * Report frame that carries its source under the session-properties frame type.
 */
package app.analytics;

import androidx.annotation.NonNull;

public final class SessionPropertiesFrame extends ReportFrame {

	public SessionPropertiesFrame(ReportFrameSource source) {
		super(source);
	}

	@NonNull
	@Override
	public FrameType getType() {
		return FrameType.SESSION_PROPERTIES_PARAMS;
	}
}
