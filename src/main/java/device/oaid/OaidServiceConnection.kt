/*
 * Receives the identifier service's binder on connection and hands it to waiting callers through a
 * one-slot queue, which OaidFetcher polls and then refills. A disconnect empties the queue.
 * unbind, also reached through binderDied, releases the binding, so the next fetch binds again.
 */
package device.oaid

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import logging.Logger
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

class OaidServiceConnection(
    private val context: Context,
) : ServiceConnection, IBinder.DeathRecipient {
    var bound: Boolean = false
    /**
     * Capacity is one. putBinder clears the queue before adding, so only the newest binder is
     * kept.
     */
    val binders: BlockingQueue<IBinder> = LinkedBlockingQueue<IBinder>(1)

    fun unbind() {
        if (bound) {
            try {
                // Reset first, so repeated unbind or binderDied calls do nothing once the binding
                // is released.
                bound = false
                try {
                    binders.clear()
                } catch (e: Exception) {
                    Logger.warn("Utils", e)
                }

                context.unbindService(this)
            } catch (e: Exception) {
                Logger.error("Utils", e)
            }
        }
    }

    override fun binderDied() {
        unbind()
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        putBinder(service)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        try {
            binders.clear()
        } catch (e: Exception) {
            Logger.warn("Utils", e)
        }

    }

    fun putBinder(service: IBinder) {
        try {
            binders.clear()
            binders.add(service)
        } catch (e: Exception) {
            Logger.warn("Utils", e)
        }
    }
}
