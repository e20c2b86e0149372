package taxi.tap30.passenger

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.api.ApiConfig
import app.socket.client.SOCKET_URL_SETTING
import backend.StandInBackend
import java.net.ServerSocket
import org.robolectric.Shadows.shadowOf

/**
 * Points the app at this machine before it starts: its HTTP calls and socket at the stand-in
 * backend, and every other connection at a closed local port, so no run reaches an outside host.
 */
object StartSetup {
    // The settings are JVM-wide while each Robolectric sandbox has its own backend: every access points them here again.
    val backend: StandInBackend
        get() = started.also { server ->
            System.setProperty(ApiConfig.SERVER_URL_SETTING, server.baseUrl())
            System.setProperty(SOCKET_URL_SETTING, server.socketUrl())
        }

    private val started: StandInBackend by lazy {
        StandInBackend.start().also { server ->
            val closedPort = ServerSocket(0).use { it.localPort }
            for (scheme in listOf("http", "https")) {
                System.setProperty("$scheme.proxyHost", "127.0.0.1")
                System.setProperty("$scheme.proxyPort", closedPort.toString())
            }
            System.setProperty("socksProxyHost", "127.0.0.1")
            System.setProperty("socksProxyPort", closedPort.toString())
        }
    }

    /** Runs the main looper until [done] holds (background calls finish on their own threads). */
    fun settle(timeoutMillis: Long = 10_000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + timeoutMillis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Waits until [done] holds at the server, running the main looper one task at a time only
     * while it does not, so what the app does with the server's answer is left (mostly) unrun.
     */
    fun awaitServer(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
    }

    /** The texts shown in the activity's window: view texts and hints, and Compose texts. */
    fun texts(activity: Activity): List<String> {
        val result = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is ViewRootForTest) {
                view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { result += it.text }
                    node.config.getOrNull(SemanticsProperties.EditableText)?.let { result += it.text }
                }
            }
            if (view is TextView) {
                view.text?.toString()?.takeIf { it.isNotBlank() }?.let { result += it }
                if (view is EditText && view.text.isNullOrEmpty()) {
                    view.hint?.toString()?.takeIf { it.isNotBlank() }?.let { result += it }
                }
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return result
    }
}

/**
 * Mapbox's connectivity listener lives in its native library, which has no build for the JVM that
 * Robolectric runs on: here it is told nothing, as on a device before the map engine loads.
 */
@org.robolectric.annotation.Implements(className = "com.mapbox.mapboxsdk.net.NativeConnectivityListener")
class ShadowNativeConnectivityListener {
    @org.robolectric.annotation.Implementation
    protected fun initialize() = Unit

    @org.robolectric.annotation.Implementation
    protected fun nativeOnConnectivityStateChanged(connected: Boolean) = Unit

    @org.robolectric.annotation.Implementation
    protected fun finalize() = Unit
}
