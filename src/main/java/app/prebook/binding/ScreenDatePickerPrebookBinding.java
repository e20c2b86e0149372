/*
 * Binds the prebook date picker screen: a ConstraintLayout root with thirteen child views. They
 * include three RecyclerViews (dayRecyclerView, hourRecyclerView, minRecyclerView), text views,
 * dividers, layouts and a submit button. inflate creates the tree from the screen layout and
 * passes it to bind. bind looks up the thirteen ids one after another and stops at the first one
 * that is not found. Only when all are present does it pass them, with the cast root, to the
 * constructor. A missing view surfaces as a NullPointerException carrying that view's resource
 * name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.prebook.LayoutIds;
import app.prebook.ViewIds;

import taxi.tap30.core.ui.PrimaryButton;

public final class ScreenDatePickerPrebookBinding implements ViewBinding {
  /**
   * root is the inflated layout itself; prebookContainer is a separate ConstraintLayout found
   * below it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final TextView dotTextView;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final RecyclerView hourRecyclerView;

  @NonNull
  public final RecyclerView minRecyclerView;

  @NonNull
  public final RelativeLayout pickerLayout;

  @NonNull
  public final ConstraintLayout prebookContainer;

  @NonNull
  public final View prebookDatePickerBackground;

  @NonNull
  public final TextView selectDateTextView;

  @NonNull
  public final TextView selectedDateTextView;

  @NonNull
  public final PrimaryButton submitButton;

  @NonNull
  public final View topDividerView;

  /**
   * The constructor only stores references and performs no lookups or null checks, so callers that
   * build a binding directly must supply the views themselves.
   */
  public ScreenDatePickerPrebookBinding(@NonNull ConstraintLayout root,
      @NonNull View bottomDividerView, @NonNull RecyclerView dayRecyclerView,
      @NonNull TextView dotTextView, @NonNull LinearLayout guideLayout,
      @NonNull RecyclerView hourRecyclerView, @NonNull RecyclerView minRecyclerView,
      @NonNull RelativeLayout pickerLayout, @NonNull ConstraintLayout prebookContainer,
      @NonNull View prebookDatePickerBackground, @NonNull TextView selectDateTextView,
      @NonNull TextView selectedDateTextView, @NonNull PrimaryButton submitButton,
      @NonNull View topDividerView) {
    this.root = root;
    this.bottomDividerView = bottomDividerView;
    this.dayRecyclerView = dayRecyclerView;
    this.dotTextView = dotTextView;
    this.guideLayout = guideLayout;
    this.hourRecyclerView = hourRecyclerView;
    this.minRecyclerView = minRecyclerView;
    this.pickerLayout = pickerLayout;
    this.prebookContainer = prebookContainer;
    this.prebookDatePickerBackground = prebookDatePickerBackground;
    this.selectDateTextView = selectDateTextView;
    this.selectedDateTextView = selectedDateTextView;
    this.submitButton = submitButton;
    this.topDividerView = topDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScreenDatePickerPrebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDatePickerPrebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root rather than parent. The parent, if
    // any, supplies layout params for it.
    View root = inflater.inflate(LayoutIds.screen_datepickerprebook, parent, false);
    if (attachToParent) {
      // Only callers of this overload can reach this with a non-null parent; the single-argument
      // inflate always passes null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDatePickerPrebookBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the lookup that failed, instead of repeating the throw after each check.
    missingId: {
      id = ViewIds.bottomDividerView;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      // Lookups run in the order the constructor takes them, so the reported id is the first
      // missing one in that order. For example, if both hourRecyclerView and minRecyclerView are
      // missing, only hourRecyclerView's name appears.
      id = ViewIds.dayRecyclerView;
      RecyclerView dayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.dotTextView;
      TextView dotTextView = ViewBindings.findChildViewById(rootView, id);
      if (dotTextView == null) {
        break missingId;
      }

      id = ViewIds.guideLayout;
      LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = ViewIds.hourRecyclerView;
      RecyclerView hourRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hourRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.minRecyclerView;
      RecyclerView minRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (minRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.pickerLayout;
      RelativeLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = ViewIds.prebookContainer;
      ConstraintLayout prebookContainer = ViewBindings.findChildViewById(rootView, id);
      if (prebookContainer == null) {
        break missingId;
      }

      id = ViewIds.prebookDatePickerBackground;
      View prebookDatePickerBackground = ViewBindings.findChildViewById(rootView, id);
      if (prebookDatePickerBackground == null) {
        break missingId;
      }

      id = ViewIds.selectDateTextView;
      TextView selectDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectDateTextView == null) {
        break missingId;
      }

      id = ViewIds.selectedDateTextView;
      TextView selectedDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateTextView == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      PrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.topDividerView;
      View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

      // All thirteen views are non-null at this point, matching the @NonNull contract of the
      // fields.
      return new ScreenDatePickerPrebookBinding((ConstraintLayout) rootView, bottomDividerView,
          dayRecyclerView, dotTextView, guideLayout, hourRecyclerView, minRecyclerView, pickerLayout,
          prebookContainer, prebookDatePickerBackground, selectDateTextView, selectedDateTextView,
          submitButton, topDividerView);
    }
    // Reached only through a break, so id always holds a view id set in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
