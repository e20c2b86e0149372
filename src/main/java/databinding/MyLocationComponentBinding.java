/*
 * Typed access to the my-location button and its progress spinner: bind finds both under the given
 * view and throws, naming the id, when either is absent.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taxi.tapsi.passenger.R;

/**
 * Binding for my_location_component (a merge layout): the location button and its spinner, under
 * the view that holds them.
 */
public final class MyLocationComponentBinding implements ViewBinding {
  /**
   * Typed as View, so bind stores whatever view it was given with no cast, and getRoot hands that
   * same view back.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton myLocationComponentFloatingActionButton;

  @NonNull
  public final ProgressBar myLocationComponentProgressBar;

  /**
   * Public, so the binding can also be built from views that were already found elsewhere.
   */
  public MyLocationComponentBinding(@NonNull View rootView,
      @NonNull FloatingActionButton myLocationComponentFloatingActionButton,
      @NonNull ProgressBar myLocationComponentProgressBar) {
    this.rootView = rootView;
    this.myLocationComponentFloatingActionButton = myLocationComponentFloatingActionButton;
    this.myLocationComponentProgressBar = myLocationComponentProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLocationComponentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, button then spinner. The first one that finds nothing breaks out with
    // id still set to the missing view's id.
    missingId: {
      id = R.id.myLocationComponentFloatingActionButton;
      FloatingActionButton myLocationComponentFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationComponentFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.myLocationComponentProgressBar;
      ProgressBar myLocationComponentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myLocationComponentProgressBar == null) {
        break missingId;
      }

      return new MyLocationComponentBinding(rootView, myLocationComponentFloatingActionButton,
          myLocationComponentProgressBar);
    }
    // The message names the view by its resource name, not its number, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
