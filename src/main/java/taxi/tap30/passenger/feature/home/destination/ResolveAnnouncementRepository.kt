/*
 * Resolves AnnouncementRepository from the given component's default Koin scope on every
 * invocation, passing the optional qualifier and parameter factory through unchanged. Koin throws
 * if no matching definition exists.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import announcement.AnnouncementRepository
import org.koin.android.ext.android.getDefaultScope

class ResolveAnnouncementRepository(

    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?

) : () -> AnnouncementRepository {

    override fun invoke(): AnnouncementRepository {
        return callbacks.getDefaultScope().get(
            clazz = AnnouncementRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
