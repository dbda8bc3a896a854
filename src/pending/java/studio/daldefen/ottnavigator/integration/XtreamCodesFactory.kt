/*
 * Singleton function object that creates a new XtreamCodes instance on every invocation.
 */
package studio.daldefen.ottnavigator.integration

import studio.daldefen.ottnavigator.integration.providers.XtreamCodes

object XtreamCodesFactory : () -> XtreamCodes {
    override fun invoke(): XtreamCodes {
        return XtreamCodes()
    }
}
