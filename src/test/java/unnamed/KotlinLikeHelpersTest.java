package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.util.JsonReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the program's Kotlin-style helper calls rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KotlinLikeHelpersTest {

    @Test
    public void kotlinDefaultMasksPickTheDefaults() {
        List<String> items = Arrays.asList("a", "b");
        assertEquals("a, b", CollectionUtils.joinToString(items, null, null, null, null, 63));
        assertEquals("a;b", CollectionUtils.joinToString(items, ";", null, null, null, 62));
        Function1<Object, CharSequence> upper = o -> o.toString().toUpperCase();
        assertEquals("A/B", CollectionUtils.joinToString(items, "/", null, null, upper, 30));
        // (delimiter, text, value when missing); split with limit 0 and mask 6 splits fully
        assertEquals("host", StringUtils.substringBefore(':', "host:80", "x"));
        assertEquals("", StringUtils.substringAfter('/', "noslash", ""));
        assertEquals(Arrays.asList("a", "b", "c"), StringUtils.split("a,b,c", new char[]{','}, 0, 6));
        assertEquals(3, StringUtils.indexOf("abc:d", ':', 99, 6));
        assertEquals("500", StringUtils.normalizeFraction("5"));
        assertEquals("123", StringUtils.normalizeFraction("1234"));
    }

    @Test
    public void mapsFromAnyPairKindKeepOrder() {
        Pair3Like third = new Pair3Like("c", 3);
        Map map = MapUtils.mapOf(new Pair<>("a", 1), new java.util.AbstractMap.SimpleEntry<>("b", 2), third);
        assertEquals(Arrays.asList("a", "b", "c"), new ArrayList<>(map.keySet()));
        assertEquals(3, MapUtils.mapCapacity(2));
        assertEquals(17, MapUtils.mapCapacity(12));
    }

    @Test
    public void immutableMapEntryListHoldsEveryEntry() {
        ImmutableSetBase entries = (ImmutableSetBase) new ArrayImmutableMap(new Object[]{"a", 1, "b", 2}).entrySet();
        List<Map.Entry> list = entries.asImmutableList();
        assertEquals(2, list.size());
        assertEquals("b", list.get(1).getKey());
    }

    public static final class Pair3Like {
        public final Object first;
        public final Object second;

        Pair3Like(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }

    @Test
    public void closeFinallyKeepsTheFirstError() {
        IOException closeFailure = new IOException("close");
        Closeable failing = () -> {
            throw closeFailure;
        };
        RuntimeException cause = new RuntimeException("body");
        Closeables.closeFinally(failing, cause);
        assertSame(closeFailure, cause.getSuppressed()[0]);
        try {
            Closeables.closeFinally(failing, null);
            fail();
        } catch (Exception e) {
            assertSame(closeFailure, e);
        }
    }

    @Test
    public void msgpackRawFormatBytesReadBack() throws IOException {
        BufferWriter2 writer = Buffers.create();
        writer.writeByte((byte) -61);
        writer.writeInt(300);
        writer.writeString("x");
        writer.writeNil();
        ByteReader reader = ByteReader.of(writer.toByteArray());
        assertTrue(reader.readBoolean());
        assertEquals(300, reader.readInt());
        assertEquals("x", reader.readString());
        assertSame(ValueType.NIL, reader.peekType());
    }

    @Test
    public void matchListReadsBackAStringWithANul() {
        MatchList writer = new MatchList(8, 0);
        writer.writeString("a\u0000b");
        assertEquals("a\u0000b", new MatchList((byte[]) writer.buffer, 0).readString(3));
    }

    @Test
    public void jsonWalkHandsFieldsAndElementsToHandlers() throws IOException {
        JsonReader reader = JsonParser.createReader("{\"a\":[1,2],\"b\":{\"k\":\"v\"}}");
        List<Object> seen = new ArrayList<>();
        JsonParser.readObject(reader, (Function1<String, Object>) name -> {
            try {
                if (name.equals("a")) {
                    seen.add(JsonParser.readArray(reader, (Function0<Object>) () -> {
                        try {
                            return reader.nextInt();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }));
                } else {
                    seen.add(JsonParser.readString(reader, "k", null));
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return null;
        });
        assertEquals(Arrays.asList(Arrays.asList(1, 2), "v"), seen);
        assertNull(JsonParser.parseMap("[1]").get("x"));
    }

    @Test
    public void fieldReductionsMatchBigIntegerArithmetic() {
        BigInteger p192 = BigInteger.ONE.shiftLeft(192).subtract(BigInteger.ONE.shiftLeft(64)).subtract(BigInteger.ONE);
        int[] words = toWords(p192.add(BigInteger.valueOf(5)), 6);
        SecP192R1FieldMath.reduceCarry(words);
        assertArrayEquals(toWords(BigInteger.valueOf(5), 6), words);
        BigInteger p25519 = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
        int[] sum = toWords(p25519.add(BigInteger.TEN), 8);
        Curve25519FieldMath.subtractModulus(sum);
        assertArrayEquals(toWords(BigInteger.TEN, 8), sum);
    }

    @Test
    public void randomSourceDefaultIsSetWhenTheBaseIsReadFirst() throws Exception {
        // a fresh loader, so that RandomBase is set up first, as when a caller reads RandomBase.DEFAULT first
        try (URLClassLoader loader = new URLClassLoader(new URL[]{new File("target/classes").toURI().toURL()},
                ClassLoader.getPlatformClassLoader())) {
            assertNotNull(Class.forName("unnamed.RandomBase", true, loader).getField("DEFAULT").get(null));
            assertNotNull(Class.forName("unnamed.RandomSource", true, loader).getField("DEFAULT").get(null));
        }
    }

    @Test
    public void mathConstantsInitialise() {
        assertEquals(0, MathConstants.ZERO);
    }

    private static int[] toWords(BigInteger value, int count) {
        int[] words = new int[count];
        for (int i = 0; i < count; i++) {
            words[i] = value.shiftRight(32 * i).intValue();
        }
        return words;
    }

    @Test
    public void sequenceTakeDropAndMapNotNullKeepKotlinRules() {
        SwitchIterable numbers = new SwitchIterable(0, Arrays.asList(1, 2, 3, 4, 5, 6));
        assertEquals(Arrays.asList(3, 4, 5, 6), SequenceOps.toList(SequenceOps.drop(numbers, 2)));
        assertEquals(Arrays.asList(3, 4), SequenceOps.toList(SequenceOps.take(SequenceOps.drop(numbers, 2), 2)));
        assertEquals(Arrays.asList(1, 2), SequenceOps.toList(SequenceOps.take(SequenceOps.take(numbers, 4), 2)));
        assertTrue(SequenceOps.toList(SequenceOps.take(numbers, 0)).isEmpty());
        try {
            SequenceOps.take(numbers, -1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        Function1<Object, Object> evenHalf = o -> ((Integer) o) % 2 == 0 ? ((Integer) o) / 2 : null;
        assertEquals(Arrays.asList(1, 2, 3), SequenceOps.toList(SequenceOps.filterNot(numbers, evenHalf)));
        assertTrue(SequenceOps.contains(numbers, 6));
    }

    @Test
    public void baklavaCheckIsFalseOnAReleaseOfApi35() {
        // The host is API 35, a release build (codename REL): that is not Baklava (API 36).
        assertEquals(35, android.os.Build.VERSION.SDK_INT);
        assertEquals(false, SdkVersions.isAtLeastBaklava());
    }
}
