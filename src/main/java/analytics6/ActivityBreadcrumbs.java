/*
 * Builds a slash-joined trail of activity titles by walking from the given activity up through its
 * parent chain, and can strip whitespace from such a trail to make a path.
 */
package analytics6;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityBreadcrumbs {

	public static String breadcrumbsToPath(final String activityBreadcrumbs) {
		// Removes every whitespace character, so "Home / Ride Info" becomes "Home/RideInfo".
		return activityBreadcrumbs.replaceAll("\\s", "");
	}

	public static String getBreadcrumbs(final Activity activity) {
		Activity activeActivity = activity;
		final ArrayList<String> titles = new ArrayList<>();
		while (activeActivity != null) {
			titles.add(activeActivity.getTitle().toString());
			activeActivity = activeActivity.getParent();
		}
		// Titles run from the given activity first to the topmost parent last.
		return joinSlash(titles);
	}

	public static String joinSlash(final List<String> sequence) {
		return (sequence != null && sequence.size() > 0) ? TextUtils.join("/", sequence) : "";
	}

}
