/*
 * Carries one FAQ question to the UI and flattens it into an Android Parcel. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them: id, title, guide,
 * ticketable as an int, then the ride optionality ordinal. CREATOR rebuilds instances through that
 * constructor.
 */
package taxi.tap30.passenger.viewmodel

import android.os.Parcel
import android.os.Parcelable

import taxi.tap30.passenger.domain.entity.RideOptionality

data class FaqQuestionViewModel(
    val id: String,
    val title: String,
    val guide: String,
    val ticketable: Boolean,
    val rideOptionality: RideOptionality
) : Parcelable {
    /**
     * A null string read here fails with a NullPointerException through the non-null assertions.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        1 == source.readInt(),

        RideOptionality.values()[source.readInt()]
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(guide)
        writeInt((if (ticketable) 1 else 0))
        // This stores the enum position, and the constructor indexes values() with it, so
        // reordering RideOptionality constants changes what an existing parcel decodes to.
        writeInt(rideOptionality.ordinal)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqQuestionViewModel> = object : Parcelable.Creator<FaqQuestionViewModel> {
            override fun createFromParcel(source: Parcel): FaqQuestionViewModel = FaqQuestionViewModel(source)
            override fun newArray(size: Int): Array<FaqQuestionViewModel?> = arrayOfNulls(size)
        }
    }
}
