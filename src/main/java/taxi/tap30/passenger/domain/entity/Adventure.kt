/*
 * Carries an adventure, with its quests and optional reward, between Android components by
 * flattening it into a Parcel. writeToParcel emits the fields in a fixed order and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * The companion CREATOR is the static field that the Parcelable machinery looks up.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Adventure(
    val title: String,
    val description: String,
    val reward: UserReward?,
    val quests: List<Quest>,
    val status: AdventureStatus,
    val isSequential: Boolean,
    val completionDescription: String?
) : Parcelable {
    class Creator : Parcelable.Creator<Adventure> {
        override fun createFromParcel(parcel: Parcel): Adventure {
            // Named arguments are evaluated in source order, which mirrors the write sequence. A
            // null title or description in the parcel makes the non-null assertions throw.
            return Adventure(
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                reward = if (parcel.readInt() == 0) null else UserReward.CREATOR.createFromParcel(
                    parcel
                ),
                // element count followed by each quest, without per-element null markers
                quests = List(parcel.readInt()) { Quest.CREATOR.createFromParcel(parcel) },
                status = AdventureStatus.valueOf(parcel.readString()!!),
                isSequential = parcel.readInt() != 0,
                completionDescription = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Adventure?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Adventure> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        // An int flag of 0 or 1 comes before the reward so the reader knows whether to parse one.
        if (reward == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reward.writeToParcel(dest, flags)
        }
        dest.writeInt(quests.size)
        for (quest in quests) {
            quest.writeToParcel(dest, flags)
        }
        // The enum is stored by name, so on read valueOf throws for any name the enum lacks.
        dest.writeString(status.name)
        dest.writeInt(if (isSequential) 1 else 0)
        dest.writeString(completionDescription)
    }
}
