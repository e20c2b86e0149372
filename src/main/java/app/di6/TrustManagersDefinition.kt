/*
 * Wraps a caller-supplied TrustManager array in a definition that returns that same array
 * reference on every invocation.
 */
package app.di6

import javax.net.ssl.TrustManager
import org.koin.core.scope.Scope

fun TrustManagersDefinition(managers: Array<TrustManager>): Function2<Scope, org.koin.core.parameter.ParametersHolder, Array<TrustManager>> =
    { _, _ -> managers }
