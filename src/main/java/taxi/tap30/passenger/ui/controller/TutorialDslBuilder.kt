/*
 * Tooltip DSL entry that installs a tutorial section configured by TutorialTooltipConfigurer for
 * the given hint.
 */
package taxi.tap30.passenger.ui.controller

import taxi.tap30.api.Hint

import app.common.ui.tooltip.dsl.TooltipBuilder

internal class TutorialDslBuilder(
  private val tutorial: Hint.Tutorial,
  private val controller: GallaRoController
) : (TooltipBuilder) -> Unit {
  override fun invoke(builder: TooltipBuilder) {
    // The configurer keeps the builder so it can also set the builder-level click handler.
    builder.tutorial(TutorialTooltipConfigurer(builder, tutorial, controller))
  }
}
