/*
 * Full-page reminder kinds: a plain reminder, or one that blocks.
 */
package taxi.tap30.passenger.domain.entity;

public enum FullPageReminderType {
    FullPageReminder,
    FullPageBlock
}
