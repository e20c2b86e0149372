/*
 * Gives typed access to the parts of a search box widget: an address edit text, a prefix icon and
 * text, a voice card, the outer card and a wrapper. inflate adds the widget layout's views to a
 * parent supplied by the caller and then binds that parent, so the parent, not a new view, becomes
 * rootView. bind requires six children under that root and fails on the first one missing.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import app.resources13.Layout;
import app.resources13.ResourceIds;

public final class WidgetSearchBoxBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the parent ViewGroup that the
   * layout was added to.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatEditText widgetSearchBoxAddressEditText;

  @NonNull
  public final CardView widgetSearchBoxCard;

  @NonNull
  public final AppCompatImageView widgetSearchBoxPrefixIcon;

  @NonNull
  public final AppCompatTextView widgetSearchBoxPrefixText;

  @NonNull
  public final CardView widgetSearchBoxVoiceIcon;

  @NonNull
  public final View widgetSearchBoxWrapper;

  public WidgetSearchBoxBinding(@NonNull View rootView,
      @NonNull AppCompatEditText widgetSearchBoxAddressEditText,
      @NonNull CardView widgetSearchBoxCard, @NonNull AppCompatImageView widgetSearchBoxPrefixIcon,
      @NonNull AppCompatTextView widgetSearchBoxPrefixText,
      @NonNull CardView widgetSearchBoxVoiceIcon, @NonNull View widgetSearchBoxWrapper) {
    this.rootView = rootView;
    this.widgetSearchBoxAddressEditText = widgetSearchBoxAddressEditText;
    this.widgetSearchBoxCard = widgetSearchBoxCard;
    this.widgetSearchBoxPrefixIcon = widgetSearchBoxPrefixIcon;
    this.widgetSearchBoxPrefixText = widgetSearchBoxPrefixText;
    this.widgetSearchBoxVoiceIcon = widgetSearchBoxVoiceIcon;
    this.widgetSearchBoxWrapper = widgetSearchBoxWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming parent. Without a parent, the inflated views would be
    // attached nowhere and bind would have no root to search.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this call attaches the inflated views to parent and its returned view
    // is ignored, so every lookup below runs against parent.
    inflater.inflate(Layout.widget_search_box, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSearchBoxBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so when several views are absent
      // the error names only the earliest in this sequence.
      id = ResourceIds.widgetSearchBoxAddressEditText;
      AppCompatEditText widgetSearchBoxAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchBoxAddressEditText == null) {
        break missingId;
      }

      id = ResourceIds.widgetSearchBoxCard;
      CardView widgetSearchBoxCard = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchBoxCard == null) {
        break missingId;
      }

      id = ResourceIds.widgetSearchBoxPrefixIcon;
      AppCompatImageView widgetSearchBoxPrefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchBoxPrefixIcon == null) {
        break missingId;
      }

      id = ResourceIds.widgetSearchBoxPrefixText;
      AppCompatTextView widgetSearchBoxPrefixText = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchBoxPrefixText == null) {
        break missingId;
      }

      id = ResourceIds.widgetSearchBoxVoiceIcon;
      CardView widgetSearchBoxVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchBoxVoiceIcon == null) {
        break missingId;
      }

      id = ResourceIds.widgetSearchBoxWrapper;
      View widgetSearchBoxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchBoxWrapper == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no field of the result is null.
      return new WidgetSearchBoxBinding(rootView, widgetSearchBoxAddressEditText, widgetSearchBoxCard, widgetSearchBoxPrefixIcon, widgetSearchBoxPrefixText, widgetSearchBoxVoiceIcon, widgetSearchBoxWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
