package app.map5

import android.os.Build
import android.telephony.PhoneNumberUtils
import app.util3.LocalePreferences
import java.util.Locale

class PersianDigits {
    companion object {
    
        fun englishOrdinal(number: Int) : String  {
            return when (number) {
                1 -> "first"
                2 -> "second"
                3 -> "third"
                4 -> "fourth"
                5 -> "fifth"
                6 -> "sixth"
                7 -> "seventh"
                8 -> "eighth"
                9 -> "ninth"
                10 -> "tenth"
                11 -> "eleventh"
                12 -> "twelfth"
                13 -> "thirteenth"
                else -> "$number" + when {
                    // Numbers 1 to 13 are spelled out; for any other number, 11 to 13 in the last
                    // two digits forces "th", so 21 gives "21st", 112 gives "112th" and 0 gives
                    // "0th".
                    number % 100 in 11..13 -> "th"
                    number % 10 == 1 -> "st"
                    number % 10 == 2 -> "nd"
                    number % 10 == 3 -> "rd"
                    else -> "th"
                }
            }
        }
    
        /**
         * Only 1 to 9 have fixed words; any other number, including 0 or 10, becomes its Persian
         * digits plus a fixed suffix, e.g. 12 gives "۱۲-اُم".
         */
        fun persianOrdinal(number: Int) : String  {
            return when (number) {
                1 -> "اول"
                2 -> "دوم"
                3 -> "سوم"
                4 -> "چهارم"
                5 -> "پنجم"
                6 -> "ششم"
                7 -> "هفتم"
                8 -> "هشتم"
                9 -> "نهم"
                else -> "${persianizeNum(number)}-اُم"
            }
        }
    
        fun azariOrdinal(number: Int) : String  {
            return when (number) {
                1 -> "بیرینجی"
                2 -> "ایکیمینجی"
                3 -> "اوچومونجو"
                4 -> "دوردومونجو"
                5 -> "بئشیمینجی"
                6 -> "آلتیمینجی"
                7 -> "یدیمینجی"
                8 -> "سئگیزمینجی"
                9 -> "دوگوزومنجو"
                else -> "${persianizeNum(number)}-اُم"
            }
        }
    
        fun persianizeNum(number: Int) : String {
            val builder = StringBuilder()
            number.toString().forEach {
                builder.append(charMap[it])
            }
            return builder.toString()
        }
    
        fun getOrdinal(number: Int, locale: String) : String {
            // Only the exact codes "fa" and "iw" match; any other code, including "fa-IR", falls
            // back to English.
            return when (locale) {
                "fa" -> persianOrdinal(number)
                "iw" -> azariOrdinal(number)
                else -> englishOrdinal(number)
            }
        }
    
        fun getOrdinal(number: Int) : String {
            val currentLocale by LocalePreferences.localePref()
            return getOrdinal(number, currentLocale)
        }

        fun isMarketUrl(url: String?): Boolean {
            if ((url?.length ?: 0) > 9) {
                return url!!.substring(0, 9).equals("market://", true)
            }
            return false
        }

        fun persianizePhoneNumber(phoneNumber: String): CharSequence? {
            // From API 21 the number is formatted for the US region, falling back to the input
            // when the result is null; older versions use the single-argument formatter.
            return persianizeNumericalString(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    PhoneNumberUtils.formatNumber(phoneNumber, Locale.US.country) ?: phoneNumber
                else
                    PhoneNumberUtils.formatNumber(phoneNumber))
        }

        fun persianizeNumericalString(numberStr: String): String {
            try {
                val builder = StringBuilder()
                numberStr.forEach { char ->
                    builder.append(charMap[char] ?: char)
                }
                return builder.toString()
            } catch (e: Throwable) {
                return numberStr
            }
        }
    
        val charMap = mapOf(
                '1' to '۱', '2' to '۲', '3' to '۳',
                '4' to '۴', '5' to '۵', '6' to '۶',
                '7' to '۷', '8' to '۸', '9' to '۹',
                '0' to '۰')
    
    }
}
