/*
 * Exposes an account authenticator's binder to the system, building the authenticator lazily on
 * first bind with a callback that does nothing.
 */
package taxi.tap30.passenger.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import account.PassengerAuthenticator
import taxi.tap30.passenger.MainActivity

class AuthenticatorService : Service() {

    private val authenticator by lazy {
        PassengerAuthenticator(baseContext, MainActivity::class.java) {
            // empty function
        }
    }

    override fun onBind(intent: Intent?): IBinder? = authenticator?.iBinder
}
