/*
 * Function object that returns the UUID from a UUID and request data pair, dropping the request
 * data.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import java.util.UUID
import taxi.tap30.passenger.TorvaVexRequestData

object RequestIdExtractor : (Pair<UUID, TorvaVexRequestData>) -> UUID {

    override fun invoke(pair: Pair<UUID, TorvaVexRequestData>): UUID = pair.first
}
