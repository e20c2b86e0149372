/*
 * A Service whose apply does nothing, for places that expect one but need no work.
 */
package app.init2;

import tools.Service;

public class NoOpInitializer implements Service {
    @Override
    public void apply() {
    }
}
