/*
 * Maps the screen_surge_price_change_description layout onto six typed fields under a
 * ConstraintLayout root. The fields are a title, main and secondary description texts, an image, a
 * notify-me primary button and a more-info secondary button. The inflate overloads build the view
 * tree without attaching during inflation and optionally add it to the parent afterwards. They
 * then rely on bind for all id resolution. bind walks the six ids in field order, stops at the
 * first one that yields null and reports it by resource name in a thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class SurgePriceChangeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView surgePriceChangeDescText;

  public final ImageView surgePriceChangeImage;

  public final SecondaryButton surgePriceChangeMoreInfoButton;

  public final PrimaryButton surgePriceChangeNotifyMeButton;

  public final TextView surgePriceChangeSecondaryDescText;

  public final TextView surgePriceChangeTitleText;

  /**
   * Assigns the references as passed, with no checks. bind is the path that guarantees non-null
   * values; direct calls accept whatever they are given.
   */
  public SurgePriceChangeBinding(ConstraintLayout rootView, TextView surgePriceChangeDescText,
      ImageView surgePriceChangeImage, SecondaryButton surgePriceChangeMoreInfoButton,
      PrimaryButton surgePriceChangeNotifyMeButton, TextView surgePriceChangeSecondaryDescText,
      TextView surgePriceChangeTitleText) {
    this.rootView = rootView;
    this.surgePriceChangeDescText = surgePriceChangeDescText;
    this.surgePriceChangeImage = surgePriceChangeImage;
    this.surgePriceChangeMoreInfoButton = surgePriceChangeMoreInfoButton;
    this.surgePriceChangeNotifyMeButton = surgePriceChangeNotifyMeButton;
    this.surgePriceChangeSecondaryDescText = surgePriceChangeSecondaryDescText;
    this.surgePriceChangeTitleText = surgePriceChangeTitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SurgePriceChangeBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attach, so the null parent is never
    // touched.
    return inflate(inflater, null, false);
  }

  public static SurgePriceChangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only shapes layout parameters.
    // Attaching is left to the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(Layout.screen_surge_price_change_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SurgePriceChangeBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // If the secondary description and the title are both absent, the break happens at the
      // secondary description. That id is the one reported, and the title is never checked.
      id = ResourceIds.surgePriceChangeDescText;
      TextView surgePriceChangeDescText = ViewBindings.findChildViewById(rootView, id);
      if (surgePriceChangeDescText == null) {
        break missingId;
      }

      id = ResourceIds.surgePriceChangeImage;
      ImageView surgePriceChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (surgePriceChangeImage == null) {
        break missingId;
      }

      id = ResourceIds.surgePriceChangeMoreInfoButton;
      SecondaryButton surgePriceChangeMoreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (surgePriceChangeMoreInfoButton == null) {
        break missingId;
      }

      id = ResourceIds.surgePriceChangeNotifyMeButton;
      PrimaryButton surgePriceChangeNotifyMeButton = ViewBindings.findChildViewById(rootView, id);
      if (surgePriceChangeNotifyMeButton == null) {
        break missingId;
      }

      id = ResourceIds.surgePriceChangeSecondaryDescText;
      TextView surgePriceChangeSecondaryDescText = ViewBindings.findChildViewById(rootView, id);
      if (surgePriceChangeSecondaryDescText == null) {
        break missingId;
      }

      id = ResourceIds.surgePriceChangeTitleText;
      TextView surgePriceChangeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (surgePriceChangeTitleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the root passed to bind to
      // be a ConstraintLayout.
      return new SurgePriceChangeBinding((ConstraintLayout) rootView, surgePriceChangeDescText,
          surgePriceChangeImage, surgePriceChangeMoreInfoButton, surgePriceChangeNotifyMeButton,
          surgePriceChangeSecondaryDescText, surgePriceChangeTitleText);
    }
    // id is assigned before every break, so it always names the first missing child when this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
