/*
 * Passes its arguments to InspectorNode, with box placed after location, and overrides parameters
 * with the given list.
 */
package inspector

import androidx.compose.ui.unit.IntRect

class FunctionNode(
    key: Any?,
    name: String?,
    box: IntRect,
    location: Price?,
    identity: Any?,
    override val parameters: List<ParameterInformation>,
    data: Collection<Any?>,
    children: Collection<InspectorNode>
) : InspectorNode(key, name, location, identity, box, data, children)
