/*
 * Decodes DVB subtitle packets into bitmap cues. The constructor takes the composition and
 * ancillary page ids from the first initialization buffer. decode walks the packet's segments and
 * stores page, region, colour table, object and display definitions in the parser's shared
 * subtitle service. It then draws each region of the current page composition onto a reused canvas
 * bitmap and crops one Cue per region. That state carries over between calls unless reset is set,
 * so definitions from earlier packets are used by later ones.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableBitArray;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.SparseArray;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DvbSubtitleDecoder extends SubtitleParser {
    public final DvbParser parser;

    /**
     * The first list entry needs at least four bytes, read as two big-endian 16-bit page ids. For
     * example, bytes 00 01 00 02 give composition page 1 and ancillary page 2.
     */
    public DvbSubtitleDecoder(List<byte[]> list) {
        super("DvbDecoder");
        byte[] bArr = list.get(0);
        int length = bArr.length;
        int compositionPageId = (bArr[0] & 0xff) << 8 | bArr[1] & 0xff;
        int ancillaryHigh = (bArr[2] & 0xff) << 8;
        int ancillaryPageId = bArr[3] & 0xff | ancillaryHigh;
        parser = new DvbParser(compositionPageId, ancillaryPageId);
    }

    @Override
    public final DataSource3 decode(byte[] bArr, int size, boolean reset) {
        DvbParser dvbParser = this.parser;
        // Reset drops every definition carried over from earlier packets, so nothing stale is
        // drawn from them.
        if (reset) {
            DvbParser.SubtitleService service = dvbParser.subtitleService;
            service.regions.clear();
            service.cluts.clear();
            service.objects.clear();
            service.ancillaryCluts.clear();
            service.ancillaryObjects.clear();
            service.displayDefinition = null;
            service.pageComposition = null;
        }
        Paint paint = dvbParser.fillRegionPaint;
        Canvas canvas = dvbParser.canvas;
        DvbParser.SubtitleService service = dvbParser.subtitleService;
        ParsableBitArray reader = new ParsableBitArray(bArr, size);
        // each segment starts with the sync byte 0x0F
        while (reader.bitsLeft() >= 48 && reader.readBits(8) == 15) {
            // The loop needs 48 bits for a header (sync, type, page id, length) and stops at the
            // first byte that is not the sync value.
            int segmentType = reader.readBits(8);
            int pageId = reader.readBits(16);
            int dataFieldLength = reader.readBits(16);
            // The end offset is taken before the body is parsed, so the skip at the bottom of the
            // loop lands on the next segment however much the case consumed.
            int dataFieldEnd = reader.getBytePosition() + dataFieldLength;
            // A length running past the buffer discards the rest: skipping all remaining bits
            // makes the while condition fail.
            if (dataFieldLength * 8 > reader.bitsLeft()) {
                Log.w("DvbParser", "Data field length exceeds limit");
                reader.skipBits(reader.bitsLeft());
                continue;
            }
            switch (segmentType) {
                // Segment type 16 is a page composition, used only for the composition page.
                case 16:
                    if (pageId == service.compositionPageId) {
                        DvbParser.PageComposition previous = service.pageComposition;
                        reader.readBits(8);
                        int version = reader.readBits(4);
                        int state = reader.readBits(2);
                        reader.skipBits(2);
                        // Takes off the 2 bytes just read; each region entry then costs 6 bytes.
                        // For example, a length of 14 leaves 12, which is two regions.
                        dataFieldLength -= 2;
                        SparseArray pageRegions = new SparseArray<>();
                        while (dataFieldLength > 0) {
                            int regionId = reader.readBits(8);
                            reader.skipBits(8);
                            int horizontalAddress = reader.readBits(16);
                            int verticalAddress = reader.readBits(16);
                            dataFieldLength -= 6;
                            pageRegions.put(regionId, new DvbParser.PageRegion(horizontalAddress, verticalAddress));
                        }
                        DvbParser.PageComposition composition = new DvbParser.PageComposition(version, state, pageRegions);
                        // A non-zero state starts a new page. The composition replaces the old one
                        // and regions, CLUTs and objects are cleared, while the ancillary maps are
                        // kept.
                        if (state != 0) {
                            service.pageComposition = composition;
                            service.regions.clear();
                            service.cluts.clear();
                            service.objects.clear();
                            break;
                        }
                        // State 0 only updates a page that already exists, and only when the
                        // version changed. With no previous page, a state-0 composition is
                        // dropped.
                        if (previous != null && previous.version != version) {
                            service.pageComposition = composition;
                        }
                    }
                    break;
                case 17:
                    {
                        // Segment type 17 is a region composition, ignored until a page
                        // composition exists.
                        DvbParser.PageComposition page = service.pageComposition;
                        SparseArray<DvbParser.RegionComposition> regionMap = service.regions;
                        if (pageId == service.compositionPageId && page != null) {
                            int regionId = reader.readBits(8);
                            reader.skipBits(4);
                            boolean fillFlag = reader.readBit();
                            reader.skipBits(3);
                            int width = reader.readBits(16);
                            int height = reader.readBits(16);
                            reader.readBits(3);
                            int depth = reader.readBits(3);
                            reader.skipBits(2);
                            int clutId = reader.readBits(8);
                            int pixelCode8 = reader.readBits(8);
                            int pixelCode4 = reader.readBits(4);
                            int pixelCode2 = reader.readBits(2);
                            reader.skipBits(2);
                            // Takes off 10 bytes of fixed region fields. Each object entry costs 6
                            // bytes, or 8 when objectType is 1 or 2 because two more bytes follow.
                            // For example, a length of 24 leaves 14, then one 8-byte and one
                            // 6-byte entry.
                            dataFieldLength -= 10;
                            SparseArray regionObjects = new SparseArray<>();
                            while (dataFieldLength > 0) {
                                int objectId = reader.readBits(16);
                                int objectType = reader.readBits(2);
                                reader.readBits(2);
                                int horizontalPosition = reader.readBits(12);
                                reader.skipBits(4);
                                int verticalPosition = reader.readBits(12);
                                int remaining = dataFieldLength - 6;
                                if (objectType != 1 && objectType != 2) {
                                    dataFieldLength = remaining;
                                } else {
                                    reader.readBits(8);
                                    reader.readBits(8);
                                    dataFieldLength -= 8;
                                }
                                regionObjects.put(objectId, new DvbParser.RegionObject(horizontalPosition, verticalPosition));
                            }
                            DvbParser.RegionComposition region = new DvbParser.RegionComposition(regionId, fillFlag, width, height, depth, clutId, pixelCode8, pixelCode4, pixelCode2, regionObjects);
                            // Under state 0, objects from the region's earlier definition are
                            // copied into the new one; an id present in both keeps the earlier
                            // entry.
                            if (page.state == 0) {
                                DvbParser.RegionComposition existing = regionMap.get(regionId);
                                if (existing != null) {
                                    SparseArray<DvbParser.RegionObject> existingObjects = existing.objects;
                                    for (int k = 0; k < existingObjects.size(); k++) {
                                        int key = existingObjects.keyAt(k);
                                        DvbParser.RegionObject regionObject = existingObjects.valueAt(k);
                                        region.objects.put(key, regionObject);
                                    }
                                }
                            }
                            // Stored under the region's own id, replacing any earlier definition.
                            regionMap.put(region.id, region);
                        }
                        break;
                    }
                // CLUT (18) and object (19) segments go to the composition-page maps first, then
                // to the ancillary maps; other pages are skipped.
                case 18:
                    if (pageId == service.compositionPageId) {
                        DvbParser.ClutDefinition clut = DvbParser.parseClutDefinition(reader, dataFieldLength);
                        service.cluts.put(clut.id, clut);
                        break;
                    }
                    if (pageId == service.ancillaryPageId) {
                        DvbParser.ClutDefinition clut = DvbParser.parseClutDefinition(reader, dataFieldLength);
                        service.ancillaryCluts.put(clut.id, clut);
                    }
                    break;
                case 19:
                    if (pageId == service.compositionPageId) {
                        DvbParser.ObjectData objectData = DvbParser.parseObjectData(reader);
                        service.objects.put(objectData.id, objectData);
                        break;
                    }
                    if (pageId == service.ancillaryPageId) {
                        DvbParser.ObjectData objectData = DvbParser.parseObjectData(reader);
                        service.ancillaryObjects.put(objectData.id, objectData);
                    }
                    break;
                // Segment type 20 is the display definition. Without the window flag, the window
                // spans the whole display, from 0 to width and height.
                case 20:
                    if (pageId == service.compositionPageId) {
                        reader.skipBits(4);
                        boolean windowed = reader.readBit();
                        reader.skipBits(3);
                        int width = reader.readBits(16);
                        int height = reader.readBits(16);
                        int horizontalMax;
                        int verticalMin;
                        int verticalMax;
                        int horizontalMin;
                        if (windowed) {
                            horizontalMin = reader.readBits(16);
                            horizontalMax = reader.readBits(16);
                            verticalMin = reader.readBits(16);
                            verticalMax = reader.readBits(16);
                        } else {
                            horizontalMax = width;
                            verticalMax = height;
                            horizontalMin = 0;
                            verticalMin = 0;
                        }
                        service.displayDefinition = new DvbParser.DisplayDefinition(width, height, horizontalMin, horizontalMax, verticalMin, verticalMax);
                    }
                    break;
                default:
                    break;
            }
            // Skips whatever the case left unread: the whole field for unknown types or other
            // pages.
            reader.skipBytes(dataFieldEnd - reader.getBytePosition());
        }
        DvbParser.PageComposition pageComposition = service.pageComposition;
        List list;
        // With no page composition yet, decode returns an empty cue list.
        if (pageComposition == null) {
            list = Collections.EMPTY_LIST;
        } else {
            DvbParser.DisplayDefinition display = service.displayDefinition;
            if (display == null) {
                display = dvbParser.defaultDisplayDefinition;
            }
            Bitmap bitmap = dvbParser.bitmap;
            // The bitmap is one pixel larger than the display width and height and is reused until
            // those change; for example, a 719x575 display gives 720x576.
            if (bitmap == null || display.width + 1 != bitmap.getWidth() || display.height + 1 != dvbParser.bitmap.getHeight()) {
                canvas.setBitmap(dvbParser.bitmap = Bitmap.createBitmap(display.width + 1, display.height + 1, Bitmap.Config.ARGB_8888));
            }
            ArrayList arrayList = new ArrayList<>();
            SparseArray<DvbParser.PageRegion> pageRegions = pageComposition.regions;
            for (int k = 0; k < pageRegions.size(); k++) {
                // Each region is drawn inside its own save and restore, so one region's clip does
                // not limit the next.
                canvas.save();
                DvbParser.PageRegion pageRegion = pageRegions.valueAt(k);
                int regionId = pageRegions.keyAt(k);
                DvbParser.RegionComposition region = service.regions.get(regionId);
                // A region listed by the page but not yet defined is skipped.
                if (region == null) {
                    canvas.restore();
                    continue;
                }
                // The region's origin is its page address offset by the window minimum. The clip
                // covers the region but is capped at the window maxima.
                int baseX = pageRegion.horizontalAddress + display.horizontalPositionMinimum;
                int baseY = pageRegion.verticalAddress + display.verticalPositionMinimum;
                int regionWidth = region.width;
                int clutId = region.clutId;
                int regionHeight = region.height;
                int right = baseX + regionWidth;
                int clipRight = Math.min(right, display.horizontalPositionMaximum);
                int bottom = baseY + regionHeight;
                canvas.clipRect(baseX, baseY, clipRight, Math.min(bottom, display.verticalPositionMaximum));
                // The colour table falls back from the page's CLUTs to the ancillary ones, then to
                // the parser default. Object data below falls back the same way, but an object
                // found in neither map is not drawn.
                DvbParser.ClutDefinition clut = service.cluts.get(clutId);
                if (clut == null) {
                    clut = service.ancillaryCluts.get(clutId);
                    if (clut == null) {
                        clut = dvbParser.defaultClutDefinition;
                    }
                }
                SparseArray<DvbParser.RegionObject> regionObjects = region.objects;
                for (int n = 0; n < regionObjects.size(); n++) {
                    int objectId = regionObjects.keyAt(n);
                    DvbParser.RegionObject regionObject = regionObjects.valueAt(n);
                    DvbParser.ObjectData objectData = service.objects.get(objectId);
                    if (objectData == null) {
                        objectData = service.ancillaryObjects.get(objectId);
                    }
                    if (objectData != null) {
                        // Objects with the non-modifying colour flag get a null paint; all others
                        // use the parser's default paint.
                        Paint objectPaint = objectData.nonModifyingColorFlag ? null : dvbParser.defaultPaint;
                        int depth = region.depth;
                        int x = regionObject.horizontalPosition + baseX;
                        int y = regionObject.verticalPosition + baseY;
                        // Depth 3 selects the 8-bit table, depth 2 the 4-bit table, and any other
                        // depth the 2-bit table.
                        int[] colors = depth == 3 ? clut.clut8 : depth == 2 ? clut.clut4 : clut.clut2;
                        DvbParser.paintPixelDataSubBlocks(objectData.topFieldData, colors, depth, x, y, objectPaint, canvas);
                        // The bottom field is drawn from the same origin one line lower than the
                        // top field.
                        DvbParser.paintPixelDataSubBlocks(objectData.bottomFieldData, colors, depth, x, y + 1, objectPaint, canvas);
                    }
                }
                // The fill colour is the region's pixel code for its depth, looked up in the same
                // table and drawn over the region within the clip.
                if (region.fillFlag) {
                    int depth = region.depth;
                    paint.setColor(depth == 3 ? clut.clut8[region.pixelCode8] : depth == 2 ? clut.clut4[region.pixelCode4] : clut.clut2[region.pixelCode2]);
                    canvas.drawRect(baseX, baseY, right, bottom, paint);
                }
                // The cue is clamped to the bitmap edge. For example, baseX 700 with width 100 on
                // a 720-wide bitmap gives a width of 20.
                int cueWidth = Math.min(regionWidth, dvbParser.bitmap.getWidth() - baseX);
                int cueHeight = Math.min(regionHeight, dvbParser.bitmap.getHeight() - baseY);
                // A negative origin or an empty crop produces no cue, but the bitmap is still
                // cleared for the next region.
                if (baseX < 0 || baseY < 0 || cueWidth <= 0 || cueHeight <= 0) {
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    canvas.restore();
                    continue;
                }
                // Position, line and size are fractions of the display size, anchored at the
                // start. For example, baseX 180 on a display width of 720 gives position 0.25.
                Cue.Builder builder = new Cue.Builder();
                builder.setBitmap(Bitmap.createBitmap(dvbParser.bitmap, baseX, baseY, cueWidth, cueHeight));
                float displayWidth = display.width;
                builder.setPosition(baseX / displayWidth);
                builder.setPositionAnchor(0);
                float displayHeight = display.height;
                builder.setLine(baseY / displayHeight, 0);
                builder.setLineAnchor(0);
                builder.setSize(cueWidth / displayWidth);
                builder.setBitmapHeight(cueHeight / displayHeight);
                arrayList.add(builder.build());
                // Clears the shared bitmap after cropping, so the next region starts blank.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                canvas.restore();
            }
            // The cue list is returned read-only.
            list = Collections.unmodifiableList(arrayList);
        }
        return new DvbSubtitle(list);
    }
}
