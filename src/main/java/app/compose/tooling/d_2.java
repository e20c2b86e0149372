package app.compose.tooling;

import java.util.Set;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class d_2 {
    /**
     * Static composition local; its default factory returns null, not an empty set.
     */
    public static final ProvidableCompositionLocal<Set<a_2>> a_5 = CompositionLocalKt.staticCompositionLocalOf(d_2$a.INSTANCE);

    /**
     * Reads from it may be null when no value is provided.
     */
    public static final ProvidableCompositionLocal<Set<a_2>> getLocalInspectionTables() {
        return a_5;
    }
}
