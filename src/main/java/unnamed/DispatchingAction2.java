/*
 * Bundles many unrelated zero-argument actions into one Function0 class. The opcode fixed at
 * construction picks a branch in invoke, and that branch casts the single payload to the type it
 * needs, so an opcode paired with the wrong payload fails with a ClassCastException. Branches that
 * only cause side effects return Unit.INSTANCE, while others return a computed view, list, string,
 * flag, colour or listener object. Every opcode from 0 to 28 has its own branch, and any other
 * value falls to the default branch, which runs a completion callback.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.GestureDetector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.integration.cast.CastServer;
import studio.daldefen.ottnavigator.integration.cast.PlaybackController;
import studio.daldefen.ottnavigator.recording.RecordingListAdapter;
import studio.daldefen.ottnavigator.ui.LauncherButtons;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.QuickSwitchAdapter;
import studio.daldefen.ottnavigator.ui.views.OutlineTextView;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class DispatchingAction2 implements Function0 {
    /**
     * Selects the branch in invoke and is final, so one instance always performs the same action.
     */
    public final int opcode;
    /**
     * Untyped argument for the chosen branch; each branch casts it to its own expected type.
     */
    public final Object payload;

    public DispatchingAction2(final int opcode, final Object payload) {
        this.opcode = opcode;
        this.payload = payload;
    }
    
    /**
     * Builds an opcode 10 action around the given listener.
     */
    public DispatchingAction2(final PlaybackListeners.PlaybackListener payload, final Channel2 channel, final MediaTrack2 mediaTrack) {
        this.opcode = 10;
        this.payload = payload;
    }
    
    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 28: {
                final HudUpdater hudUpdater = (HudUpdater)this.payload;
                // getDimension returns pixels as a float and the cast truncates, so 47.6 becomes
                // 47.
                return (int)hudUpdater.activity.getResources().getDimension(R.dimen.play_menu_cell_edge_height2);
            }
            case 27: {
                final StudioActivity studioActivity = (StudioActivity)this.payload;
                // The focus is cleared before the layout is redone. The overlays are refreshed
                // only after that.
                ErrorReporter.sendAction(StudioEventText.get(1));
                studioActivity.focusedView = null;
                studioActivity.arrangeViews();
                studioActivity.updateOverlays();
                return Unit.INSTANCE;
            }
            case 26: {
                final ChannelInfo channelInfo = (ChannelInfo)this.payload;
                // True once the info holds a value, false while it is null.
                return channelInfo.value != null;
            }
            case 25: {
                ((Dialog)this.payload).dismiss();
                return Unit.INSTANCE;
            }
            case 24: {
                final PlayerState player = ((PlaybackErrorHandler)this.payload).session;
                PlayerLayerOverlayView playerLayerOverlayView;
                if ((playerLayerOverlayView = player.activity.overlayView) == null) {
                    playerLayerOverlayView = null;
                }
                playerLayerOverlayView.show(null);
                player.dispatch(KeyCode.STOP);
                return Unit.INSTANCE;
            }
            case 23: {
                ((RecordingListAdapter)this.payload).refreshList(true);
                return Unit.INSTANCE;
            }
            case 22: {
                final Channel2 channel2 = (Channel2)this.payload;
                // The logo is loaded at size 256 on the calling thread, and only the follow-up
                // task is posted to the main handler.
                final Bitmap bitmap = ChannelLogoLoader.loadBitmap(256, channel2);
                final long longValue = Integer.valueOf(-1).longValue();
                final ChannelBitmapTask task = new ChannelBitmapTask(channel2, bitmap);
                // The delay is -1, which is not above zero, so the task is posted at once rather
                // than delayed.
                if (longValue <= 0L) {
                    ((Handler)Clock.mainHandler.getValue()).post(task);
                }
                else {
                    ((Handler)Clock.mainHandler.getValue()).postDelayed(task, longValue);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                final ProviderPickerMenu providerPickerMenu = (ProviderPickerMenu)this.payload;
                // Collects the account ids that start out checked in the picker.
                final HashSet<Integer> set = new HashSet<Integer>();
                final List<Account2> visibleAccounts = AccountManager.visibleAccounts;
                final int[] enabledIndexes = AppSettings.getEnabledAccountIds();
                // Without an explicit selection every visible account counts as enabled.
                if (enabledIndexes.length == 0) {
                    final Iterable<Account2> iterable = visibleAccounts;
                    final int size = IterableUtils.sizeOf(iterable, 10);
                    final ArrayList<Integer> list2 = new ArrayList<Integer>(size);
                    final Iterator<Account2> iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        list2.add(Integer.valueOf(iterator.next().id));
                    }
                    set.addAll(list2);
                }
                else {
                    set.addAll((Collection)ArrayUtils.toIntList(enabledIndexes));
                }
                final Context context = App.appContext;
                Context appContext = context;
                if (context == null) {
                    appContext = null;
                }
                final String string = appContext.getString(R.string.menu_qs_provider_multiple);
                final ActionHandlerLambda handler = new ActionHandlerLambda(22, providerPickerMenu);
                final boolean modal = providerPickerMenu.modal;
                final DialogBuilder dialog = new DialogBuilder(4, handler, string, modal);
                final Iterator<Account2> iterator2 = visibleAccounts.iterator();
                while (iterator2.hasNext()) {
                    final Account2 account = iterator2.next();
                    // The same set instance goes to every row's callbacks and to the apply row
                    // below, so the apply action works on whatever those callbacks leave in it;
                    // each row starts checked when its id is in the set.
                    DialogBuilder.addItem(dialog, account.name, null, new CallbackTask3(set, account, 8), false, false, null, null, null, null, null, set.contains(account.id), false, null, null, false, null, null, null, new TaskDispatcher4(set, account, 19), 523258);
                }
                final App app = App.appContext;
                // The apply row is added after all account rows, so it is the last entry.
                DialogBuilder.addItem(dialog, app.getString(R.string.settings_provider_select_apply), null, null, false, false, null, 306, null, null, null, null, false, null, null, false, null, null, null, new ActionJob(set, providerPickerMenu, 14), 524222);
                dialog.show(providerPickerMenu.activity);
                return Unit.INSTANCE;
            }
            case 20: {
                final ProviderSettingsMenu providerSettingsMenu = (ProviderSettingsMenu)this.payload;
                final String title = MenuTitleText.get(1);
                final DialogBuilder dialog = new DialogBuilder(12, new ReloadCallback(providerSettingsMenu, 0), title, false);
                final App app = App.appContext;
                // The auto-detected label goes in first so that it heads the dialog.
                final Iterable iterable2 = Collections.singletonList(app.getString(R.string.auto_detected));
                final DetectionOption[] array = (DetectionOption[])DetectionOption.VALUES.getValue();
                final ArrayList<String> list3 = new ArrayList<String>(array.length);
                for (int length = array.length, i = 0; i < length; ++i) {
                    // Only the first name of each detection option is offered.
                    list3.add((String)array[i].names.get(0));
                }
                // Duplicates are removed and the rest sorted, so names B, A, B become A, B.
                final Iterable iterable3 = (Iterable)CollectionUtils.sorted(CollectionUtils.distinct(list3));
                // A LinkedHashSet keeps insertion order, so the auto-detected label stays first
                // and a sorted name equal to it appears only once.
                LinkedHashSet set2;
                if (iterable2 instanceof Collection) {
                    set2 = new LinkedHashSet<Object>((Collection<?>)iterable2);
                }
                else {
                    set2 = new LinkedHashSet<Object>();
                    CollectionUtils.addAllTo(iterable2, set2);
                }
                ListSorter.addAll(set2, iterable3);
                final Iterator<Object> iterator4 = set2.iterator();
                while (iterator4.hasNext()) {
                    final String s = (String)iterator4.next();
                    // Each row's callback captures its own label together with the menu.
                    DialogBuilder.addItem(dialog, s, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new TaskDispatcher4(s, providerSettingsMenu, 16), 524286);
                }
                dialog.show(providerSettingsMenu.activity);
                return Unit.INSTANCE;
            }
            case 19: {
                final ViewOwner viewOwner = (ViewOwner)this.payload;
                final ViewOwner.Callbacks obj = new ViewOwner.Callbacks();
                obj.host = viewOwner;
                // Returns a fresh callbacks object on every invoke, wired back to the owner.
                return obj;
            }
            case 18: {
                ActionHelper.refresh((PlayerState)this.payload, false);
                return Unit.INSTANCE;
            }
            case 17: {
                final OrientationController playerHost = (OrientationController)this.payload;
                final PlayerActivity playerActivity = playerHost.activity;
                final GestureListener gestureListener = new GestureListener(playerHost);
                // Each invoke creates a new detector bound to the activity and to a listener for
                // this controller.
                return new GestureDetector(playerActivity, gestureListener);
            }
            case 16: {
                final OutlineTextView outlineTextView = (OutlineTextView)this.payload;
                // Yields a single-state colour list by blending the current default text colour
                // with a fixed colour at weight 0.75.
                return ColorStateList.valueOf(ColorHelper.blend(outlineTextView.getTextColors().getDefaultColor(), 0.75f, -1073741824));
            }
            case 15: {
                ((ErrorHandler2)this.payload).invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                ((LoadReportDialog)this.payload).dismiss();
                return Unit.INSTANCE;
            }
            case 13: {
                final FieldPattern compositeCallback = (FieldPattern)this.payload;
                // With no type the result is an empty list; otherwise it holds one or two patterns
                // made of a space, a decoded name and an equals sign.
                final String type = compositeCallback.type;
                List singletonList;
                if (type == null) {
                    singletonList = Collections.emptyList();
                }
                else {
                    final NativeBridge nativeBridge = NativeBridge.INSTANCE;
                    final String decodeValue = nativeBridge.decodeValue(type);
                    final String alt = compositeCallback.alt;
                    String decodedAlt = null;
                    if (alt != null) {
                        decodedAlt = nativeBridge.decodeValue(alt);
                    }
                    if (decodedAlt == null) {
                        // For example, a type decoding to id with no alt gives the single entry "
                        // id=".
                        singletonList = Collections.singletonList(" " + decodeValue + "=");
                    }
                    else {
                        // When the alt decodes to a value, patterns for both names are returned,
                        // the type's first.
                        singletonList = Arrays.asList(new String[]{Strings2.concat(" ", decodeValue, "="), Strings2.concat(" ", decodedAlt, "=")});
                    }
                }
                return singletonList;
            }
            case 12: {
                // Returns the wrapper view, or null if the activity's layout has none.
                return ((ContentHostActivity)this.payload).findViewById(R.id.content_wrapper);
            }
            case 11: {
                // A new launcher menu is created on every invoke and shown over the buttons'
                // activity.
                new LauncherMenu().show(((LauncherButtons)this.payload).activity, null);
                return Unit.INSTANCE;
            }
            case 10: {
                ((PlaybackListeners.PlaybackListener) this.payload).getClass();
                return Unit.INSTANCE;
            }
            case 9: {
                AppState2.selectionSetting.set(((SelectionEntry)this.payload).value, false);
                return Unit.INSTANCE;
            }
            case 8: {
                // Blank or null names yield null.
                String name = StringUtils2.trimToNull(((SimilarityMatcher)this.payload).host.name);
                if (name != null) {
                    if (name.length() != 0) {
                        // Locale.ROOT makes lower-casing the same on every device locale, so
                        // results do not shift with rules such as the Turkish dotted i.
                        name = name.toLowerCase(Locale.ROOT);
                    }
                }
                return name;
            }
            case 7: {
                ((PlaybackController)this.payload).stop();
                CastServer.INSTANCE.setSession(null);
                CastServer.INSTANCE.stopAllStreams();
                return Unit.INSTANCE;
            }
            case 6: {
                final String key = (String)this.payload;
                final Object[] locks = CacheManager2.locks;
                // Lock striping: the mask clears the sign bit so the index is never negative; with
                // 8 locks a hash of -1 becomes 2147483647, which maps to lock 7.
                synchronized (locks[(key.hashCode() & 0x7fffffff) % locks.length]) {
                    final MapCache pendingWrites = CacheManager2.pendingWrites;
                    final CacheManager2.CachedValue base64Codec = (CacheManager2.CachedValue)pendingWrites.get(key);
                    // With no pending entry there is nothing to write.
                    if (base64Codec == null) {
                        return Unit.INSTANCE;
                    }
                    // Write the pending entry to disk, then drop it from the pending map unless it was replaced meanwhile.
                    boolean equal = true;
                    try {
                        final DiskCacheStore diskCache = CacheManager2.getDiskCache();
                        // Without a disk cache the write is skipped, but the pending entry is
                        // still settled below.
                        if (diskCache != null) {
                            diskCache.put(key, base64Codec.data, base64Codec.expiry);
                        }
                    }
                    catch (Throwable e) {
                        synchronized (pendingWrites) {
                            // Identity comparison: if a newer value was queued for the key during
                            // the write, it stays pending and memory is not overwritten with the
                            // older data.
                            if (pendingWrites.get(key) != base64Codec) {
                                equal = false;
                            }
                            if (equal) {
                                pendingWrites.put(key, null);
                            }
                        }
                        if (equal) {
                            CacheManager2.updateMemory(key, base64Codec.data);
                        }
                        // The disk failure still propagates after the pending entry has been
                        // settled.
                        throw e;
                    }
                    synchronized (pendingWrites) {
                        if (pendingWrites.get(key) != base64Codec) {
                            equal = false;
                        }
                        if (equal) {
                            pendingWrites.put(key, null);
                        }
                    }
                    if (equal) {
                        CacheManager2.updateMemory(key, base64Codec.data);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ((Reporter)this.payload).invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                final ChannelInfoQuickSwitchView channelInfoQuickSwitchView = (ChannelInfoQuickSwitchView)this.payload;
                // Returns a new adapter for the view on every invoke.
                return new QuickSwitchAdapter(channelInfoQuickSwitchView);
            }
            case 3: {
                ((ClosureTask)this.payload).invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                final androidx.fragment.app.Fragment fragment = (AppDialogFragment)this.payload;
                // True only while the fragment is attached and its view exists, so it is false
                // once the view is destroyed.
                return fragment.isAdded() && fragment.getView() != null;
            }
            case 1: {
                final List list = (List)this.payload;
                // Picks an element at random from the list and wraps it in fixed prefix and suffix
                // texts.
                final Object element = CollectionUtils.randomElement((Collection)list, RandomSource.DEFAULT);
                return PrefixText.get(1) + element + SuffixText.get(4);
            }
            case 0: {
                ((ActionHolder)this.payload).action.run();
                return Unit.INSTANCE;
            }
            default: {
                final Function0<Unit> onComplete = ((CompletionNotifier)this.payload).onComplete;
                // With no callback set, invoke does nothing and returns Unit.
                if (onComplete != null) {
                    onComplete.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
