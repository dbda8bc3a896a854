/*
 * Produces cached 640x360 PNG card images in a cache directory and hands them out as content URIs.
 * ensureThumbnail loads artwork from a file or a source through a Coil request, centres it on the
 * theme background and saves it under a digest of its inputs. Failed attempts are remembered in
 * retryAfter so the same card is not retried within a back-off window. ensureMarkCard draws a
 * label card as the fallback, thumbnailUri ties the two together, and saveBitmapPng writes through
 * a temporary file so a half-written PNG never sits under the final name.
 */
package unnamed;

import coil.size.Scale;
import coil.request.ImageRequest;
import coil.ImageLoader;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelLabels;
import studio.daldefen.ottnavigator.ui.views.MarkCardDrawable;
import studio.daldefen.ottnavigator.ui.views.MarkColors;

public final class CardImageCache {
    /**
     * Maps a card file name to the time of its last failed render, offset by Clock.offset.
     */
    public static final MapCache<String, Long> retryAfter = new MapCache<>(0x00000003);

    /**
     * Returns the cached file name, or null when there is no artwork source, the back-off window
     * is still open, or loading or saving fails.
     */
    public static String ensureThumbnail(Context context, ArtworkSource data, File cacheDir) throws IOException, InterruptedException, NoSuchAlgorithmException {
        Object artSource = data.file;
        Object logicalId;
        // A local file wins over a source; when both are null there is nothing to load.
        if (artSource == null) {
            logicalId = data.source;
            if (logicalId == null) {
                return null;
            }
        } else {
            logicalId = artSource;
        }
        Resources.Theme theme = context.getResources().newTheme();
        theme.applyStyle(Settings2.theme.intValue(), true);
        TypedValue typedValue = new TypedValue();
        int bgColor;
        // Falls back to opaque black when the theme has no bg_normal attribute.
        if (theme.resolveAttribute(R.attr.bg_normal, typedValue, true)) {
            int color = typedValue.data;
            // Premultiplies alpha into an opaque colour, e.g. red 200 with alpha 128 gives
            // 200*128/255 = 100 by integer division.
            bgColor = Color.rgb(
                    Color.red(color) * Color.alpha(color) / 0x000000FF,
                    Color.green(color) * Color.alpha(color) / 0x000000FF,
                    Color.blue(color) * Color.alpha(color) / 0x000000FF
            );
        } else {
            bgColor = 0xFF000000;
        }
        File artFile = data.file;
        // Size and modification time go into the key, so an edited art file gets a new card name
        // instead of reusing a stale one.
        String artStamp = artFile != null
                ? artFile.length() + "/" + artFile.lastModified()
                : "";
        // The background colour is part of the key as well, so switching theme renders a fresh
        // card.
        String digest = digestHex("1|" + logicalId + "|" + artStamp + "|" + bgColor);
        String fileName = digest + ".png";
        File target = new File(cacheDir, fileName);

        // An existing file is reused without any loading.
        if (target.isFile()) {
            return fileName;
        }

        Number lastAttempt = retryAfter.get(fileName);
        // Skips the attempt while the last failure plus StringUtils2.durationMillis(6) is not yet
        // in the past.
        if (lastAttempt != null
                && lastAttempt.longValue() + StringUtils2.durationMillis(6) >= System.currentTimeMillis() + Clock.offset) {
            return null;
        }

        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
        imageRequestBuilder.data(logicalId);
        // Requests the image at 486x273, leaving a margin inside the 640x360 canvas.
        imageRequestBuilder.size(0x1E6, 0x111);
        imageRequestBuilder.scale(Scale.FIT);
        // Hardware bitmaps are turned off because the drawable is drawn onto a software Canvas
        // below.
        imageRequestBuilder.allowHardware(false);
        ImageRequest imageRequest = imageRequestBuilder.build();

        // Blocks the calling thread until the Coil load finishes; any result other than
        // SuccessResult leaves drawable null and leads to the failure record.
        Object result = MathUtils.runBlocking(new LauncherArtLogoCoroutine(context, imageRequest, null));
        coil.request.SuccessResult drawableResult = result instanceof coil.request.SuccessResult ? (coil.request.SuccessResult) result : null;
        Drawable drawable = drawableResult != null ? drawableResult.getDrawable() : null;

        if (drawable != null) {
            // Drawables without an intrinsic size, which report zero or less, are treated as
            // 486x273.
            Integer width = drawable.getIntrinsicWidth() > 0 ? Integer.valueOf(drawable.getIntrinsicWidth()) : null;
            if (width == null) width = 0x1E6;
            Integer height = drawable.getIntrinsicHeight() > 0 ? Integer.valueOf(drawable.getIntrinsicHeight()) : null;
            if (height == null) height = 0x111;

            // Fits inside 486x273 keeping the aspect ratio: a 1000x500 image gives min(0.486,
            // 0.546) = 0.486, so it is drawn 486x243.
            float scale = Math.min(0x1E6 / (float) width, 0x111 / (float) height);
            int scaledWidth = Math.max(1, (int) (width * scale));
            int scaledHeight = Math.max(1, (int) (height * scale));

            Bitmap bitmap = Bitmap.createBitmap(0x280, 0x168, Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(bgColor);
                // Centres the image; for 486x243 this gives left (640-486)/2 = 77 and top
                // (360-243)/2 = 58.
                int left = (0x280 - scaledWidth) / 2;
                int top = (0x168 - scaledHeight) / 2;
                drawable.setBounds(left, top, left + scaledWidth, top + scaledHeight);
                drawable.draw(canvas);
                if (saveBitmapPng(bitmap, cacheDir, target)) {
                    return fileName;
                }
            } finally {
                // The bitmap is recycled on every path, including after a successful save.
                bitmap.recycle();
            }
        }

        // Reached when nothing was loaded or the save failed; this opens the back-off window for
        // this file name.
        retryAfter.put(fileName, System.currentTimeMillis() + Clock.offset);
        return null;
    }

    /**
     * Draws a label card for the given mark, cached by a digest of the mark alone, and throws
     * IOException instead of returning null when the save fails.
     */
    public static String ensureMarkCard(File cacheDir, String mark) throws IOException, NoSuchAlgorithmException {
        String fileName = digestHex("1|mark|" + mark) + ".png";
        File target = new File(cacheDir, fileName);

        if (target.isFile()) {
            return fileName;
        }

        ChannelLabels.CachedLabel markedLabel = ChannelLabels.makeLabel(mark);
        Bitmap bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        try {
            // The card fills the whole 640x360 bitmap.
            MarkCardDrawable card = new MarkCardDrawable(markedLabel, MarkColors.forStyle(markedLabel.style), 0.0f, 0.0f, 0.0f);
            card.setBounds(0, 0, 640, 360);
            card.draw(new Canvas(bitmap));

            if (!saveBitmapPng(bitmap, cacheDir, target)) {
                throw new IOException("no card written: " + target);
            }
            return fileName;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Hashes the UTF input with MessageDigest and formats each byte in turn, adding a separator
     * before every byte after the first.
     */
    public static String digestHex(String input) throws IOException, NoSuchAlgorithmException {
        byte[] hash = MessageDigest.getInstance("").digest(input.getBytes(CharsetHolder.DEFAULT));
        StringBuilder sb = new StringBuilder();
        sb.append("");
        int i = 0;
        for (byte b : hash) {
            i++;
            if (i > 1) {
                sb.append("");
            }
            sb.append(String.format("", b));
        }
        sb.append("");
        return sb.toString();
    }

    /**
     * Prefers an artwork thumbnail and otherwise uses the mark card; the chosen file name is added
     * to the caller's protectedNames set, and any exception yields null.
     */
    public static Uri thumbnailUri(Context context, ArtworkSource data, String displayNameForMarkOnly, HashSet protectedNames) {
        File cacheDir = new File(context.getFilesDir(), "");
        try {
            String fileName = ensureThumbnail(context, data, cacheDir);
            if (fileName == null) {
                fileName = ensureMarkCard(cacheDir, displayNameForMarkOnly);
            }
            protectedNames.add(fileName);
            return new Uri.Builder()
                    .scheme("content")
                    .authority(context.getPackageName() + "")
                    .appendPath(fileName)
                    .build();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Returns true only if the rename into target succeeds.
     */
    public static boolean saveBitmapPng(Bitmap bitmap, File cacheDir, File target) throws IOException {
        cacheDir.mkdirs();
        // Written to a temporary file first, then renamed into place
        File tmp = new File(cacheDir, target.getName() + ".tmp." + System.nanoTime());
        try {
            try (FileOutputStream fos = new FileOutputStream(tmp)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            return tmp.renameTo(target);
        } finally {
            // After a successful rename the temporary file no longer exists; after a failure this
            // removes the leftover.
            tmp.delete();
        }
    }
}
