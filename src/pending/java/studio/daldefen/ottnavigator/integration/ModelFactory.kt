/*
 * Singleton function object that returns a fresh StandardSource every time it is invoked.
 */
package studio.daldefen.ottnavigator.integration

import app.core.base.integration.sources.StandardSource

object ModelFactory : () -> StandardSource {
    override fun invoke(): StandardSource {
        return StandardSource()
    }
}
