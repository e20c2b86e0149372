/*
 * A row of five single-digit number boxes that act as one code field and report the whole code
 * once the last box completes it. An input filter moves focus forward on each typed character, and
 * a key listener moves focus back on delete in an empty box. getText joins the boxes in order; a
 * watcher on the fifth box calls the completion listener when that joined text reaches five
 * characters. showError and hideError tint all the boxes red or reset them.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import taxi.tapsi.passenger.R;

public class VerificationEditText extends LinearLayout {

    /**
     * Always five boxes, created in setupViews; index 4 is hard-coded as the last one.
     */
    public AppCompatEditText[] editTexts;
    public OnCompletedListener completedListener;

    public VerificationEditText(Context context) {
        super(context);
        setupViews();
    }

    public VerificationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public VerificationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    public final int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Scales by the screen's xdpi over 160; at an xdpi of 320, 40 dp gives 80 px.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public final void setupViews() {
        editTexts = new AppCompatEditText[5];
        setOrientation(LinearLayout.HORIZONTAL);
        // One params object is shared by every box, and the MATCH_PARENT values are overwritten
        // with 40×64 dp.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.width = dpToPx(40);
        layoutParams.height = dpToPx(64);
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i] = new AppCompatEditText(new ContextThemeWrapper(getContext(),
                    R.style.Tap30_Default_VerificationEditText));
            editTexts[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            editTexts[i].setPadding(0,0,0,0);
            editTexts[i].setLayoutParams(layoutParams);
            editTexts[i].setGravity(Gravity.CENTER);
            // Each filter and key listener gets its own index plus the total count, so it knows
            // its neighbours and whether it is the last box.
            editTexts[i].setOnKeyListener(new DeleteKeyListener(i, editTexts.length));
            editTexts[i].setFilters(new InputFilter[]{new FocusMovingInputFilter(i, editTexts.length)});
            // Boxes 0 to 3 show a Next action and box 4 shows Done.
            if (i < editTexts.length - 1) {
                editTexts[i].setImeOptions(EditorInfo.IME_ACTION_NEXT);
            } else {
                editTexts[i].setImeOptions(EditorInfo.IME_ACTION_DONE);
            }

            addView(editTexts[i]);
        }
        // Only the last box is watched, since a complete code must end with a character typed into
        // it.
        editTexts[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Completion needs all five boxes joined to exactly five characters; a box left
                // empty keeps the length below five.
                if (completedListener != null && getText().length() == 5){
                    completedListener.onCompleted(getText());
                }
            }
        });
    }

    public void dispose(){
        this.completedListener = null;
    }

    public EditText[] getEditTexts(){
        return this.editTexts;
    }

    /**
     * Boxes are appended in index order, so box 0 holds the first character of the code.
     */
    public String getText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (AppCompatEditText editText : editTexts) {
            stringBuilder.append(editText.getText());
        }
        return stringBuilder.toString();
    }


    public void hideError() {
        for(EditText viewToDecor : editTexts) {
            viewToDecor.getBackground().clearColorFilter();
            viewToDecor.setTextColor(getResources().getColor(R.color.black));
        }
    }

    public void openKeyBoard(){
        this.editTexts[0].requestFocus();
    }

    /**
     * The error is shown on the first box only, unlike showError, which tints all five.
     */
    public void setError(String error) {
        this.editTexts[0].setError(error);
    }

    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.completedListener = onCompletedListener;
    }

    public void setText(String s) {
        if (s == null) {
            return;
        }
        for (int j = 0; j < editTexts.length; j++) {
            // A string whose length is not exactly five breaks out before any box is written, so
            // "1234" changes nothing, though the keyboard is still hidden below.
            if (s.length() != editTexts.length) {
                break;
            }
            editTexts[j].setText(String.valueOf(s.charAt(j)));
        }
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null){
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void showError() {
        for(int i = 0 ; i < editTexts.length ; i++) {
            editTexts[i].getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
            editTexts[i].setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Runs on every edit of its box and uses that edit to move focus rather than to change the
     * text.
     */
    public class FocusMovingInputFilter implements InputFilter {
        public int index;
        public int length;

        public FocusMovingInputFilter(int index, int length) {
            this.index = index;
            this.length = length;
        }

        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            // An empty source means a deletion; it is accepted unchanged and focus stays put.
            if (charSequence.length() == 0) {
                //Backspace
                return null;
            }
            // Boxes 0 to 3 pass focus to the next box with the cursor at its end; box 4 hides the
            // keyboard instead.
            if (index < length - 1) {
                editTexts[index].clearFocus();
                editTexts[index + 1].requestFocus();
                editTexts[index + 1].setSelection(editTexts[index + 1].getText().length());
            } else {
                InputMethodManager imm = (InputMethodManager)
                        getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null){
                    imm.hideSoftInputFromWindow(getWindowToken(), 0);
                }
            }

            // If the box already holds text, the new input is dropped by returning "", so a filled
            // box keeps its first character while focus still moves on.
            if (spanned.length() > 0){
                return "";
            }

            return null;
        }
    }

    /**
     * Moves focus back one box when delete is pressed in a box that is already empty.
     */
    public class DeleteKeyListener implements android.view.View.OnKeyListener {
        public int index;
        public int length;

        public DeleteKeyListener(int index, int length) {
            this.index = index;
            this.length = length;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Only ACTION_DOWN is handled, so one key press acts once and not again on key-up.
            if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (editTexts[index].getText().toString().equals("")) {
                    // Box 0 has no box before it, so delete there only acts on its own text.
                    if (index < length && index > 0) {
                        editTexts[index - 1].requestFocus();
                        // Clearing the previous box makes one delete from an empty box 3 erase the
                        // digit in box 2 and move the cursor there.
                        editTexts[index - 1].setText("");
                        editTexts[index - 1].setSelection(editTexts[index - 1].getText().length());
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the box's own delete handling still
            // runs.
            return false;
        }
    }

    public interface OnCompletedListener {
        public void onCompleted(String code);
    }
}
