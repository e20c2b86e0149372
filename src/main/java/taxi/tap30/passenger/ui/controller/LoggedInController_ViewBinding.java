/*
 * Fills the two view fields of a LoggedInController from its inflated layout and clears them in
 * unbind. A missing id or a wrong view class makes the constructor throw.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class LoggedInController_ViewBinding implements Unbinder {
  public LoggedInController target;

  public LoggedInController_ViewBinding(LoggedInController target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.framelayout_logged_in_container, "field 'container'", ViewGroup.class);
    // The map container must be a FragmentContainerView; any other view at this id fails the cast.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapContainer'", FragmentContainerView.class);
  }

  @Override
  public void unbind() {
    LoggedInController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call throws at the check above.
    this.target = null;

    target.container = null;
    target.mapContainer = null;
  }
}
