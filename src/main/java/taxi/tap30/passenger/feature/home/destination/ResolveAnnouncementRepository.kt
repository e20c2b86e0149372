package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import announcement.AnnouncementRepository
import oo.a_2

/**
 * Resolves AnnouncementRepository from the default scope of callbacks on every invoke, forwarding
 * the nullable qualifier and parameters unchanged.
 */
class ResolveAnnouncementRepository(

    private val callbacks: ComponentCallbacks,
    private val qualifier: hp.a_2?,
    private val parameters: (() -> Any)?

) : () -> AnnouncementRepository {

    override fun invoke(): AnnouncementRepository {
        return a_2.getDefaultScope(callbacks).get(
            clazz = AnnouncementRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
