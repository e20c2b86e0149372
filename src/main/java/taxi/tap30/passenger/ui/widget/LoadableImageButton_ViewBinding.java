/*
 * Binds the progress bar of a LoadableImageButton using the same progressbar_loadable_button id as
 * LoadableButton's binding, and unbind clears it.
 */
package taxi.tap30.passenger.ui.widget;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class LoadableImageButton_ViewBinding implements Unbinder
{
    public LoadableImageButton boundView;
    
    public LoadableImageButton_ViewBinding(final LoadableImageButton loadableImageButton) {
        // The button itself is the root searched for the progress bar.
        this(loadableImageButton, loadableImageButton);
    }
    
    public LoadableImageButton_ViewBinding(final LoadableImageButton boundView, final View view) {
        this.boundView = boundView;
        // Throws if the id is missing or the view found is not a ProgressBar, with the field named
        // in the message.
        boundView.progressBar = Utils.findRequiredViewAsType(view, R.id.progressbar_loadable_button, "field 'progressBar'", ProgressBar.class);
    }
    
    @Override
    public void unbind() {
        final LoadableImageButton boundView = this.boundView;
        // Only one unbind is allowed; a repeat call finds boundView null and throws.
        if (boundView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundView = null;
        boundView.progressBar = null;
    }
}
