/*
 * Binds a BrateNorCancelButton's progress bar, button and root layout fields to views found by ID
 * under a source view, and nulls those fields again on unbind. The one-argument constructor
 * searches inside the target itself, so its layout must already be inflated.
 */
package taxi.tap30.passenger.ui.widget.finding_driver;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public class BrateNorCancelButton_ViewBinding implements Unbinder {
  public BrateNorCancelButton target;

  public BrateNorCancelButton_ViewBinding(BrateNorCancelButton target) {
    this(target, target);
  }

  public BrateNorCancelButton_ViewBinding(BrateNorCancelButton target, View source) {
    this.target = target;

    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar,
        "field 'circularProgressBar'", ProgressBar.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
  }

  @Override
  public void unbind() {
    BrateNorCancelButton target = this.target;
    // The stored target is cleared before the fields are, so a second unbind finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circularProgressBar = null;
    target.button = null;
    target.rootLayout = null;
  }
}
