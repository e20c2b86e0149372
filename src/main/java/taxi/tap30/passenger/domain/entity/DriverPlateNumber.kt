/*
 * Models a driver's plate number as a sealed family of Serializable variants, one per plate
 * layout, with Gson key names pinned on every field. Normal, Taxi, Disabled and PublicTransport
 * share the ThreePartPlateNumber interface, so callers can read their parts without knowing the
 * variant. MotorCycle, FreeZone and Other carry their own fields and sit outside that interface,
 * so code that handles plates must branch on the variant.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class DriverPlateNumber : Serializable {

    /**
     * Keys in SerializedName match the property names, so renaming a Kotlin property keeps the
     * JSON key unchanged.
     */
    data class Normal(
        @SerializedName("firstPart")
        override val firstPart: String,
        @SerializedName("secondPart")
        override val secondPart: String,
        @SerializedName("letter")
        override val letter: String,
        @SerializedName("provinceCode")
        override val provinceCode: String
    ) : DriverPlateNumber(), ThreePartPlateNumber

    /**
     * Unlike Normal, provinceCode comes before letter here, so positional calls such as Taxi("12",
     * "345", "67", "B") must follow this order.
     */
    data class Taxi(
        @SerializedName("firstPart")
        override val firstPart: String,
        @SerializedName("secondPart")
        override val secondPart: String,
        @SerializedName("provinceCode")
        override val provinceCode: String,
        @SerializedName("letter")
        override val letter: String
    ) : DriverPlateNumber(), ThreePartPlateNumber

    /**
     * Has no letter, so reading letter through ThreePartPlateNumber returns the interface default,
     * null.
     */
    data class Disabled(
        @SerializedName("firstPart")
        override val firstPart: String,
        @SerializedName("secondPart")
        override val secondPart: String,
        @SerializedName("provinceCode")
        override val provinceCode: String
    ) : DriverPlateNumber(), ThreePartPlateNumber

    data class PublicTransport(
        @SerializedName("firstPart")
        override val firstPart: String,
        @SerializedName("secondPart")
        override val secondPart: String,
        @SerializedName("letter")
        override val letter: String,
        @SerializedName("provinceCode")
        override val provinceCode: String
    ) : DriverPlateNumber(), ThreePartPlateNumber

    /**
     * Holds two parts and does not implement ThreePartPlateNumber.
     */
    data class MotorCycle(
        @SerializedName("firstPart")
        val firstPart: String,
        @SerializedName("secondPart")
        val secondPart: String
    ) : DriverPlateNumber()

    data class FreeZone(
        @SerializedName("icon")
        val icon: String,
        @SerializedName("plateNumber")
        val plateNumber: String
    ) : DriverPlateNumber()

    /**
     * The plate text may be null, so callers must handle a missing value.
     */
    data class Other(
        @SerializedName("plateNumber")
        val plateNumber: String?
    ) : DriverPlateNumber()

    /**
     * Compile-time string constants, usable in when branches and as annotation arguments.
     */
    companion object {
        const val NORMAL = "NORMAL"
        const val WHEELCHAIR = "WHEELCHAIR"
        const val OTHER = "OTHER"
        const val PUBLIC_TRANSPORT = "PUBLIC_TRANSPORT"
        const val FREE_ZONE = "FREE_ZONE"
        const val TAXI = "TAXI"
        const val MOTORCYCLE = "MOTORCYCLE"
    }

    interface ThreePartPlateNumber {

        val firstPart: String
        val secondPart: String
        /**
         * Nullable with a default getter of null, so a variant without a letter need not override
         * it.
         */
        val letter: String?
            get() = null
        val provinceCode: String
    }
}
