/*
 * Performs favorite-shortcut widget work off the main thread through JobIntentService under job id
 * 4. Callers use the static helpers, each of which builds an intent with one of four actions and
 * its extra. handleAction then routes the intent to one of four operations: delete by widget id,
 * delete by smart location id, save, or refresh every widget. The deletes and the refresh block on
 * repository Rx streams and only log failures. Save and refresh both draw views through
 * updateWidgetView, and a save also sends a local broadcast carrying the widget id.
 */
package taxi.tap30.passenger.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.remote.SollaNorRepository
import app.res.FavoriteIconMapper
import org.koin.java.KoinJavaComponent.inject
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.SollaNorEntity
import taxi.tapsi.passenger.R

/**
 * [JobIntentService] responsible for saving, deleting and refreshing favorite shortcut widgets in background
 */
class FavoriteSollaNorService : JobIntentService() {

    private val repository: SollaNorRepository by inject<SollaNorRepository>(SollaNorRepository::class.java)

    override fun onHandleWork(intent: Intent) {
        handleAction(intent)
    }

    private fun handleAction(intent: Intent) {
        when (intent.action) {
            // A missing id extra falls back to 0, which is passed to the repository unchanged. The
            // smart-location delete below does the same.
            ACTION_DELETE_WIDGET -> deleteWidget(intent.getIntExtra(EXTRA_WIDGET_ID, 0))

            ACTION_DELETE_WIDGET_BY_SMART_LOCATION -> deleteWidgetBySmartLocation(
                intent.getIntExtra(EXTRA_SMART_LOCATION_ID, 0))

            // EXTRA_WIDGET_TITLE carries the whole SollaNorEntity, not just a title. If the
            // extra is absent, nothing is saved.
            ACTION_SAVE_WIDGET -> {
                val widgetEntity =
                    intent.getParcelableExtra<SollaNorEntity?>(EXTRA_WIDGET_TITLE)
                        ?: return
                saveWidget(widgetEntity)
            }

            ACTION_UPDATE_WIDGETS -> {
                updateAllWidgets()
            }

            else -> {
            }
        }
    }

    private fun deleteWidget(widgetId: Int) {
        runCatching {
            // blockingAwait holds the worker thread until the Completable finishes. An error is
            // rethrown here, then caught and only printed.
            repository.deleteSollaNor(widgetId).blockingAwait()
        }.onFailure { it.printStackTrace() }
    }

    private fun deleteWidgetBySmartLocation(smartLocationId: Int) {
        runCatching {
            repository.deleteSollaNorBySmartLocationId(smartLocationId).blockingAwait()
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Saving draws the widget first and then broadcasts. This method itself writes nothing to the
     * repository.
     */
    private fun saveWidget(widgetEntity: SollaNorEntity) {
        updateWidgetView(widgetEntity)
        broadcastWidgetConfiguration(widgetEntity.id)
    }

    /**
     * The broadcast goes through LocalBroadcastManager, so only in-process receivers registered
     * for this action string get it. The id is read from the widget_id extra.
     */
    private fun broadcastWidgetConfiguration(appWidgetId: Int) {
        Intent().apply {
            action = "widget_configuration_action"
            putExtra("widget_id", appWidgetId)
        }.also {
            LocalBroadcastManager.getInstance(applicationContext)
                    .sendBroadcast(it)
        }
    }

    /**
     * Builds a fresh RemoteViews on every call. The icon comes from the entity's iconId through
     * the mapper, the text is the title, and a tap on the container opens MainActivity. The
     * entity's id is the app widget id being updated.
     */
    private fun updateWidgetView(sollaNorEntity: SollaNorEntity) {

        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        val widgetView =
            RemoteViews(packageName, R.layout.layout_widget_favorite)

        widgetView.run {
            setImageViewResource(
                R.id.favorite_address_icon_img,
                FavoriteIconMapper.mapFavoriteIconToResource(sollaNorEntity.iconId)
            )
            setTextViewText(
                R.id.tv_appwidget_location,
                sollaNorEntity.title
            )
            setOnClickPendingIntent(
                R.id.favorite_shortcut_container,
                PendingIntent.getActivity(
                    applicationContext, 0,
                    Intent(applicationContext, MainActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        appWidgetManager.updateAppWidget(sollaNorEntity.id, widgetView)
    }

    private fun updateAllWidgets() {
        runCatching {
            // blockingFirst takes only the first emitted list, and an empty list updates nothing.
            // An error, or an exception while drawing one widget, stops the loop and is logged,
            // leaving the remaining widgets unchanged.
            repository.getAllShortcutWidgets().blockingFirst().forEach {
                updateWidgetView(it)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    companion object {

        fun enqueue(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(
                context, FavoriteSollaNorService::class.java, 4, intent
            )
        }

        private const val ACTION_DELETE_WIDGET =
            "taxi.tap30.passenger.service.action.ACTION_DELETE_WIDGET"
        private const val ACTION_DELETE_WIDGET_BY_SMART_LOCATION =
            "taxi.tap30.passenger.service.action.ACTION_DELETE_WIDGET_BY_SMART_LOCATION"
        private const val ACTION_SAVE_WIDGET =
            "taxi.tap30.passenger.service.action.ACTION_SAVE_WIDGET"
        private const val ACTION_UPDATE_WIDGETS =
            "taxi.tap30.passenger.service.action.ACTION_UPDATE_WIDGETS"

        private const val EXTRA_WIDGET_ID = "EXTRA_WIDGET_ID"
        private const val EXTRA_SMART_LOCATION_ID = "EXTRA_SMART_LOCATION_ID"
        private const val EXTRA_WIDGET_TITLE = "EXTRA_WIDGET_TITLE"

        @JvmStatic
        fun deleteSollaNor(context: Context, widgetId: Int) {
            Intent(context, FavoriteSollaNorService::class.java)
                .also { intent ->
                    intent.action = ACTION_DELETE_WIDGET
                    intent.putExtra(EXTRA_WIDGET_ID, widgetId)
                    enqueue(context, intent)
                }
        }

        @JvmStatic
        fun deleteWidgetBySmartLocationId(context: Context, smartLocationId: Int) {
            Intent(context, FavoriteSollaNorService::class.java)
                .also { intent ->
                    intent.action = ACTION_DELETE_WIDGET_BY_SMART_LOCATION
                    intent.putExtra(EXTRA_SMART_LOCATION_ID, smartLocationId)
                    enqueue(context, intent)
                }
        }

        @JvmStatic
        fun saveSollaNor(context: Context, sollaNorEntity: SollaNorEntity) {
            Intent(context, FavoriteSollaNorService::class.java)
                .also { intent ->
                    intent.action = ACTION_SAVE_WIDGET
                    intent.putExtra(EXTRA_WIDGET_TITLE, sollaNorEntity)
                    enqueue(context, intent)
                }
        }

        @JvmStatic
        fun updateShortcutWidgets(context: Context) {
            Intent(context, FavoriteSollaNorService::class.java).also { intent ->
                intent.action = ACTION_UPDATE_WIDGETS
                enqueue(context, intent)
            }
        }
    }
}
