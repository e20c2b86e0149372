/*
 * Generated ButterKnife binder for DestinationShortcutView that fills its button, label and close
 * image, and attaches debounced click handlers to the close image and the root container. The
 * close image and root views are also kept here so unbind can detach their listeners; the root has
 * no field on the target and serves only as a click source.
 */
package taxi.tap30.passenger.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public class DestinationShortcutView_ViewBinding implements Unbinder {
    public DestinationShortcutView target;
    public View closeImageView;
    public View rootView;

    public DestinationShortcutView_ViewBinding(DestinationShortcutView destinationShortcutView) {
        this(destinationShortcutView, destinationShortcutView);
    }

    public DestinationShortcutView_ViewBinding(final DestinationShortcutView destinationShortcutView, View view) {
        this.target = destinationShortcutView;
        destinationShortcutView.fab = (FloatingActionButton) Utils.findRequiredViewAsType(view, R.id.widget_on_map_shortcut__btn, "field 'fab'", FloatingActionButton.class);
        destinationShortcutView.label = (TextView) Utils.findRequiredViewAsType(view, R.id.widget_on_map_shortcut__label, "field 'label'", TextView.class);
        // The close image is both a field and a click source, so its view is stored twice: on the
        // target and in closeImageView.
        View closeImage = Utils.findRequiredView(view, R.id.widget_on_map_shortcut__close, "field 'closeImage' and method 'onCloseClicked'");
        destinationShortcutView.closeImage = closeImage;
        this.closeImageView = closeImage;
        // Debounced: a rapid second tap before the shared flag resets is ignored, so
        // onCloseClicked runs once.
        closeImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                destinationShortcutView.onCloseClicked();
            }
        });
        // A missing root id throws with a message naming only the onClick method, since no field
        // depends on it.
        View root = Utils.findRequiredView(view, R.id.viewgroup_on_map_shortcut_root, "method 'onClick'");
        this.rootView = root;
        root.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                destinationShortcutView.onClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        DestinationShortcutView destinationShortcutView = this.target;
        if (destinationShortcutView != null) {
            this.target = null;
            destinationShortcutView.fab = null;
            destinationShortcutView.label = null;
            destinationShortcutView.closeImage = null;
            // Listeners are detached through the binder's own references, which stay valid after
            // the target's fields are nulled.
            this.closeImageView.setOnClickListener(null);
            this.closeImageView = null;
            this.rootView.setOnClickListener(null);
            this.rootView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
