/*
 * Groups small static helpers that build strings, throw exceptions or advance an NDR buffer,
 * together with an apply method that forwards a value to one of two bridge calls chosen by mode.
 */
package unnamed;

import jcifs.dcerpc.ndr.NdrBuffer;

public final class StaticHelperAdapter implements TransformationList, Transformer2 {

    /**
     * 8 selects the first bridge target in apply; every other value selects the second.
     */
    public final int mode;
    
    public StaticHelperAdapter(int param){
        this.mode = param;
    }


    public static int hashCombine(int offset, int factor, String text) {
      // The offset is added to the string's hash before multiplying, with int overflow wrapping;
      // offset 1, factor 31 and text "a" (hash 97) give 3038.
      return (offset + text.hashCode()) * factor;
    }

    public static String appendLong(long value, String prefix) {
      // appendLong(42, "id=") returns "id=42".
      return new StringBuilder(prefix).append(value).toString();
    }

    public static NdrBuffer advanceAndDerive(int count, int size, NdrBuffer buffer, int index) {
        // The buffer advances by count times size before derive is called, so 3 items of size 4
        // move it 12 first.
        buffer.advance(count * size);
        return buffer.derive(index);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwRuntime(String message, int code) {
        // The code is appended with no separator, so message "bad" with code 5 gives "bad5".
        String text = new StringBuilder(message).append(code).toString();
        throw new RuntimeException(text);
    }

    public static void reportMessage(String prefix, String suffix, com.applovin.impl.sdk.n logger, String tag) {
        logger.a(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    public static void throwWrapped(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    public static void throwCustom(int code, String message) throws AppException {
        // Builds the message the same way as throwRuntime, but throws the checked AppException.
        throw new AppException(new StringBuilder(message).append(code).toString());
    }

    @Override
    public Object apply(Object value) {
        switch (mode){
            case 8:
                return com.applovin.impl.AppLovinLambdaBridge.call(com.applovin.impl.sdk.ad.b.class, "C", value);
            default:
                return com.applovin.impl.AppLovinLambdaBridge.call(com.applovin.impl.c3.class, "t", value);
        }
    }

    /**
     * A copy of one of androidx.transition's own listener notifications (cancel, pause or resume;
     * which one is lost: pause is taken). The library's notification interface is package-private,
     * so this copy implements nothing and nothing calls it.
     */
    public void handle(androidx.transition.Transition.TransitionListener request, androidx.transition.Transition transition, boolean flag) {
        request.onTransitionPause(transition);
    }

}
