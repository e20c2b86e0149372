/*
 * Immutable holder for one ad request: unit id, ad string, settings JSON, auto-refresh and
 * test-mode flags, and a source name taken from the target when the object is built.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzang;
import json.JsonObject2;

@KeepAnnotation
public final class RequestParams {
	public final String adString;

	public final String sourceName;

	public final JsonObject2 settings;

	public final String adUnitId;

	public final boolean autoRefresh;

	public final boolean testMode;

	public RequestParams(String adUnitId, zzang target, String adString, JsonObject2 extras, boolean autoRefresh, boolean testMode) {
		// Only zzcw is read from target, so target must be non-null; the string reference is
		// copied once, so later changes to target's field are not reflected here.
		this.sourceName = target.zzcw;
		// The extras object is stored by reference, not copied, so changes made to it elsewhere
		// show through getSettings.
		this.settings = extras;
		this.adUnitId = adUnitId;
		this.adString = adString;
		this.autoRefresh = autoRefresh;
		this.testMode = testMode;
	}

	public final String getAdString() {
		return this.adString;
	}

	public final String getSourceName() {
		return this.sourceName;
	}

	public final JsonObject2 getSettings() {
		return this.settings;
	}

	public final String getAdUnitId() {
		return this.adUnitId;
	}

	public final boolean isAutoRefresh() {
		return this.autoRefresh;
	}

	public final boolean isTestMode() {
		return this.testMode;
	}
}
