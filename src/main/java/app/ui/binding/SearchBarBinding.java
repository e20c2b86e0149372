/*
 * Binds a search bar whose views are inflated straight into a caller-supplied parent rather than
 * under a root of their own. inflate adds the layout's content to parent and then binds parent
 * itself, so rootView is that parent and the five child views are found beneath it. No overload
 * works without a parent. bind throws NullPointerException naming the first view it cannot find,
 * checking them in a fixed order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

public final class SearchBarBinding implements ViewBinding {

  /**
   * Either the parent passed to inflate or the view given to bind; it is never cast, so any View
   * type is accepted.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView menuUnreadText;

  @NonNull
  public final ImageView searchBarSearchIcon;

  @NonNull
  public final CardView searchScreenBoxBackground;

  @NonNull
  public final ImageView searchScreenMenuButton;

  @NonNull
  public final TextView searchTitleText;

  public SearchBarBinding(@NonNull View rootView, @NonNull TextView menuUnreadText,
      @NonNull ImageView searchBarSearchIcon, @NonNull CardView searchScreenBoxBackground,
      @NonNull ImageView searchScreenMenuButton, @NonNull TextView searchTitleText) {
    this.rootView = rootView;
    this.menuUnreadText = menuUnreadText;
    this.searchBarSearchIcon = searchBarSearchIcon;
    this.searchScreenBoxBackground = searchScreenBoxBackground;
    this.searchScreenMenuButton = searchScreenMenuButton;
    this.searchTitleText = searchTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because the layout has to be inflated into an existing
    // container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the result to parent, so the search bar views become
    // children of parent immediately.
    inflater.inflate(Layout.layout_search_bar, parent);
    // Binds parent rather than the inflate result, because the lookups must search the container
    // that now holds the views.
    return bind(parent);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break leaves the missing view's id for the error
    // message.
    missingId: {
      id = ResourceIds.menuUnreadText;
      TextView menuUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (menuUnreadText == null) {
        break missingId;
      }

      id = ResourceIds.searchBarSearchIcon;
      ImageView searchBarSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSearchIcon == null) {
        break missingId;
      }

      id = ResourceIds.searchScreenBoxBackground;
      CardView searchScreenBoxBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchScreenBoxBackground == null) {
        break missingId;
      }

      id = ResourceIds.searchScreenMenuButton;
      ImageView searchScreenMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (searchScreenMenuButton == null) {
        break missingId;
      }

      id = ResourceIds.searchTitleText;
      TextView searchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleText == null) {
        break missingId;
      }

      return new SearchBarBinding(rootView, menuUnreadText, searchBarSearchIcon,
          searchScreenBoxBackground, searchScreenMenuButton, searchTitleText);
    }
    // Reached only after a break; for example, it names the searchTitleText resource when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
