package app.di6

import javax.net.ssl.TrustManager
import app.scope.Scope

/**
 * Returns the same array it was given every time; nothing is copied.
 */
fun TrustManagersDefinition(managers: Array<TrustManager>): Function2<Scope, gp.a_2, Array<TrustManager>> =
    { _, _ -> managers }
