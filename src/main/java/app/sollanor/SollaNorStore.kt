/*
 * Offers SollaNor save, query and delete calls without storing anything; because the getters
 * return Observable.never, subscribers get no item, completion or error and wait until they are
 * disposed.
 */
package app.sollanor

import io.reactivex.Observable
import taxi.tap30.passenger.domain.entity.SollaNorEntity

// No-op store: queries never emit and writes are ignored.
class SollaNorStore {

    fun saveSollaNor(sollaNorEntity:SollaNorEntity){}

    fun getAllSollaNor(): Observable<List<SollaNorEntity>>
    {
        return Observable.never()

    }

    fun getSollaNorBySmartLocationId(smartLocationId:Int) : Observable<List<SollaNorEntity>>
    {
        return Observable.never()

    }

    fun deleteSmartLocation(sollaNorEntityList:List<SollaNorEntity>){}

    fun deleteSollaNor(id:Int){}

}
