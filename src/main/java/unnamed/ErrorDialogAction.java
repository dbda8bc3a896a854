package unnamed;

import java.util.List;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Actions of the playback error dialog, picked by kind. Kind 23 is "select another media
 * source": the other sources of the failing channel (its channel group, best first) are listed,
 * and the chosen one is played in the same breadcrumb.
 */
public final class ErrorDialogAction implements Function0 {
    public final int kind;
    public final Object target;

    public ErrorDialogAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 23: {
                final PlaybackErrorHandler handler = (PlaybackErrorHandler) this.target;
                PlayerState state = handler.session;
                List sources = ChannelGroups.getGroupChannels(state.channel);
                if (sources == null) {
                    return Unit.INSTANCE;
                }
                DialogBuilder builder = new DialogBuilder(12, null,
                        App.appContext.getString(R.string.select_another_media_source), false);
                for (Channel2 source : Comparators.sortSources(sources, null)) {
                    boolean current = source.equals(state.channel);
                    DialogBuilder.addItem(builder, source.displayName(), null, null, false, false, null, null, null, null,
                            null, current, current, null, null, false, null, null, null, (Function0) () -> {
                                PlaybackErrorHandler.postReload(handler, source, null, 2);
                                return Unit.INSTANCE;
                            }, 521214);
                }
                builder.show(state.activity);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
