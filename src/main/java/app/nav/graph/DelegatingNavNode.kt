/*
 * Adapts the host's measure delegate into a node. Measuring and each intrinsic query hand this
 * node plus the host's wrapped delegate node to host.measureDelegate. Alignment lines are computed
 * locally instead and cached.
 */
package app.nav.graph

import layout.LineKey
import layout.PlacedElement
import unit.SizeLimits

class DelegatingNavNode(
    val host: RingtoneSetAction
) : NavNodeBase(host) {

    override fun measure(constraints: Long): PlacedElement {
        applyConstraints(constraints)
        SizeLimits(constraints)
        // host.wrapped and its delegateNode() must both be non-null here and in every intrinsic
        // query below; otherwise the !! throws NullPointerException.
        val delegate = host.measureDelegate.measure(this, host.wrapped!!.delegateNode()!!, constraints)
        // The delegate's result is copied onto this node, which is then returned as the placed
        // element.
        NavNodeBase.applyResult(this, delegate)
        return this
    }

    override fun intrinsicSizeFor(value: Int): Int {
        return host.measureDelegate.intrinsicSizeFor(this, host.wrapped!!.delegateNode()!!, value)
    }

    override fun intrinsicExtentFor(value: Int): Int {
        return host.measureDelegate.intrinsicExtentFor(this, host.wrapped!!.delegateNode()!!, value)
    }

    override fun intrinsicSpanFor(value: Int): Int {
        return host.measureDelegate.intrinsicSpanFor(this, host.wrapped!!.delegateNode()!!, value)
    }

    override fun alignmentValue(line: LineKey): Int {
        val value = NodeAlignment.measureLine(this, line)
        // The computed value is stored in cachedLines under its line key before it is returned.
        cachedLines.store(value, line)

        return value
    }

    override fun intrinsicLengthFor(value: Int): Int {
        return host.measureDelegate.intrinsicLengthFor(this, host.wrapped!!.delegateNode()!!, value)
    }
}
