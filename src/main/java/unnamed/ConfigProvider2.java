/*
 * Key size information that can also supply an integer-array key configuration.
 */
package unnamed;

public interface ConfigProvider2 extends KeySizeInfo {
    IntArrayKey getConfig();
}
