/*
 * Report parameters that add whether the previous report succeeded.
 */
package app.analytics;

import mo.JsonException;
import mo.JsonObject2;

public final class PreviousSuccessParams extends ReportParams {
	public final boolean reportedSuccess;

	public PreviousSuccessParams(boolean reportedSuccess) {
		super();
		this.reportedSuccess = reportedSuccess;
	}

	@Override
	public JsonObject2 toParams() throws JsonException {
		JsonObject2 value = super.toParams();
		// This flag is added on top of whatever parameters the base class has already put in the
		// object.
		value.put("fl.report.previous.success", reportedSuccess);
		return value;
	}
}
