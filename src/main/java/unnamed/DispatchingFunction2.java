/*
 * Packs several one-argument callbacks into one Function1 class: the opcode chooses the branch,
 * the three stored objects are that branch's captured values cast to its own types, and the invoke
 * argument is the value the caller delivers. Branches filter a pair by item count, edit a settings
 * map, choose a request body, store a loaded programme, save an edited value, open a time-offset
 * picker, and apply a drawable to two image views. Any opcode outside 0 to 5 reaches the default
 * branch, even though it is written before case 0.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class DispatchingFunction2 implements Function1 {
    /**
     * Fixed at construction; picks the branch in invoke.
     */
    public final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The opcode comes last in the argument list, after the three captured values.
     */
    public DispatchingFunction2(final Object first, final Object second, final Object third, final int opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    @Override
    public final Object invoke(final Object o) {
        Object invoke = null;
        switch (this.opcode) {
            case 5: {
                final PortalSession portalSession = (PortalSession)this.first;
                final String s = (String)this.second;
                final String s2 = (String)this.third;
                final Pair3 pair = (Pair3)o;
                invoke = pair;
                // Returns the pair unchanged when the session counts at least one item for its
                // second value, and null otherwise.
                if (portalSession.countItems(s, (String)pair.second, s2) <= 0) {
                    invoke = null;
                }
                return invoke;
            }
            case 4: {
                final Map map = (LinkedHashMap)this.first;
                final String s3 = (String)this.second;
                final ProviderSettingsMenu providerSettingsMenu = (ProviderSettingsMenu)this.third;
                final String s4 = (String)o;
                // A blank or null entry removes the key instead of storing whitespace.
                if (StringUtils2.trimToNull(s4) == null) {
                    map.remove(s3);
                }
                else {
                    map.put(s3, s4);
                }
                // The task receives the same map instance that was just edited.
                ProviderSettingsMenu.invokeAndRefresh(new BackgroundTask2(providerSettingsMenu, map, 14));
                return Unit.INSTANCE;
            }
            case 3: {
                final String s5 = (String)this.first;
                final String s6 = (String)this.second;
                final Map obj = (Map)this.third;
                final Request.Builder obj2 = (Request.Builder)o;
                // A raw string body with the given media type takes priority, then form fields
                // from the map; with neither, an empty body typed as multipart form is posted.
                if (s5 != null) {
                    obj2.post(RequestBody.Companion.create(s5, MediaType.Companion.get(s6)));
                }
                else if (obj != null) {
                    final MultipartBody.Builder type = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (final Map.Entry entry : (Set<Map.Entry>)obj.entrySet()) {
                        type.addFormDataPart((String)entry.getKey(), (String)entry.getValue());
                    }
                    obj2.post(type.build());
                }
                else {
                    obj2.post(RequestBody.Companion.create("", MultipartBody.FORM));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final LoadTracker loadTracker = (LoadTracker)this.first;
                final ProgramSink programSink = (ProgramSink)this.second;
                final Channel2 channel2 = (Channel2)this.third;
                final EpgProgram epgProgram = (EpgProgram)o;
                final String posterUrl = epgProgram.posterUrl;
                // Inline data:image URIs are swapped for the cache's result before the programme
                // is stored.
                if (posterUrl != null && StringExt.startsWith(posterUrl, "data:image/", false)) {
                    epgProgram.posterUrl = DataUriCache.cacheDataUri(epgProgram.posterUrl);
                }
                // The programme goes to the store through the load's writer.
                loadTracker.onLoaded(channel2, java.util.Collections.singletonList(epgProgram));
                final ChannelGroup group = channel2.group;
                // Programmes on channels with no group, or with a group that has no type, are
                // added with code 0.
                int b = 0;
                if (group != null) {
                    final GroupType groupType = group.type;
                    if (groupType != null) {
                        b = groupType.code;
                    }
                }
                programSink.add(epgProgram, b);
                return Unit.INSTANCE;
            }
            case 1: {
                final StringPair stringPair = (StringPair)this.first;
                final ArrayList list = (ArrayList)this.second;
                final ActionContext actionContext = (ActionContext)this.third;
                final String s7 = (String)o;
                // Blank input leaves the pair and the setting unchanged, but processing still
                // runs.
                if (StringUtils2.trimToNull(s7) != null) {
                    stringPair.second = StringUtils.trim(s7).toString();
                    // Joins the entries with semicolons and stores null instead of an empty string
                    // when the joined text is blank.
                    final String joined = CollectionUtils.joinToString(list, ";", null, null, null, 62);
                    Settings2.AnalyticsLogger.set(Settings2.Companion, Settings2.RECENT_VALUES, StringUtils2.trimToNull(joined));
                }
                ChannelProcessor.process(actionContext);
                return Unit.INSTANCE;
            }
            default: {
                final HostFragment hostFragment = (HostFragment)this.first;
                final ImageView imageView = (ImageView)this.second;
                final ImageView imageView2 = (ImageView)this.third;
                final Drawable drawable = (Drawable)o;
                // The main view gets the drawable with factor 1.0, and the second view gets a
                // background derived from it with factor 0.4.
                HostFragment.applyDrawable(imageView, drawable, 1.0f);
                HostFragment.applyDrawable(imageView2, hostFragment.deriveBackground(drawable), 0.4f);
                return Unit.INSTANCE;
            }
            case 0: {
                final Function0 titleProvider = (Function0)this.first;
                final Settings2 settings2 = (Settings2)this.second;
                final Function0 callback5 = (Function0)this.third;
                final ActionContext actionContext2 = (ActionContext)o;
                // The title is read when the dialog opens, not when this function was built.
                final String s8 = (String)titleProvider.invoke();
                // The setting's value is cast to int before being widened to the dialog's long
                // start value.
                final long n = (int)settings2.getValue(true);
                final Context appContext = App.appContext;
                Context appContext2 = appContext;
                if (appContext == null) {
                    appContext2 = null;
                }
                final String string = appContext2.getString(R.string.hours_short);
                // The hours column uses a step of 60 and the minutes column a step of 1, while the
                // picked value is held within -720 to 720.
                final NumberPickerDialog$Step hoursStep = new NumberPickerDialog$Step(0, 12, 60L, string, 0);
                final App appContext3 = App.appContext;
                final NumberPickerDialog$Step minutesStep = new NumberPickerDialog$Step(1, 2, 1L, appContext3.getString(R.string.minutes_short));
                new NumberPickerDialog(s8, n, Arrays.asList(new NumberPickerDialog$Step[]{hoursStep, minutesStep}), new kotlin.ranges.LongRange(-720L, 720L), new DeferredCallback(actionContext2, 2), null, new JsonFieldHandler(settings2, callback5, actionContext2, 4), null, 688).show(actionContext2.activity);
                return Unit.INSTANCE;
            }
        }
    }
}
