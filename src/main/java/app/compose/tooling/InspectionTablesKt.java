package app.compose.tooling;

import java.util.Set;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class InspectionTablesKt {
    /**
     * Static composition local; its default factory returns null, not an empty set.
     */
    public static final ProvidableCompositionLocal<Set<CompositionData>> LocalInspectionTables = CompositionLocalKt.staticCompositionLocalOf(NoInspectionTables.INSTANCE);

    /**
     * Reads from it may be null when no value is provided.
     */
    public static final ProvidableCompositionLocal<Set<CompositionData>> getLocalInspectionTables() {
        return LocalInspectionTables;
    }
}
