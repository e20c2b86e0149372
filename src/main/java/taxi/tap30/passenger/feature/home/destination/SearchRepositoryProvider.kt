package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import `in`.SearchRepository

internal class SearchRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: hp.a_2?,
    private val parameters: Function0<*>?
) : Function0<SearchRepository> {
    override fun invoke(): SearchRepository {
        // Resolves SearchRepository from the callbacks' default scope on every invoke.
        return oo.a_2.getDefaultScope(callbacks).get(SearchRepository::class, qualifier, parameters)
    }
}
