/*
 * Groups FAQ questions under a titled subcategory and parcels the whole group. Title and guide are
 * written first, then the question list, and each question is written and read by
 * FaqQuestionViewModel's own parceling.
 */
package taxi.tap30.passenger.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class FaqSubCategoryViewModel(
    val title: String,
    val guide: String,
    val questions: List<FaqQuestionViewModel>
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.createTypedArrayList(FaqQuestionViewModel.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(guide)
        writeTypedList(questions)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqSubCategoryViewModel> =
            object : Parcelable.Creator<FaqSubCategoryViewModel> {
                override fun createFromParcel(source: Parcel): FaqSubCategoryViewModel = FaqSubCategoryViewModel(source)
                override fun newArray(size: Int): Array<FaqSubCategoryViewModel?> = arrayOfNulls(size)
            }
    }
}
