/*
 * Moves a widget's favourite through a Parcel by hand. writeToParcel writes the six fields in
 * declaration order, and Creator reads them back in that same order.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A favourite-place home-screen widget: id is the app widget id, the rest is the favourite it
 * opens, as it was when the widget was made.
 */
data class SollaNorEntity(
    val id: Int,
    val smartLocationId: Int,
    val latitude: Double,
    val longitude: Double,
    val title: String,
    val iconId: Int
) : Parcelable {
    class Creator : Parcelable.Creator<SollaNorEntity> {
        override fun createFromParcel(parcel: Parcel): SollaNorEntity {
            // Reads must follow the write order field for field. Swapping two reads of the same
            // type, such as latitude and longitude, would go unnoticed and silently exchange their
            // values.
            return SollaNorEntity(
                id = parcel.readInt(),
                smartLocationId = parcel.readInt(),
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble(),
                title = parcel.readString()!!,
                iconId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SollaNorEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SollaNorEntity> = Creator()
    }

    override fun describeContents(): Int {
        // No file descriptors are among the fields, so no content flags are set.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(smartLocationId)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        // title is non-null, so the readString()!! on the read side holds for parcels written
        // here.
        dest.writeString(title)
        dest.writeInt(iconId)
    }
}
