/*
 * Binds the message details screen: a toolbar, title, date, body, image, an attachment list, a
 * swipe-refresh container and error title and button views, all under a LinearLayout root. inflate
 * builds the layout and hands its root to bind. bind finds each child by resource ID, stops at the
 * first one missing and reports it by resource name in a NullPointerException. Only when every
 * lookup succeeds does bind construct the binding, which then holds non-null references to all of
 * them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenInboxMessageDetailsBinding implements ViewBinding {
    
    public final Toolbar inboxDetailsToolbar;
    
    public final RecyclerView inboxMessageDetailsAttachments;
    
    public final TextView inboxMessageDetailsBody;
    
    public final TextView inboxMessageDetailsDate;
    
    public final MaterialButton inboxMessageDetailsErrorButton;
    
    public final TextView inboxMessageDetailsErrorTitle;
    
    public final ImageView inboxMessageDetailsImage;
    
    public final SwipeRefreshLayout inboxMessageDetailsLoading;
    
    public final TextView inboxMessageDetailsTitle;
    
    /**
     * This is the same object as root. bind casts rootView for both fields and does no separate
     * lookup.
     */
    public final LinearLayout linearLayout;
    
    public final LinearLayout root;
    
    /**
     * Assigns every reference unchanged and validates nothing. bind is the path that ensures each
     * argument was found in the view tree.
     */
    public ScreenInboxMessageDetailsBinding(LinearLayout rootView, Toolbar inboxDetailsToolbar,
                                             RecyclerView inboxMessageDetailsAttachments, TextView inboxMessageDetailsBody, TextView inboxMessageDetailsDate,
                                             MaterialButton inboxMessageDetailsErrorButton,
                                             TextView inboxMessageDetailsErrorTitle, ImageView inboxMessageDetailsImage,
                                             SwipeRefreshLayout inboxMessageDetailsLoading, TextView inboxMessageDetailsTitle, LinearLayout linearLayout) {
        this.root = rootView;
        this.inboxDetailsToolbar = inboxDetailsToolbar;
        this.inboxMessageDetailsAttachments = inboxMessageDetailsAttachments;
        this.inboxMessageDetailsBody = inboxMessageDetailsBody;
        this.inboxMessageDetailsDate = inboxMessageDetailsDate;
        this.inboxMessageDetailsErrorButton = inboxMessageDetailsErrorButton;
        this.inboxMessageDetailsErrorTitle = inboxMessageDetailsErrorTitle;
        this.inboxMessageDetailsImage = inboxMessageDetailsImage;
        this.inboxMessageDetailsLoading = inboxMessageDetailsLoading;
        this.inboxMessageDetailsTitle = inboxMessageDetailsTitle;
        this.linearLayout = linearLayout;
    }
    
    @Override
    public LinearLayout getRoot() {
        return root;
    }
    
    public static ScreenInboxMessageDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ScreenInboxMessageDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the screen root itself, which bind needs. The
        // parent is still used for layout parameters. When attachToParent is true the parent must
        // be non-null, because addView is called on it.
        View root = inflater.inflate(LayoutIds.screen_inbox_message_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ScreenInboxMessageDetailsBinding bind(View rootView) {

        // id is declared outside the block so it survives the break. It records the last ID tried,
        // which is the one reported if a lookup fails.
        int id;
        // Every lookup below either succeeds and continues, or breaks here to fall through to the
        // exception. The return at the end of the block is the only way out that does not throw.
        missingId:
        {
            // The lookups run in this fixed order, and the first missing view ends the method.
            // Example: with no toolbar, none of the other nine lookups or the root cast run.
            id = ResourceIds.inboxDetailsToolbar;
            Toolbar inboxDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (inboxDetailsToolbar == null) {
                break missingId;
            }

            id = ResourceIds.inboxMessageDetailsAttachments;
            RecyclerView inboxMessageDetailsAttachments = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageDetailsAttachments == null) {
                break missingId;
            }

            id = ResourceIds.inboxMessageDetailsBody;
            TextView inboxMessageDetailsBody = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageDetailsBody == null) {
                break missingId;
            }

            id = ResourceIds.inboxMessageDetailsDate;
            TextView inboxMessageDetailsDate = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageDetailsDate == null) {
                break missingId;
            }

            id = ResourceIds.inboxMessageDetailsErrorButton;
            MaterialButton inboxMessageDetailsErrorButton = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageDetailsErrorButton == null) {
                break missingId;
            }

            id = ResourceIds.inboxMessageDetailsErrorTitle;
            TextView inboxMessageDetailsErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageDetailsErrorTitle == null) {
                break missingId;
            }

            id = ResourceIds.inboxMessageDetailsImage;
            ImageView inboxMessageDetailsImage = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageDetailsImage == null) {
                break missingId;
            }

            id = ResourceIds.inboxMessageDetailsLoading;
            // This lookup is typed as SwipeRefreshLayout. A view with this ID of another type
            // fails at this assignment with ClassCastException, not through the missing-ID path.
            SwipeRefreshLayout inboxMessageDetailsLoading = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageDetailsLoading == null) {
                break missingId;
            }

            id = ResourceIds.inboxMessageDetailsTitle;
            TextView inboxMessageDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageDetailsTitle == null) {
                break missingId;
            }

            // The cast happens only after all nine child lookups have succeeded. A root that is
            // not a LinearLayout therefore fails here with ClassCastException and does not produce
            // a missing-view message.
            LinearLayout linearLayout = (LinearLayout) rootView;

            return new ScreenInboxMessageDetailsBinding((LinearLayout) rootView, inboxDetailsToolbar,
                    inboxMessageDetailsAttachments, inboxMessageDetailsBody, inboxMessageDetailsDate,
                    inboxMessageDetailsErrorButton, inboxMessageDetailsErrorTitle,
                    inboxMessageDetailsImage, inboxMessageDetailsLoading, inboxMessageDetailsTitle,
                    linearLayout);
        }
        // getResourceName turns the numeric ID into its package, type and entry name for the
        // message. That call itself throws if the ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
