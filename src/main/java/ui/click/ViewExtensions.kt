/*
 * Wraps a click action in DebouncedClickListener; a null action only debounces.
 */
package ui.click

import android.view.View

fun View.setSafeOnClickListener(onClickAction: ((View) -> Unit)?) =
    setOnClickListener(DebouncedClickListener(onClickAction))
