/*
 * Supplies ModeSource objects through a zero-argument function, with three shared instances whose
 * variant picks the constructor argument. Any other variant throws NullPointerException when
 * invoked.
 */
package studio.daldefen.ottnavigator.integration

import app.core.base.integration.sources.ModeSource

class IndexedFactory(val variant: Int) : () -> ModeSource {
    companion object {
        val instanceZero = IndexedFactory(0)
        val instanceOne = IndexedFactory(1)
        val instanceTwo = IndexedFactory(2)
    }

    override fun invoke(): ModeSource {
        return when (variant) {
            0 -> ModeSource(2)
            1 -> ModeSource(3)
            2 -> ModeSource(1)
            else -> throw NullPointerException()
        }
    }
}
