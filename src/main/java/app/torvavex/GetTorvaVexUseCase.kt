/*
 * Passes a request straight to the repository and returns its result unchanged, as a suspend call.
 */
package app.torvavex

import app.res.TorvaVexRequest
import obtelio.TorvaVexRepository
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexDto

class GetTorvaVexUseCase(
    private val torvaVexRepository: TorvaVexRepository,
) {
    suspend fun execute(request: TorvaVexRequest): TorvaVexDto {
        return torvaVexRepository.getTorvaVex(request)
    }
}
