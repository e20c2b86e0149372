/*
 * Draws a 32 dp circular progress indicator with a 2 dp stroke in a given color. The modifier
 * defaults to an empty one and the color to the theme's primary color. A dirty mask is built from
 * the caller's flags for both arguments, and drawing is skipped when neither changed. Defaults are
 * resolved inside a defaults group, and a restart lambda repeats the call with the resolved
 * modifier and color.
 */
package app.page;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ProgressIndicatorKt;
import app.properties.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;

public final class LoadingProgressIndicatorKt {

    public static final void LoadingProgressIndicator_iJQMabo(Modifier modifier, long j, Composer composer, final int i, final int i2) {
        Modifier modifier2;
        long j2 = j;
        int dirty;
        Composer composer2 = composer.startRestartGroup(-1467415852);
        int i3 = i2 & 1;
        if (i3 != 0) {
            modifier2 = modifier;
            dirty = i | 6;
        } else if ((i & 14) == 0) {
            modifier2 = modifier;
            dirty = (composer2.changed(modifier) ? 4 : 2) | i;
        } else {
            modifier2 = modifier;
            dirty = i;
        }
        if ((i & 112) == 0) {
            // Slot 1 (bits 4 to 6) gets 32 when an explicit color differs and 16 otherwise. A
            // defaulted color always counts as 16, since its value is resolved later.
            dirty |= (i2 & 2) == 0 && composer2.changed(j2) ? 32 : 16;
        }
        // Mask 91 covers bit 0 and both slots, and 18 is 2 + 16. Drawing is skipped only when the
        // modifier and the color both report unchanged and the composer is skipping.
        if ((dirty & 91) != 18 || !composer2.getSkipping()) {
            composer2.startDefaults();
            // On a restart (bit 0 set) with valid defaults, the defaults group is skipped and the
            // color from the earlier run is kept. -113 clears bits 4 to 6, so the callee receives
            // 0 in that slot and compares the color itself.
            if ((i & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((i2 & 2) != 0) {
                    dirty &= -113;
                }
            } else {
                if (i3 != 0) {
                    modifier2 = Modifier.Companion;
                }
                // Default color is the theme's primary color
                if ((i2 & 2) != 0) {
                    j2 = MaterialTheme.INSTANCE.getColors(composer2, 8).getPrimary_0d7_KjU();
                    dirty &= -113;
                }
            }
            composer2.endDefaults();
            // dirty & 112 forwards the color slot, and 384 (6 shifted to bits 7 to 9) marks the
            // constant 2 dp stroke width as static.
            ProgressIndicatorKt.CircularProgressIndicator_aM_cp0Q(SizeKt.size_3ABfNKs(modifier2, Dp.constructor_impl(32)), j2, Dp.constructor_impl(2), composer2, dirty & 112 | 384, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            Modifier modifier3 = modifier2;
            long j3 = j2;
            // Restarts this composable with the same arguments
            final class LoadingProgressIndicatorKt$LoadingProgressIndicator$1 extends Lambda implements Function2 {
                public LoadingProgressIndicatorKt$LoadingProgressIndicator$1() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int changed) {
                    // j3 holds the resolved color, and i | 1 sets bit 0, so the restart bypasses
                    // the skip check and reuses the stored defaults.
                    LoadingProgressIndicatorKt.LoadingProgressIndicator_iJQMabo(modifier3, j3, composer3, i | 1, i2);
                }
            }
            scope.updateScope(new LoadingProgressIndicatorKt$LoadingProgressIndicator$1());
        }
    }
}
