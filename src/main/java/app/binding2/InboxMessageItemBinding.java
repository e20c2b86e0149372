/*
 * Holds typed references to the views of one inbox message row, so callers don't repeat lookups.
 * inflate creates the row from its layout and hands the root to bind. bind resolves each required
 * child by resource ID in a fixed order and builds the binding only when every child is found. The
 * root serves as both root and inboxMessageItem. If a child is absent, bind throws a
 * NullPointerException whose message holds that child's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InboxMessageItemBinding implements ViewBinding {
    
    public final ImageView inboxImage;
    
    public final ConstraintLayout inboxMessageItem;
    
    public final View inboxMessageReadIndicator;
    
    public final TextView messageDate;
    
    public final ImageView messageImportantIndicator;
    
    public final TextView messageSubtitle;
    
    public final TextView messageTitle;
    
    public final ConstraintLayout root;
    
    /**
     * Stores the references exactly as given, without checks. Non-null views are guaranteed only
     * for instances built through bind.
     */
    public InboxMessageItemBinding(ConstraintLayout rootView, ImageView inboxImage,
                                    ConstraintLayout inboxMessageItem, View inboxMessageReadIndicator, TextView messageDate,
                                    ImageView messageImportantIndicator, TextView messageSubtitle, TextView messageTitle) {
        this.root = rootView;
        this.inboxImage = inboxImage;
        this.inboxMessageItem = inboxMessageItem;
        this.inboxMessageReadIndicator = inboxMessageReadIndicator;
        this.messageDate = messageDate;
        this.messageImportantIndicator = messageImportantIndicator;
        this.messageSubtitle = messageSubtitle;
        this.messageTitle = messageTitle;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    
    public static InboxMessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static InboxMessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the inflater can use it for the root's layout parameters.
        // attach stays false so the returned view is the row root that bind expects. A null parent
        // is allowed only when attachToParent is false.
        View root = inflater.inflate(LayoutIds.inbox_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static InboxMessageItemBinding bind(View rootView) {

        // id always holds the ID of the most recent lookup. After a break it therefore names the
        // view that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block. The only normal exit is the return
        // inside it, so reaching the code after the block means a required view was missing.
        missingId:
        {
            id = ResourceIds.inboxImage;
            ImageView inboxImage = ViewBindings.findChildViewById(rootView, id);
            if (inboxImage == null) {
                break missingId;
            }

            // The item container is the root itself, so it is cast rather than searched for. A
            // root of another type throws ClassCastException, not the missing-view error.
            ConstraintLayout inboxMessageItem = (ConstraintLayout) rootView;

            id = ResourceIds.inboxMessageReadIndicator;
            View inboxMessageReadIndicator = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageReadIndicator == null) {
                break missingId;
            }

            id = ResourceIds.messageDate;
            TextView messageDate = ViewBindings.findChildViewById(rootView, id);
            if (messageDate == null) {
                break missingId;
            }

            id = ResourceIds.messageImportantIndicator;
            ImageView messageImportantIndicator = ViewBindings.findChildViewById(rootView, id);
            if (messageImportantIndicator == null) {
                break missingId;
            }

            id = ResourceIds.messageSubtitle;
            TextView messageSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (messageSubtitle == null) {
                break missingId;
            }

            id = ResourceIds.messageTitle;
            TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
            if (messageTitle == null) {
                break missingId;
            }

            return new InboxMessageItemBinding((ConstraintLayout) rootView, inboxImage, inboxMessageItem,
                    inboxMessageReadIndicator, messageDate, messageImportantIndicator, messageSubtitle,
                    messageTitle);
        }
        // Example: if messageDate is absent, id still equals ResourceIds.messageDate. The
        // exception message then ends with that view's full resource name, and the later lookups
        // for the indicator, subtitle and title never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
