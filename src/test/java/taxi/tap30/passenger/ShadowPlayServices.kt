package taxi.tap30.passenger

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Google Play services, a device part that Robolectric lacks, count as present and up to date, as on
 * a device that has them: the splash goes on instead of asking for an update. Registered for every
 * run in robolectric.properties. A test may set [result] to a device whose Play services need an update
 * (and sets it back after it).
 */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = result

    companion object {
        @JvmStatic
        var result = ConnectionResult.SUCCESS
    }
}
