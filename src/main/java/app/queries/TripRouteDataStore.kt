/*
 * Keeps the trip route being edited, an origin plus an ordered destination list, starting from a
 * default route with no destinations. Each edit builds a new TripRoute from the current model and
 * passes it to save, so flow and onUpdate subscribers see every change. The work happens when the
 * method is called; the returned Completable is already complete.
 */
package app.queries

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TripRoute
import io.reactivex.Completable

class TripRouteDataStore() :
    InMemoryDataStore<TripRoute>() {

    override var defaultValue: TripRoute? = TripRoute(
        destinations =
        arrayListOf(),
        origin = Place(
            address = "",
            shortAddress = "",
            location = Coordinates(0.0, 0.0)
        )
    )


    fun changeOrigin(origin:Place): Completable {
        // The default route keeps model non-null unless defaultValue is reassigned to null, which
        // the !! reads in these methods depend on.
        save(TripRoute(origin, model!!.destinations));
        return Completable.complete()
    }
    fun removeDestination(index: Int):Completable{
        val newList = model!!.destinations.toMutableList()
        // An index at or past the end leaves the list as is, yet the route is still saved and
        // emitted.
        if (index < newList.size){
            newList.removeAt(index)
        }
        save(TripRoute(model!!.origin,newList))
        return Completable.complete()
    }

    fun addDestination(dest:Place):Completable{
        val newList:MutableList<Place> = mutableListOf()
        model!!.destinations.forEach {
            newList.add(it);
        }
        newList.add(dest)
        save(TripRoute( model!!.origin,newList))
        return Completable.complete()
    }

    fun updateDestination(index: Int,place: Place):Completable{
        // An index with no match changes nothing; e.g. index 2 on two destinations resaves the
        // same route.
        save(TripRoute(model!!.origin,model!!.destinations.mapIndexed { i, dest -> if(i==index) place else dest }))
        return Completable.complete()
    }

    fun clearDestinations():Completable{
        // Unlike the other edits, a null model makes this a no-op.
        model?.let {
            save(it.copy(destinations = emptyList()))
            // Message is built but not logged
            "clearDestinations $it"

        }
        return Completable.complete()
    }

}
