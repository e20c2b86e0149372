package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Stateless option with no payload, so a single instance is shared.
 */
@Keep
object TorvaVexReceiverInfo : TorvaVexRequestOption(), Serializable
