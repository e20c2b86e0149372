/*
 * Contract for receiving the context and intent of a connectivity change.
 */
package app.push.internal;

import android.content.Context;
import android.content.Intent;

public interface ConnectivityChangeListener {

	void onChange(Context context, Intent intent);
}
