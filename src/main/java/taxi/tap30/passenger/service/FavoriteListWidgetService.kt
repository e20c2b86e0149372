/*
 * Queues favorites-widget theme updates as background work under job id 3. updateWidget puts the
 * update action and a theme name into an intent and enqueues it. onHandleWork turns the name back
 * into a WidgetTheme and passes it to setTheme. The theme name is the only data carried between
 * the two sides, so changing the enum constant names affects both the sender and the parser.
 */
package taxi.tap30.passenger.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import location.suggestion.SuggestionService
import org.koin.android.ext.android.inject

internal class FavoriteListWidgetService : JobIntentService() {

    /**
     * Favorites repository for users.
     */
    private val favoriteRepository: SuggestionService by inject()

    override fun onHandleWork(intent: Intent) {
        dispatchIntent(intent)
    }

    /**
     *   Dispatch intents, propagate it into its related function [setTheme] with its proper extra.
     **/
    private fun dispatchIntent(intent: Intent) {
        // Actions other than the update action are ignored. A missing mode extra returns early. A
        // name that matches no enum constant makes valueOf throw.
        when (intent.action) {
            ACTION_UPDATE_WIDGET -> setTheme(
                    WidgetTheme.valueOf(
                            intent.getStringExtra(EXTRA_MODE) ?: return
                    )
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun setTheme(theme: WidgetTheme) {
    }

    companion object {

        fun enqueue(context: Context, intent: Intent) {
            // JobIntentService needs the same job id for every enqueue of one service class. This
            // file family uses 2, 3 and 4 for its three services.
            JobIntentService.enqueueWork(context, FavoriteListWidgetService::class.java, 3, intent)
        }

        private const val ACTION_UPDATE_WIDGET =
            "taxi.tap30.passenger.service.action.ACTION_UPDATE_WIDGET"

        @JvmStatic
        fun updateWidget(context: Context, theme: WidgetTheme?) {
            Intent(context, FavoriteListWidgetService::class.java).also { intent ->
                intent.action = ACTION_UPDATE_WIDGET
                intent.putExtra(
                        EXTRA_MODE,
                        theme?.name ?: WidgetTheme.ALL.name
                )
                enqueue(context, intent)
            }
        }

        private const val EXTRA_MODE =
            "taxi.tap30.passenger.service.extra.EXTRA_MODE"
    }

    /**
     * Values that need to be set on extra part of intents for passing the working mode.
     */
    enum class WidgetTheme {
        LIGHT,
        DARK,
        ALL
    }
}
