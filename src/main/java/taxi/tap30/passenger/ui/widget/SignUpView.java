/*
 * A sign-up form that collects first name, last name, email and invitation code and hands them to
 * a listener on the login button's click. The constructors inflate and bind the views; setListener
 * then stores the listener and starts both keyboard helpers with the given activity. dispose
 * releases the helpers and the button and drops the listener, after which clicks do nothing. When
 * the keyboard changes while the invitation code field has focus, the scroll view jumps to its
 * bottom.
 */
package taxi.tap30.passenger.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import app.ui.widgets.KeyboardHeightDetector;
import app.ui.widgets.KeyboardLayoutListener;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passenger.R;

public class SignUpView extends RelativeLayout {
    public SignUpListener listener;
    public EditText firstNameEditText;
    public EditText lastNameEditText;
    public EditText mailEditText;
    public EditText invitationCodeEditText;
    public SmartButton loginButton;
    public RelativeLayout layoutRoot;
    public KeyboardHeightDetector keyboardFocusHelper;
    public NestedScrollView scrollView;
    public KeyboardLayoutListener keyboardHelper;

    public SignUpView(Context context) {
        super(context);
        initViews(context);
    }

    public SignUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

    }

    public SignUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflating must come first, because every findViewById below looks up views from this
        // layout.
        inflate(context, R.layout.view_signup, this);
        keyboardFocusHelper = new KeyboardHeightDetector();
        keyboardHelper = new KeyboardLayoutListener();
        layoutRoot = findViewById(R.id.layout_signupview_root);
        firstNameEditText = findViewById(R.id.editext_signup_firstname);
        lastNameEditText = findViewById(R.id.editext_signup_lastname);
        mailEditText = findViewById(R.id.editext_signup_mail);
        invitationCodeEditText = findViewById(R.id.editext_signup_invitioncode);
        loginButton = findViewById(R.id.button_signup_login);
        scrollView = findViewById(R.id.scrollview_signupview);
        // The button's detector is tied only to the first and last name fields, not to the email
        // or invitation fields.
        loginButton.enableDetectorListener(firstNameEditText, lastNameEditText);
        loginButton.setOnClickListener(this::handleLoginClick);
    }

    public void dispose() {
        keyboardHelper.dispose();
        loginButton.dispose();
        keyboardFocusHelper.dispose();
        invitationCodeEditText.setOnFocusChangeListener(null);
        listener = null;
    }

    public void setListener(SignUpListener listener, Activity activity) {
        this.listener = listener;
        // keyboardHelper is given the login button and the root, while keyboardFocusHelper below
        // reports keyboard changes to scrollOnKeyboardChange.
        keyboardHelper.listenToKeyBoard(loginButton, layoutRoot, activity);
        keyboardFocusHelper.listenToKeyBoard(layoutRoot, activity, keyboardOpen -> scrollOnKeyboardChange(keyboardOpen));
    }

    private void handleLoginClick(View view) {
        // The listener is null before setListener and after dispose, so a click then has no
        // effect.
        if (listener != null) {
            listener.onLoggedButtonClicked(firstNameEditText.getText().toString(),
                    lastNameEditText.getText().toString()
                    , mailEditText.getText().toString(), invitationCodeEditText.getText().toString());
        }
    }

    /**
     * The open flag is not used: the scroll happens on any keyboard change while the invitation
     * field has focus.
     */
    private void scrollOnKeyboardChange(boolean open) {
        if (invitationCodeEditText.hasFocus()) {
            // Posting defers the scroll to the view's message queue, so it runs after the current
            // event instead of during it.
            scrollView.post(this::scrollToBottom);
        }
    }

    private void scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    public interface SignUpListener {
        void onLoggedButtonClicked(String firstName, String lastName, String mail, String invitationCode);
    }
}
