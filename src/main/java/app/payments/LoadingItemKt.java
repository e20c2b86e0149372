/*
 * Shows an 80 dp high row with a circular progress indicator in the middle, built through
 * Compose's runtime API. LoadingItem first works out whether its only parameter, the modifier,
 * changed, and skips all work when nothing changed and the composer allows skipping. Otherwise it
 * emits one row layout node, writes its measure policy and composition locals into it, applies the
 * modifier, and emits the indicator as the row's child. It ends by registering a callback that
 * re-invokes itself with the same arguments when the scope is invalidated.
 */
package app.payments;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.material.ProgressIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class LoadingItemKt {

   public static final void LoadingItem(Modifier modifier, Composer $composer, int $changed, int $default) {
      Composer composer = $composer.startRestartGroup(1779868805);

      int $dirty = $changed;
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 14) == 0) {
         $dirty |= composer.changed(modifier) ? 4 : 2;
      }

      // Mask 11 keeps bits 0, 1 and 3; a result of 2 means the modifier is unchanged and
      // recomposition is not forced. For example, an omitted modifier with $changed 0 gives $dirty
      // 6, and 6 & 11 = 2, so the body can be skipped.
      if (($dirty & 11) != 2 || !composer.getSkipping()) {
         if (($default & 1) != 0) {
            // The default is substituted only here, so an omitted modifier becomes
            // Modifier.Companion before the height is added.
            modifier = Modifier.Companion;
         }

         Modifier heightModifier = SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(80));
         Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
         composer.startReplaceableGroup(693286680);
         // Centers children horizontally and aligns them to the top.
         MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getTop(), composer, 6);
         composer.startReplaceableGroup(-1323940314);
         // Locals are read before the node is started so their values can be written into it
         // below.
         Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
         LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
         ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
         ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
         Function0<ComposeUiNode> nodeConstructor = nodeFactory.getConstructor();
         Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(heightModifier);
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }
         composer.startReusableNode();
         // A new node is created only while inserting for the first time; on recomposition the
         // existing node is reused.
         if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }

         // Reuse is turned off while the node's properties are set, then turned back on at 77.
         composer.disableReusing();
         Composer updater = Updater.constructor_impl(composer);
         Updater.set_impl_2(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
         Updater.set_impl_2(updater, density, nodeFactory.getSetDensity());
         Updater.set_impl_2(updater, layoutDirection, nodeFactory.getSetLayoutDirection());
         Updater.set_impl_2(updater, viewConfiguration, nodeFactory.getSetViewConfiguration());
         composer.enableReusing();
         // Applies heightModifier to the node just emitted.
         materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
         composer.startReplaceableGroup(2058660585);
         composer.startReplaceableGroup(-678309503);
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         ProgressIndicatorKt.CircularProgressIndicator_aM_cp0Q(Modifier.Companion, 0L, 0.0F, composer, 6, 6);
         // Groups and the node close in reverse of their start order; a missing or reordered end
         // would break the composer's group structure.
         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
         composer.endNode();
         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      // Null means there is no scope to re-run later, so nothing is registered.
      if (scope != null) {
         final Modifier capturedModifier = modifier;
         // Runs LoadingItem again with the same arguments when this scope is recomposed.
         final class Recompose extends Lambda implements Function2 {
            public Recompose() {
               super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
               invoke((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer innerComposer, int force) {
               // Setting bit 0 forces the body to run: with $changed 0 and $default 1, $dirty
               // becomes 7, and 7 & 11 = 3, not 2.
               LoadingItemKt.LoadingItem(capturedModifier, innerComposer, $changed | 1, $default);
            }
         }
         scope.updateScope(new Recompose());
      }

   }
}
