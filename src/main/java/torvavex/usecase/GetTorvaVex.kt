/*
 * Fetches credit and TorvaVex data concurrently and combines them into a TorvaVexData. It logs the
 * TorvaVex part and returns the result. Any failure goes to TorvaVexErrorParser, which always
 * throws, so logging runs only on success.
 */
package torvavex.usecase

import app.credit2.GetCredit
import app.res.TorvaVexRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import obtelio.TorvaVexData
import obtelio.TorvaVexMapper
import obtelio.TorvaVexRepository

class GetTorvaVex(
    private val torvaVexRepository: TorvaVexRepository,
    private val torvaVexDataMapper: TorvaVexMapper,
    private val getCredit: GetCredit,
    private val torvaVexErrorParser: TorvaVexErrorParser,
    private val torvaVexGetEventLoggerUseCase: TorvaVexTracker,
) {

    suspend fun getTorvaVex(request: TorvaVexRequest): TorvaVexData {
        val data = try {
            // coroutineScope waits for both children. If either fails, the other is cancelled and
            // the exception reaches the catch below.
            coroutineScope {
                val credit = async { getCredit.execute() }
                val getTorvaVexData = async {
                    torvaVexDataMapper.mapToTorvaVexData(torvaVexRepository.getTorvaVex(request))
                }
                TorvaVexData(
                    creditData = credit.await(),
                    torvaVex = getTorvaVexData.await()
                )
            }
        } catch (throwable: Throwable) {
            // parse returns Nothing, so this branch never yields a value and data stays typed as
            // TorvaVexData.
            torvaVexErrorParser.parse(throwable)
        }

        torvaVexGetEventLoggerUseCase.execute(data.torvaVex)

        return data
    }
}
