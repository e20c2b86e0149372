/*
 * Binds the eight views of the widget setting layout (a discount icon, text and view, a divider,
 * and an option badge, icon, text and view) to typed fields. Unlike a layout with its own root,
 * inflate adds the layout's views straight into the given parent and then binds against that
 * parent. The binding's root is therefore the caller's container. bind checks each id in
 * declaration order and throws on the first one it cannot find.
 */
package app.ui.binding4;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.LayoutRes;
import app.resources3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class WidgetSettingBinding implements ViewBinding {
  /**
   * Whatever view bind received; through inflate this is the parent container, not a view created
   * by the inflater.
   */
  public final View rootView;

  public final AppCompatImageView widgetSettingDiscountIcon;

  public final AppCompatTextView widgetSettingDiscountText;

  public final View widgetSettingDiscountView;

  public final View widgetSettingDivider;

  public final MaterialTextView widgetSettingOptionBadge;

  public final AppCompatImageView widgetSettingOptionIcon;

  public final AppCompatTextView widgetSettingOptionText;

  public final View widgetSettingOptionView;

  /**
   * Copies the views in without checks; only bind's lookups ensure none is null.
   */
  public WidgetSettingBinding(View rootView, AppCompatImageView widgetSettingDiscountIcon,
      AppCompatTextView widgetSettingDiscountText, View widgetSettingDiscountView,
      View widgetSettingDivider, MaterialTextView widgetSettingOptionBadge,
      AppCompatImageView widgetSettingOptionIcon, AppCompatTextView widgetSettingOptionText,
      View widgetSettingOptionView) {
    this.rootView = rootView;
    this.widgetSettingDiscountIcon = widgetSettingDiscountIcon;
    this.widgetSettingDiscountText = widgetSettingDiscountText;
    this.widgetSettingDiscountView = widgetSettingDiscountView;
    this.widgetSettingDivider = widgetSettingDivider;
    this.widgetSettingOptionBadge = widgetSettingOptionBadge;
    this.widgetSettingOptionIcon = widgetSettingOptionIcon;
    this.widgetSettingOptionText = widgetSettingOptionText;
    this.widgetSettingOptionView = widgetSettingOptionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation; there is no overload without a parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attachToRoot flag, the inflater adds the layout's views into
    // parent, so the returned view is not needed.
    inflater.inflate(LayoutRes.widget_setting, parent);
    // Binding against parent works because the inflated views are now among its descendants.
    return bind(parent);
  }

  @NonNull
  @SuppressLint("ResourceType")
  public static WidgetSettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // rootView is typed View with no cast, so any view whose descendants carry all eight ids can
      // be bound.
      id = ViewIds.widgetSettingDiscountIcon;
      AppCompatImageView widgetSettingDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingDiscountIcon == null) {
        break missingId;
      }

      id = ViewIds.widgetSettingDiscountText;
      AppCompatTextView widgetSettingDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingDiscountText == null) {
        break missingId;
      }

      id = ViewIds.widgetSettingDiscountView;
      View widgetSettingDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingDiscountView == null) {
        break missingId;
      }

      id = ViewIds.widgetSettingDivider;
      View widgetSettingDivider = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingDivider == null) {
        break missingId;
      }

      id = ViewIds.widgetSettingOptionBadge;
      MaterialTextView widgetSettingOptionBadge = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingOptionBadge == null) {
        break missingId;
      }

      id = ViewIds.widgetSettingOptionIcon;
      AppCompatImageView widgetSettingOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingOptionIcon == null) {
        break missingId;
      }

      id = ViewIds.widgetSettingOptionText;
      AppCompatTextView widgetSettingOptionText = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingOptionText == null) {
        break missingId;
      }

      id = ViewIds.widgetSettingOptionView;
      View widgetSettingOptionView = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingOptionView == null) {
        break missingId;
      }

      // Reached only once all eight lookups found a view.
      return new WidgetSettingBinding(rootView, widgetSettingDiscountIcon, widgetSettingDiscountText,
          widgetSettingDiscountView, widgetSettingDivider, widgetSettingOptionBadge,
          widgetSettingOptionIcon, widgetSettingOptionText, widgetSettingOptionView);
    }
    // id holds the failed lookup; if widgetSettingDivider is missing, the three ids before it were
    // found and the message names the divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
