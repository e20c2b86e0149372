package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Represents ETA of a service.
 * The kind tells whether it is a single time or a range of times.
 */
@Keep
sealed class ServiceETA(@SerializedName("kind") val kind: String) : Serializable {

    /**
     * Represents a single ETA.
     *
     * @property time : resulted ETA
     */
    data class SingularETA(
        @SerializedName("time") val time: TimeEpoch
    ) : ServiceETA("VALUE") {
        /**
         * Overridden so logs show the variant name and time only; the data class default would
         * print "SingularETA(time=...)". The kind "VALUE" never appears here.
         */
        override fun toString(): String {
            return "Singular(time=$time)"
        }
    }

    /**
     * Represents a ranged ETA.
     *
     * @property earliestTime : earliest time in the resulted ETA range
     * @property latestTime : latest time in the resulted ETA range
     */
    data class RangeETA(
        @SerializedName("earliestTime") val earliestTime: TimeEpoch,
        @SerializedName("latestTime") val latestTime: TimeEpoch
    ) : ServiceETA("RANGE") {
        /**
         * Same as the singular case, but printed as "Ranged", so log text does not match the class
         * name RangeETA.
         */
        override fun toString(): String {
            return "Ranged(earliestTime=$earliestTime, latestTime=$latestTime)"
        }
    }
}
