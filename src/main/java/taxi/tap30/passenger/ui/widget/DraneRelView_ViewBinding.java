/*
 * Wires the five child views of a DraneRelView and later releases them. The constructor looks up
 * each view under the given root, checks its type, and writes it into the view's public fields.
 * unbind nulls those fields, after which the view's getters throw.
 */
package taxi.tap30.passenger.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passenger.R;

public final class DraneRelView_ViewBinding implements Unbinder
{
    public DraneRelView boundView;
    
    public DraneRelView_ViewBinding(final DraneRelView draneRelView) {
        // The view itself serves as the root for every lookup.
        this(draneRelView, draneRelView);
    }
    
    public DraneRelView_ViewBinding(final DraneRelView boundView, final View view) {
        this.boundView = boundView;
        // Each lookup throws if its id is absent or the view has another type, and it names the
        // field in the message. Fields assigned before a failing lookup stay set.
        boundView.iconImageView = Utils.findRequiredViewAsType(view, R.id.draneRelIcon, "field 'iconImageView'", ImageView.class);
        boundView.titleTextView = Utils.findRequiredViewAsType(view, R.id.draneRelTitle, "field 'titleTextView'", TextView.class);
        boundView.descriptionTextView = Utils.findRequiredViewAsType(view, R.id.draneRelDesc, "field 'descriptionTextView'", TextView.class);
        boundView.yesButton = Utils.findRequiredViewAsType(view, R.id.draneRelYesButton, "field 'yesButton'", SmartButton.class);
        boundView.noButton = Utils.findRequiredViewAsType(view, R.id.draneRelNoButton, "field 'noButton'", SmartButton.class);
    }
    
    @Override
    public void unbind() {
        final DraneRelView boundView = this.boundView;
        // Only one unbind is allowed; a second call finds boundView null and throws.
        if (boundView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundView = null;
        boundView.iconImageView = null;
        boundView.titleTextView = null;
        boundView.descriptionTextView = null;
        boundView.yesButton = null;
        boundView.noButton = null;
    }
}
