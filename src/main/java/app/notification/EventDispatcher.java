/*
 * Contract for handing a JSON object to a handler that returns a boolean result.
 */
package app.notification;

import org.json.JSONObject;

public interface EventDispatcher {

	boolean dispatch(JSONObject data);
}
