package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

/**
 * Focuses this view and opens the soft keyboard for it.
 */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Fragment.showKeyboard(view: View) = view.showKeyboard()

/**
 * Closes the soft keyboard and takes the focus away from this view.
 */
fun View.hideSoftKeyboardWithClearFocus() {
    clearFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Runs [action] when the keyboard's search key is pressed.
 */
fun EditText.onSearch(action: () -> Unit) = onImeAction(EditorInfo.IME_ACTION_SEARCH, action)

/**
 * Runs [action] when the keyboard's done key is pressed.
 */
fun EditText.onDone(action: () -> Unit) = onImeAction(EditorInfo.IME_ACTION_DONE, action)

private fun EditText.onImeAction(imeAction: Int, action: () -> Unit) {
    imeOptions = imeAction
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == imeAction) {
            action()
            true
        } else {
            false
        }
    }
}
