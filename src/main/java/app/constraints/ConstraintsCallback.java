/*
 * Notified with the list of constraint names once all are met or not.
 */
package app.constraints;

import java.util.List;

public interface ConstraintsCallback {
    void onAllConstraintsMet(List<String> constraints);
    void onAllConstraintsNotMet(List<String> constraints);
}
