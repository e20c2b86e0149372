/*
 * For each ride past FINDING_DRIVER that passes the RideImageUpdater check on its id and url, this
 * loads the driver's picture as a circle-cropped bitmap into the shared ProfileBitmapTarget.
 * collectLatest drops work on an older update once a newer one arrives.
 */
package app.notification2

import android.content.Context
import app.ride.observers.RideSource
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.passenger.R

class UpdateProfileBitmapUseCase(
  private val context: Context,
  private val rideUseCase: RideSource,
  private val profileBitmapDataStore: ProfileBitmapTarget,
  private val checkToUpdateProfileBitmapUseCase: RideImageUpdater,
) {

  suspend operator fun invoke() {
    rideUseCase.ride
      .filterNotNull()
      .filter { it.status != RideStatus.FINDING_DRIVER }
      .collectLatest { ride ->
        val imageUrl = ride.driver?.profile?.pictureUrl ?: ""
        if (checkToUpdateProfileBitmapUseCase.execute(ride.id, imageUrl)) {
          Glide.with(context)
            .asBitmap()
            .load(ride.driver?.profile?.pictureUrl)
            .circleCrop()
            .apply(RequestOptions().placeholder(R.drawable.ic_driver_placeholder_grey).error(R.drawable.ic_driver_placeholder_grey))
            .into(profileBitmapDataStore)
        }
      }
  }
}
