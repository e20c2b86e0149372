/*
 * A base service that gathers Rx subscriptions in one CompositeDisposable and disposes all of them
 * in onDestroy. Binding is not offered, so onBind returns null.
 */
package taxi.tap30.passenger.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseRxService : Service() {

    val disposables = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder? = null

    fun addSubscription(subscription: Disposable) {
        disposables.add(subscription)
    }

    fun removeSubscription(subscription: Disposable) {
        disposables.remove(subscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the composite disposes anything added to it later right away.
        disposables.dispose()
    }
}
