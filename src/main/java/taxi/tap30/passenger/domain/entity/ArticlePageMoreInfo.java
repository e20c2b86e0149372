/*
 * Extra info options for an article page; currently only share-ride reminder.
 */
package taxi.tap30.passenger.domain.entity;

public enum ArticlePageMoreInfo {
    SHARE_RIDE_REMINDER
}
