package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The mass-hide list of groups (ChannelHideMenu.showMassHideMenu), the group side of what
 * ValueProvider 17, SettingsLambda 16 and OptionLabelFactory 3 do for channels: kind 12 gives a
 * group's title, kind 15 says whether it is visible (its settings do not say hidden), kind 7 shows
 * the groups whose box was set and hides those whose box was cleared. Kind 5 (a group key toggled
 * while grouping by the library names): with the "also in the library" box set (target), the key's
 * "/grp/" settings are flagged when its groups are hidden, so groups the next load maps to the key
 * are hidden too (ChannelRepository reads the flag), and unflagged when they are shown. Kind 5 is
 * guessed from those readers; the original body is lost.
 */
public final class MassHideGroupLambda implements Function1, Function2 {
    public final int kind;
    public final Object target;

    public MassHideGroupLambda(int kind) {
        this(kind, null);
    }

    public MassHideGroupLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 12:
                return ((ChannelGroup) obj).name;
            case 15:
                return Boolean.valueOf(!Boolean.TRUE.equals(((ChannelGroup) obj).getSettings().hidden));
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public final Object invoke(Object items, Object checked) {
        switch (this.kind) {
            case 5: {
                if (((BooleanHolder) this.target).value) {
                    String key = "/grp/" + items;
                    GroupSettings settings = AppState2.channelCache.groupCache.getOrPut(key, new ProducerTask(key, 0));
                    settings.flag = ((Boolean) checked).booleanValue() ? null : Boolean.TRUE;
                    AppState2.channelCache.dirtyKeys = null;
                }
                return Unit.INSTANCE;
            }
            case 7: {
                boolean visible = ((Boolean) checked).booleanValue();
                for (Object item : (Iterable) items) {
                    ChannelRepository.setHidden(AppState2.repository, (ChannelGroup) item, null, !visible, 2);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
