/*
 * Holds the price before and after discount with a passenger count, and writes it to a Parcel by
 * hand instead of using a generated implementation.
 */
package taxi.tap30.passenger

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PricingNto(
    val beforeDiscount: Long,
    val afterDiscount: Long,
    val numberOfPassenger: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(beforeDiscount)
        out.writeLong(afterDiscount)
        out.writeInt(numberOfPassenger)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs to find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PricingNto> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PricingNto> {
        override fun createFromParcel(parcel: Parcel): PricingNto =
            PricingNto(parcel.readLong(), parcel.readLong(), parcel.readInt())

        override fun newArray(size: Int): Array<PricingNto?> = arrayOfNulls(size)
    }
}
