/*
 * An empty final class with no fields, methods or behavior.
 */
package app.measurement.service;

public final class EmptyStub {
}
