/*
 * Checkbox listener that stores the checked state under "skipProtectedAppsMessage" in shared
 * preferences on each change. apply() writes asynchronously, so the listener does not wait for the
 * write to finish.
 */
package app.push.internal;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.lorredex.push.AdpPushClient;

public final class ProtectedAppsCheckListener implements CompoundButton.OnCheckedChangeListener {

	public SharedPreferences.Editor editor;

	public ProtectedAppsCheckListener(AdpPushClient adpPushClient, SharedPreferences.Editor preferencesEditor) {
		this.editor = preferencesEditor;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		editor.putBoolean("skipProtectedAppsMessage", b);
		editor.apply();
	}
}
