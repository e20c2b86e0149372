/*
 * Holds one user reward with its use counts, expiry and status, and implements Parcelable by hand
 * so it can pass through an Android Parcel. writeToParcel and createFromParcel must keep the same
 * field order: three strings, the serialized expiry, two ints, the status name, then the flag.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class UserReward(
        val id: String,
        val title: String,
        val description: String,
        val expiredAt: TimeEpoch,
        val used: Int,
        val total: Int,
        val status: Status,
        val deactivable: Boolean
) : Parcelable {

    enum class Status(val key: String) {
        Active("ACTIVE"), UNAVAILABLE("UNAVAILABLE"), Deactivated("DEACTIVATED")
    }

    enum class Type {
        Normal,
        Corporate
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeSerializable(expiredAt);
        dest.writeInt(used);
        dest.writeInt(total);
        // Stores the constant's name rather than its key, because reading restores it with
        // valueOf(name).
        dest.writeString(status.name);
        // Stored as 1 or 0; reading treats any nonzero int as true.
        dest.writeInt(if (deactivable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserReward> {
        override fun createFromParcel(parcelable: Parcel): UserReward = UserReward(
                parcelable.readString()!!,
                parcelable.readString()!!,
                parcelable.readString()!!,
                parcelable.readSerializable() as TimeEpoch,
                parcelable.readInt(),
                parcelable.readInt(),
                UserReward.Status.valueOf(parcelable.readString()!!),
                parcelable.readInt() != 0
        );

        override fun newArray(size: Int): Array<UserReward?> {
            return arrayOfNulls(size);
        }

    }
}
