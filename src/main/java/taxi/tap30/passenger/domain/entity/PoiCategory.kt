/*
 * Wraps a category string as an inline value class; HAMYAR() returns the "HAMYAR" category.
 */
package taxi.tap30.passenger.domain.entity

import kotlin.jvm.JvmInline

@JvmInline
value class PoiCategory(val type:String) {
    companion object {
        fun HAMYAR() = PoiCategory("HAMYAR")
    }
}
