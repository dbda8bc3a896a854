/*
 * Returns the value held in HttpUtils.userAgentOverride, and throws a NullPointerException when
 * that override is null.
 */
package unnamed

object UserAgentStore {
    /**
     * JvmStatic lets Java code call UserAgentStore.current() directly, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun current(): String = HttpUtils.userAgentOverride!!.value
}
