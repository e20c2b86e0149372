/*
 * Wraps MideraEngine in one object for mocking network requests. initialize clears and reloads the
 * engine's rules, assets, default responses, headers and timeout, and can restore a mocking switch
 * stored in the "midera" shared preferences. It then posts a notification that opens
 * MideraActivity. setMockingEnabled both switches the engine and writes that preference, through
 * the LastMockingState delegate, so a later initialize can read it back. Other methods query the
 * engine, change its timeout or add an on-screen button.
 */
package app.midera

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import com.zalrerex.midera.ui.button.MideraButtonView
import com.zalrerex.midera.ui.mockpielist.MideraActivity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import midera.internal.MideraEngine
import midera.rule.MockHeader
import midera.rule.MockResponse
import midera.rule.MockRule
import midera.rule.MideraEvent
import midera.rule.RuleGroup
import kotlinx.coroutines.channels.ReceiveChannel

public object MideraController {

    /**
     * Events of type [MideraEvent] that happen in MideRa.
     */
    public fun events(): ReceiveChannel<MideraEvent> = MideraEngine.getEvents()

    /**
     * Rules are cleared before new ones are added. With a null context, assets get a null
     * AssetManager, no stored status is restored and no notification is posted.
     */
    public fun initialize(
        rules: Map<RuleGroup, List<MockRule>>,
        context: Context? = null,
        assetsPath: String = "midera",
        timeoutMillis: Long = 15000L,
        preserveMockingStatus: Boolean = false,
        defaultResponses: List<MockResponse> = emptyList(),
        defaultHeaders: List<MockHeader>? = null
    ) {
        MideraEngine.apply {
            // clear rules
            clearRules()

            // Initializing assets
            initializeAssets(context?.assets, assetsPath)

            // adding rules
            addRules(rules)

            this.defaultResponses = defaultResponses

            // Initializing default timeout settings
            defaultTimeoutMillis = timeoutMillis

            this.defaultHeaders = defaultHeaders

            // restore the persisted mocking status if requested
            if (preserveMockingStatus && context != null) {
                // This goes through setMockingEnabled, so the value read is written back. A
                // preference that was never written reads as false.
                setMockingEnabled(context, context.readMockingEnabled())
            } else if (preserveMockingStatus) {
                Log.e("MideRa", "MideRa is set to use preserve mocking status, but no context is given!")
            }

            // This is set last, after rules, assets, defaults and mocking state are in place.
            isInitialized = true
        }

        // The notification is posted on every initialize that has a context, whether or not status
        // is preserved.
        context?.apply { showNotification(this) }
    }

    /**
     * @return the latest [MideraEvent].
     */
    public fun latestEvent(): MideraEvent? {
        return MideraEngine.latestEvent()
    }

    /**
     * For enabling or disabling mocking.
     */
    public fun setMockingEnabled(context: Context, enabled: Boolean) {
        MideraEngine.apply {
            setMockEnabled(enabled)
        }

        // Persist mocking status for later initialization.
        context.writeMockingEnabled(enabled)
    }

    /**
     * Check for drawing over other app permission.
     */
    public fun checkDrawOverlayPermission(context: Context): Boolean {
        // Only reports the overlay permission; it does not ask for it.
        return Settings.canDrawOverlays(context)
    }

    /**
     * @return true if mocking is enabled, otherwise false.
     */
    public fun isMockingEnabled(): Boolean = MideraEngine.isEnabled

    /**
     * Changes only the engine default. A later initialize sets it again from its timeoutMillis
     * argument, which is 15000 ms unless given.
     */
    public fun setDefaultTimeoutMillis(timeoutMillis: Long) {
        MideraEngine.apply {
            this.defaultTimeoutMillis = timeoutMillis
        }
    }

    public fun showActivity(context: Context) {
        context.startActivity(context.createActivityIntent())
    }

    private fun Context.createActivityIntent() = Intent(this, MideraActivity::class.java)

    /**
     * Reusing the same notificationId replaces an earlier notification instead of adding another.
     */
    public fun showNotification(context: Context,
                                notificationId: Int = 987654) {
        val manager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26; on older versions the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel("MIDERA_CHANNEL",
                "Midera notifications",
                NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "For mocks only!"
                manager.createNotificationChannel(this)
            }
        }

        // setAutoCancel(false) keeps the notification after it is tapped.
        val notificationBuilder = NotificationCompat.Builder(context, "MIDERA_CHANNEL")
            .setSmallIcon(R.drawable.ic_midera_notification)
            .setContentTitle("Midera!")
            .setContentText("Tap here to mock requests")
            .setAutoCancel(false)

        // FLAG_ACTIVITY_NEW_TASK lets the activity start from the notification, outside any
        // activity context.
        context.createActivityIntent()
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .run {
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
                // From API 31 a mutability flag must be given.
                val pendingIntent = PendingIntent.getActivity(context,
                    0,
                    this,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                notificationBuilder.setContentIntent(pendingIntent)
            }

        manager.notify(notificationId, notificationBuilder.build())
    }

    public fun showPanelButton(activity: AppCompatActivity): MideraButtonView {
        // densityDpi / 160 gives the density factor. At 480 dpi it is 3.0, so the button is 108 px
        // square with 48 px margins.
        val dpi = activity.resources.run { displayMetrics.densityDpi / 160.0f }
        val mideraButtonSize = (dpi * 36).toInt()
        val margin = (dpi * 16).toInt()

        val button = MideraButtonView(activity)

        // The button is added on top of the activity's existing content. It is returned so the
        // caller can keep working with it.
        activity.addContentView(button,
            ViewGroup.MarginLayoutParams(mideraButtonSize, mideraButtonSize).apply {

                // All four margins are set to the same value.
                topMargin = margin
                rightMargin = margin
                leftMargin = margin
                bottomMargin = margin
            })
        return button
    }

    /**
     * Each call builds a new delegate; the value itself lives in shared preferences, not in the
     * object.
     */
    internal fun createMockingStateDelegate(context: Context,
                                            defaultValue: Boolean) = LastMockingState(context, defaultValue)

    /**
     * Mocking state stored in the "midera" shared preferences.
     */
    internal class LastMockingState(private val context: Context,
                                    private val defaultValue: Boolean) : ReadWriteProperty<Nothing?, Boolean> {
        // Reads the midera_enabled key from the private "midera" preferences, falling back to
        // defaultValue when the key was never written.
        override fun getValue(nothing: Nothing?, property: KProperty<*>): Boolean {
            return context.getSharedPreferences("midera", Context.MODE_PRIVATE)
                .getBoolean("midera_enabled", defaultValue)
        }

        // apply() commits in memory at once and writes to disk asynchronously.
        override fun setValue(nothing: Nothing?, property: KProperty<*>, value: Boolean) = context
            .getSharedPreferences("midera", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("midera_enabled", value)
            .apply()
    }

    @SuppressLint("ApplySharedPref")
    internal fun Context.readMockingEnabled(): Boolean {
        // Reading this local delegated property runs getValue, with false as the default.
        val lastMockingState by createMockingStateDelegate(this, false)
        return lastMockingState
    }

    internal fun Context.writeMockingEnabled(enabled: Boolean) {
        var lastMockingState by createMockingStateDelegate(this, false)
        // This assignment runs setValue, which stores the value under midera_enabled.
        lastMockingState = enabled
    }
}
