/*
 * Parcelable value holding a favorite's id, title, full and short address, coordinates, location
 * type and icon id. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and CREATOR rebuilds instances from that layout.
 */
package taxi.tap30.passenger.viewmodel

import android.os.Parcel
import android.os.Parcelable
import taxi.tap30.SmartLocationType

data class FavoriteViewModel(
    val id: Int,
    val title: String,
    val address: String,
    val shortAddress: String,
    val location: LocationViewModel,
    val type: SmartLocationType,
    val iconId: Int
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readParcelable<LocationViewModel>(LocationViewModel::class.java.classLoader)!!,
        SmartLocationType.values()[source.readInt()],
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(address)
        dest.writeString(shortAddress)
        dest.writeParcelable(location, 0)
        dest.writeInt(type.ordinal)
        dest.writeInt(iconId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteViewModel> = object : Parcelable.Creator<FavoriteViewModel> {
            override fun createFromParcel(source: Parcel): FavoriteViewModel = FavoriteViewModel(source)
            override fun newArray(size: Int): Array<FavoriteViewModel?> = arrayOfNulls(size)
        }
    }
}
