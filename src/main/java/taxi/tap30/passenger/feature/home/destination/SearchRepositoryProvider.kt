/*
 * On each invoke, resolves the SearchRepository from the Koin default scope of the given
 * component, with the nullable qualifier and parameter lambda passed straight to Koin.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import app.resources13.SearchRepository
import org.koin.android.ext.android.getDefaultScope

internal class SearchRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<SearchRepository> {
    override fun invoke(): SearchRepository {
        return callbacks.getDefaultScope().get(SearchRepository::class, qualifier, parameters)
    }
}
