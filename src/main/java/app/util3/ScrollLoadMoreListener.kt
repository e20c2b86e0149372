package app.util3

class ScrollLoadMoreListener(
    private val view: androidx.core.widget.NestedScrollView,
    private val threshold: Int,
    private val action: () -> Unit
) : androidx.core.widget.NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: androidx.core.widget.NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // diff is the content child's bottom minus the view's height plus scrollY, so it shrinks by one for each
        // pixel scrolled; the action fires on every callback while diff stays below threshold.
        val child = view.getChildAt(0) ?: return
        val diff = child.bottom - (view.height + scrollY)
        if (diff < threshold)
            action()
    }
}
