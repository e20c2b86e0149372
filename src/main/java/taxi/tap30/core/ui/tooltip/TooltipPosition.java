/*
 * Four sides where a tooltip can be placed relative to its anchor.
 */
package taxi.tap30.core.ui.tooltip;

public enum TooltipPosition {
  LEFT,
  TOP,
  RIGHT,
  BOTTOM
}
