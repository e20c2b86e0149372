/*
 * Converts a drawable resource into a Bitmap. A BitmapDrawable hands back its own bitmap. A vector
 * drawable is drawn at its intrinsic size onto a new ARGB_8888 canvas and returned as a new
 * bitmap.
 */
package map

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import androidx.appcompat.content.res.AppCompatResources
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun createBitmapFromVectorDrawable(drawable: VectorDrawable?): Bitmap {
    // A null drawable fails at the !! check. A drawable whose intrinsic width or height is not
    // positive makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun createBitmapFromDrawable(drawable: VectorDrawableCompat?): Bitmap {
    val bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun createBitmapFromVector(context: Context, drawableId: Int): Bitmap {
    // Drawable types not matched here throw IllegalArgumentException. A platform VectorDrawable
    // below API 21 throws the same exception.
    return when (val drawable = AppCompatResources.getDrawable(context, drawableId)) {
        is BitmapDrawable -> drawable.bitmap
        is VectorDrawableCompat -> createBitmapFromDrawable(drawable)
        is VectorDrawable -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                createBitmapFromVectorDrawable(drawable)
            } else {
                throw IllegalArgumentException("Unsupported drawable type")
            }
        }
        else -> throw IllegalArgumentException("Unsupported drawable type")
    }
}
