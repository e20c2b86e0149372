/*
 * Sealed base for inspector tree nodes that hold bounds, data and children; parameters and
 * modifierInfo stay empty unless a subclass overrides them.
 */
package inspector

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.layout.ModifierInfo

sealed class InspectorNode(
    val key: Any?,
    val name: String?,
    val location: Price?,
    val identity: Any?,
    val box: IntRect,
    val data: Collection<Any?>,
    val children: Collection<InspectorNode>
) {

    open val parameters: List<ParameterInformation> = emptyList()
    open val modifierInfo: List<ModifierInfo> = emptyList()
}
