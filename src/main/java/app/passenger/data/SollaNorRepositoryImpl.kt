/*
 * Pairs a local SollaNor store with a callback object. Saves and deletes update the store first
 * and then notify the callbacks, and both steps run inside a Completable only when it is
 * subscribed.
 */
package app.passenger.data

import app.remote.SollaNorRepository
import app.sollanor.SollaNorStore
import app.widget.SollaNorCallbacks
import io.reactivex.Completable
import taxi.tap30.passenger.domain.entity.SollaNorEntity

class SollaNorRepositoryImpl(
    private val sollaNorDao: SollaNorStore,
    private val sollaNorServiceStarter: SollaNorCallbacks
) : SollaNorRepository {

    override fun getAllShortcutWidgets() = sollaNorDao.getAllSollaNor()

    override fun saveSollaNor(sollaNorEntity: SollaNorEntity) =
        Completable.fromAction {
            sollaNorDao.saveSollaNor(sollaNorEntity)
            sollaNorServiceStarter.addSollaNor(sollaNorEntity)
        }

    override fun deleteSollaNor(id: Int) = Completable.fromAction {
        sollaNorDao.deleteSollaNor(id)
        sollaNorServiceStarter.deleteSollaNor(id)
    }

    /**
     * The entry is first looked up by smart location id, and the entity found is passed to
     * deleteSmartLocation. The callbacks are not notified on this path.
     */
    override fun deleteSollaNorBySmartLocationId(id: Int): Completable {
        return sollaNorDao
            .getSollaNorBySmartLocationId(id)
            .flatMapCompletable { Completable.fromAction { sollaNorDao.deleteSmartLocation(it) } }
    }
}
