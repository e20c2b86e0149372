/*
 * Maps numeric ids to icon constants, each with an image URL ending in its lowercased name, e.g.
 * AIRPORT gives airport.png.
 */
package taxi.tap30

import androidx.annotation.Keep

@Keep
enum class SmartLocationIcon(val id: Int) {
    RECENT(0), HOME(1), WORK(2), OFFICE(3), HEART(4), UNIVERSITY(5), SCHOOL(6), STAR(7), AIRPORT(8);

    companion object {
        /**
         * Throws NoSuchElementException if no constant has this id.
         */
        fun getById(id: Int) = values().first { it.id == id }
    }

    val url = "http://static.maps.example/map-icons/${name.lowercase()}.png"
}
