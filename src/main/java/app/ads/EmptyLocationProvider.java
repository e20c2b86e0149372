/*
 * Location provider that never looks a location up: for any app it returns FutureUtil.immediate
 * with a null location.
 */
package app.ads;

import android.content.pm.ApplicationInfo;
import android.location.Location;

@KeepAnnotation
public final class EmptyLocationProvider implements LocationProvider {

    @Override
    public final ListenableFuture<Location> fetchLocation(ApplicationInfo app) {
        return FutureUtil.immediate((Location)null);
    }
}
