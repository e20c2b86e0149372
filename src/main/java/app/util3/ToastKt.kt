/*
 * Shows a toast and then, after a fixed delay, runs an optional callback through a Handler.
 */
package app.util3

import android.content.Context
import android.os.Handler
import android.widget.Toast

fun String.makeLongToast(context: Context, block: () -> Unit = {}) {
    Toast.makeText(context, this, Toast.LENGTH_LONG).show()
    // Handler() binds to the calling thread's Looper, so this must run on a thread that has one.
    // The 4.5 s delay is timed on its own, not from the toast's dismissal.
    Handler().postDelayed(4500L) {
        block()
    }
}

fun String.makeShortToast(context: Context, block: () -> Unit = {}) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
    Handler().postDelayed(3000L) {
        block()
    }
}
