/*
 * Function object that builds a new BasicSource from null on each call. Variants 0 and 1 behave
 * the same, and any other variant throws NullPointerException.
 */
package studio.daldefen.ottnavigator.integration

import app.core.base.integration.sources.BasicSource

class InstanceFactory(val variant: Int) : () -> BasicSource {
    companion object {
        val instanceZero = InstanceFactory(0)
        val instanceOne = InstanceFactory(1)
    }

    override fun invoke(): BasicSource {
        return when (variant) {
            0 -> BasicSource(null)
            1 -> BasicSource(null)
            else -> throw NullPointerException()
        }
    }
}
