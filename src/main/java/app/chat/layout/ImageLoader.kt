package app.chat.layout

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target

/**
 * Loads Bitmap(from networkUrl) into ImageView
 * @param url - image url
 * @param size - image size
 * @param enableDiskCaching - enable disk caching
 * @param placeHolderStringId - placeholder image resource
 * @param errorStringId - error image resource
 * @param isRoundedShape - adds rounded shape
 * @param radius - adds corner radius
 */
fun ImageView.load(
    url: String,
    size: Int? = null,
    enableDiskCaching: Boolean = false,
    placeHolderStringId: Int? = null,
    errorStringId: Int? = null,
    isRoundedShape: Boolean = false,
    radius: Int? = null,
    disableAnimation: Boolean? = null,
    onSuccess: () -> Unit = EmptySuccessCallback,
    onError: (Exception?) -> Unit = IgnoreErrorCallback
) {
    val glide = Glide.with(context)
        .asBitmap()
        .load(url)

    // With a radius, CenterCrop runs before RoundedCorners; without one, the request is left unchanged.
    val glideWithTransformations = radius?.let {
        glide.apply(
            RequestOptions().transform(
                CenterCrop(), RoundedCorners(
                    it
                )
            )
        )
    } ?: kotlin.run { glide }

    // The rounded path is cropped and sized here and loaded below into a target bound to this
    // view, with the same disk caching, placeholder, error image and callbacks as the plain path.
    if (isRoundedShape) {
        glideWithTransformations
            .centerCrop()
            .override(size ?: Target.SIZE_ORIGINAL)
    }

    glideWithTransformations.run {
        // These builder calls are made on the shared request before into below, so they take
        // effect there.
        if (enableDiskCaching) {
            this.diskCacheStrategy(DiskCacheStrategy.ALL)
        }

        if (placeHolderStringId != null) {
            this.placeholder(placeHolderStringId)
        }

        if (errorStringId != null) {
            this.error(errorStringId)
        }
    }

    // Only a disableAnimation of true turns animation off; null or false keeps it.
    val disabledAnimateImage =
        disableAnimation?.takeIf { it }?.let { glideWithTransformations.dontAnimate() } ?: kotlin.run { glideWithTransformations }

    disabledAnimateImage
        .listener(object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess()
                // Returning false lets Glide go on to set the bitmap or error image on the
                // view.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                onError(e)
                return false
            }
        })
        .let { request ->
            if (isRoundedShape) {
                request.into(object : CustomViewTarget<ImageView, Bitmap>(this) {
                    override fun onResourceLoading(placeholder: Drawable?) {
                        this@load.setImageDrawable(placeholder)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        this@load.setImageDrawable(errorDrawable)
                    }

                    // Clears the view when Glide releases the bitmap so it never draws a recycled one.
                    override fun onResourceCleared(placeholder: Drawable?) {
                        this@load.setImageDrawable(null)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                    ) {
                        this@load.setImageDrawable(
                            RoundedBitmapDrawableFactory.create(this@load.context.resources, resource)
                                .apply {
                                    // Draws the bitmap as a circle, on top of any corner radius
                                    // already applied.
                                    isCircular = true
                                }
                        )
                    }
                })
            } else {
                request.into(this)
            }
        }
}
