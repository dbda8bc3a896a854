/*
 * A multi-role object whose kind and value fields decide what it is. It can be a Rect for anchor
 * offsets, a HashMap that interns sorted string lists, an int[] polynomial over a Galois field, or
 * a String array sent to a Cast service. It can also wrap a task executor, context scheduler,
 * event store, media segment, Cast image picker or expanded controller activity. Each method casts
 * value to the type it needs, so it works only on an instance built for that role. Polynomial
 * reduction recurses through the padding constructor, which strips leading zeros from each
 * intermediate array.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class TaggedHolder implements TaskExecutor, DashSegmentIndex, SynchronizationGuard.CriticalSection, RemoteConsumer, BitmapCallback, ValueWriter {
    /**
     * Selects the role; execute() and the one-argument constructor branch on it.
     */
    public final int kind;
    /**
     * Role-dependent payload, cast at each use. The one-argument constructor makes a HashMap for
     * kind 8 and a Rect for every other kind.
     */
    public final Object value;

    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind != 8) {
            this.value = new Rect();
        }
        else {
            this.value = new HashMap();
        }
    }

    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    // Drops leading zero coefficients and appends the given number of zero terms.
    public TaggedHolder(int padding, int[] data)
    {
        this.kind = 5;
        // Stays -1 until a nonzero entry is found. An all-zero or empty array resets it to 0
        // below, so nothing is dropped.
        int firstNonZero = -1;
        int length = data.length;
        for (int index = 0; index < length; ++index) {
            if (data[index] != 0) {
                firstNonZero = index;
                break;
            }
        }
        if (firstNonZero < 0) {
            firstNonZero = 0;
        }
        // For data {0, 0, 5, 7} and padding 2, firstNonZero is 2 and the result has length 4: {5,
        // 7, 0, 0}.
        int resultLength = data.length - firstNonZero + padding;
        int[] result = new int[resultLength];
        for (int i = 0; i < resultLength; i++) {
            result[i] = 0;
        }
        this.value = result;
        int copyLength = data.length - firstNonZero;
        int index = 0;
        while (index < copyLength) {
            ((int[]) this.value)[index] = data[index + firstNonZero];
            ++index;
        }
    }

    public TaggedHolder(final CastApiClient castApiClient, final String[] array) {
        this.kind = 10;
        this.value = array;
    }

    @Override
    public final long getTime(final long index) {
        return 0L;
    }

    @Override
    public final void accept(final Object remoteClient, final Object completionSource) throws RemoteException {
        // Strings stored by the Cast constructor are written after a BundleResultCallback wrapping
        // the task completion source. The parcel is then sent with transact.
        final String[] array = (String[])this.value;
        final BaseGmsClient client = (BaseGmsClient)remoteClient;
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)completionSource;
        final BundleResultCallback bundleResultCallback = new BundleResultCallback(taskCompletionSource);
        final CastServiceProxy service = (CastServiceProxy)client.getService();
        final Parcel data = service.createParcel();
        ParcelHelper.writeStrongInterface(data, bundleResultCallback);
        data.writeStringArray(array);
        service.transact(data, 7);
    }

    /**
     * Delegates to the wrapped TaskExecutor; shutdown does the same by calling release.
     */
    @Override
    public final void release() {
        ((TaskExecutor)this.value).release();
    }

    @Override
    public final void shutdown() {
        release();
    }

    // Position of the anchor inside the child, mapped into the coordinates of the given view.
    public final int computeAnchorOffset(final View view, final View child, final ScrollState scrollState, final boolean vertical, final boolean fromEnd) {
        // Needs the Rect role. The Rect is reused across calls, and only the returned edge is
        // written before conversion, so stale values in the other edges don't change the result.
        final Rect rect = (Rect)this.value;
        int offset = 0;
        if (vertical) {
            int height;
            // The view's own size comes from its laid-out height, or its measured height before
            // layout; a descendant uses its current height.
            if (child == view) {
                if (view.isLaidOut()) {
                    height = view.getHeight();
                }
                else {
                    height = view.getMeasuredHeight();
                }
            }
            else {
                height = child.getHeight();
            }
            // Only the vertical case uses the baseline, and only while flinging with a known
            // baseline. An animating state then overwrites it with a fraction of the height.
            if (scrollState.isFlinging() && child.getBaseline() != -1) {
                offset = child.getBaseline();
            }
            if (!fromEnd) {
                if (scrollState.isAnimating()) {
                    // Example: getVelocity 0.5 and height 200 give 100. Padding is skipped because
                    // 0.5 is neither 0 nor 1, and getOffset 10 yields 110.
                    offset = (int)(scrollState.getVelocity() * height);
                }
                if (scrollState.isAttached()) {
                    if (scrollState.getVelocity() == 0.0f) {
                        offset += child.getPaddingTop();
                    }
                    else if (scrollState.getVelocity() == 1.0f) {
                        offset -= child.getPaddingBottom();
                    }
                }
                final int top = scrollState.getOffset() + offset;
                // When child is the view itself, the value is already in its coordinates.
                // Otherwise the edge is shifted from the child's frame into view's, which needs
                // view to be a ViewGroup containing child.
                if (view == child) {
                    return top;
                }
                rect.top = top;
                ((ViewGroup)view).offsetDescendantRectToMyCoords(child, rect);
                return rect.top;
            }
            else {
                if (scrollState.isAnimating()) {
                    // From the end, the fraction is mirrored to 1 minus getVelocity, the padding
                    // roles swap, and getOffset is subtracted rather than added.
                    offset = (int)((1.0f - scrollState.getVelocity()) * height);
                }
                if (scrollState.isAttached()) {
                    if (scrollState.getVelocity() == 0.0f) {
                        offset -= child.getPaddingBottom();
                    }
                    else if (scrollState.getVelocity() == 1.0f) {
                        offset += child.getPaddingTop();
                    }
                }
                final int bottom = offset - scrollState.getOffset();
                if (view == child) {
                    return bottom;
                }
                rect.bottom = bottom;
                ((ViewGroup)view).offsetDescendantRectToMyCoords(child, rect);
                return rect.bottom;
            }
        }
        else {
            // The horizontal branch mirrors the vertical one with widths and left/right padding,
            // but without the baseline step.
            int width;
            if (child == view) {
                if (view.isLaidOut()) {
                    width = view.getWidth();
                }
                else {
                    width = view.getMeasuredWidth();
                }
            }
            else {
                width = child.getWidth();
            }
            if (!fromEnd) {
                if (scrollState.isAnimating()) {
                    offset = (int)(scrollState.getVelocity() * width);
                }
                if (scrollState.isAttached()) {
                    if (scrollState.getVelocity() == 0.0f) {
                        offset += child.getPaddingLeft();
                    }
                    else if (scrollState.getVelocity() == 1.0f) {
                        offset -= child.getPaddingRight();
                    }
                }
                final int left = scrollState.getOffset() + offset;
                if (view == child) {
                    return left;
                }
                rect.left = left;
                ((ViewGroup)view).offsetDescendantRectToMyCoords(child, rect);
                return rect.left;
            }
            else {
                if (scrollState.isAnimating()) {
                    offset = (int)((1.0f - scrollState.getVelocity()) * width);
                }
                if (scrollState.isAttached()) {
                    if (scrollState.getVelocity() == 0.0f) {
                        offset -= child.getPaddingRight();
                    }
                    else if (scrollState.getVelocity() == 1.0f) {
                        offset += child.getPaddingLeft();
                    }
                }
                final int right = offset - scrollState.getOffset();
                if (view == child) {
                    return right;
                }
                rect.right = right;
                ((ViewGroup)view).offsetDescendantRectToMyCoords(child, rect);
                return rect.right;
            }
        }
    }

    @Override
    public final long getFirstAvailableIndex(final long duration, final long now) {
        return 0L;
    }

    @Override
    public final Object execute() {
        // Default role: every active transport context loaded from the store is handed back to the
        // scheduler with argument 1. Kind 7 instead runs the event store's cleanup and returns its
        // result.
        switch (this.kind) {
            default: {
                for (final TransportContext context : ((ContextScheduler)this.value).store.loadActiveContexts()) {
                    ((ContextScheduler)this.value).scheduler.schedule(context, 1);
                }
                return null;
            }
            case 7: {
                return ((EventStore)this.value).cleanUp();
            }
        }
    }

    @Override
    public final boolean execute(final Runnable runnable) {
        return ((TaskExecutor)this.value).execute(runnable);
    }

    /**
     * Wraps the function in a FunctionRunnable so the executor can run it, and returns the
     * executor's result.
     */
    public final boolean submit(final Function0 action) {
        return ((TaskExecutor)this.value).execute(new FunctionRunnable(0, action));
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }

    @Override
    public final long getFirstIndex() {
        return 0L;
    }

    @Override
    public final long getDuration(final long index, final long duration) {
        return duration;
    }

    @Override
    public final long getIndex(final long time, final long duration) {
        return 0L;
    }

    @Override
    public final long getNextAvailableTime(final long duration, final long now) {
        return -9223372036854775807L;
    }

    /**
     * As a segment index, this instance describes one segment: first index 0, count 1, duration
     * passed through, and value as the segment itself.
     */
    @Override
    public final MediaSegment getSegment(final long index) {
        return (MediaSegment)this.value;
    }

    @Override
    public final void onEnd(final Session castableItem) {
    }

    @Override
    public final void onIntStatus(final Session castableItem, final int error) {
    }

    @Override
    public final void onBoolValue(final Session castableItem, final boolean flag) {
    }

    // Letterboxes the bitmap into a 16:9 frame.
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        Bitmap padded = null;
        // A null bitmap skips drawing and passes null to the picker.
        if (bitmap != null) {
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            final float frameWidth = width;
            // Height follows width at 9:16, rounded. 1600x600 gives frameHeight 900 and top 150,
            // and the image is drawn from 150 to 750. A taller 1600x1200 gets top -150 and is
            // cropped at both edges.
            final int frameHeight = (int)(9.0f * frameWidth / 16.0f + 0.5f);
            // The gap is halved with integer division, so an odd gap truncates toward zero before
            // becoming a float.
            final float top = (frameHeight - height) / 2;
            final RectF dst = new RectF(0.0f, top, frameWidth, height + top);
            final Bitmap.Config config = bitmap.getConfig();
            // Keeps the source config when known, otherwise ARGB_8888.
            padded = Bitmap.createBitmap(width, frameHeight, config == null ? Bitmap.Config.ARGB_8888 : config);
            new Canvas(padded).drawBitmap(bitmap, null, dst, null);
        }
        ((CastComponents)this.value).notifyImagePicked(padded, 0);
    }

    @Override
    public final void onStringValue(final Session castableItem, final String id) {
    }

    @Override
    public final long getCount(final long duration) {
        return 1L;
    }

    @Override
    public final void onIntValue(final Session castableItem, final int error) {
    }

    @Override
    public final void onIntResult(final Session castableItem, final int reason) {
    }

    /**
     * Any int update finishes the expanded controller activity held in value; the other session
     * callbacks ignore their events.
     */
    @Override
    public final void onIntUpdate(final Session castableItem, final int error) {
        ((ExpandedControllerActivity)this.value).finish();
    }

    @Override
    public final void onBegin(final Session castableItem) {
    }

    @Override
    public final void onStringUpdate(final Session castableItem, final String id) {
    }

    @Override
    public final long getAvailableCount(final long duration, final long now) {
        return 1L;
    }

    // Reduces this polynomial by the given one, using the field's log/exp tables.
    public TaggedHolder mergeKeys(final TaggedHolder taggedHolder) {
        // A dividend shorter than the divisor is the remainder and is returned unchanged, which
        // ends the recursion.
        if (((int[])this.value).length - ((int[])taggedHolder.value).length < 0) {
            return this;
        }
        int index = 0;
        // logDiff scales the divisor so its leading coefficient matches this one's, given that exp
        // inverts logTable; the XOR then cancels the leading term.
        final int logDiff = QrGaloisField.logTable[((int[])this.value)[0]] - QrGaloisField.logTable[((int[])taggedHolder.value)[0]];
        final int[] copy = Arrays.copyOf((int[])this.value, ((int[])this.value).length);
        // Only the first divisor-length coefficients change. The rest of the copy keeps this
        // polynomial's values, and this instance's array is not modified.
        for (final int coefficient : (int[])taggedHolder.value) {
            final int current = copy[index];
            copy[index] = (QrGaloisField.exp(QrGaloisField.logTable[coefficient] + logDiff) ^ current);
            ++index;
        }
        // new TaggedHolder(0, copy) resolves to the int[] constructor with no padding. That
        // constructor strips the cancelled leading zeros, so the next call works on a shorter
        // array.
        return new TaggedHolder(0, copy).mergeKeys(taggedHolder);
    }

    public List getCachedList(final ArrayList<String> list) {
        // Needs the HashMap role; the map interns lists so equal name sets share one List
        // instance.
        final HashMap hashMap = (HashMap)this.value;
        // An empty list returns null, not an empty list.
        if (list.isEmpty()) {
            return null;
        }
        // A single name is its own key, and its cached list holds just that name.
        if (list.size() == 1) {
            final String s = list.iterator().next();
            List cached;
            if ((cached = (List)hashMap.get(s)) == null) {
                cached = CollectionUtils.sorted(list);
                hashMap.put(s, cached);
            }
            return (List)cached;
        }
        List normalized = CollectionUtils.sorted(list);
        // Sorting first makes the key independent of order: both [b, a] and [a, b] use key a;b and
        // get back the list stored first.
        final String key = CollectionUtils.joinToString(normalized, ";", null, null, null, 62);
        final List existing = (List)hashMap.get(key);
        if (existing == null) {
            hashMap.put(key, normalized);
        }
        else {
            normalized = existing;
        }
        return (List)normalized;
    }

    public void scheduleRequest(HttpUrlBuilder httpUrlBuilder48, final KeyValueStore keyValueStore) throws java.io.IOException {
        final ChannelInfo stringField = new ChannelInfo();
        final HashMap hashMap = new HashMap<>();
        // A ChannelInfo, two fresh maps and the given store go into the function object. The
        // reader fetched for the builder's URL is handed, with that function and this holder, to
        // CallbackTask3.
        final GroupLabelFunction groupLabelFunction = new GroupLabelFunction(hashMap, keyValueStore, new HashMap<>(), stringField);
        HttpUtils.INSTANCE.fetchReader(httpUrlBuilder48.url.toString(), null, new CallbackTask3(this, groupLabelFunction, 16));
    }
}
