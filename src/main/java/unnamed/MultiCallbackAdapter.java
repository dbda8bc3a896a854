/*
 * One adapter class that plays a different role depending on the object stored in target. The
 * roles are a track-name describer over Resources, a remote call sending a string array over a
 * binder, a one-event subtitle, a single-segment index, a window-insets listener for an app-compat
 * delegate, a provider of an events schema object, and task completion and failure listeners. The
 * roles share nothing except target, which a constructor sets and each role reads in its own way.
 * describeFormat, buildLanguageLabel, buildRoleLabel and joinParts form one chain: the describer
 * picks labels by track type, and joinParts merges them with a localized list pattern.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.appcompat.app.AppCompatDelegateBridge;

import com.google.android.exoplayer2.Format;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import studio.daldefen.ottnavigator.R;

/**
 * Each method casts target to the type it needs: Resources, String[], List, CacheKey2, a
 * context Provider, the delegate or a controller. An instance must only be used through the
 * interface that matches what it was built with; any other method throws ClassCastException.
 */
public final class MultiCallbackAdapter implements InstanceProvider, androidx.core.view.OnApplyWindowInsetsListener, FormatDescriber, com.google.android.gms.common.api.internal.RemoteCall, com.google.android.exoplayer2.text.Subtitle, OnFailureListener, NumberedSegmentIndex, OnCompleteListener {
    /**
     * Shared companion object, created once when the class is initialized.
     */
    public static final AdapterCompanion INSTANCE;
    /**
     * The role-specific object; each method that needs it casts it on every call.
     */
    public Object target;

    static {
        INSTANCE = new AdapterCompanion();
    }

    /**
     * resources.getClass() throws NullPointerException at construction for a null argument,
     * instead of at first use.
     */
    public MultiCallbackAdapter(Resources resources) {
        resources.getClass();
        this.target = resources;
    }

    public MultiCallbackAdapter(Object object) {
        this.target = object;
    }

    /**
     * Index role: getFirstSegmentNum, getSegmentNum, getSegmentIndex and getTimeUs all answer 0,
     * and this returns the whole period duration. The index therefore describes one segment,
     * number 0, that starts at 0 and covers the period, and getSegmentUrl hands out target as that
     * segment's key.
     */
    @Override
    public long getDurationUs(int segmentNum, long periodDurationUs) {
        return periodDurationUs;
    }

    /**
     * Remote-call role: target is the names array, and a TaskResultCallback wrapping the
     * completion source is written into the parcel as a binder.
     */
    @Override
    public void accept(Object client, Object completion) throws RemoteException {
        String[] names = (String[]) this.target;
        ServiceClient serviceClient = (ServiceClient) client;
        TaskCompletionSource source = (TaskCompletionSource) completion;
        TaskResultCallback callback = new TaskResultCallback(source);
        BinderProxy proxy = (BinderProxy) serviceClient.getService();
        Parcel parcel = proxy.obtainParcel();
        // Parcel data is read back in the order it was written, so the binder must stay ahead of
        // the string array for transaction code 6.
        ParcelUtil.writeBinder(parcel, callback);
        parcel.writeStringArray(names);
        proxy.transact(parcel, 6);
    }

    /**
     * Subtitle role with one event at time 0. A negative time has event 0 still ahead, giving
     * index 0; time 0 or later has none, giving −1. For example, −1 gives 0 and 5 gives −1.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        if (timeUs < 0L) {
            return 0;
        }
        return -1;
    }

    /**
     * The cues in target apply from time 0 on; before that the list is empty.
     */
    @Override
    public List getCues(long timeUs) {
        if (timeUs >= 0L) {
            return (List) this.target;
        }
        return Collections.emptyList();
    }

    @Override
    public int getSegmentNum(long timeUs, long periodDurationUs) {
        return 0;
    }

    /**
     * Index 0 is the only event, so any other index fails the argument check.
     */
    @Override
    public long getEventTime(int index) {
        StaticUtils.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    /**
     * Provider role: target holds a Provider of Context, and the result comes from the
     * data-transport SchemaManager factory with the fixed name and number shown.
     */
    @Override
    public Object get() {
        Context context = (Context) ((javax.inject.Provider) this.target).get();
        List migrations = EventSchemaManager.MIGRATIONS;
        return com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory.newInstance(context, "com.google.android.datatransport.events", 4);
    }

    @Override
    public int getFirstSegmentNum() {
        return 0;
    }

    @Override
    public CacheKey2 getSegmentUrl(int segmentNum) {
        return (CacheKey2) this.target;
    }

    @Override
    public String describeFormat(Format format) {
        Resources resources = (Resources) this.target;
        String mimeType = format.sampleMimeType;
        int bitrate = format.bitrate;
        int channelCount = format.channelCount;
        int height = format.height;
        int width = format.width;
        String codecs = format.codecs;
        // The track type comes from the MIME type. When that is unknown (-1), the codecs string
        // decides, then the dimensions, then the channel count or sample rate. The result is 2
        // (named by resolution and bitrate), 1 (named by channels and bitrate) or -1.
        int trackType = MimeTypeUtil.getTrackType(mimeType);
        if (trackType == -1) {
            trackType = MimeTypeUtil.getVideoMimeType(codecs) != null ? 2 : (MimeTypeUtil.getAudioMimeType(codecs) != null ? 1 : (width != -1 || height != -1 ? 2 : (channelCount != -1 || format.sampleRate != -1 ? 1 : -1)));
        }
        String empty = "";
        String name;
        if (trackType == 2) {
            // Video name: role, then resolution when both dimensions are known, then bitrate
            // divided by one million, so 2500000 becomes the float 2.5 passed to the format
            // string.
            name = this.joinParts(this.buildRoleLabel(format),
                    width != -1 && height != -1
                    ? resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height)) : "",
                    bitrate != -1 ? resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1E06F)) : empty);
        } else if (trackType == 1) {
            String channels;
            // Channel counts map to labels: below 1 none, 1 mono, 2 stereo, 6 or 7 the 5.1 label,
            // 8 the 7.1 label, and any other count, such as 3 or 12, the generic surround label.
            if (channelCount == -1 || channelCount < 1) {
                channels = "";
            } else if (channelCount == 1) {
                channels = resources.getString(R.string.exo_track_mono);
            } else if (channelCount == 2) {
                channels = resources.getString(R.string.exo_track_stereo);
            } else if (channelCount == 6 || channelCount == 7) {
                channels = resources.getString(R.string.exo_track_surround_5_point_1);
            } else if (channelCount == 8) {
                channels = resources.getString(R.string.exo_track_surround_7_point_1);
            } else {
                channels = resources.getString(R.string.exo_track_surround);
            }
            name = this.joinParts(this.buildLanguageLabel(format), channels,
                    bitrate != -1 ? resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1E06F)) : empty);
        } else {
            // Any other track type is named by language and role alone.
            name = this.buildLanguageLabel(format);
        }
        // An empty joined name is replaced by the unknown-track string.
        return name.length() == 0 ? resources.getString(R.string.exo_track_unknown) : name;
    }

    @Override
    public int getSegmentIndex(long timeUs) {
        return 0;
    }

    @Override
    public long getTimeUs(int segmentNum) {
        return 0L;
    }

    /**
     * Insets role: target is an app-compat delegate whose action-mode view, status guard and temp
     * rects are reached through AppCompatDelegateBridge. While the action-mode view is shown, its
     * margins follow the system window insets as seen by the sub-decor, and a status guard of
     * matching height is created or resized. The top inset may also be consumed, and the possibly
     * rewritten insets are then dispatched to view.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat result = insets;
        int originalTop = insets.getSystemWindowInsetTop();
        Object delegate = this.target;
        Context context = AppCompatDelegateBridge.context(delegate);
        int newTop = insets.getSystemWindowInsetTop();
        View actionModeView = AppCompatDelegateBridge.actionModeView(delegate);
        int hiddenVisibility;
        int showGuard;
        // Without an action-mode view that has margin params, nothing is resized and the guard
        // ends up hidden.
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) actionModeView.getLayoutParams();
            int changed;
            if (actionModeView.isShown()) {
                // The two rects are allocated on first use and kept on the delegate for later
                // calls.
                if (AppCompatDelegateBridge.tempRect1(delegate) == null) {
                    AppCompatDelegateBridge.setTempRect1(delegate, new Rect());
                    AppCompatDelegateBridge.setTempRect2(delegate, new Rect());
                }
                Rect insetsRect = AppCompatDelegateBridge.tempRect1(delegate);
                Rect localRect = AppCompatDelegateBridge.tempRect2(delegate);
                insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                ViewGroup subDecor = AppCompatDelegateBridge.subDecor(delegate);
                // insetsRect starts as the raw insets and is adjusted for the sub-decor. On API 29
                // and later a helper does this; below that the hidden computeFitSystemWindows is
                // looked up by reflection, and the lookup is marked done even when it fails. Any
                // failure leaves insetsRect as the raw insets.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean lookedUp = FitSystemWindowsCompat.methodLookedUp;
                    ViewInsetsApi29.computeSystemWindowInsets(subDecor, insetsRect, localRect);
                } else {
                    // The hidden method is looked up once and cached.
                    if (!FitSystemWindowsCompat.methodLookedUp) {
                        FitSystemWindowsCompat.methodLookedUp = true;
                        try {
                            if (!(FitSystemWindowsCompat.computeMethod = View.class
                                    .getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class))
                                    .isAccessible()) {
                                FitSystemWindowsCompat.computeMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException exception) {}
                    }
                    Method computeMethod = FitSystemWindowsCompat.computeMethod;
                    if (computeMethod != null) {
                        try {
                            Object[] args = new Object[2];
                            args[0] = insetsRect;
                            args[1] = localRect;
                            computeMethod.invoke(subDecor, args);
                        } catch (Exception exception) {}
                    }
                }
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                // Missing root insets count as 0 for the guard's side margins.
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(subDecor);
                int rootLeft;
                if (rootInsets == null) {
                    rootLeft = 0;
                } else {
                    rootLeft = rootInsets.getSystemWindowInsetLeft();
                }
                int rootRight;
                if (rootInsets == null) {
                    rootRight = 0;
                } else {
                    rootRight = rootInsets.getSystemWindowInsetRight();
                }
                // Margins are written only when they differ, and changed records whether
                // setLayoutParams is needed at the end.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    changed = 0;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    changed = 1;
                }
                // A guard is created only when there is a top inset. It starts GONE (8), spans the
                // width (-1 is MATCH_PARENT) with a height equal to the top margin, and uses
                // gravity 51, which is TOP|LEFT (48 + 3).
                if (top > 0 && AppCompatDelegateBridge.statusGuard(delegate) == null) {
                    View statusGuard = AppCompatDelegateBridge.setStatusGuard(delegate, new View(context));
                    hiddenVisibility = 8;
                    statusGuard.setVisibility(8);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    subDecor.addView(statusGuard, -1, params);
                } else {
                    hiddenVisibility = 8;
                    View statusGuard = AppCompatDelegateBridge.statusGuard(delegate);
                    if (statusGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) statusGuard.getLayoutParams();
                        int guardHeight = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        // An existing guard is updated only when its height or side margins are
                        // out of date.
                        if (guardHeight != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            statusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View statusGuard = AppCompatDelegateBridge.statusGuard(delegate);
                if (statusGuard != null) {
                    showGuard = 1;
                } else {
                    showGuard = 0;
                }
                // The guard's color is set only while it is not VISIBLE (0); the light color is
                // chosen when bit 0x2000 of the window's system UI visibility is set.
                if (showGuard != 0 && statusGuard.getVisibility() != 0) {
                    View guardView = AppCompatDelegateBridge.statusGuard(delegate);
                    guardView.setBackgroundColor((guardView.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? ContextColors.getColor(R.color.abc_decor_view_status_guard_light, context)
                            : ContextColors.getColor(R.color.abc_decor_view_status_guard, context));
                }
                // Unless action mode overlays the content, a present guard takes the top inset, so
                // newTop becomes 0 for the insets passed on.
                if (!AppCompatDelegateBridge.overlayActionMode(delegate) && showGuard != 0) {
                    newTop = 0;
                }
            } else {
                // A hidden action-mode view gets a zero top margin, and changed is cleared when
                // the margin was already zero.
                hiddenVisibility = 8;
                changed = 1;
                if (layoutParams.topMargin != 0) {
                    layoutParams.topMargin = 0;
                    showGuard = 0;
                } else {
                    showGuard = 0;
                    changed = 0;
                }
            }
            if (changed != 0) {
                actionModeView.setLayoutParams(layoutParams);
            }
        } else {
            hiddenVisibility = 8;
            showGuard = 0;
        }
        // The hidden state is GONE (8) in every branch; the guard becomes VISIBLE only when it
        // exists under a shown action-mode view.
        View statusGuard = AppCompatDelegateBridge.statusGuard(delegate);
        if (statusGuard != null) {
            statusGuard.setVisibility(showGuard != 0 ? 0 : hiddenVisibility);
        }
        // The insets are rebuilt only when the top was consumed. Every SDK branch makes the same
        // builder call, and only the top value differs from the incoming insets.
        if (originalTop != newTop) {
            int left = insets.getSystemWindowInsetLeft();
            int right = insets.getSystemWindowInsetRight();
            int bottom = insets.getSystemWindowInsetBottom();
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsCompat.Builder builder;
            if (sdkInt >= 34) {
                builder = new WindowInsetsCompat.Builder(insets);
            } else if (sdkInt >= 31) {
                builder = new WindowInsetsCompat.Builder(insets);
            } else if (sdkInt >= 30) {
                builder = new WindowInsetsCompat.Builder(insets);
            } else if (sdkInt >= 29) {
                builder = new WindowInsetsCompat.Builder(insets);
            } else {
                builder = new WindowInsetsCompat.Builder(insets);
            }
            builder.setSystemWindowInsets(Insets.of(left, newTop, right, bottom));
            result = builder.build();
        }
        WeakHashMap<View, ViewPropertyAnimatorCompat> viewAnimators = null;
        // When toWindowInsets gives null nothing is dispatched. Otherwise the insets pass through
        // ViewInsetsApi21.dispatchInsets, and a different answer is wrapped again for view and
        // replaces the result.
        WindowInsets platformInsets = result.toWindowInsets();
        if (platformInsets != null) {
            WindowInsets appliedInsets = ViewInsetsApi21.dispatchInsets(view, platformInsets);
            if (!appliedInsets.equals(platformInsets)) {
                result = WindowInsetsCompat.toWindowInsetsCompat(appliedInsets, view);
            }
        }
        return result;
    }

    /**
     * Joins the language's display name with the role label, skipping the display name for an
     * empty or "und" language. Only when both are empty is format.label used, and an empty label
     * gives "". When Defaults.SDK_INT is at least 21, Locale.forLanguageTag parses a tag such as
     * en-US into language plus region.
     */
    public String buildLanguageLabel(Format format) {
        String language = format.language;
        String label = format.label;
        String joined = this.joinParts(!TextUtils.isEmpty(language) && !"und".equals(language)
                ? (Defaults.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language)).getDisplayName() : "", this.buildRoleLabel(format));
        if (TextUtils.isEmpty(joined)) {
            if (TextUtils.isEmpty(label)) {
                return "";
            }
            return label;
        }
        return joined;
    }

    /**
     * Builds role text from roleFlags: bit 2 alternate, 4 supplementary, 8 commentary, and either
     * bit of 0x440 closed captions, merged in that order by joinParts. For example, flags 0x0A
     * give alternate and commentary joined by the list pattern.
     */
    public String buildRoleLabel(Format format) {
        int flags = format.roleFlags;
        Resources resources = (Resources) this.target;
        int roleFlags = format.roleFlags;
        String label = (flags & 2) != 0 ? resources.getString(R.string.exo_track_role_alternate) : "";
        if ((roleFlags & 4) != 0) {
            label = this.joinParts(label, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            label = this.joinParts(label, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((roleFlags & 0x440) != 0) {
            return this.joinParts(label, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return label;
    }

    /**
     * target is a CastConnectionStub; the finished task goes to its controller's result handler
     * under the name "launchApplication".
     */
    @Override  // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        ConnectionController.handleTaskResult(((CastConnectionStub) this.target).connectionController, "launchApplication", task);
    }

    /**
     * target is a TransferController. The failure is logged as a warning with the exception, then
     * the controller's pending task, if any, is cancelled with false.
     */
    @Override  // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exception) {
        TransferController controller = (TransferController) this.target;
        TagLogger logger = TransferController.logger;
        Object[] args = new Object[0];
        Log.w(logger.tag, logger.format("Error storing session", args), exception);
        ClaimableFrame<Void> task = controller.task;
        if (task != null) {
            task.cancel(false);
        }
    }

    /**
     * Merges non-empty parts from left to right: the first becomes the text, and each later one is
     * combined with it through the exo_item_list string. For example, ("", "A", "B") gives that
     * pattern applied to A and B. Parts must not be null, since length() is called on each.
     */
    public String joinParts(String... parts) {
        String joined = "";
        for (String part : parts) {
            if (part.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = part;
                } else {
                    joined = ((Resources) this.target).getString(R.string.exo_item_list, joined, part);
                }
            }
        }
        return joined;
    }

    public MultiCallbackAdapter() {}
}
