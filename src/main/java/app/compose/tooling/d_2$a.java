package app.compose.tooling;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Default value factory for the inspection tables local: no tables.
public final class d_2$a extends Lambda<Set<a_2>> implements Function0<Set<a_2>> {
    /**
     * Shared instance, handed to the composition local as its default factory.
     */
    public static final d_2$a INSTANCE = new d_2$a();

    public d_2$a() {
        // Arity zero, because invoke takes no arguments.
        super(0);
    }

    @Override
    public final Set<a_2> invoke() {
        // Gives null as the default, so readers must check for null.
        return null;
    }
}
