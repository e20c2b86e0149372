/*
 * Persists which line ride has an uncertain price and which ride's price finalization dialog was
 * already shown, so the dialog is offered once per ride. Two string properties are backed by
 * PrefStore through delegates that read on every access and write on every non-null assignment.
 * setUncertainPriceLine marks a ride, canShowLinePriceFinalizationDialog checks it against the
 * shown record, and linePriceFinalizationDialogIsShown records the ride afterwards.
 */
package app.pricing2

import preferences.PrefStore
import taxi.tap30.passenger.domain.entity.RideId
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LinePriceDialogStoreImpl(private val persistentStorage: PrefStore) : LinePriceDialogStore {

    private var shownLinPriceFinalizationDialog: String? by ShownDialogDelegate(
        persistentStorage,
        "ShownLinPriceFinalizationDialog",
        null
    )

    private var uncertainPriceLineRideId: String? by ShowLinePriceDialogDelegate(
        persistentStorage,
        "LineWithUncertainPrice",
        null
    )

    /**
     * True only when this ride is the stored uncertain-price ride and not the one recorded as
     * shown; e.g. after setUncertainPriceLine(A) it is true for A, after
     * linePriceFinalizationDialogIsShown(A) it is false, and it is false for any other ride.
     */
    override fun canShowLinePriceFinalizationDialog(rideId: RideId): Boolean =
        rideId.value != shownLinPriceFinalizationDialog && rideId.value == uncertainPriceLineRideId

    override fun linePriceFinalizationDialogIsShown(rideId: RideId) {
        shownLinPriceFinalizationDialog = rideId.value
    }

    override fun setUncertainPriceLine(rideId: RideId) {
        uncertainPriceLineRideId = rideId.value
    }

    class ShownDialogDelegate(
        private val persistentStorage: PrefStore,
        private val key: String,
        private val defaultValue: String?,
    ) : ReadWriteProperty<Any, String?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): String? {
            return persistentStorage.getData(key, String::class.java, defaultValue)
        }

        /**
         * Null assignments are ignored, so the stored value can be replaced but never cleared
         * through this property.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            value?.let { persistentStorage.setData(key, String::class.java, it) }
        }
    }

    /**
     * Works the same way as ShownDialogDelegate, reading and writing under its own key.
     */
    class ShowLinePriceDialogDelegate(
        private val persistentStorage: PrefStore,
        private val key: String,
        private val defaultValue: String?,
    ) : ReadWriteProperty<Any, String?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): String? {
            return persistentStorage.getData(key, String::class.java, defaultValue)
        }


        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            value?.let { persistentStorage.setData(key, String::class.java, it) }
        }
    }

}
