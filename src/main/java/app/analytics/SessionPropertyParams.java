/*
 * Report parameters holding one session property as a name and value pair, written under two fixed
 * keys.
 */
package app.analytics;

import mo.JsonException;
import mo.JsonObject2;

public final class SessionPropertyParams extends ReportParams {
	public final String paramName;
	public final String paramValue;

	public SessionPropertyParams(String paramName, String paramValue) {
		super();
		// A null name or value becomes an empty string, so toParams always writes both keys with
		// non-null values.
		this.paramName = paramName == null ? "" : paramName;
		this.paramValue = paramValue == null ? "" : paramValue;
	}

	@Override
	public JsonObject2 toParams() throws JsonException {
		JsonObject2 result = super.toParams();
		result.put("fl.session.property.param.name", paramName);
		result.put("fl.session.property.param.value", paramValue);
		return result;
	}
}
