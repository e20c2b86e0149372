/*
 * Two-state flag telling whether a value is certain or uncertain.
 */
package taxi.tap30.passenger.datastore;

public enum Certainty {
    UNCERTAIN,
    CERTAIN
}
