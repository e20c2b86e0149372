/*
 * Emits true whenever the repository's optional-update flow emits a non-null value, and false for
 * null.
 */
package app.menu2

import app.remote.UpdateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MenuOptionalUpdateUseCase(
    private val updateRepository: UpdateRepository,
) {
    fun execute(): Flow<Boolean> {
        return updateRepository
            .optionalUpdate()
            .map { it != null }
    }
}
