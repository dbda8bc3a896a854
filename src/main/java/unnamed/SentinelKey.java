/*
 * Defines twelve distinct marker instances of one class that has no fields. Since the class
 * neither stores data nor overrides equals, the instances differ only by identity.
 */
package unnamed;

public final class SentinelKey implements ByteSource3
{
    public static final SentinelKey TYPE_ID_1 = new SentinelKey();
    public static final SentinelKey TYPE_ID_2 = new SentinelKey();
    public static final SentinelKey TYPE_ID_3 = new SentinelKey();
    public static final SentinelKey TYPE_ID_4 = new SentinelKey();
    public static final SentinelKey TYPE_ID_5 = new SentinelKey();
    public static final SentinelKey TYPE_ID_6 = new SentinelKey();
    public static final SentinelKey TYPE_ID_7 = new SentinelKey();
    public static final SentinelKey TYPE_ID_8 = new SentinelKey();
    public static final SentinelKey TYPE_ID_9 = new SentinelKey();
    public static final SentinelKey TYPE_ID_10 = new SentinelKey();
    public static final SentinelKey TYPE_ID_11 = new SentinelKey();
    public static final SentinelKey TYPE_ID_12 = new SentinelKey();
}
