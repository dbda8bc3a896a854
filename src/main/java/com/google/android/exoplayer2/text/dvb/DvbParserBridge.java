package com.google.android.exoplayer2.text.dvb;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.exoplayer2.util.ParsableBitArray;

/**
 * Lets the program's DVB subtitle decoder (unnamed.DvbParser) use the segment parsers and the pixel
 * painter of ExoPlayer's package-private DvbParser. These members are private, so they are reached
 * by reflection: parseClutDefinition, parseObjectData, paintPixelDataSubBlock and
 * generateDefault2BitClutEntries / generateDefault4BitClutEntries / generateDefault8BitClutEntries.
 * The parsed objects are handed back as plain values read from their fields (by reflection too,
 * as their classes are private).
 */
public final class DvbParserBridge {

    private DvbParserBridge() {
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            return unnamed.ReflectiveCall.invoke(DvbParser.class.getDeclaredMethod(name, types), null, args);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static Object field(Object object, String name) {
        try {
            java.lang.reflect.Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** Reads a CLUT definition segment: {id (Integer), 2-bit, 4-bit and 8-bit entries (int[])}. */
    public static Object[] parseClutDefinition(ParsableBitArray data, int length) {
        Object clut = call("parseClutDefinition", new Class<?>[] {ParsableBitArray.class, int.class}, data, length);
        return new Object[] {field(clut, "id"), field(clut, "clutEntries2Bit"), field(clut, "clutEntries4Bit"), field(clut, "clutEntries8Bit")};
    }

    /**
     * Reads an object data segment: {id (Integer), non-modifying colour flag (Boolean), top field
     * data and bottom field data (byte[])}.
     */
    public static Object[] parseObjectData(ParsableBitArray data) {
        Object object = call("parseObjectData", new Class<?>[] {ParsableBitArray.class}, data);
        return new Object[] {field(object, "id"), field(object, "nonModifyingColorFlag"), field(object, "topFieldData"), field(object, "bottomFieldData")};
    }

    /** Paints one field's pixel data with the given CLUT entries at (x, y). */
    public static void paintPixelDataSubBlock(byte[] pixelData, int[] clutEntries, int regionDepth, int horizontalAddress, int verticalAddress, Paint paint, Canvas canvas) {
        call("paintPixelDataSubBlock", new Class<?>[] {byte[].class, int[].class, int.class, int.class, int.class, Paint.class, Canvas.class},
                pixelData, clutEntries, regionDepth, horizontalAddress, verticalAddress, paint, canvas);
    }

    /** The default CLUT entries: {2-bit, 4-bit, 8-bit}. */
    public static int[][] defaultClutEntries() {
        return new int[][] {
            (int[]) call("generateDefault2BitClutEntries", new Class<?>[0]),
            (int[]) call("generateDefault4BitClutEntries", new Class<?>[0]),
            (int[]) call("generateDefault8BitClutEntries", new Class<?>[0])
        };
    }
}
