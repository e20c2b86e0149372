/*
 * Binds R.layout.item_faq_retry, a ConstraintLayout holding an image, a LinearLayout and a text
 * view, into final fields. Both inflate overloads end in bind, which requires all three ids and
 * throws a NullPointerException naming the first one absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class FaqRetryItemBinding implements ViewBinding {

  /**
   * The inflated ConstraintLayout itself; bind casts rootView to this type, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgRetry;

  @NonNull
  public final LinearLayout pageRetryBtn;

  @NonNull
  public final TextView textviewTapcretry;

  public FaqRetryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRetry,
      @NonNull LinearLayout pageRetryBtn, @NonNull TextView textviewTapcretry) {
    this.root = rootView;
    this.imgRetry = imgRetry;
    this.pageRetryBtn = pageRetryBtn;
    this.textviewTapcretry = textviewTapcretry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FaqRetryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqRetryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, is returned and bound;
    // addView below attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_faq_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqRetryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in field order img_retry, pageRetryBtn, textview_tapcretry; if the first two
      // exist and the text view does not, id holds R.id.textview_tapcretry when the break fires,
      // and that name goes into the message.
      id = R.id.img_retry;
      ImageView imgRetry = ViewBindings.findChildViewById(rootView, id);
      if (imgRetry == null) {
        break missingId;
      }

      id = R.id.pageRetryBtn;
      LinearLayout pageRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (pageRetryBtn == null) {
        break missingId;
      }

      id = R.id.textview_tapcretry;
      TextView textviewTapcretry = ViewBindings.findChildViewById(rootView, id);
      if (textviewTapcretry == null) {
        break missingId;
      }

      return new FaqRetryItemBinding((ConstraintLayout) rootView, imgRetry, pageRetryBtn,
          textviewTapcretry);
    }
    // Reached only through a break, so id is the value set just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
