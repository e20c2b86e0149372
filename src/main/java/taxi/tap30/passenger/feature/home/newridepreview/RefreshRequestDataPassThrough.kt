/*
 * Acts as the combine transform: it drops the Unit refresh trigger and forwards the latest request
 * data.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import taxi.tap30.passenger.TorvaVexRequestData

class RefreshRequestDataPassThrough {

    suspend operator fun invoke(unit: Unit, requestData: TorvaVexRequestData) = requestData
}
