/*
 * Renders a fixed-height picker sheet whose list centers its rows and keeps a local selection in
 * step with an externally supplied index. EntranceBottomSheet holds the list state, a local
 * selected index, a flag showing that an outside selection has been applied, and the current
 * scroll job. centerIndexCalculator turns the scrolled distance into the index of the centered
 * row, and autoScrollToCenter turns that index into selections through launched effects. Taps and
 * outside selections both go through onItemSelect and then animate the list to the chosen row.
 */
package entrance

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lazycolumn.CenterLazyColumn
import lazycolumn.scrollAmount
import palette.separator
import shadow.verticalShadowWithDivider

@Composable
fun EntranceBottomSheet(
  modifier: Modifier,
  items: List<AnnouncementRepository>,
  selectedEntranceIndex: MutableState<Int?>,
  onItemSelectedListener: (Int) -> Unit,
) {
  val itemHeight = 40.dp
  val sheetHeight = 116.dp

  Box(
    modifier = modifier
      .height(sheetHeight),
    contentAlignment = Alignment.TopStart,
  ) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val selectedIndex = selectedEntranceIndex.value
    // Remembered without a key, so it is seeded once; later outside changes reach it only through
    // the LaunchedEffect below.
    val internalSelectedIndex = remember {
      mutableStateOf(selectedIndex)
    }
    // Keyed on items, so a new list resets the flag to false and lets the next outside index apply
    // even if it equals the local one.
    val isMapSelection = remember(items) { mutableStateOf(false) }
    val scrollJob = remember { mutableStateOf<Job?>(null) }

    // Cancelling the previous job first keeps two animateScrollToItem calls from competing for the
    // same list state.
    val scrollToItem: (index: Int) -> Unit = { index: Int ->
      scrollJob.value?.cancel()
      scrollJob.value = scope.launch {
        listState.animateScrollToItem(index)
      }
    }

    // Recomputed only when items or the local selection change; only copies whose index field
    // equals the selection get isSelected true.
    val itemsWithSelected = remember(items, internalSelectedIndex.value) {
      items.map {
        it.copy(isSelected = it.index == internalSelectedIndex.value)
      }
    }

    val isScrolling = remember { derivedStateOf { listState.isScrollInProgress } }

    val itemHeightPx = with(LocalDensity.current) { itemHeight.toPx() }
    // The lambda is invoked at once on every recomposition. With an 80px row and 200px scrolled,
    // ((200 - 40) / 80) + 1 gives 3.
    val centerIndex = centerIndexCalculator(listState.scrollAmount(itemHeightPx.toInt()).value, itemHeightPx)()

    // Reselecting the current index is ignored, so it neither calls the listener nor cancels a
    // running scroll.
    val onItemSelect = { index: Int ->
      if (internalSelectedIndex.value == null || internalSelectedIndex.value != index) {
        scrollJob.value?.cancel()
        onItemSelectedListener(index)
        internalSelectedIndex.value = index
      }
    }

    // Apply a selection coming from the map, unless it repeats the current one while scrolling
    LaunchedEffect(selectedIndex, isScrolling.value) {
      delay(10)
      // Before the first outside selection, any non-null index applies. After that, it applies
      // only if it differs from the local one while the list is still. The short delay lets a
      // quick key change cancel this run first.
      if ((!isMapSelection.value || selectedIndex != internalSelectedIndex.value && !isScrolling.value) && selectedIndex != null) {
        isMapSelection.value = true
        println("select item $selectedIndex from map")
        onItemSelect(selectedIndex)
        scrollToItem(selectedIndex)
      }
    }

    autoScrollToCenter(isScrolling.value, isMapSelection.value, internalSelectedIndex.value, onItemSelect, centerIndex)

    val shadowModifier = Modifier.verticalShadowWithDivider(
      backgroundColor = MaterialTheme.colors.background.copy(alpha = 0.95f),
      dividerColor = MaterialTheme.colors.separator,
      divideLinePosition = itemHeight,
    )
    CenterLazyColumn(
      contentPadding = sheetHeight,
      steppingHeight = itemHeight,
      modifier = shadowModifier,
      listState = listState,
    ) {
      // Rows are keyed by position, not by any field of the item.
      itemsIndexed(
        items = itemsWithSelected,
        key = { index, item -> index },
      ) { index, item ->
        item.PickerItem(
          isSelected = item.isSelected == true,
          modifier = Modifier.height(itemHeight),
          requestSelect = {
            if (internalSelectedIndex.value == null || internalSelectedIndex.value != index) {
              onItemSelect(index)
              scrollToItem(index)
            }
          },
        )
      }
    }

  }
}

@SuppressLint("ComposableNaming")
@Composable
fun autoScrollToCenter(
  isScrolling: Boolean,
  isMapSelection: Boolean,
  selectedIndex: Int?,
  onItemSelect: (Int) -> Unit,
  centerIndex: Int,
) {
  // Once scrolling has stopped after a map selection, select the item in the center
  LaunchedEffect(isScrolling, isMapSelection, selectedIndex) {
    // Nothing happens until an outside selection has set the flag and scrolling has stopped.
    if (isScrolling || !isMapSelection) return@LaunchedEffect
    delay(10)
    println("select item, going to select $centerIndex after 10")
    onItemSelect(centerIndex)
  }

  // While scrolling, select the center item once it has stayed in the center for 400ms
  LaunchedEffect(centerIndex) {
    // isScrolling is captured when the effect starts. A new centerIndex restarts it and cancels
    // the wait, so only a center that holds for 400ms is selected.
    if (isScrolling) {
      delay(400)
      println("select item, going to select after 400")
      onItemSelect(centerIndex)
    }
  }
}

// Index of the item in the center, given the scrolled distance and the item height in pixels
@Composable
fun centerIndexCalculator(scrollAmount: Int, itemHeightPx: Float): () -> Int {
  return {
    // The first half row of scroll keeps row 0. Each further item height moves the center one row:
    // with 80px, 40 gives 0, 41 gives 1, and 121 gives 2.
    if (scrollAmount <= itemHeightPx / 2) 0 else ((scrollAmount - itemHeightPx / 2) / itemHeightPx).toInt() + 1
  }
}
