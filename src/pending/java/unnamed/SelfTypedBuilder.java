/*
 * Binds Base64Codec's type parameter to this class itself and adds no members.
 */
package unnamed;

public final class SelfTypedBuilder extends Base64Codec<SelfTypedBuilder> {
}
