/*
 * Parcelable latitude and longitude pair that the other view models embed with writeParcelable.
 * The Parcel constructor reads the two doubles in the order writeToParcel writes them, latitude
 * first. Swapping either side would swap the coordinates without any error.
 */
package taxi.tap30.passenger.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class LocationViewModel(
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readDouble(),
        source.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationViewModel> = object : Parcelable.Creator<LocationViewModel> {
            override fun createFromParcel(source: Parcel): LocationViewModel = LocationViewModel(source)
            override fun newArray(size: Int): Array<LocationViewModel?> = arrayOfNulls(size)
        }
    }
}
