/*
 * Holds the state a DVB subtitle decoder draws with: two paints and a canvas, a default display
 * definition and CLUT, and a SubtitleService. The service keeps page, region, CLUT and object
 * definitions by id from one decode call to the next. The static helpers turn the positional
 * Object arrays DvbParserBridge returns into typed ClutDefinition and ObjectData values, and hand
 * pixel painting to the bridge. The nested classes only hold the fields of parsed segments.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.SparseArray;

import com.google.android.exoplayer2.text.dvb.DvbParserBridge;
import com.google.android.exoplayer2.util.ParsableBitArray;

/**
 * The state of the DVB subtitle decoder (DvbSubtitleDecoder): paints, canvas, defaults and the
 * service that keeps regions, CLUTs and objects between decode calls. The CLUT and object segment
 * parsers and the pixel painter are ExoPlayer's, reached through DvbParserBridge.
 */
public final class DvbParser {
    /**
     * Whatever the bitmap holds here is replaced, alpha included, when this paint draws, because
     * SRC does not blend.
     */
    public final Paint defaultPaint;
    public final Paint fillRegionPaint;
    public final Canvas canvas;
    public final DisplayDefinition defaultDisplayDefinition;
    public final ClutDefinition defaultClutDefinition;
    public final SubtitleService subtitleService;
    public Bitmap bitmap;

    public DvbParser(int compositionPageId, int ancillaryPageId) {
        defaultPaint = new Paint();
        defaultPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        defaultPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        defaultPaint.setPathEffect(null);
        fillRegionPaint = new Paint();
        fillRegionPaint.setStyle(Paint.Style.FILL);
        // DST_OVER draws behind pixels already present, so a region fill leaves earlier painted
        // pixels visible.
        fillRegionPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        fillRegionPaint.setPathEffect(null);
        canvas = new Canvas();
        // Width and height are stored as 719 and 575, the same as the maximum positions: the last
        // pixel index of a 720 by 576 display.
        defaultDisplayDefinition = new DisplayDefinition(719, 575, 0, 719, 0, 575);
        int[][] entries = DvbParserBridge.defaultClutEntries();
        // The bridge's three default tables go in as clut2, clut4 and clut8 in that order, under
        // CLUT id 0.
        defaultClutDefinition = new ClutDefinition(0, entries[0], entries[1], entries[2]);
        subtitleService = new SubtitleService(compositionPageId, ancillaryPageId);
    }

    public static ClutDefinition parseClutDefinition(ParsableBitArray data, int length) {
        // The bridge returns id, then the 2-, 4- and 8-bit tables, in that order; any other order
        // or type fails here with ClassCastException.
        Object[] clut = DvbParserBridge.parseClutDefinition(data, length);
        return new ClutDefinition((Integer) clut[0], (int[]) clut[1], (int[]) clut[2], (int[]) clut[3]);
    }

    public static ObjectData parseObjectData(ParsableBitArray data) {
        Object[] object = DvbParserBridge.parseObjectData(data);
        // Positional array: id, non-modifying colour flag, top field bytes, bottom field bytes.
        return new ObjectData((Integer) object[0], (Boolean) object[1], (byte[]) object[2], (byte[]) object[3]);
    }

    /** Paints one field's pixel data (top or bottom) with the given CLUT entries. */
    public static void paintPixelDataSubBlocks(byte[] pixelData, int[] clutEntries, int regionDepth, int horizontalAddress, int verticalAddress, Paint paint, Canvas canvas) {
        DvbParserBridge.paintPixelDataSubBlock(pixelData, clutEntries, regionDepth, horizontalAddress, verticalAddress, paint, canvas);
    }

    /**
     * Kept between decode calls; the ancillary maps hold CLUTs and objects apart from those of the
     * composition page, and displayDefinition and pageComposition stay null until something sets
     * them.
     */
    public static final class SubtitleService {
        public final int compositionPageId;
        public final int ancillaryPageId;
        /**
         * Keyed by int id; putting an existing id again replaces the earlier entry.
         */
        public final SparseArray<RegionComposition> regions = new SparseArray<>();
        public final SparseArray<ClutDefinition> cluts = new SparseArray<>();
        public final SparseArray<ObjectData> objects = new SparseArray<>();
        public final SparseArray<ClutDefinition> ancillaryCluts = new SparseArray<>();
        public final SparseArray<ObjectData> ancillaryObjects = new SparseArray<>();
        public DisplayDefinition displayDefinition;
        public PageComposition pageComposition;

        public SubtitleService(int compositionPageId, int ancillaryPageId) {
            this.compositionPageId = compositionPageId;
            this.ancillaryPageId = ancillaryPageId;
        }
    }

    /**
     * A page's version and state, with the regions placed on it and the address of each.
     */
    public static final class PageComposition {
        public final int version;
        public final int state;
        public final SparseArray<PageRegion> regions;

        public PageComposition(int version, int state, SparseArray<PageRegion> regions) {
            this.version = version;
            this.state = state;
            this.regions = regions;
        }
    }

    public static final class PageRegion {
        public final int horizontalAddress;
        public final int verticalAddress;

        public PageRegion(int horizontalAddress, int verticalAddress) {
            this.horizontalAddress = horizontalAddress;
            this.verticalAddress = verticalAddress;
        }
    }

    /**
     * A region's size, depth, fill flag, CLUT id, pixel codes for 8-, 4- and 2-bit depths, and the
     * objects placed in it at their positions.
     */
    public static final class RegionComposition {
        public final int id;
        public final boolean fillFlag;
        public final int width;
        public final int height;
        public final int depth;
        public final int clutId;
        public final int pixelCode8;
        public final int pixelCode4;
        public final int pixelCode2;
        public final SparseArray<RegionObject> objects;

        public RegionComposition(int id, boolean fillFlag, int width, int height, int depth, int clutId, int pixelCode8, int pixelCode4, int pixelCode2, SparseArray<RegionObject> objects) {
            this.id = id;
            this.fillFlag = fillFlag;
            this.width = width;
            this.height = height;
            this.depth = depth;
            this.clutId = clutId;
            this.pixelCode8 = pixelCode8;
            this.pixelCode4 = pixelCode4;
            this.pixelCode2 = pixelCode2;
            this.objects = objects;
        }
    }

    public static final class RegionObject {
        public final int horizontalPosition;
        public final int verticalPosition;

        public RegionObject(int horizontalPosition, int verticalPosition) {
            this.horizontalPosition = horizontalPosition;
            this.verticalPosition = verticalPosition;
        }
    }

    /**
     * One CLUT: a colour table for each of the 2-, 4- and 8-bit pixel depths.
     */
    public static final class ClutDefinition {
        public final int id;
        public final int[] clut2;
        public final int[] clut4;
        public final int[] clut8;

        public ClutDefinition(int id, int[] clut2, int[] clut4, int[] clut8) {
            this.id = id;
            this.clut2 = clut2;
            this.clut4 = clut4;
            this.clut8 = clut8;
        }
    }

    /**
     * An object's pixel data, split into top and bottom field bytes, each painted separately
     * through paintPixelDataSubBlocks.
     */
    public static final class ObjectData {
        public final int id;
        public final boolean nonModifyingColorFlag;
        public final byte[] topFieldData;
        public final byte[] bottomFieldData;

        public ObjectData(int id, boolean nonModifyingColorFlag, byte[] topFieldData, byte[] bottomFieldData) {
            this.id = id;
            this.nonModifyingColorFlag = nonModifyingColorFlag;
            this.topFieldData = topFieldData;
            this.bottomFieldData = bottomFieldData;
        }
    }

    /**
     * The display size, plus the inclusive range of horizontal and vertical positions where
     * subtitles may be placed.
     */
    public static final class DisplayDefinition {
        public final int width;
        public final int height;
        public final int horizontalPositionMinimum;
        public final int horizontalPositionMaximum;
        public final int verticalPositionMinimum;
        public final int verticalPositionMaximum;

        public DisplayDefinition(int width, int height, int horizontalPositionMinimum, int horizontalPositionMaximum, int verticalPositionMinimum, int verticalPositionMaximum) {
            this.width = width;
            this.height = height;
            this.horizontalPositionMinimum = horizontalPositionMinimum;
            this.horizontalPositionMaximum = horizontalPositionMaximum;
            this.verticalPositionMinimum = verticalPositionMinimum;
            this.verticalPositionMaximum = verticalPositionMaximum;
        }
    }
}
