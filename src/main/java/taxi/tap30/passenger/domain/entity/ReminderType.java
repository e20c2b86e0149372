/*
 * Reminder kinds: a due-date reminder or a penalty reminder.
 */
package taxi.tap30.passenger.domain.entity;

public enum ReminderType {
    DueDateReminder,
    PenaltyReminder
}
