/*
 * Change operations on an item: add, update or delete.
 */
package taxi.tap30.passenger.domain.entity;

public enum Operation {
  ADD,
  UPDATE,
  DELETE;
}
