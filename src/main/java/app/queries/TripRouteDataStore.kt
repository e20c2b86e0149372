package app.queries

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TripRoute
import io.reactivex.Completable as c_2

class TripRouteDataStore() :
    InMemoryDataStore<TripRoute>() {

    /**
     * Non-null default keeps the model!! reads below working before any save.
     */
    override var defaultValue: TripRoute? = TripRoute(
        destinations =
        arrayListOf(),
        origin = Place(
            address = "",
            shortAddress = "",
            location = Coordinates(0.0, 0.0)
        )
    )


    fun changeOrigin(origin:Place): c_2 {
        save(TripRoute(origin, model!!.destinations));
        return c_2.complete()
    }
    fun removeDestination(index: Int):c_2{
        val newList = model!!.destinations.toMutableList()
        // An index past the end leaves the list unchanged but still saves and emits it.
        if (index < newList.size){
            newList.removeAt(index)
        }
        save(TripRoute(model!!.origin,newList))
        return c_2.complete()
    }

    fun addDestination(dest:Place):c_2{
        val newList:MutableList<Place> = mutableListOf()
        model!!.destinations.forEach {
            newList.add(it);
        }
        newList.add(dest)
        save(TripRoute( model!!.origin,newList))
        return c_2.complete()
    }

    fun updateDestination(index: Int,place: Place):c_2{
        // A non-matching index, e.g. 5 on two destinations, saves the same list again.
        save(TripRoute(model!!.origin,model!!.destinations.mapIndexed { i, dest -> if(i==index) place else dest }))
        return c_2.complete()
    }

    fun clearDestinations():c_2{
        // Copies the current route so the origin stays while destinations become empty.
        model?.let {
            save(it.copy(destinations = emptyList()))
            // Message is built but not logged
            "clearDestinations $it"

        }
        return c_2.complete()
    }

}
