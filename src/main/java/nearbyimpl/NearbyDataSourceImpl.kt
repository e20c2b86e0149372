package nearbyimpl

import app.model.CameraTarget
import app.nearby.NearbyDataSource
import app.nearby.datastore.FavoriteLocationStore
import nearby.repository.NearbyResponseDto

/**
 * Asks the server what is around the camera's target and keeps the answer in the shared store.
 */
class NearbyDataSourceImpl(
    private val repositoryImpl: NearbyApi,
    private val favoriteLocationImpl: FavoriteLocationStore,
) : NearbyDataSource {

    override suspend fun execute(target: CameraTarget): NearbyResponseDto =
        repositoryImpl.nearby(target.location.latitude, target.location.longitude, target.zoomLevel).data
            .also { favoriteLocationImpl.nearbyUpdated(it) }
}
