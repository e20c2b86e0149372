/*
 * Draws a fixed-size bottom-sheet handle image, 56 dp wide and 20 dp tall, on top of the caller's
 * modifier or an empty one. It records in a dirty mask whether the modifier changed. It skips
 * drawing when nothing changed and the composer allows skipping. It then registers a restart
 * lambda that calls the function again with the same modifier and flags.
 */
package app.page;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Modifier;
import app.resources4.Drawables;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function2;
import app.properties.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class BottomSheetHandleKt {

    public static final void BottomSheetHandle(Modifier modifier, Composer composer, final int i, final int i2) {
        Modifier modifier2;
        int dirty;
        Composer composer2 = composer.startRestartGroup(321163688);
        // Bit 0 of i2 means the caller left the modifier defaulted; i | 6 then fills the modifier
        // slot (bits 1 to 3) so no comparison is needed, and the empty modifier is substituted
        // only inside the drawing branch.
        int i3 = i2 & 1;
        if (i3 != 0) {
            modifier2 = modifier;
            dirty = i | 6;
        } else if ((i & 14) == 0) {
            modifier2 = modifier;
            // changed() puts 4 or 2 in the slot. With i = 0, an unchanged modifier gives dirty 2,
            // and 2 & 11 == 2 allows the skip below, while 4 & 11 == 0 forces drawing.
            dirty = (composer2.changed(modifier2) ? 4 : 2) | i;
        } else {
            modifier2 = modifier;
            dirty = i;
        }
        // Skip recomposition when the modifier is unchanged
        if ((dirty & 11) != 2 || !composer2.getSkipping()) {
            if (i3 != 0) {
                modifier2 = Modifier.Companion;
            }
            // Height is applied before width on the chain. Default mask 120 sets bits 3 to 6, so
            // the callee uses its own defaults instead of the null, null, 0.0f and null arguments.
            ImageKt.Image(PainterResources_androidKt.painterResource(Drawables.ic_handle_bottom_sheet, composer2, 0), null, SizeKt.width_3ABfNKs(SizeKt.height_3ABfNKs(modifier2, Dp.constructor_impl(20)), Dp.constructor_impl(56)), null, null, 0.0f, null, composer2, 56, 120);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        // A null scope means there is nothing to restart, so no restart lambda is registered.
        if (scope != null) {
            Modifier modifier3 = modifier2;
            // Restarts this composable with the same arguments
            final class BottomSheetHandleKt$BottomSheetHandle$1 extends Lambda implements Function2 {
                public BottomSheetHandleKt$BottomSheetHandle$1() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int changed) {
                    // i | 1 sets bit 0, so the restarted call always gets an odd dirty & 11 and
                    // never takes the skip branch. i2 is passed unchanged so a defaulted modifier
                    // is substituted again.
                    BottomSheetHandleKt.BottomSheetHandle(modifier3, composer3, i | 1, i2);
                }
            }
            scope.updateScope(new BottomSheetHandleKt$BottomSheetHandle$1());
        }
    }
}
