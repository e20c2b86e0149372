package playservice

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

/**
 * Hands the binder of the advertising-id service, once connected, to the thread waiting on
 * [queue].
 */
class AdIdServiceConnection : ServiceConnection {
    val queue: BlockingQueue<IBinder> = LinkedBlockingQueue(1)

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        queue.offer(service)
    }

    override fun onServiceDisconnected(name: ComponentName) = Unit
}
