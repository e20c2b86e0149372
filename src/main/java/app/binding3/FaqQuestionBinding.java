/*
 * Binds the screen_faqquestion layout, a LinearLayout root holding a toolbar, a send button and a
 * text view, and exposes each as a final field. Inflating builds the tree and calls bind. bind
 * looks the three children up by ID in a fixed order and constructs the binding only when all are
 * found. Otherwise it throws with the missing ID's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passenger.R;

public final class FaqQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar fancytoolbarFaqquestion;

  @NonNull
  public final SmartButton smartbuttonFaqquestionSendticket;

  @NonNull
  public final TextView textviewFaqquestionText;

  /**
   * Keeps the references as passed. Only bind checks them for null.
   */
  public FaqQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar fancytoolbarFaqquestion,
      @NonNull SmartButton smartbuttonFaqquestionSendticket,
      @NonNull TextView textviewFaqquestionText) {
    this.rootView = rootView;
    this.fancytoolbarFaqquestion = fancytoolbarFaqquestion;
    this.smartbuttonFaqquestionSendticket = smartbuttonFaqquestionSendticket;
    this.textviewFaqquestionText = textviewFaqquestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless, so the root's layout_ attributes are not applied until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but attaching is done separately below and
    // needs that parent to be non-null.
    View root = inflater.inflate(R.layout.screen_faqquestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqQuestionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found. If only
    // the text view is missing, the toolbar and button resolve and the error names
    // textview_faqquestion_text.
    int id;
    missingId: {
      id = R.id.fancytoolbar_faqquestion;
      Toolbar fancytoolbarFaqquestion = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarFaqquestion == null) {
        break missingId;
      }

      id = R.id.smartbutton_faqquestion_sendticket;
      SmartButton smartbuttonFaqquestionSendticket = ViewBindings.findChildViewById(rootView, id);
      if (smartbuttonFaqquestionSendticket == null) {
        break missingId;
      }

      id = R.id.textview_faqquestion_text;
      TextView textviewFaqquestionText = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaqquestionText == null) {
        break missingId;
      }

      // Reached only when all three children exist. The cast requires the root to be a
      // LinearLayout or throws ClassCastException.
      return new FaqQuestionBinding((LinearLayout) rootView, fancytoolbarFaqquestion,
          smartbuttonFaqquestionSendticket, textviewFaqquestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
