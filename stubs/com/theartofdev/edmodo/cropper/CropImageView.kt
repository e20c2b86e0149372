// Stand-in for the Android Image Cropper library's CropImageView (com.theartofdev.edmodo.cropper,
// not served by the registry): shows the image at a uri and crops its centre square to a given size.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import java.util.concurrent.Executors

/**
 * Decodes and crops on one background thread shared by every instance, posting results to the main
 * thread. Unlike the library's view, which lets the user drag a crop window, this stub shows no
 * crop window: it always crops the centre square, and autoZoomEnabled has no effect.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val progressBar = ProgressBar(context).apply { visibility = GONE }
    private val mainHandler = Handler(Looper.getMainLooper())
    private var bitmap: Bitmap? = null
    private var listener: OnCropImageCompleteListener? = null

    var showProgressBar: Boolean = true
    var autoZoomEnabled: Boolean = true

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        this.listener = listener
    }

    /** Decodes the image off the main thread and shows it. */
    fun setImageUriAsync(uri: Uri?) {
        if (uri == null) return
        if (showProgressBar) progressBar.visibility = VISIBLE
        worker.execute {
            val decoded = runCatching {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }.getOrNull()
            mainHandler.post {
                progressBar.visibility = GONE
                bitmap = decoded
                imageView.setImageBitmap(decoded)
            }
        }
    }

    /** Crops the centre square of the shown image, scales it to width x height and reports it. */
    fun getCroppedImageAsync(reqWidth: Int, reqHeight: Int) {
        val source = bitmap
        worker.execute {
            val result = if (source == null) {
                CropResult(null, IllegalStateException("No image to crop"))
            } else {
                val side = minOf(source.width, source.height)
                val square = Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
                CropResult(Bitmap.createScaledBitmap(square, reqWidth, reqHeight, true), null)
            }
            mainHandler.post { listener?.onCropImageComplete(this, result) }
        }
    }

    class CropResult(val bitmap: Bitmap?, val error: Exception?)

    interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView?, result: CropResult?)
    }

    private companion object {
        val worker = Executors.newSingleThreadExecutor()
    }
}
