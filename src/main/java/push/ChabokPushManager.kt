/*
 * Connects the app to the AdpPushClient push service: init configures it and registers a handler
 * that passes incoming payloads to pushDispatcher. login and logout keep the client's user in step
 * with two stored values. lastChabokId holds the user last sent to the client, with -1 meaning
 * none. hasLoggedOutUser records that a logout has happened.
 */
package push

import android.content.Context
import android.os.Build
import app.notification.EventDispatcher
import app.passenger.UserRepository
import com.lorredex.push.AdpPushClient
import com.lorredex.push.ChabokNotification
import com.lorredex.push.LogLevel
import com.lorredex.push.NotificationHandler
import com.lorredex.push.config.Environment
import org.json.JSONObject
import androidx.core.app.NotificationCompat
import preferences.booleanPref
import preferences.intPref
import taxi.tap30.passenger.MainActivity
import taxi.tapsi.passenger.R

class ChabokPushManager(private val context: Context, private val pushDispatcher: EventDispatcher, private val userRepository: UserRepository) : ChabokAgent {

    private var hasLoggedOutUser by booleanPref("CHABOK_LOGGED_OUT", false)

    private var lastChabokId by intPref("ChabokLastUserId", -1)

    override fun init() {
        AdpPushClient.setApplicationContext(context.applicationContext)
        AdpPushClient.configureEnvironment(Environment.PRODUCTION)
        AdpPushClient.setLogLevel(LogLevel.VERBOSE)

        // Logs out when no user is signed in and no logout has been recorded; login never clears
        // the flag, so once it is set this branch does not run again.
        if (!userRepository.isUserLoggedIn() &&
                !hasLoggedOutUser) logout()

        val client: AdpPushClient? = AdpPushClient.get()
        client?.addNotificationHandler(object : NotificationHandler {
            // Returns the negation of the dispatch result when message data or extras data is
            // dispatched, and true on every other path, including a message without data or a
            // payload that fails to parse.
            override fun buildNotification(chabokNotification: ChabokNotification, builder: NotificationCompat.Builder): Boolean {
                builder.setSmallIcon(R.drawable.ic_small_notification)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    builder.setColor(context.getColor(R.color.colorPrimary))
                if (chabokNotification.message != null) {
                    if (chabokNotification.message.data != null) {
                        val dispatched = pushDispatcher.dispatch(chabokNotification.message.data)
                        return !dispatched
                    }
                } else if (chabokNotification.extras != null) {
                    val data = chabokNotification.extras.getString("data")
                    if (data != null) {
                        try {
                            // Extras data must be a JSON object with an inner data object; a
                            // non-empty mediaUrl is copied into it, so {"data":{}} with mediaUrl x
                            // becomes {"data":{"mediaUrl":"x"}}, and a missing inner object throws
                            // into the catch.
                            val jsonObj = JSONObject(data)
                            val mediaUrl = chabokNotification.extras.getString("mediaUrl")
                            if (mediaUrl != null && mediaUrl.isNotEmpty())
                                jsonObj.getJSONObject("data").put("mediaUrl", chabokNotification.extras.getString("mediaUrl"))

                            val dispatched = pushDispatcher.dispatch(jsonObj)
                            return !dispatched
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                            return true
                        }
                    }
                }
                return true
            }

            override fun getActivityClass(notification: ChabokNotification?): Class<*> {
                return MainActivity::class.java
            }
        })
    }

    override fun login(userId: Int) {
        // login(-1) does nothing, and calling login(5) twice sends userId_5 to the client only
        // once.
        if (lastChabokId != userId && userId != -1) {
            lastChabokId = userId
            AdpPushClient.get().login("userId_$userId")
        }
    }

    override fun logout() {
        // Resetting lastChabokId lets the next login, even with the same ID, reach the client
        // again.
        hasLoggedOutUser = true
        lastChabokId = -1

        AdpPushClient.get()?.logout()
    }
}
