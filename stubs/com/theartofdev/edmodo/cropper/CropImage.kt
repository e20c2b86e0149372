// Stand-in for the Android Image Cropper library's CropImage helper (com.theartofdev.edmodo.cropper,
// not served by the registry): the image picker intent and the picked image's uri.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri

object CropImage {

    /** A chooser over the apps that can pick an image. */
    @JvmStatic
    fun getPickImageChooserIntent(activity: Activity): Intent =
        Intent.createChooser(
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE),
            null
        )

    /** The uri of the image the picker returned, or null when it returned none. */
    @JvmStatic
    fun getPickImageResultUri(activity: Activity, data: Intent?): Uri? = data?.data
}
