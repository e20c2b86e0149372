package app.init2;

import app.init.InitializerStep;

/**
 * Initializer step whose apply does nothing, for use where a step is required but no work is
 * wanted.
 */
public class NoOpInitializer implements InitializerStep {
    @Override
    public void apply() {
    }
}
