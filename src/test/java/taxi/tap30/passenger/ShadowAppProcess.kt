package taxi.tap30.passenger

import android.content.pm.PackageParser
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Static
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The host's name for the app's process, as a device's package manager gives it: the package's name
 * where the manifest names no process. Robolectric's package parsing leaves it empty from SDK 28 on,
 * so WorkManager takes the app for a secondary process and its in-process scheduler runs none of the
 * work the app enqueues; with the name a device gives, the work runs as on a device. Registered for
 * every run in robolectric.properties.
 */
@Implements(PackageParser::class, isInAndroidSdk = false)
class ShadowAppProcess {
    companion object {
        @JvmStatic
        @Implementation
        fun buildProcessName(
            pkg: String, defProc: String?, procSeq: CharSequence?, flags: Int, separateProcesses: Array<String>?, outError: Array<String>?
        ): String? = reflector(Parser::class.java).buildProcessName(pkg, defProc, procSeq, flags, separateProcesses, outError) ?: pkg
    }

    @ForType(PackageParser::class)
    interface Parser {
        @Static
        @Direct
        fun buildProcessName(
            pkg: String, defProc: String?, procSeq: CharSequence?, flags: Int, separateProcesses: Array<String>?, outError: Array<String>?
        ): String?
    }
}
