/*
 * Carries a payment gateway's key, name, image URL and type between Android components as a
 * Parcelable. The parcel constructor reads the fields back in the same order that writeToParcel
 * writes them.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PaymentGateway(
    val key: String,
    val name: String,
    val imageUrl: String,
    val type: PaymentGatewayType
) : Parcelable {
    /**
     * Reads must match writeToParcel's order; a null string makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        PaymentGatewayType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        // The type is stored by its enum name, so valueOf fails on an unknown name.
        parcel.writeString(type.name)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentGateway> {
        override fun createFromParcel(parcel: Parcel): PaymentGateway {
            return PaymentGateway(parcel)
        }

        override fun newArray(size: Int): Array<PaymentGateway?> {
            return arrayOfNulls(size)
        }
    }
}
