package app.security.checks

/** Starts and stops sending the passenger's location during an active safety case. */
interface LocationServiceStarter {
    fun start()

    fun stop()
}
