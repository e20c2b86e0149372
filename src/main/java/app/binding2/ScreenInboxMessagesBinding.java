/*
 * Binds the inbox list screen: toolbar, unread text, message recycler, swipe-refresh container,
 * and empty-state and error views, under a ConstraintLayout root. inflate builds the layout and
 * hands its root to bind. bind looks up each child by resource ID in order and breaks out on the
 * first absent view, which it reports by resource name in a NullPointerException. When all lookups
 * succeed, bind returns a binding whose fields are non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenInboxMessagesBinding implements ViewBinding {
    
    public final TextView inboxMessageEmptyDescription;
    
    public final TextView inboxMessageEmptyTitle;
    
    public final MaterialButton inboxMessageErrorButton;
    
    public final TextView inboxMessageErrorTitle;
    
    public final ImageView inboxMessagesEmptyIcon;
    
    public final SwipeRefreshLayout inboxMessagesLoading;
    
    public final RecyclerView inboxMessagesRecycler;
    
    public final Toolbar inboxToolbar;
    
    /**
     * Despite its name, this field is a ConstraintLayout. It is the same object as root, because
     * bind casts rootView once and passes the result for both.
     */
    public final ConstraintLayout linearLayout;
    
    public final TextView unreadText;
    
    public final ConstraintLayout root;
    
    /**
     * Stores each reference exactly as passed. Only bind checks that the child views exist before
     * calling this.
     */
    public ScreenInboxMessagesBinding(ConstraintLayout rootView, TextView inboxMessageEmptyDescription,
                                       TextView inboxMessageEmptyTitle, MaterialButton inboxMessageErrorButton,
                                       TextView inboxMessageErrorTitle, ImageView inboxMessagesEmptyIcon,
                                       SwipeRefreshLayout inboxMessagesLoading, RecyclerView inboxMessagesRecycler, Toolbar inboxToolbar,
                                       ConstraintLayout linearLayout, TextView unreadText) {
        this.root = rootView;
        this.inboxMessageEmptyDescription = inboxMessageEmptyDescription;
        this.inboxMessageEmptyTitle = inboxMessageEmptyTitle;
        this.inboxMessageErrorButton = inboxMessageErrorButton;
        this.inboxMessageErrorTitle = inboxMessageErrorTitle;
        this.inboxMessagesEmptyIcon = inboxMessagesEmptyIcon;
        this.inboxMessagesLoading = inboxMessagesLoading;
        this.inboxMessagesRecycler = inboxMessagesRecycler;
        this.inboxToolbar = inboxToolbar;
        this.linearLayout = linearLayout;
        this.unreadText = unreadText;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    
    public static ScreenInboxMessagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ScreenInboxMessagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is always false during inflation so the returned view is the screen root, not the
        // parent. A caller passing attachToParent true must also pass a non-null parent, which
        // receives addView.
        View root = inflater.inflate(LayoutIds.screen_inbox_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ScreenInboxMessagesBinding bind(View rootView) {

        // Holds the ID currently being looked up. After a break, it identifies which required view
        // is missing.
        int id;
        // A failed lookup leaves this block early. Falling past it always ends in the exception,
        // while success returns from inside it.
        missingId:
        {
            id = ResourceIds.inboxMessageEmptyDescription;
            TextView inboxMessageEmptyDescription = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageEmptyDescription == null) {
                break missingId;
            }

            id = ResourceIds.inboxMessageEmptyTitle;
            TextView inboxMessageEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageEmptyTitle == null) {
                break missingId;
            }

            id = ResourceIds.inboxMessageErrorButton;
            MaterialButton inboxMessageErrorButton = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageErrorButton == null) {
                break missingId;
            }

            id = ResourceIds.inboxMessageErrorTitle;
            TextView inboxMessageErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageErrorTitle == null) {
                break missingId;
            }

            id = ResourceIds.inboxMessagesEmptyIcon;
            ImageView inboxMessagesEmptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessagesEmptyIcon == null) {
                break missingId;
            }

            id = ResourceIds.inboxMessagesLoading;
            SwipeRefreshLayout inboxMessagesLoading = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessagesLoading == null) {
                break missingId;
            }

            id = ResourceIds.inboxMessagesRecycler;
            RecyclerView inboxMessagesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessagesRecycler == null) {
                break missingId;
            }

            id = ResourceIds.inboxToolbar;
            Toolbar inboxToolbar = ViewBindings.findChildViewById(rootView, id);
            if (inboxToolbar == null) {
                break missingId;
            }

            // The root cast sits between the toolbar and unreadText lookups and does not change
            // id. If the root has the wrong type, it throws ClassCastException here, before
            // unreadText is checked.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            id = ResourceIds.unreadText;
            TextView unreadText = ViewBindings.findChildViewById(rootView, id);
            if (unreadText == null) {
                break missingId;
            }

            // linearLayout is passed twice, as the root and as the linearLayout field, so both
            // fields refer to one view.
            return new ScreenInboxMessagesBinding(linearLayout, inboxMessageEmptyDescription,
                    inboxMessageEmptyTitle, inboxMessageErrorButton, inboxMessageErrorTitle,
                    inboxMessagesEmptyIcon, inboxMessagesLoading, inboxMessagesRecycler, inboxToolbar,
                    linearLayout, unreadText);
        }
        // Example: if only unreadText is absent, id equals ResourceIds.unreadText. The message
        // reports that view's resource name after the eight earlier lookups and the root cast have
        // succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
