/*
 * Search box that inflates view_edittext_searchbox into itself. It raises the soft keyboard when
 * its edit text gains focus, hides it when focus leaves, and sets the keyboard action to search.
 * setText can replace the text without the optional textWatcher seeing the change.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import app.binding3.SearchBoxBinding
import taxi.tapsi.passenger.R

class EditTextSearch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    var textWatcher: TextWatcher? = null
    /**
     * Binds the first child, which exists only after initView has inflated the layout. The lazy
     * delegate defers binding until that first access, which comes after the inflate.
     */
    private val viewBinding by lazy {
        SearchBoxBinding.bind(getChildAt(0))
    }

    init {
        initView(context)
    }

    fun initView(context: Context) {
        inflate(context, R.layout.view_edittext_searchbox, this)
        viewBinding.editText.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (view == viewBinding.editText) {
                if (hasFocus) {
                    val inputManager: InputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(viewBinding.editText, InputMethodManager.SHOW_FORCED)
                } else {
                    val inputManager: InputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(viewBinding.editText.windowToken, 0)
                }
            }
        }
        viewBinding.editText?.imeOptions = EditorInfo.IME_ACTION_SEARCH
    }

    @JvmOverloads
    fun setText(text: String, watcherOptions: Boolean = true) {
        // When watcherOptions is true and a watcher is set, the watcher is detached around setText
        // so the programmatic change does not reach it, then attached again. When false, the
        // watcher sees the change.
        if (textWatcher != null && watcherOptions) viewBinding.editText.removeTextChangedListener(textWatcher)
        viewBinding.editText.setText(text)
        if (textWatcher != null && watcherOptions) viewBinding.editText.addTextChangedListener(textWatcher)
    }
}
