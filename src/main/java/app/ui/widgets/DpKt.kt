package app.ui.widgets

/** This many dp in pixels, at the screen's density (as [getDp]). */
val Int.dp: Int
    get() = getDp(this)
