package anr

/**
 * Holds the calling (main) thread for good, so the app stops answering and the system offers to
 * close it.
 */
fun makeIntentionalANR() {
    val lock = Object()
    synchronized(lock) {
        while (true) {
            lock.wait()
        }
    }
}
