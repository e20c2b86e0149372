/*
 * Each field holds the int of the same-named R.layout entry. Several layouts have a second version
 * ending in _new, each with its own id, so code that chooses between them must pick the right
 * field.
 */
package app.resources6;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutIds {
    public static final int item_chat_message_image = R.layout.item_chat_message_image;
    public static final int item_chat_message_local = R.layout.item_chat_message_local;
    public static final int item_chat_message_local_new = R.layout.item_chat_message_local_new;
    public static final int item_chat_message_remote = R.layout.item_chat_message_remote;
    public static final int item_chat_message_remote_new = R.layout.item_chat_message_remote_new;
    public static final int item_chat_message_status = R.layout.item_chat_message_status;
    public static final int item_chat_message_suggested_reply = R.layout.item_chat_message_suggested_reply;
}
