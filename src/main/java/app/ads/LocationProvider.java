/*
 * Returns a future Location for a given ApplicationInfo.
 */
package app.ads;

import android.content.pm.ApplicationInfo;
import android.location.Location;

public interface LocationProvider {
    ListenableFuture<Location> fetchLocation(ApplicationInfo applicationInfo);
}
