/*
 * Acts as a Glide target and exposes the latest bitmap it receives as a StateFlow that starts at
 * null. It also holds a ride id and an image url, which callers set only through the two update
 * methods.
 */
package app.notification2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.util3.toBitmap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import taxi.tap30.passenger.domain.entity.RideId

class ProfileBitmapTarget : CustomTarget<Bitmap>() {

  private val bitmapFlow = MutableStateFlow<Bitmap?>(null)
  operator fun invoke(): Flow<Bitmap?> = bitmapFlow

  var lastRideId = RideId("-1")
    private set
  var lastImageUrl = " "
    private set

  override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
    bitmapFlow.value = resource
  }

  override fun onLoadCleared(placeholder: Drawable?) {
  }

  override fun onLoadFailed(errorDrawable: Drawable?) {
    // If the error drawable is null, this returns early and the previous bitmap stays in the flow.
    bitmapFlow.value = errorDrawable?.toBitmap() ?: return
  }

  fun updateImageUrl(url: String) {
    lastImageUrl = url
  }

  fun updateRideId(rideId: RideId) {
    lastRideId = rideId
  }
}
