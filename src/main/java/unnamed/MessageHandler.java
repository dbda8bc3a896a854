/*
 * Callback taking a typed message; it may throw ConfigException2.
 */
package unnamed;

public interface MessageHandler {
  void handleMessage(int type, final Object data) throws ConfigException2;
}
