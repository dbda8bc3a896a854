/*
 * Per-key callback used while reading a JSON object from a paged channel listing. It reads the
 * channels array into the shared result list, follows the next-page URL up to a depth limit, and
 * stores the background image on the entry. Unrecognized keys are skipped so that the reader stays
 * positioned at the next key. The reader, entry, list and URL list all belong to the caller, and
 * IOExceptions are rethrown unchecked.
 */
package unnamed;

import kotlin.Unit;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class JsonKeyHandler implements kotlin.jvm.functions.Function1 {
    public final JsonReader reader;
    public final ChapterNode entry;
    public final ArrayList pageUrls;
    public final int depth;
    public final PlaylistResolver pageLoader;
    public final LoadContext loadContext;
    public final ArrayList list;

    public JsonKeyHandler(final JsonReader jsonReader, final ChapterNode entry, final ArrayList pageUrls, final int depth, final PlaylistResolver pageLoader, final LoadContext loadContext, final ArrayList list) {
        this.reader = jsonReader;
        this.entry = entry;
        this.pageUrls = pageUrls;
        this.depth = depth;
        this.pageLoader = pageLoader;
        this.loadContext = loadContext;
        this.list = list;
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            final String key = (String) o;
            final int hashCode = key.hashCode();
            final JsonReader reader = this.reader;
            final ChapterNode entry = this.entry;
            // Each branch compares the key's hashCode first and then confirms with equals, so a
            // hash collision still falls through to skipValue.
            if (hashCode != 610793468) {
                final ArrayList list = this.list;
                if (hashCode != 981647243) {
                    if (hashCode == 1432626128 && key.equals("channels")) {
                        final ChannelInfo channelInfo = new ChannelInfo();
                        JsonParser.readArray(reader, new Bouncer(entry, reader, channelInfo, list, 6));
                    } else {
                        reader.skipValue();
                    }
                } else if (key.equals("next_page_url")) {
                    // An empty next_page_url becomes null and is ignored; any other value is
                    // recorded in pageUrls whatever the depth.
                    final String s = StringUtils2.emptyToNull(reader.nextString());
                    if (s != null) {
                        this.pageUrls.add(s);
                        int depth = this.depth;
                        // Below depth 5 the next page is fetched at once with depth+1 and its
                        // streams are appended; for example, depth 4 fetches with depth 5. At
                        // depth 5 or more, a deferred placeholder node that holds the URL in
                        // altTitle is added instead.
                        if (depth < 5) {
                            depth++;
                            list.addAll(this.pageLoader.fetchStreams(s, entry, this.loadContext, depth));
                        } else {
                            final ChapterNode nextPage = new ChapterNode(entry, EntryKind.DeferredGroup);
                            nextPage.setName(App.appContext.getString(R.string.next_page));
                            nextPage.cachedSize = 321;
                            nextPage.altTitle = s;
                            list.add(nextPage);
                        }
                    }
                } else {
                    reader.skipValue();
                }
            } else if (key.equals("background-image")) {
                final String nextString = reader.nextString();
                if (entry != null) {
                    entry.note = nextString;
                }
            } else {
                reader.skipValue();
            }
            return Unit.INSTANCE;
        } catch (IOException e) {
            // An IOException from the reader is rethrown unchecked, because Function1.invoke
            // cannot declare it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
