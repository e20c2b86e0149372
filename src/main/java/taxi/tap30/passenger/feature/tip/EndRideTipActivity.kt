/*
 * Shows the end-of-ride tip screen: start puts the ride id into the launch intent, and onCreate
 * hands the intent's extras to the EndRideTipScreen fragment as its arguments, then attaches the
 * injected feature-toggle host.
 */
package taxi.tap30.passenger.feature.tip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.feature.FeatureToggleHost
import org.koin.android.ext.android.inject
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tapsi.passenger.R

class EndRideTipActivity : BaseActivity() {
    val binder: FeatureToggleHost by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_end_ride_tip)
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.fragment_container_end_ride_tip, EndRideTipScreen::class.java, intent.extras)
            }
        }
        binder.addToActivity(this)
    }

    companion object {
        const val EndRideTipRideIdKey = "EndRideTipRideIdKey"
        fun start(activity: Activity, rideId: String) {
            val intent = Intent(activity, EndRideTipActivity::class.java)
            intent.putExtra(EndRideTipRideIdKey, rideId)
            activity.startActivity(intent)
        }
    }
}
