/*
 * Shows a link push notification, with an image when one loads, from a background job.
 * startPushWorkerService puts the LinkData into an intent with the push-link action and enqueues
 * it under job id 2. onHandleWork casts the extra back and calls showLinkNotification. That method
 * downloads the media URL through Glide when the URL is not blank, then shows the notification
 * with or without the bitmap. An open-URL intent is attached only when the link has a url.
 */
package taxi.tap30.passenger.service

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.JobIntentService
import com.bumptech.glide.Glide
import app.common.IntentUtils
import org.koin.android.ext.android.inject
import taxi.tap30.api.LinkData
import taxi.tap30.passenger.data.NotificationHelper

/**
 * [ImageLoaderService] will load and show notification image in background then show notification
 */
class ImageLoaderService : JobIntentService() {

    val notificationHandler: NotificationHelper by inject()

    override fun onHandleWork(intent: Intent) {
        // Other actions are ignored. If the extra is missing or of the wrong type, the cast
        // throws; the error is caught and logged, and no notification appears.
        runCatching {
            when (intent.action) {
                ACTION_PUSH_LINK ->
                    showLinkNotification(
                        intent.getSerializableExtra(EXTRA_PUSH_DATA) as LinkData
                    )
            }
        }.onFailure { it.printStackTrace() }
    }

    private fun showLinkNotification(linkData: LinkData) {
        val image = linkData.mediaUrl.takeUnless { it.isNullOrBlank() }
        // If the download throws, the error is logged and a text-only notification is shown.
        runCatching {
            image?.let {
                // This runs on the job's worker thread, where Glide's blocking get is allowed.
                loadBitmap(it)
            }
        }.recover {
            it.printStackTrace()
            null
        }.onSuccess { bitmap ->
            if (bitmap != null) {
                notificationHandler.showRegularNotification(
                    linkData.title,
                    linkData.text,
                    bitmap,
                    linkData.url?.let { IntentUtils.getOpenUrlIntent(it) }
                )
            } else {
                notificationHandler.showRegularNotification(
                    linkData.title,
                    linkData.text,
                    null,
                    linkData.url?.let { IntentUtils.getOpenUrlIntent(it) }
                )
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Requests a bitmap for a 512 by 256 target and waits on Glide's future. Load errors or
     * interruption are thrown to the caller, where recover logs them.
     */
    private fun loadBitmap(image: String): Bitmap {
        return Glide.with(applicationContext)
                .asBitmap()
                .load(image)
                .into(MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT)
                .get()
    }

    companion object {
        private const val MAX_IMAGE_WIDTH = 512
        private const val MAX_IMAGE_HEIGHT = 256

        fun enqueue(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, ImageLoaderService::class.java, 2, intent)
        }

        private const val ACTION_PUSH_LINK = "taxi.tap30.passenger.service.action.push.link"

        @JvmStatic
        fun startPushWorkerService(context: Context, pushData: LinkData) {
            Intent(context, ImageLoaderService::class.java)
                    .also { intent ->
                        intent.action = ACTION_PUSH_LINK
                        intent.putExtra(EXTRA_PUSH_DATA, pushData)
                        enqueue(context, intent)
                    }
        }

        private const val EXTRA_PUSH_DATA =
            "taxi.tap30.passenger.service.extra.push.data"
    }
}
