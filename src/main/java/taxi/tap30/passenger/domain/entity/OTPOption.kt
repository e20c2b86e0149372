/*
 * Lists two OTP delivery choices, SMS or RoboCall, and makes them Parcelable by their names.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcel
import android.os.Parcelable

enum class OTPOption : Parcelable {
    SMS,
    RoboCall;

    override fun describeContents(): Int = 0

    /**
     * Writes only the name, which createFromParcel turns back into the constant with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    class Creator : Parcelable.Creator<OTPOption> {
        override fun createFromParcel(parcel: Parcel): OTPOption = OTPOption.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<OTPOption?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Makes CREATOR a static field so Android can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OTPOption> = Creator()
    }
}
