package ui.popup

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Positions a popup against its anchor using [alignment], then shifts it by [offset]
 * and provides the result as an [IntOffset].
 */
class PopupPositionOffset(val alignment: Alignment, val offset: IntOffset) : PopupPositionProvider {
    // Compute offset
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        // Initialize the offset
        var startOffset = IntOffset(x = 0, y = 0)

        // Offset of chosen alignment position in anchor content
        val anchorAlignmentOffset =
            alignment.align(size = IntSize.Zero, space = IntSize(width = anchorBounds.width, height = anchorBounds.height), layoutDirection = layoutDirection)

        // Offset of chosen alignment position in popup startOffset
        val popupAlignmentOffset = alignment.align(IntSize.Zero, IntSize(width = popupContentSize.width, height = popupContentSize.height), layoutDirection = layoutDirection)

        // Offset position of anchor content
        val anchorContentOffset = IntOffset(anchorBounds.left, anchorBounds.top)

        // Align startOffset of popup and anchor content using the aligned positions
        startOffset += anchorContentOffset
        // Example: anchor top-left at (100,50), anchor point (20,10) and popup point (30,15) give
        // a start of (90,45).
        startOffset += anchorAlignmentOffset
        // Subtracting the popup's point makes the two alignment points coincide. Below, offset.x
        // is negated for any direction other than Ltr, and offset.y never is.
        startOffset -= popupAlignmentOffset

        // Return result, adjusting it for layout direction if required
        return IntOffset(x = offset.x * (if (layoutDirection == LayoutDirection.Ltr) 1 else -1) + startOffset.x, y = offset.y + startOffset.y)
    }
}
