/*
 * Binds R.layout.screen_sendticket, a FrameLayout screen with an EditText, a toolbar, a progress
 * FrameLayout, a LockableScrollView, a SmartButton, three text views and a divider, into final
 * fields. Both inflate overloads produce the tree and pass it to bind, which checks each id under
 * the root in field order and throws a NullPointerException naming the first missing one. The root
 * FrameLayout is exposed twice, as root and as layoutSendticketRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.LockableScrollView;
import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passenger.R;

public final class SendTicketScreenBinding implements ViewBinding {

  /**
   * The inflated root; layoutSendticketRoot refers to the same object.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EditText edtittextSendticket;

  @NonNull
  public final Toolbar fancytoolbarSendticket;

  @NonNull
  public final FrameLayout layoutProgress;

  /**
   * Not looked up by id, because bind assigns rootView itself here.
   */
  @NonNull
  public final FrameLayout layoutSendticketRoot;

  @NonNull
  public final LockableScrollView scrollviewSendticket;

  @NonNull
  public final SmartButton smartbuttonSendticket;

  @NonNull
  public final TextView textviewSendticketDate;

  @NonNull
  public final TextView textviewSendticketTitle;

  @NonNull
  public final TextView textviewSendticketTitletext;

  /**
   * Held as a plain View, so any view class may carry view_sendticket_divider.
   */
  @NonNull
  public final View viewSendticketDivider;

  /**
   * The argument order must match bind's call; swapping two TextView arguments would still compile
   * but would bind the wrong views.
   */
  public SendTicketScreenBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edtittextSendticket, @NonNull Toolbar fancytoolbarSendticket,
      @NonNull FrameLayout layoutProgress, @NonNull FrameLayout layoutSendticketRoot,
      @NonNull LockableScrollView scrollviewSendticket,
      @NonNull SmartButton smartbuttonSendticket, @NonNull TextView textviewSendticketDate,
      @NonNull TextView textviewSendticketTitle, @NonNull TextView textviewSendticketTitletext,
      @NonNull View viewSendticketDivider) {
    this.root = rootView;
    this.edtittextSendticket = edtittextSendticket;
    this.fancytoolbarSendticket = fancytoolbarSendticket;
    this.layoutProgress = layoutProgress;
    this.layoutSendticketRoot = layoutSendticketRoot;
    this.scrollviewSendticket = scrollviewSendticket;
    this.smartbuttonSendticket = smartbuttonSendticket;
    this.textviewSendticketDate = textviewSendticketDate;
    this.textviewSendticketTitle = textviewSendticketTitle;
    this.textviewSendticketTitletext = textviewSendticketTitletext;
    this.viewSendticketDivider = viewSendticketDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SendTicketScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendTicketScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the screen root; parent, if given, only supplies
    // layout parameters here, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_sendticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendTicketScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.edtittext_sendticket;
      EditText edtittextSendticket = ViewBindings.findChildViewById(rootView, id);
      if (edtittextSendticket == null) {
        break missingId;
      }

      id = R.id.fancytoolbar_sendticket;
      Toolbar fancytoolbarSendticket = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarSendticket == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // Taken from rootView directly between lookups; id still holds R.id.layout_progress at this
      // point, but no break follows, so that value is never reported for this field.
      FrameLayout layoutSendticketRoot = (FrameLayout) rootView;

      id = R.id.scrollview_sendticket;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails with ClassCastException on assignment rather than with the missing-view message.
      LockableScrollView scrollviewSendticket = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewSendticket == null) {
        break missingId;
      }

      id = R.id.smartbutton_sendticket;
      SmartButton smartbuttonSendticket = ViewBindings.findChildViewById(rootView, id);
      if (smartbuttonSendticket == null) {
        break missingId;
      }

      id = R.id.textview_sendticket_date;
      TextView textviewSendticketDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewSendticketDate == null) {
        break missingId;
      }

      id = R.id.textview_sendticket_title;
      TextView textviewSendticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSendticketTitle == null) {
        break missingId;
      }

      id = R.id.textview_sendticket_titletext;
      TextView textviewSendticketTitletext = ViewBindings.findChildViewById(rootView, id);
      if (textviewSendticketTitletext == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all nine looked-up views exist.
      id = R.id.view_sendticket_divider;
      View viewSendticketDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSendticketDivider == null) {
        break missingId;
      }

      return new SendTicketScreenBinding((FrameLayout) rootView, edtittextSendticket,
          fancytoolbarSendticket, layoutProgress, layoutSendticketRoot, scrollviewSendticket,
          smartbuttonSendticket, textviewSendticketDate, textviewSendticketTitle,
          textviewSendticketTitletext, viewSendticketDivider);
    }
    // Example: a layout lacking smartbutton_sendticket passes the first four lookups, leaves id at
    // R.id.smartbutton_sendticket, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
