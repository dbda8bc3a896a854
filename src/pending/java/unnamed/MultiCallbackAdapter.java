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

import androidx.appcompat.app.AppCompatDelegateImpl;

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
 * ContextProvider, the delegate or a controller. An instance must only be used through the
 * interface that matches what it was built with; any other method throws ClassCastException.
 */
public final class MultiCallbackAdapter implements InstanceProvider, InsetsListener, FormatDescriber, BinderCall, SubtitleCues, OnFailureListener, SegmentIndex, OnCompleteListener {
    public static final AdapterCompanion INSTANCE;
    public Object target;

    static {
        INSTANCE = new AdapterCompanion();
    }

    public MultiCallbackAdapter(Resources resources) {
        // This makes a null Resources fail here rather than at the first label lookup.
        resources.getClass();
        this.target = resources;
    }

    public MultiCallbackAdapter(Object object) {
        this.target = object;
    }

    @Override
    public long getDurationUs(int segmentNum, long periodDurationUs) {
        return periodDurationUs;
    }

    @Override
    public void accept(Object client, Object completion) throws RemoteException {
        // target must be a String[]. The callback binder is written before the names and sent as
        // call 6; the remote side reads them in that order.
        String[] names = (String[]) this.target;
        ServiceClient serviceClient = (CastServiceClient) client;
        TaskCompletionSource source = (TaskCompletionSource) completion;
        TaskResultCallback callback = new TaskResultCallback(source);
        BinderProxy proxy = (RemoteServiceProxy) serviceClient.getService();
        Parcel parcel = proxy.obtainParcel();
        ParcelUtil.writeBinder(parcel, callback);
        parcel.writeStringArray(names);
        proxy.transact(parcel, 6);
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // As a subtitle, it is one cue list at time 0. Times before 0 point to that event; from 0
        // on there is no next event, hence −1.
        if (timeUs < 0L) {
            return 0;
        }
        return -1;
    }

    @Override
    public List getItems(long timeUs) {
        // The cues are returned only from time 0 onward; earlier times get an empty list.
        if (timeUs >= 0L) {
            return (List) this.target;
        }
        return Collections.emptyList();
    }

    @Override
    public int getSegmentNum(long timeUs, long periodDurationUs) {
        return 0;
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 exists; anything else fails the check.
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

    @Override
    public Object get() {
        Context context = (Context) ((ContextProvider) this.target).get();
        List migrations = EventSchemaManager.MIGRATIONS;
        // Database name and schema version 4 are fixed here. Changing either changes which store
        // is opened.
        return new EventSchemaManager(context, "com.google.android.datatransport.events", 4);
    }

    @Override
    public int getFirstSegmentNum() {
        return 0;
    }

    @Override
    public CacheKey2 getSegmentUrl(int segmentNum) {
        // The same key is returned for every segment number.
        return (CacheKey2) this.target;
    }

    @Override
    public String describeFormat(Format format) {
        Resources resources = (Resources) this.target;
        String mimeType = format.m;
        int bitrate = format.i;
        int channelCount = format.z;
        int height = format.s;
        int width = format.r;
        String codecs = format.j;
        // A type of −1 means unknown. The fallback tries the video codec, then the audio codec,
        // then set dimensions (video), then a set channel count or format.A (audio).
        int trackType = MimeTypeUtil.getTrackType(mimeType);
        if (trackType == -1) {
            trackType = MimeTypeUtil.getVideoMimeType(codecs) != null ? 2 : (MimeTypeUtil.getAudioMimeType(codecs) != null ? 1 : (width != -1 || height != -1 ? 2 : (channelCount != -1 || format.A != -1 ? 1 : -1)));
        }
        String empty = "";
        String name;
        if (trackType == 2) {
            name = this.joinParts(this.buildRoleLabel(format),
                    width != -1 && height != -1
                    ? resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height)) : "",
                    bitrate != -1 ? resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1E06F)) : empty);
        } else if (trackType == 1) {
            String channels;
            // Counts below 1, including the unset −1, give no channel label. Counts of 6 or 7 show
            // 5.1 and 8 shows 7.1; 3 to 5 and above 8 show generic surround.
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
            name = this.buildLanguageLabel(format);
        }
        // If every part was empty, the generic unknown-track label is returned.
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

    @Override
    public Initializer2 onApplyWindowInsets(View view, Initializer2 insets) {
        Initializer2 result = insets;
        int originalTop = insets.getTop();
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.target;
        Context context = delegate.l;
        int newTop = insets.getTop();
        View actionModeView = delegate.w;
        int hiddenVisibility;
        int showGuard;
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.w.getLayoutParams();
            int changed;
            if (delegate.w.isShown()) {
                if (delegate.f0 == null) {
                    delegate.f0 = new Rect();
                    delegate.g0 = new Rect();
                }
                Rect insetsRect = delegate.f0;
                Rect localRect = delegate.g0;
                insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                ViewGroup subDecor = delegate.C;
                // API 29 and up use the public call. Below that, a hidden View method is called by
                // reflection. If it is missing or fails, insetsRect keeps the raw inset values.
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
                Initializer2 rootInsets = ViewCompatHelper.getRootInsets(delegate.C);
                int rootLeft;
                if (rootInsets == null) {
                    rootLeft = 0;
                } else {
                    rootLeft = rootInsets.getLeft();
                }
                int rootRight;
                if (rootInsets == null) {
                    rootRight = 0;
                } else {
                    rootRight = rootInsets.getRight();
                }
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    changed = 0;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    changed = 1;
                }
                if (top > 0 && delegate.F == null) {
                    // The guard starts GONE. It is full width (−1 is MATCH_PARENT) and as tall as
                    // the top margin, with gravity 51, which is TOP | LEFT.
                    View statusGuard = delegate.F = new View(context);
                    hiddenVisibility = 8;
                    statusGuard.setVisibility(8);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    delegate.C.addView(delegate.F, -1, params);
                } else {
                    hiddenVisibility = 8;
                    View statusGuard = delegate.F;
                    if (statusGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) statusGuard.getLayoutParams();
                        int guardHeight = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        if (guardHeight != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            delegate.F.setLayoutParams(guardParams);
                        }
                    }
                }
                View statusGuard = delegate.F;
                if (statusGuard != null) {
                    showGuard = 1;
                } else {
                    showGuard = 0;
                }
                // The color is set only when the guard is not yet visible. 0x2000 is the light
                // status bar flag and picks the light color.
                if (showGuard != 0 && statusGuard.getVisibility() != 0) {
                    View guardView = delegate.F;
                    guardView.setBackgroundColor((guardView.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? ContextColors.getColor(R.color.abc_decor_view_status_guard_light, context)
                            : ContextColors.getColor(R.color.abc_decor_view_status_guard, context));
                }
                if (!delegate.K && showGuard != 0) {
                    newTop = 0;
                }
            } else {
                hiddenVisibility = 8;
                changed = 1;
                // A hidden action mode view gets its top margin cleared, and the guard is not
                // shown.
                if (layoutParams.topMargin != 0) {
                    layoutParams.topMargin = 0;
                    showGuard = 0;
                } else {
                    showGuard = 0;
                    changed = 0;
                }
            }
            if (changed != 0) {
                delegate.w.setLayoutParams(layoutParams);
            }
        } else {
            hiddenVisibility = 8;
            showGuard = 0;
        }
        View statusGuard = delegate.F;
        if (statusGuard != null) {
            // The guard is visible only when showGuard is set; otherwise it is GONE, never
            // INVISIBLE.
            statusGuard.setVisibility(showGuard != 0 ? 0 : hiddenVisibility);
        }
        // Insets are rebuilt only when the top changed. The builder class depends on API level,
        // and only the system window insets are replaced.
        if (originalTop != newTop) {
            int left = insets.getLeft();
            int right = insets.getRight();
            int bottom = insets.getBottom();
            int sdkInt = Build.VERSION.SDK_INT;
            InsetsBuilder builder;
            if (sdkInt >= 34) {
                builder = new Initializer2.InitializerInstanceF(insets);
            } else if (sdkInt >= 31) {
                builder = new Initializer2.InitializerInstanceE(insets);
            } else if (sdkInt >= 30) {
                builder = new Initializer2.InitializerInstanceD(insets);
            } else if (sdkInt >= 29) {
                builder = new Initializer2.InitializerInstanceC(insets);
            } else {
                builder = new Initializer2.InitializerInstanceB(insets);
            }
            builder.setSystemWindowInsets(InsetsValue.of(left, newTop, right, bottom));
            result = builder.build();
        }
        WeakHashMap<View, ViewAnimatorRef> viewAnimators = ViewCompatHelper.viewAnimators;
        WindowInsets platformInsets = result.toWindowInsets();
        if (platformInsets != null) {
            WindowInsets appliedInsets = ViewInsetsApi21.dispatchInsets(view, platformInsets);
            // The view may consume or change the insets. In that case the caller gets what the
            // view returned.
            if (!appliedInsets.equals(platformInsets)) {
                result = Initializer2.fromWindowInsets(appliedInsets, view);
            }
        }
        return result;
    }

    /**
     * The language name comes first, then the role. "und" and empty codes are skipped. If both are
     * empty, format.c is used, or "" when it is empty too.
     */
    public String buildLanguageLabel(Format format) {
        String language = format.d;
        String label = format.c;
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

    public String buildRoleLabel(Format format) {
        int flags = format.f;
        Resources resources = (Resources) this.target;
        int roleFlags = format.f;
        // Role bits: 2 alternate, 4 supplementary, 8 commentary; either bit of 0x440 means closed
        // captions. Each label found is appended in that order.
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

    @Override  // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        ConnectionController.handleTaskResult(((CastConnectionStub) this.target).connectionController, "launchApplication", task);
    }

    @Override  // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exception) {
        TransferController controller = (TransferController) this.target;
        LogHelper logger = TransferController.logger;
        Object[] args = new Object[0];
        Log.w(logger.tag, logger.format("Error storing session", args), exception);
        // A failed store cancels any pending task without interrupting it.
        ClaimableFrame<Void> task = controller.task;
        if (task != null) {
            task.cancel(false);
        }
    }

    /**
     * Empty parts are skipped, and each join uses the exo_item_list format. For ("", "English",
     * "Stereo"), the format is applied once. A null part throws NullPointerException.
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

    /**
     * target stays null here, so every method that casts it to a type needing a call will throw.
     */
    public MultiCallbackAdapter() {}
}
