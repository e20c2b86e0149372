/*
 * Edit text whose background switches between two border drawables, one for empty text and one for
 * non-empty text. It starts with the off-mode border, and each text change re-checks the length to
 * pick a border. Only onTextChanged does work; the other watcher methods are empty.
 */
package taxi.tap30.core.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.resources3.DrawableResources;

public class FancyEditTextView extends AppCompatEditText implements TextWatcher {
    public FancyEditTextView(Context context) {
        super(context);
        init();
    }

    public FancyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // init always starts from the off-mode border, whatever text the view holds at that point.
        setOffModeBorder();
    }

    public final void setOnModeBorder() {
        setBackgroundResource(DrawableResources.textview_onmode_border);
    }

    public final void setOffModeBorder() {
        setBackgroundResource(DrawableResources.textview_offmode_border);
    }

    public final void updateBorder() {
        // An empty field shows the off-mode border; one or more characters show the on-mode
        // border.
        if (getText().length() == 0) {
            setOffModeBorder();
        } else {
            setOnModeBorder();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // This signature also overrides TextView's protected onTextChanged, so the border updates
        // on every text change even without registering this view as a watcher.
        updateBorder();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
