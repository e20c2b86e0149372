/*
 * Quest holds a time-bounded goal with progress counts, condition texts and an optional reward,
 * and implements Parcelable by hand. writeToParcel and Creator.createFromParcel must handle fields
 * in the same order, because a parcel stores values without names, and the !! reads throw if a
 * string or list came back null.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Quest(
    val title: String,
    val status: QuestStatus,
    val total: Int,
    val done: Int,
    val conditions: List<String>,
    val startDate: TimeEpoch,
    val endDate: TimeEpoch,
    val reward: UserReward?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            // The status enum travels as its name, and createFromParcel rebuilds it with valueOf,
            // which throws if no constant has that name.
            writeString(status.name)
            writeInt(total)
            writeInt(done)
            writeStringList(conditions)
            writeSerializable(startDate)
            writeSerializable(endDate)
            // A 0 or 1 marker comes before the reward so the reader knows whether reward fields
            // follow; a null reward writes only the 0.
            if (reward == null) {
                writeInt(0)
            } else {
                writeInt(1)
                reward.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quest> = Creator()
    }

    class Creator : Parcelable.Creator<Quest> {
        override fun createFromParcel(parcel: Parcel): Quest {
            return with(parcel) {
                Quest(
                    title = readString()!!,
                    status = QuestStatus.valueOf(readString()!!),
                    total = readInt(),
                    done = readInt(),
                    conditions = createStringArrayList()!!,
                    startDate = readSerializable() as TimeEpoch,
                    endDate = readSerializable() as TimeEpoch,
                    reward = if (readInt() == 0) null else UserReward.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<Quest?> {
            return arrayOfNulls(size)
        }
    }


}
