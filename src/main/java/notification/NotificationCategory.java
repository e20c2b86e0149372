/*
 * Lists the two notification categories, Loyalty and Announcement, as enum constants.
 */
package notification;

public enum NotificationCategory {
    Loyalty, Announcement
}
