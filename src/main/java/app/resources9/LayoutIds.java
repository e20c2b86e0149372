package app.resources9;

import taxi.tapsi.passenger.R;

/**
 * The layout resource ids this package uses, as compile-time constants read from R.
 */
public final class LayoutIds {
    public static final int inbox_message_attachment_item = R.layout.inbox_message_attachment_item;
    public static final int inbox_message_item = R.layout.inbox_message_item;
    public static final int screen_inbox_message_details = R.layout.screen_inbox_message_details;
    public static final int screen_inbox_messages = R.layout.screen_inbox_messages;
}
