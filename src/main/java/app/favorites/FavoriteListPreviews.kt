/*
 * Previews FavoriteListComponent with three favMock entries, as a ColumnScope lambda that must be
 * invoked inside a Column.
 */
package app.favorites

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object FavoriteListPreviews {

    val FavoriteListPreview: @Composable ColumnScope.() -> Unit = {
        FavoriteListComponent(
            buildList {
                add(favMock(1))
                add(favMock(20))
                add(favMock(10))
            }
        )
    }
}
