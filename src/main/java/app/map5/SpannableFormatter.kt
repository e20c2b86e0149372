package app.map5

import android.text.SpannableString
import android.text.SpannableStringBuilder

// Replaces each occurrence of flag, in order, with the next entry of array
fun String.formatSpannableString(array: List<SpannableString>,
                                 flag: String = "%s"): CharSequence {
    val builder = SpannableStringBuilder(this)
    var i = 0

    // Stops once no flag is left; more flags than array entries throws IndexOutOfBoundsException,
    // and extra entries are ignored.
    do {
        val index: Int = builder.indexOf(flag)
        if (index != -1) {
            // Search restarts from the start, so a replacement that contains the flag is replaced
            // again.
            builder.replace(index, index + flag.length, array[i++])
        }
    } while (index != -1)

    return builder
}

fun Int.toLocaleOrdinal(): String {
    return PersianDigits.getOrdinal(this)
}
