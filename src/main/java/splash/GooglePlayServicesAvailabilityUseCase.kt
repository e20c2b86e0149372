/*
 * Returns the Play Services status code that GoogleApiAvailability reports for the given context;
 * the use case takes no input.
 */
package splash

import android.content.Context
import android.content.pm.PackageManager
import app.coroutine.AsyncUseCase
import com.google.android.gms.common.GoogleApiAvailability

class GooglePlayServicesAvailabilityUseCase(
    val context: Context
) : AsyncUseCase<Unit, Int>() {

    override suspend fun coroutine(params: Unit): Int {
        val availability =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

        try {
            // The lookup result is discarded, and ?. skips the call entirely when packageManager
            // is null.
            context.packageManager?.getPackageInfo(GooglePlayServicesPackageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing Play Services package does not change the reported availability.
        }
        return availability
    }

    companion object {
        private const val GooglePlayServicesPackageName = "com.google.android.gms"
    }
}
