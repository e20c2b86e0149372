/*
 * Three task progress states: to do, in progress and done.
 */
package taxi.tap30.passenger.feature.ride;

public enum TaskStatus {
      TODO,
      IN_PROGRESS,
      DONE
}
