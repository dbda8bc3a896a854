package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

/**
 * A parsed proxy setting: type, address and optional user and password.
 */
class ProxySettings(@JvmField val first: Proxy.Type, @JvmField val second: InetSocketAddress, @JvmField val third: Pair3<String, String>?)
