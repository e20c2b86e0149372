/*
 * Holds a place's short address, full address and coordinates, read from JSON under the serialized
 * names and passed between Android components as a Serializable or a Parcelable. The parcel stores
 * values without names, so writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Place(
    @SerializedName("shortAddress")
    val shortAddress: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("location")
    val location: Coordinates
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shortAddress)
        out.writeString(address)
        // Coordinates goes into the parcel through Java serialization, and the Creator casts it
        // back to Coordinates.
        out.writeSerializable(location)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Place> = Creator()

        val fixture = Place(
            "آدرس کوتاه",
            "آدرس بلند",
            location = Coordinates.fixture
        )
    }

    class Creator : Parcelable.Creator<Place> {
        override fun createFromParcel(source: Parcel): Place {
            return Place(
                source.readString()!!,
                source.readString()!!,
                source.readSerializable() as Coordinates
            )
        }

        override fun newArray(size: Int): Array<Place?> = arrayOfNulls(size)
    }
}
