/*
 * Wraps an attachment layout whose root is the button itself, so the root and
 * inboxDetailsAttachmentButton fields hold the same view. inflate builds the view tree, attaches
 * it to the parent only on request, then passes it to bind, which checks for null and casts.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import app.resources9.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class InboxMessageAttachmentBinding implements ViewBinding {
    
    public final MaterialButton inboxDetailsAttachmentButton;
    
    public final MaterialButton root;
    
    public InboxMessageAttachmentBinding(MaterialButton rootView, MaterialButton inboxDetailsAttachmentButton
    ) {
        this.root = rootView;
        this.inboxDetailsAttachmentButton = inboxDetailsAttachmentButton;
    }
    
    @Override
    public MaterialButton getRoot() {
        return root;
    }
    
    public static InboxMessageAttachmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static InboxMessageAttachmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent. Attaching is done on the next line, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.inbox_message_attachment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static InboxMessageAttachmentBinding bind(View rootView) {
        
        Objects.requireNonNull(rootView, "rootView");
        
        // There is no child lookup here. The root must itself be a MaterialButton, or the cast
        // throws ClassCastException.
        MaterialButton inboxDetailsAttachmentButton = (MaterialButton) rootView;

        return new InboxMessageAttachmentBinding((MaterialButton) rootView, inboxDetailsAttachmentButton);
    }
}
