/*
 * Inflates the screen_pick_up_suggestion layout, or wraps one that is already inflated, and
 * exposes its LinearLayout root and fourteen required child views as final fields. Two of those
 * children, the guide button and the price separator, are wrapped in their own nested bindings.
 * Both inflate overloads end in bind, which looks up each child by resource id in a fixed order
 * and calls the constructor only after all of them are found. If any child is absent, bind throws
 * with the first missing id's name instead of returning a partial binding.
 */
package app.ui.binding;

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

import com.google.android.material.button.MaterialButton;

import app.binding.SeparatorBinding;
import app.res.Layout;
import app.res.ResourceIds;

/**
 * Instances never change: every field is final and set once by the constructor, which does no
 * checks of its own.
 */
public final class PickupSuggestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton acceptPickupSuggestionButton;

  @NonNull
  public final ConstraintLayout pickupSuggestionBottomView;

  @NonNull
  public final TextView pickupSuggestionDescription;

  @NonNull
  public final TextView pickupSuggestionEtaTitleText;

  /**
   * This is not a view but a nested binding built from the child with the pickupSuggestionGuide
   * id; its inner views are reached through its own fields.
   */
  @NonNull
  public final GuideButtonBinding pickupSuggestionGuide;

  @NonNull
  public final TextView pickupSuggestionNewEtaValue;

  @NonNull
  public final TextView pickupSuggestionNewPriceValue;

  @NonNull
  public final ImageView pickupSuggestionOldPriceIcon;

  @NonNull
  public final TextView pickupSuggestionOldPriceValue;

  @NonNull
  public final TextView pickupSuggestionPriceTitle;

  @NonNull
  public final TextView pickupSuggestionTitleText;

  @NonNull
  public final View pickupSuggestionTopShadow;

  /**
   * Likewise a nested SeparatorBinding built from the priceSeparator child rather than the raw
   * view.
   */
  @NonNull
  public final SeparatorBinding priceSeparator;

  @NonNull
  public final MaterialButton rejectPickupSuggestionButton;

  /**
   * Plain assignment with no null checks; the non-null guarantee comes from bind, which calls this
   * only after every lookup has succeeded.
   */
  public PickupSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton acceptPickupSuggestionButton,
      @NonNull ConstraintLayout pickupSuggestionBottomView,
      @NonNull TextView pickupSuggestionDescription,
      @NonNull TextView pickupSuggestionEtaTitleText,
      @NonNull GuideButtonBinding pickupSuggestionGuide,
      @NonNull TextView pickupSuggestionNewEtaValue,
      @NonNull TextView pickupSuggestionNewPriceValue,
      @NonNull ImageView pickupSuggestionOldPriceIcon,
      @NonNull TextView pickupSuggestionOldPriceValue, @NonNull TextView pickupSuggestionPriceTitle,
      @NonNull TextView pickupSuggestionTitleText, @NonNull View pickupSuggestionTopShadow,
      @NonNull SeparatorBinding priceSeparator,
      @NonNull MaterialButton rejectPickupSuggestionButton) {
    this.rootView = rootView;
    this.acceptPickupSuggestionButton = acceptPickupSuggestionButton;
    this.pickupSuggestionBottomView = pickupSuggestionBottomView;
    this.pickupSuggestionDescription = pickupSuggestionDescription;
    this.pickupSuggestionEtaTitleText = pickupSuggestionEtaTitleText;
    this.pickupSuggestionGuide = pickupSuggestionGuide;
    this.pickupSuggestionNewEtaValue = pickupSuggestionNewEtaValue;
    this.pickupSuggestionNewPriceValue = pickupSuggestionNewPriceValue;
    this.pickupSuggestionOldPriceIcon = pickupSuggestionOldPriceIcon;
    this.pickupSuggestionOldPriceValue = pickupSuggestionOldPriceValue;
    this.pickupSuggestionPriceTitle = pickupSuggestionPriceTitle;
    this.pickupSuggestionTitleText = pickupSuggestionTitleText;
    this.pickupSuggestionTopShadow = pickupSuggestionTopShadow;
    this.priceSeparator = priceSeparator;
    this.rejectPickupSuggestionButton = rejectPickupSuggestionButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root rather than
    // parent, so bind receives the view the layout declares; parent, if given, only supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(Layout.screen_pick_up_suggestion, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each break skips the return at the end of the block and falls through to the throw, with id
    // still holding the id of the failed lookup. For example, if the description view is absent,
    // the first two lookups pass, id is left at ResourceIds.pickupSuggestionDescription, and the
    // later lookups never run.
    missingId: {
      id = ResourceIds.acceptPickupSuggestionButton;
      // The generic result is cast to the declared type at this assignment, so a view with the
      // right id but a different class fails with ClassCastException rather than the missing-view
      // message.
      MaterialButton acceptPickupSuggestionButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptPickupSuggestionButton == null) {
        break missingId;
      }

      id = ResourceIds.pickupSuggestionBottomView;
      ConstraintLayout pickupSuggestionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionBottomView == null) {
        break missingId;
      }

      id = ResourceIds.pickupSuggestionDescription;
      TextView pickupSuggestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionDescription == null) {
        break missingId;
      }

      id = ResourceIds.pickupSuggestionEtaTitleText;
      TextView pickupSuggestionEtaTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionEtaTitleText == null) {
        break missingId;
      }

      id = ResourceIds.pickupSuggestionGuide;
      View pickupSuggestionGuide = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionGuide == null) {
        break missingId;
      }
      // Binds the guide's own children before the next lookup; anything GuideButtonBinding.bind
      // throws propagates out of this method.
      GuideButtonBinding binding_pickupSuggestionGuide = GuideButtonBinding.bind(pickupSuggestionGuide);

      id = ResourceIds.pickupSuggestionNewEtaValue;
      TextView pickupSuggestionNewEtaValue = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionNewEtaValue == null) {
        break missingId;
      }

      id = ResourceIds.pickupSuggestionNewPriceValue;
      TextView pickupSuggestionNewPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionNewPriceValue == null) {
        break missingId;
      }

      id = ResourceIds.pickupSuggestionOldPriceIcon;
      ImageView pickupSuggestionOldPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionOldPriceIcon == null) {
        break missingId;
      }

      id = ResourceIds.pickupSuggestionOldPriceValue;
      TextView pickupSuggestionOldPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionOldPriceValue == null) {
        break missingId;
      }

      id = ResourceIds.pickupSuggestionPriceTitle;
      TextView pickupSuggestionPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionPriceTitle == null) {
        break missingId;
      }

      id = ResourceIds.pickupSuggestionTitleText;
      TextView pickupSuggestionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionTitleText == null) {
        break missingId;
      }

      id = ResourceIds.pickupSuggestionTopShadow;
      View pickupSuggestionTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (pickupSuggestionTopShadow == null) {
        break missingId;
      }

      id = ResourceIds.priceSeparator;
      View priceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (priceSeparator == null) {
        break missingId;
      }
      // The separator is wrapped in the same way, right after it is found.
      SeparatorBinding binding_priceSeparator = SeparatorBinding.bind(priceSeparator);

      id = ResourceIds.rejectPickupSuggestionButton;
      MaterialButton rejectPickupSuggestionButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectPickupSuggestionButton == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups have passed; a root of
      // another class throws ClassCastException at this point.
      return new PickupSuggestionBinding((LinearLayout) rootView, acceptPickupSuggestionButton,
          pickupSuggestionBottomView, pickupSuggestionDescription, pickupSuggestionEtaTitleText,
          binding_pickupSuggestionGuide, pickupSuggestionNewEtaValue,
          pickupSuggestionNewPriceValue, pickupSuggestionOldPriceIcon,
          pickupSuggestionOldPriceValue, pickupSuggestionPriceTitle, pickupSuggestionTitleText,
          pickupSuggestionTopShadow, binding_priceSeparator, rejectPickupSuggestionButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
