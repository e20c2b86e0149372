package app.payments

import androidx.compose.foundation.lazy.LazyListState

/**
 *  Returns true if the last visible item's index is at least [offset] minus 3
 */
fun LazyListState.getToEndOffset(offset: Int?): Boolean =
    (offset != null &&
        layoutInfo.visibleItemsInfo.lastOrNull()?.let { it.index >= offset - 3 } ?: false)
