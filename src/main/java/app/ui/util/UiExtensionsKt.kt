/*
 * Small view helpers: drawing drawables into ARGB_8888 bitmaps at their intrinsic size, opening
 * search with shared-element transitions, formatting a stop duration, and replacing a colour's
 * alpha.
 */
package app.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View

import androidx.core.graphics.drawable.DrawableCompat

import app.res.StringResources

import app.util3.toLocaleDigits

import origin.RideNavActions

import androidx.core.content.ContextCompat

import taxi.tap30.passenger.domain.entity.Coordinates

import androidx.navigation.NavController

import androidx.navigation.fragment.FragmentNavigatorExtras

fun Context.drawableIdtoBitmap(drawableRes: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(this, drawableRes)

    // Below API 21 the drawable is wrapped with DrawableCompat and mutated before drawing; from
    // API 21 it is drawn as returned.
    val d = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        DrawableCompat.wrap(drawable!!).mutate()
    } else {
        drawable
    }

    // The drawable must report a positive intrinsic width and height; a drawable without one (-1)
    // makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(d!!.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Bounds match the bitmap, so the drawable fills it exactly.
    d.setBounds(0, 0, canvas.width, canvas.height)
    d.draw(canvas)

    return bitmap
}

fun Context.drawabletoBitmap(drawable: Drawable): Bitmap {
    val d = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        DrawableCompat.wrap(drawable).mutate()
    } else {
        drawable
    }

    val bitmap = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    d.setBounds(0, 0, canvas.width, canvas.height)
    d.draw(canvas)

    return bitmap
}

fun NavController.navigateToSearch(
    startIcon: View, endIcon: View, titleText: View, backgroundView: View, initialInput: Coordinates?, initialSearchKey: String?
) {
    // The transition names paired with each view must match those on the search screen's views;
    // below API 21 navigation runs without shared elements.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val extras = FragmentNavigatorExtras(
            startIcon to "startIcon", endIcon to "endIcon", titleText to "searchText", backgroundView to "backgroundImage"
        )
        navigate(RideNavActions.actionHomeToSearch(initialInput, initialSearchKey, null), extras)
    } else {
        navigate(RideNavActions.actionHomeToSearch(initialInput, initialSearchKey, null))
    }
}

fun Int.toStopTimeFormat(context: Context): String {
    // Zero gives the "without stop" text; 5 gives "5 " plus the minute word, with digits converted
    // by toLocaleDigits.
    return if (this == 0) {
        context.getString(StringResources.without_stop)
    } else {
        (this.toString() + " " + context.getString(StringResources.minute)).toLocaleDigits()
    }
}

fun Int.withAlpha(alpha: Int): Int {
    // Keeps the RGB channels and sets alpha (0..255): 0xFF112233.withAlpha(128) gives 0x80112233.
    return Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))
}
