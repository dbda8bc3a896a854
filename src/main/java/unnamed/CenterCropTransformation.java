package unnamed;

import android.graphics.Bitmap;

import coil.size.Dimension;
import coil.size.Size;
import coil.transform.Transformation;
import kotlin.coroutines.Continuation;

/** Crops the image around its centre to the aspect ratio of the target size; an undefined size leaves it whole. */
public final class CenterCropTransformation implements Transformation {
    @Override
    public String getCacheKey() {
        return CenterCropTransformation.class.getName();
    }

    @Override
    public Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
        if (!(size.getWidth() instanceof Dimension.Pixels) || !(size.getHeight() instanceof Dimension.Pixels)) {
            return input;
        }
        int targetWidth = ((Dimension.Pixels) size.getWidth()).px;
        int targetHeight = ((Dimension.Pixels) size.getHeight()).px;
        int width = input.getWidth();
        int height = input.getHeight();
        // The side that is too long for the target's ratio is cut evenly on both ends.
        if ((long) width * targetHeight > (long) height * targetWidth) {
            int cropWidth = (int) ((long) height * targetWidth / targetHeight);
            return Bitmap.createBitmap(input, (width - cropWidth) / 2, 0, cropWidth, height);
        }
        int cropHeight = (int) ((long) width * targetHeight / targetWidth);
        if (cropHeight == height) {
            return input;
        }
        return Bitmap.createBitmap(input, 0, (height - cropHeight) / 2, width, cropHeight);
    }
}
