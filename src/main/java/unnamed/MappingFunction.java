/*
 * Packs many small one-argument lambdas into a single Function1 class, with kind, fixed at
 * construction, choosing the branch invoke runs. Some branches build a fresh object and ignore the
 * argument (providers, sources, view holders). Others map the argument to a display string, or
 * perform a side effect and return Unit. The argument's expected type depends on kind, so passing
 * the wrong type fails with a ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.view.View;

import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;

public final class MappingFunction implements Function1 {
    /**
     * Selects the switch branch; any value outside 0 to 24 takes the default branch, which treats
     * the argument as a Channel2.
     */
    public final int kind;

    public MappingFunction(int id) {
        this.kind = id;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return new MenuEntry(new IntResult(93), null, null);
            case 1: {
                PlayerState playerState = (PlayerState) obj;
                PlayerActivity playerActivity = playerState.activity;
                boolean live = playerState.isLive();
                Channel2 channel2 = playerState.channel;
                MediaTrack2 track = playerState.archive;
                Logger5 logger5 = Clock.logger;
                // Channel, archive track and live flag are read into locals and handed to the
                // deferred action before the activity is finished.
                AppState2.launch(AppState2.INSTANCE, new DeferredAction11(track, channel2, live, playerActivity));
                playerState.activity.finish();
                return Unit.INSTANCE;
            }
            case 2:
                return new StreamCollector();
            case 3:
                return new DefaultProvider(null);
            case 4:
                return new RemoteMetadataSource(false);
            case 5: {
                PlaylistSource2 source = new ImageUriSource(null, null, null, 15);
                source.catchupType = CatchupMode.Flussonic;
                return source;
            }
            case 6:
                return new VportalProvider();
            case 7: {
                PlaylistSource playlistSource = new PlaylistSource();
                playlistSource.offset = 72;
                return playlistSource;
            }
            case 8:
                return Boolean.TRUE;
            case 9: {
                int intValue = ((Integer) obj).intValue();
                String str;
                // Zero means no resource id, so a decoded built-in message is used instead of a
                // string resource lookup.
                if (intValue == 0) {
                    str = MessageStrings.decode(0);
                } else {
                    App app = App.instance;
                    str = app.getString(intValue);
                }
                return str;
            }
            case 10:
                ((SheetItem) obj).setCheckState(SettingsDefaults2.togglePref.isEnabled());
                return Unit.INSTANCE;
            case 11: {
                return Boolean.TRUE;
            }
            case 12:
                return new PopupViewHolder((View) obj);
            case 13: {
                return ((Channel2) obj).displayName();
            }
            case 14:
                // A fresh parser is made per call, so no parser state carries over between
                // strings.
                return new SegmentLineParser().invoke((String) obj);
            case 15: {
                PmtStream stream = (PmtStream) obj;
                return FormatUtils.concat(stream.pid, stream.streamType, ":");
            }
            case 16:
                return new InfoViewHolder((View) obj);
            case 17:
                return new ListViewHolder((View) obj);
            case 18:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 19:
                return CacheManager.INSTANCE.getEntry((ChapterNode) obj);
            case 20: {
                String title = (String) obj;
                return NameUtils.titleCase(title);
            }
            case 21: {
                App app = App.instance;
                return app.getString(R.string.show_hidden_content);
            }
            case 22:
                return Boolean.valueOf(!((ActionContext) obj).hidden);
            case 23: {
                ColumnSize base64Codec = (ColumnSize) obj;
                int i = base64Codec.column;
                // Columns 1 to 6 map to poster, length, age, seasons, episodes and people; any
                // other number gets a label built from "column " and the number. Size is whole
                // kilobytes rounded down: column 4 with size 5000 yields "seasons 4 KB", and size
                // 1023 yields 0 KB.
                return (i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? DispatchingAction.concatWithInt(i, "column ") : "people" : "episodes" : "seasons" : "age" : "length" : "poster") + " " + (base64Codec.size / 1024L) + " KB";
            }
            case 24:
                return ((NamedItem) obj).name;
            default:
                // Channel number turned into text with String.valueOf.
                return String.valueOf(((Channel2) obj).number);
        }
    }
}
