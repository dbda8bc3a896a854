package unnamed

/**
 * A User-Agent set by the user that replaces the built one on every request.
 */
class CustomUserAgent(@JvmField val value: String)
