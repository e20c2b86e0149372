/*
 * Binds the progress bar of a LoadableButton. The constructor writes the found ProgressBar into
 * the button's field, and unbind clears it.
 */
package taxi.tap30.passenger.ui.widget;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public class LoadableButton_ViewBinding implements Unbinder {
    public LoadableButton boundView;

    public LoadableButton_ViewBinding(LoadableButton target) {
        this(target, target);
    }

    public LoadableButton_ViewBinding(LoadableButton target, View source) {
        boundView = target;
        // Throws if the id is missing under the root or if the view found is not a ProgressBar.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_loadable_button, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LoadableButton boundView = this.boundView;
        // Refuses a second unbind, because the first one set boundView to null.
        if (boundView == null) throw new IllegalStateException("Bindings already cleared.");
        this.boundView = null;

        boundView.progressBar = null;
    }
}
