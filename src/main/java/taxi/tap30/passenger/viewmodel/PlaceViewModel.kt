/*
 * Parcelable holding a short and a full address plus a LocationViewModel. The strings are written
 * shortAddress first and read back in that order. Because both are Strings, a mismatch would not
 * fail; the two addresses would just trade places.
 */
package taxi.tap30.passenger.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class PlaceViewModel(
    val shortAddress: String,
    val address: String,
    val location: LocationViewModel
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readParcelable<LocationViewModel>(LocationViewModel::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shortAddress)
        dest.writeString(address)
        dest.writeParcelable(location, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceViewModel> = object : Parcelable.Creator<PlaceViewModel> {
            override fun createFromParcel(source: Parcel): PlaceViewModel = PlaceViewModel(source)
            override fun newArray(size: Int): Array<PlaceViewModel?> = arrayOfNulls(size)
        }
    }
}
