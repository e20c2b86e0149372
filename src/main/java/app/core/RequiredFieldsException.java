/*
 * Unchecked exception with one fixed message, so throwers need no throws clause.
 */
package app.core;

import com.google.android.gms.internal.measurement.q4_2;

public final class RequiredFieldsException extends RuntimeException {
    public RequiredFieldsException(q4_2 message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
