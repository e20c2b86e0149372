/*
 * Shows a short-lived screen that, 300 ms after creation, either relaunches MainActivity in a
 * fresh task or schedules MainActivity through an alarm and then ends the process. The choice
 * comes from the KILL_APPLICATION boolean extra of the launching intent: onCreate posts
 * restartOrFinish, which reads the extra and picks the path, and killApplication is reached only
 * from there.
 */
package taxi.tap30.passenger.ui.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import taxi.tap30.passenger.MainActivity
import taxi.tapsi.passenger.R

class FakeActivityForRestart : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fake_for_restart)

        Handler().postDelayed({ restartOrFinish(this) }, 300)
    }

    // Schedules MainActivity to start shortly, then ends the process.
    private fun killApplication() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this pending intent be sent at most once.
        val pendingIntent = PendingIntent.getActivity(baseContext, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val mgr = baseContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm is registered before System.exit, so the launch still fires after the process
        // is gone; RTC uses wall-clock time and does not wake a sleeping device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent)
        finish()
        System.exit(2)
    }

    companion object {
        const val CHANGE_LAN = "change_lan"
        const val KILL_APPLICATION = "kill_app"

        private fun restartOrFinish(context: FakeActivityForRestart) {
            // A missing extra reads as false, so the default path is a plain restart without
            // killing the process.
            val kill = context.intent.getBooleanExtra(KILL_APPLICATION, false)
            if (kill)
                context.killApplication()
            else {
                // The activity finishes before the new start; NEW_TASK with CLEAR_TASK clears the
                // existing task the new MainActivity lands in.
                context.finish()
                context.startActivity(Intent(context, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            }
        }
    }
}
