/*
 * Holds a static string-appending helper and a Function that hands its argument to an external
 * bridge.
 */
package unnamed;

public final class ReportMapper implements java.util.function.Function {

    /**
     * Appends in fixed order: with first 3, separator "x", second 4 and suffix ")", "3x4)" is
     * added.
     */
    public static void appendParts(StringBuilder builder, int first, String separator, int second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    @Override
    public Object apply(Object it) {
        // Returns whatever the bridge's static call gives back for this argument, a fixed class
        // name and a method name.
        return com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.c3", "v", it);
    }
}
