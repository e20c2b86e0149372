/*
 * Binds the send-ticket form's views into a SendTicketController and routes taps on the submit
 * button to the controller's onSubmitClicked. Besides the controller, the binding keeps the submit
 * view itself so unbind can remove the click listener it installed. unbind clears every bound
 * field, detaches that listener and throws if the binding was already cleared.
 */
package taxi.tap30.passenger.feature.ticketing.send;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tap30.core.ui.LockableScrollView;
import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passenger.R;

public final class SendTicketController_ViewBinding implements Unbinder {
  public SendTicketController target;

  /**
   * Kept only to detach the click listener in unbind; by then the controller's submitButton field
   * is already nulled, so this is the remaining reference to it.
   */
  public View submitView;

  public SendTicketController_ViewBinding(final SendTicketController target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edtittext_sendticket, "field 'editText'", EditText.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_sendticket_title, "field 'titleTextView'", TextView.class);
    View view;
    // Fetched once as a plain View and then cast, because the same instance serves both as the
    // submitButton field and as the click target; the description names both for the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.smartbutton_sendticket, "field 'submitButton' and method 'onSubmitClicked'");
    target.submitButton = Utils.castView(view, R.id.smartbutton_sendticket, "field 'submitButton'", SmartButton.class);
    submitView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a rapid
    // double tap calls onSubmitClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'progressLayout'", FrameLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_sendticket_root, "field 'rootLayout'", ViewGroup.class);
    target.fancyToolbar = Utils.findRequiredViewAsType(source, R.id.fancytoolbar_sendticket, "field 'fancyToolbar'", Toolbar.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.textview_sendticket_date, "field 'dateTextView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_sendticket, "field 'scrollView'", LockableScrollView.class);
  }

  @Override
  public void unbind() {
    SendTicketController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.titleTextView = null;
    target.submitButton = null;
    target.progressLayout = null;
    target.rootLayout = null;
    target.fancyToolbar = null;
    target.dateTextView = null;
    target.scrollView = null;

    // Clearing the listener releases the anonymous listener, which holds the controller through
    // the captured final target.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
