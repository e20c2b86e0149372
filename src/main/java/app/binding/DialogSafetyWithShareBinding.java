/*
 * Gives typed access to the dialog_safety_with_share layout, whose LinearLayout root holds a
 * handle image, a divider, a title and two included sub-layouts. bind finds each child by id in
 * order, and for the two includes it wraps the found view in its own binding,
 * SafetyAlarmItemBinding and ShareSafetyItemBinding, so callers reach their inner views through
 * nested holders. Any absent id ends the search and is reported by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class DialogSafetyWithShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView safetyShareBottomSheetHandle;

  /**
   * Held as a plain View, so callers needing a specific widget class must cast it themselves.
   */
  @NonNull
  public final View safetyWithShareDivider;

  /**
   * Nested binding that bind builds from the included view with id safetyWithShareSafetyLayout;
   * the raw included view itself is not kept.
   */
  @NonNull
  public final SafetyAlarmItemBinding safetyWithShareSafetyLayout;

  @NonNull
  public final ShareSafetyItemBinding safetyWithShareShareLayout;

  @NonNull
  public final TextView safetyWithShareTitle;

  public DialogSafetyWithShareBinding(@NonNull LinearLayout root,
      @NonNull ImageView safetyShareBottomSheetHandle, @NonNull View safetyWithShareDivider,
      @NonNull SafetyAlarmItemBinding safetyWithShareSafetyLayout,
      @NonNull ShareSafetyItemBinding safetyWithShareShareLayout,
      @NonNull TextView safetyWithShareTitle) {
    this.root = root;
    this.safetyShareBottomSheetHandle = safetyShareBottomSheetHandle;
    this.safetyWithShareDivider = safetyWithShareDivider;
    this.safetyWithShareSafetyLayout = safetyWithShareSafetyLayout;
    this.safetyWithShareShareLayout = safetyWithShareShareLayout;
    this.safetyWithShareTitle = safetyWithShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSafetyWithShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSafetyWithShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_safety_with_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafetyWithShareBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in this order, and the id of the first one that returns null is the one named in
    // the exception.
    missingId: {
      id = ViewIds.safetyShareBottomSheetHandle;
      ImageView safetyShareBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (safetyShareBottomSheetHandle == null) {
        break missingId;
      }

      id = ViewIds.safetyWithShareDivider;
      View safetyWithShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (safetyWithShareDivider == null) {
        break missingId;
      }

      id = ViewIds.safetyWithShareSafetyLayout;
      View safetyWithShareSafetyLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyWithShareSafetyLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before the remaining lookups, so
      // it runs even when a later id such as safetyWithShareTitle turns out to be missing.
      SafetyAlarmItemBinding binding_safetyWithShareSafetyLayout = SafetyAlarmItemBinding.bind(safetyWithShareSafetyLayout);

      id = ViewIds.safetyWithShareShareLayout;
      View safetyWithShareShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyWithShareShareLayout == null) {
        break missingId;
      }
      // Same pattern as the safety layout: the share include is found by id under rootView, then
      // wrapped, and only the wrapper is passed on.
      ShareSafetyItemBinding binding_safetyWithShareShareLayout = ShareSafetyItemBinding.bind(safetyWithShareShareLayout);

      id = ViewIds.safetyWithShareTitle;
      TextView safetyWithShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (safetyWithShareTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException; the two include
      // views reach the holder only through their bindings.
      return new DialogSafetyWithShareBinding((LinearLayout) rootView,
          safetyShareBottomSheetHandle, safetyWithShareDivider, binding_safetyWithShareSafetyLayout,
          binding_safetyWithShareShareLayout, safetyWithShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
