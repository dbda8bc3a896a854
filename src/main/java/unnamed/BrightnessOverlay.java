/*
 * Controls a black full-screen dimming layer and an optional "night mode" texture stack on top of
 * a player's FrameLayout, and mirrors the same dimming onto dialogs. setBrightness turns a 0–255
 * brightness into an alpha, stores it in overlayAlpha and passes it to updateOverlay, which finds
 * or creates the views by tag: "MBR" for the dimming layer, "MBRN" for the tinted layer and
 * "MBRN2" for the grain image. Dialogs that call addOverlay get their own black view at the stored
 * alpha, and setBrightness later updates those views too. showBrightnessMenu reads the current
 * level back through getOverlayAlpha to mark the matching menu entry.
 */
package unnamed;

import coil.request.CachePolicy;
import coil.request.ImageRequest;
import coil.ImageLoader;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class BrightnessOverlay {

    /**
     * Night mode switch read by updateOverlay: when true the tinted and grain layers are shown and
     * the current-time overlay is dimmed further; when false those layers are set to GONE but kept
     * in the container.
     */
    public static boolean overlayEnabled;

    /**
     * Dialog dimming views from addOverlay, held weakly so a closed dialog's view can be
     * collected; setBrightness walks this list and skips references that return null.
     */
    public static final ArrayList<WeakReference<View>> overlayViews = new ArrayList<>();

    /**
     * Multiplier numerator for the current-time overlay in night mode: 0.7 * 90 / 255 ≈ 0.247
     * alpha.
     */
    public static int dimLevel = 90;
    public static Float pendingAlpha;

    public static Integer overlayTagIndex;
    /**
     * Last alpha set by setBrightness (0 = no dimming, 1 = fully black); stays null until the
     * first call, and while null addOverlay adds nothing.
     */
    public static Float overlayAlpha;

    /**
     * Adds an untagged black full-screen view to the dialog at the current alpha, so a dialog is
     * dimmed like the screen behind it, and records it for later updates from setBrightness.
     */
    public static void addOverlay(Activity activity, Dialog dialog) {
        if (overlayAlpha != null) {
            float alpha = overlayAlpha.floatValue();
            View view = new View(activity);
            view.setBackgroundColor(Color.BLACK);
            view.setAlpha(alpha);

            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            dialog.addContentView(view, params);

            ListSorter.sort(overlayViews, new ClearedReferencePredicate());
            overlayViews.add(new WeakReference<>(view));
        }
    }

    /**
     * Returns the brightness (0–255) matching the "MBR" layer, the inverse of setBrightness: for
     * alpha 0.4 it returns round(0.6 * 255) = 153. With no tagged layer the screen is undimmed, so
     * it returns 255; a null child during the scan makes it return 0. The stored overlayAlpha
     * takes priority over the view's own alpha.
     */
    public static int getOverlayAlpha(FrameLayout overlayContainer) {
        View overlayView = null;

        for (int index = 0, size = overlayContainer.getChildCount(); index < size; index++) {
            View child = overlayContainer.getChildAt(index);
            if (child == null) {
                ChildIteration.onMissingChild();
                return 0;
            }
            if (ObjectUtils.equal(child.getTag(), "MBR")) {
                overlayView = child;
                break;
            }
        }

        if (overlayView == null) {
            return 255;
        } else {
            float alpha = overlayAlpha != null ? overlayAlpha.floatValue() : overlayView.getAlpha();
            return FloatRounding.round((1f - alpha) * 255f);
        }
    }

    /**
     * Applies an alpha to the "MBR" layer, creating it only when alpha is above 0. At alpha 0 with
     * no existing layer nothing is added. It then shows or hides the night-mode layers and sets
     * the current-time overlay's alpha. Each tag is found by its own scan, and any null child ends
     * the whole update early.
     */
    public static void updateOverlay(
            final Activity activity,
            final FrameLayout overlayContainer,
            final float alpha) {
        View overlayView = null;

        for (int index = 0, size = overlayContainer.getChildCount(); index < size; index++) {
            View child = overlayContainer.getChildAt(index);
            if (child == null) {
                ChildIteration.onMissingChild();
                return;
            }
            if (ObjectUtils.equal(child.getTag(), "MBR")) {
                overlayView = child;
                break;
            }
        }

        if (overlayView == null) {
            View newView;
            if (alpha <= 0) {
                newView = null;
            } else {
                newView = new View(activity);
                newView.setBackgroundColor(Color.BLACK);
                newView.setTag("MBR");
                newView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                overlayContainer.addView(newView, params);
            }
            overlayView = newView;
        }
        if (overlayView != null) {
            overlayView.setAlpha(alpha);
        }

        // Night-mode layers are looked up again after the dimming layer may have been added, so
        // each scan counts the container's children as they are now.
        View grainOverlayView = null;
        for (int index = 0, size = overlayContainer.getChildCount(); index < size; index++) {
            View child = overlayContainer.getChildAt(index);
            if (child == null) {
                ChildIteration.onMissingChild();
                return;
            }
            if (ObjectUtils.equal(child.getTag(), "MBRN")) {
                grainOverlayView = child;
                break;
            }
        }

        View grainView = null;
        for (int index = 0, size = overlayContainer.getChildCount(); index < size; index++) {
            View child = overlayContainer.getChildAt(index);
            if (child == null) {
                ChildIteration.onMissingChild();
                return;
            }
            if (ObjectUtils.equal(child.getTag(), "MBRN2")) {
                grainView = child;
                break;
            }
        }

        if (overlayEnabled) {
            // Night mode: a tinted layer plus a stretched grain texture on top.
            if (grainOverlayView == null) {
                View newView = new View(activity);
                newView.setBackgroundColor(0x40FFBB88);
                newView.setTag("MBRN");
                newView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                overlayContainer.addView(newView, params);
                grainOverlayView = newView;
            }
            grainOverlayView.setVisibility(View.VISIBLE);
            if (grainView == null) {
                // The grain image is stretched with FIT_XY to cover the whole container. It is
                // loaded asynchronously through the image loader with memory caching, so the view
                // can appear before its bitmap is set.
                ImageView imageView = new ImageView(activity);
                imageView.setAlpha(1.0f);
                imageView.setTag("MBRN2");
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                overlayContainer.addView(imageView, params);
                Uri uri = ResourceUris.resource("grain2");
                ImageLoader imageLoader = ImageLoaderHolder.get(imageView.getContext());
                ImageRequest.Builder imageRequest = new ImageRequest.Builder(imageView.getContext());
                imageRequest.data(uri);
                imageRequest.target(imageView);
                imageRequest.memoryCachePolicy(CachePolicy.ENABLED);
                imageLoader.enqueue(imageRequest.build());

                grainView = imageView;
            }
            grainView.setVisibility(View.VISIBLE);
        } else {
            if (grainOverlayView != null) {
                grainOverlayView.setVisibility(View.GONE);
            }
            if (grainView != null) {
                grainView.setVisibility(View.GONE);
            }
        }

        View currentTimeOverlay = activity.findViewById(R.id.current_time_overlay);
        if (currentTimeOverlay != null) {
            // Base alpha of the current-time overlay; in night mode it becomes 0.7 * dimLevel /
            // 255.
            float alphaLevel = 0.7f;
            if (overlayEnabled) {
                alphaLevel *= dimLevel / 255f;
            }
            currentTimeOverlay.setAlpha(alphaLevel);
        }
    }

    /**
     * Maps brightness to dimming alpha: 255 gives 0 (no dimming), 0 gives 1 (fully black), 128
     * gives about 0.498. The alpha is stored before updateOverlay runs, so getOverlayAlpha and
     * later dialogs see the new value.
     */
    public static void setBrightness(
            Activity activity,
            FrameLayout overlayContainer,
            int brightness) {
        float alpha = 1f - brightness / 255f;
        overlayAlpha = alpha;
        updateOverlay(activity, overlayContainer, alpha);

        ListSorter.sort(overlayViews, new DispatchingFunction(14));
        for (int index = 0, size = overlayViews.size(); index < size; index++) {
            WeakReference<View> reference = overlayViews.get(index);
            View view = reference.get();
            if (view != null) {
                view.setAlpha(alpha);
            }
        }
    }

    public static void showBrightnessMenu(
            final Activity activity,
            final FrameLayout overlayContainer,
            final Function0 callback) {
        DialogBuilder dialogBuilder = new DialogBuilder(
                12,
                callback,
                App.appContext.getString(R.string.hud_short_bright),
                false);
        int overlayAlpha = getOverlayAlpha(overlayContainer);
        // Rounds the level down to a multiple of 15 so it can equal one of the menu steps, e.g.
        // 200 becomes 195. Levels below 30 round to a value no entry has, so no step is marked.
        int progressAlpha = (overlayAlpha / 15) * 15;

        String string = App.appContext.getString(R.string.night_mode);
        ActionJob actionJob = new ActionJob(activity, overlayContainer, 9);
        DialogBuilder.addItem(
                dialogBuilder, string, null, null, false, true, null,
                null, null, null, null, overlayEnabled,
                overlayEnabled, null, null, false, null, null,
                null, actionJob, 521198);

        // Steps run 255, 240, … down to 30 (16 entries), all multiples of 15. Each label is alpha
        // * 100 / 255 in integer math, e.g. 195 gives "76%".
        Iterator progreessIterator = Ranges.withStep(Ranges.downToRange(255, 20), 15).iterator();
        while (((IntProgressionIterator) progreessIterator).hasNext) {
            int alpha = ((IntIteratorNext) progreessIterator).nextInt();
            int percent = (alpha * 100) / 255;
            String progressLabel = TaskAction.concatIntString(percent, "%");
            DialogBuilder.addItem(
                    dialogBuilder, progressLabel, null, null, false, false,
                    null, null, null, null, null,
                    alpha == progressAlpha, alpha == progressAlpha,
                    null, null, false, null, null, null,
                    new ViewUpdateTask2(alpha, 0,
                            activity, overlayContainer, callback), 521214);
        }

        dialogBuilder.show(activity);
    }
}
