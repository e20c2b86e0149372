/*
 * Binds the submit-prebook screen: a LinearLayout root with a toolbar, several text views,
 * dividers, a place layout, a submit button and an included dots layout. inflate creates the tree
 * and hands it to bind, which looks up fourteen ids in a fixed order. The dots view is not kept as
 * a plain view. It is wrapped in its own SubmitPrebookDotsBinding, so the field exposes that
 * nested binding and its root. Any id that cannot be found stops the lookups and is reported by
 * name in a NullPointerException.
 */
package app.prebook.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.prebook.LayoutIds;
import app.prebook.ViewIds;

import taxi.tap30.core.ui.PrimaryButton;

public final class ScreenSubmitPrebookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the nested binding for the included dots layout rather than the view; its getRoot() is
   * the LinearLayout found under layout_preebook_dots.
   */
  @NonNull
  public final SubmitPrebookDotsBinding layoutPreebookDots;

  @NonNull
  public final TextView submitPrebookCancelationDescription;

  @NonNull
  public final TextView submitPrebookCancelationTitle;

  @NonNull
  public final TextView submitPrebookDate;

  @NonNull
  public final TextView submitPrebookDestination;

  @NonNull
  public final View submitPrebookDivider;

  @NonNull
  public final TextView submitPrebookEstimatedPrice;

  @NonNull
  public final TextView submitPrebookEstimatedPriceDescription;

  @NonNull
  public final TextView submitPrebookEstimatedPriceTitle;

  /**
   * The lookup result is assigned to an AppCompat Toolbar, so a view of another class under this
   * id would throw ClassCastException during bind.
   */
  @NonNull
  public final Toolbar submitPrebookFancytoolbar;

  @NonNull
  public final TextView submitPrebookOrigin;

  @NonNull
  public final RelativeLayout submitPrebookPlaceLayout;

  @NonNull
  public final PrimaryButton submitPrebookSubmit;

  @NonNull
  public final View viewSubmitprebookPlacedivider;

  /**
   * Stores references only. The nested dots binding must already be built, as bind does before
   * calling this.
   */
  public ScreenSubmitPrebookBinding(@NonNull LinearLayout root,
      @NonNull SubmitPrebookDotsBinding layoutPreebookDots,
      @NonNull TextView submitPrebookCancelationDescription,
      @NonNull TextView submitPrebookCancelationTitle, @NonNull TextView submitPrebookDate,
      @NonNull TextView submitPrebookDestination, @NonNull View submitPrebookDivider,
      @NonNull TextView submitPrebookEstimatedPrice,
      @NonNull TextView submitPrebookEstimatedPriceDescription,
      @NonNull TextView submitPrebookEstimatedPriceTitle,
      @NonNull Toolbar submitPrebookFancytoolbar, @NonNull TextView submitPrebookOrigin,
      @NonNull RelativeLayout submitPrebookPlaceLayout,
      @NonNull PrimaryButton submitPrebookSubmit,
      @NonNull View viewSubmitprebookPlacedivider) {
    this.root = root;
    this.layoutPreebookDots = layoutPreebookDots;
    this.submitPrebookCancelationDescription = submitPrebookCancelationDescription;
    this.submitPrebookCancelationTitle = submitPrebookCancelationTitle;
    this.submitPrebookDate = submitPrebookDate;
    this.submitPrebookDestination = submitPrebookDestination;
    this.submitPrebookDivider = submitPrebookDivider;
    this.submitPrebookEstimatedPrice = submitPrebookEstimatedPrice;
    this.submitPrebookEstimatedPriceDescription = submitPrebookEstimatedPriceDescription;
    this.submitPrebookEstimatedPriceTitle = submitPrebookEstimatedPriceTitle;
    this.submitPrebookFancytoolbar = submitPrebookFancytoolbar;
    this.submitPrebookOrigin = submitPrebookOrigin;
    this.submitPrebookPlaceLayout = submitPrebookPlaceLayout;
    this.submitPrebookSubmit = submitPrebookSubmit;
    this.viewSubmitprebookPlacedivider = viewSubmitprebookPlacedivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScreenSubmitPrebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSubmitPrebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the screen root with parent-derived layout
    // params. bind needs that root, which a true flag would replace with the parent.
    View root = inflater.inflate(LayoutIds.screen_submitprebook, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSubmitPrebookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.layout_preebook_dots;
      // The dots view is fetched as a plain View first because its binding class does the typed
      // cast itself.
      View layoutPreebookDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreebookDots == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. A dots root that is not a LinearLayout
      // therefore fails with ClassCastException before any missing text view could be reported.
      SubmitPrebookDotsBinding binding_layoutPreebookDots = SubmitPrebookDotsBinding.bind(layoutPreebookDots);

      // From here on, each id is stored before its lookup, so a failed check leaves id naming the
      // missing view. For example, if submitPrebookDate is absent, id ends as submitPrebookDate
      // and the later ids are never looked up.
      id = ViewIds.submitPrebookCancelationDescription;
      TextView submitPrebookCancelationDescription = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookCancelationDescription == null) {
        break missingId;
      }

      id = ViewIds.submitPrebookCancelationTitle;
      TextView submitPrebookCancelationTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookCancelationTitle == null) {
        break missingId;
      }

      id = ViewIds.submitPrebookDate;
      TextView submitPrebookDate = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookDate == null) {
        break missingId;
      }

      id = ViewIds.submitPrebookDestination;
      TextView submitPrebookDestination = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookDestination == null) {
        break missingId;
      }

      id = ViewIds.submitPrebookDivider;
      View submitPrebookDivider = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookDivider == null) {
        break missingId;
      }

      id = ViewIds.submitPrebookEstimatedPrice;
      TextView submitPrebookEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookEstimatedPrice == null) {
        break missingId;
      }

      id = ViewIds.submitPrebookEstimatedPriceDescription;
      TextView submitPrebookEstimatedPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookEstimatedPriceDescription == null) {
        break missingId;
      }

      id = ViewIds.submitPrebookEstimatedPriceTitle;
      TextView submitPrebookEstimatedPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookEstimatedPriceTitle == null) {
        break missingId;
      }

      id = ViewIds.submitPrebookFancytoolbar;
      Toolbar submitPrebookFancytoolbar = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookFancytoolbar == null) {
        break missingId;
      }

      id = ViewIds.submitPrebookOrigin;
      TextView submitPrebookOrigin = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookOrigin == null) {
        break missingId;
      }

      id = ViewIds.submitPrebookPlaceLayout;
      RelativeLayout submitPrebookPlaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookPlaceLayout == null) {
        break missingId;
      }

      id = ViewIds.submitPrebookSubmit;
      PrimaryButton submitPrebookSubmit = ViewBindings.findChildViewById(rootView, id);
      if (submitPrebookSubmit == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all fourteen children exist and the binding can
      // be built.
      id = ViewIds.view_submitprebook_placedivider;
      View viewSubmitprebookPlacedivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitprebookPlacedivider == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a LinearLayout, matching the root field's
      // type.
      return new ScreenSubmitPrebookBinding((LinearLayout) rootView, binding_layoutPreebookDots,
          submitPrebookCancelationDescription, submitPrebookCancelationTitle, submitPrebookDate,
          submitPrebookDestination, submitPrebookDivider, submitPrebookEstimatedPrice,
          submitPrebookEstimatedPriceDescription, submitPrebookEstimatedPriceTitle,
          submitPrebookFancytoolbar, submitPrebookOrigin, submitPrebookPlaceLayout,
          submitPrebookSubmit, viewSubmitprebookPlacedivider);
    }
    // Only reached through a break; getResourceName yields the full package:type/entry name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
