/*
 * Implements several single-method callback interfaces in one class, with the kind set by the
 * constructor deciding what invoke does. Kinds 2 to 5 call one or two lifecycle methods on a
 * LifecycleTarget. evaluate acts as an ID3 frame predicate. The static helpers build strings, read
 * ints from buffers and throw exceptions with composed messages.
 */
package unnamed;

import android.graphics.Insets;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.attribute.BasicFileAttributes;

import jcifs.util.Hexdump;

public final class TaskAction implements Transformer2, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate, ListenerEvent, Releasable {
    public final int kind;

    /**
     * Sets kind to 3, so invoke runs onPrepare and then onPrepared.
     */
    public TaskAction(LifecycleTarget.TargetBuilder tb, EventDetail detail) {
        this.kind = 3;
    }

    /**
     * Sets kind to 5, so invoke calls onMeasured.
     */
    public TaskAction(final LifecycleTarget.TargetBuilder tb, final int n, final long sd, final long fileCount) {
        this.kind = 5;
    }

    public TaskAction(int i) {
        this.kind = i;
    }

    @Override
    public boolean evaluate(int i, int b0, int b1, int b2, int b3) {
        // Compares the four bytes with two fixed four-byte patterns; when i is 2, only the first
        // three bytes need to match.
        return (b0 == 67 && b1 == 79 && b2 == 77 && (b3 == 77 || i == 2)) || (b0 == 77 && b1 == 76 && b2 == 76 && (b3 == 84 || i == 2));
    }

    @Override
    public void release() {
    }

    @Override
    public Object apply(Object o) {
        return com.applovin.impl.AppLovinLambdaBridge.call(com.applovin.impl.sdk.ad.b.class, "p", o);
    }

    @Override
    public void invoke(Object o) {
        // Any kind other than 2 to 5 treats o as a TaskUpdateListener.
        switch (this.kind) {
            case 5:
                ((LifecycleTarget) o).onMeasured();
                break;
            case 4:
                ((LifecycleTarget) o).onReleased();
                break;
            case 3:
                // onPrepare runs before onPrepared on the same target.
                final LifecycleTarget cc = (LifecycleTarget) o;
                cc.onPrepare();
                cc.onPrepared();
                break;
            case 2:
                ((LifecycleTarget) o).onChanged();
                break;
            default:
                ((TaskUpdateListener) o).onUpdate();
                break;
        }
    }

    /**
     * kind is taken from n, so n picks the invoke branch.
     */
    public TaskAction(final LifecycleTarget.TargetBuilder tb, final int n) {
        this.kind = n;
    }

    // One rotate-and-add step: rotl(i + i1 + i2, i3) + i4.
    public static int rotateAdd(int i, int i1, int i2, int i3, int i4) {
        int sum = i + i1 + i2;
        // Shift distances use only their low five bits, so i3 = 0 shifts both ways by 0 and
        // returns sum + i4. For example, i = 1, i1 = i2 = 0, i3 = 4 and i4 = 2 rotate 1 to 16,
        // giving 18.
        return (sum >>> 32 - i3 | sum << i3) + i4;
    }

    public static int getInsetRight(Insets insets) {
        return insets.right;
    }

    public static int readSrcInt(ByteBuffer bb, ByteOrder order) {
        // Sets the buffer's byte order, which stays set afterwards, then reads four bytes at
        // position() without moving it.
        bb.order(order);
        return bb.getInt(bb.position());
    }

    public static Class getAttrsClass() {
        return BasicFileAttributes.class;
    }

    public static String concatIntString(int i, String str) {
        return i + str;
    }

    public static String concat3(String str, String str1, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str1);
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder buildString(String str, int i, String str2, int i2, String str3) {
        // For example, ("w=", 3, ", h=", 4, "") gives "w=3, h=4".
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static void throwEof() throws EOFException {
        throw new EOFException();
    }

    public static void appendHex(int i, int i2, String str, StringBuilder sb) {
        // Appends Hexdump.toHexString(i, i2), with i2 as the width argument, and then str.
        sb.append(Hexdump.toHexString(i, i2));
        sb.append(str);
    }

    /**
     * For i = 10 and j = 12 the message is "Content-Length (12) and stream length (10) disagree".
     * The checked IOException leaves through sneakyThrow even though the method declares nothing.
     */
    public static void throwLengthMismatch(int i, long j) {
        StringBuilder sb = new StringBuilder();
        sb.append("Content-Length (");
        sb.append(j);
        sb.append(") and stream length (");
        sb.append(i);
        sb.append(") disagree");
        throw sneakyThrow(new IOException(sb.toString()));
    }

    /**
     * The three parts follow "Thread " with no separators between them.
     */
    public static void throwAssertion(Object obj, Object obj2, Object obj3) {
        StringBuilder a = new StringBuilder();
        a.append("Thread ");
        a.append(obj);
        a.append(obj2);
        a.append(obj3);
        throw new AssertionError(a.toString());
    }

    /**
     * The message is str, obj, " to ", obj2, so ("a", "b", "copy ") gives "copy a to b".
     */
    public static void throwIoException(Object obj, Object obj2, String str) throws IOException {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(" to ");
        sb.append(obj2);
        throw new IOException(sb.toString());
    }

    public static void throwIllegalArgument(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwError(String str) {
        throw new kotlin.UninitializedPropertyAccessException(str);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
