/*
 * Persists, per referrer source type, a retrieved flag and the referrer data in two stored maps
 * from MetrixStorage, both keyed by the source type's name.
 */
package app.referrer

import ir.dorravo.referrer.ReferrerData
import ir.dorravo.referrer.a_2
import app.metrix.MetrixStorage

internal class ReferrerStore(metrixStorage: MetrixStorage) {

    private val retrievedFlags =
        metrixStorage.createStoredMap(
            "referrer_retrieved",
            Boolean::class.javaObjectType
        )

    private val referrerDataMap =
        metrixStorage.createStoredMap(
            "referrer_data",
            ReferrerData::class.java
        )

    fun isRetrieved(sourceType: a_2): Boolean {
        // A type never saved reads as false.
        return retrievedFlags.get(sourceType.name) ?: false
    }

    fun saveReferrer(sourceType: a_2, referrer: ReferrerData) {
        // Saving again for the same type overwrites both entries.
        retrievedFlags.put(sourceType.name, true)
        referrerDataMap.put(sourceType.name, referrer)
    }

}
