package app.compose.tooling;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Default value factory for the inspection tables local: no tables.
public final class NoInspectionTables extends Lambda<Set<CompositionData>> implements Function0<Set<CompositionData>> {
    /**
     * Shared instance, handed to the composition local as its default factory.
     */
    public static final NoInspectionTables INSTANCE = new NoInspectionTables();

    public NoInspectionTables() {
        // Arity zero, because invoke takes no arguments.
        super(0);
    }

    @Override
    public final Set<CompositionData> invoke() {
        // Gives null as the default, so readers must check for null.
        return null;
    }
}
