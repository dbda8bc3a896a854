package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The EPG-id picker of a channel: the guides of the channel's provider are offered (one at once
 * is read straight away); the chosen guide is read off the main thread (BackgroundTask kind 7),
 * its channels scored against this channel (matcher), and offered best first or by the first
 * letter of their names (DeferredAction9 kind 7). The chosen guide channel's id becomes the
 * channel's "epg" setting, by which its programmes are found.
 */
public final class Dispatcher3 {
    public final Activity activity;
    public final Channel2 channel;
    public final Account2 provider;
    public final SimilarityMatcher matcher;

    public Dispatcher3(Activity activity, Channel2 channel) {
        this.activity = activity;
        this.channel = channel;
        this.provider = AccountManager.findAccountOf(channel);
        this.matcher = new SimilarityMatcher(channel);
        StreamProvider source = this.provider != null ? this.provider.provider : null;
        List<String> guides = source != null ? source.getCategoryIds(new EpgManager(false)) : null;
        if (guides == null || guides.isEmpty()) {
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.error_search_nothing_found));
            return;
        }
        if (guides.size() == 1) {
            new PostTask(this, new KeyPair(guides.get(0), guides.get(0))).run();
            return;
        }
        DialogBuilder sheet = new DialogBuilder(12, null, App.appContext.getString(R.string.btn_provider_attr_epg), false);
        DialogBuilder.addText(sheet, this.provider.name, null, 2);
        for (String guide : guides) {
            DialogBuilder.addItem(sheet, guide, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null,
                    null, null, new TaskInvoker2(this, new KeyPair(guide, guide), 4), 524286);
        }
        sheet.show(activity);
    }

    /**
     * Offers the candidates of the guide selection: all of them in their order (best match first),
     * or, with a letter, those with a name starting with it. The first entry chooses by letter.
     */
    public final void dispatch(ArrayList candidates, KeyPair selection, String letter) {
        String title = App.appContext.getString(R.string.btn_provider_attr_epg);
        DialogBuilder sheet = new DialogBuilder(12, null, letter == null ? title : title + " " + letter, false);
        DialogBuilder.addText(sheet, selection.first, null, 2);
        DialogBuilder.addItem(sheet, App.appContext.getString(R.string.vod_catalog_jump), null, null, false, false, null, null, null, null, null,
                null, false, null, null, false, null, null, null, new DeferredAction9((Object) this, (Object) candidates, (Object) selection, 7), 524286);
        Object current = this.channel.getEpgProgram().attributes.get("epg");
        for (Object item : candidates) {
            final Candidate candidate = (Candidate) item;
            if (letter != null && !startsWith(candidate, letter)) {
                continue;
            }
            DialogBuilder.addItem(sheet, candidate.tokens.get(0), candidate.id, null, false, false, null, null, null, null, null,
                    ObjectUtils.equal(current, candidate.id), false, null, null, false, null, null, null, (Function0) () -> {
                        this.channel.getEpgProgram().edit(settings -> {
                            settings.put(candidate.id, "epg");
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    }, 522236);
        }
        sheet.show(this.activity);
    }

    /** Whether one of the candidate's names starts with the letter, upper-cased as the letter sheet counts them. */
    private static boolean startsWith(Candidate candidate, String letter) {
        for (String token : candidate.tokens) {
            if (String.valueOf(Character.toUpperCase(token.charAt(0))).equals(letter)) {
                return true;
            }
        }
        return false;
    }

    /** Reads the guide of the selection off the main thread, with the loading spinner over the picker's activity. */
    public static final class PostTask implements Runnable {
        public final Dispatcher3 dispatcher;
        public final KeyPair selection;

        public PostTask(Dispatcher3 dispatcher, KeyPair selection) {
            this.dispatcher = dispatcher;
            this.selection = selection;
        }

        @Override
        public final void run() {
            FileScanner scanner = new FileScanner(this.dispatcher.activity);
            Clock.runAsync(new BackgroundTask(this.dispatcher, this.selection, scanner, 7));
        }
    }
}
