/*
 * A node for a modifier: it has no name, location or identity, and carries modifierInfo instead.
 */
package inspector

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.layout.ModifierInfo

class ModifierNode(
    key: Any?,
    val node: Any,
    box: IntRect,
    data: Collection<Any?>,
    override val modifierInfo: List<ModifierInfo>,
    children: Collection<InspectorNode>
) : InspectorNode(key, null, null, null, box, data, children)
