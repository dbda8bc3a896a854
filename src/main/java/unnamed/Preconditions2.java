package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import kotlin.io.ByteStreamsKt;
import kotlin.text.CharsKt;

/** Char case helpers of kotlin.text and stream reading/copying of kotlin.io. */
public final class Preconditions2 extends CharUtils {
    public static final Iterator EMPTY_ITERATOR = Collections.emptyIterator();

    private Preconditions2() {
    }

    public static String toUpperCase(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }

    public static String uppercaseChar(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }

    public static String toUpperChar(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }

    public static String toUpperCaseChar(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }

    public static String toTitleCase(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }

    public static String titleCaseOf(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }

    public static String toLowerCase(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    public static byte[] readBytes(InputStream stream) throws IOException {
        return ByteStreamsKt.readBytes(stream);
    }

    public static byte[] readAllBytes(InputStream stream) throws IOException {
        return ByteStreamsKt.readBytes(stream);
    }

    public static byte[] readAll(InputStream stream) throws IOException {
        return ByteStreamsKt.readBytes(stream);
    }

    public static long copy(InputStream in, OutputStream out, int bufferSize) throws IOException {
        return ByteStreamsKt.copyTo(in, out, bufferSize);
    }

    public static boolean removeFile(File file) {
        return file.delete();
    }

    /** Lower case in the root locale, for matching messages. */
    public static String normalize(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    /**
     * Opens a settings row's target on the activity (SettingOptionProvider kind 25; no caller
     * builds that case). How a target was opened is lost in this copy, so it throws.
     */
    public static void open(Object target, android.app.Activity activity, Object extra) {
        throw new IllegalStateException("Preconditions2.open is lost in this copy");
    }
}
