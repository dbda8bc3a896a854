/*
 * A StreamProvider that passes most calls on to a delegate provider taken from one Logger5 field.
 * It answers a few calls itself with fixed values and loads the full EPG from a base URL held in a
 * second Logger5 field. Both fields are built in the constructor around dispatchers that hold this
 * instance. Each call to getDelegate asks the field for its value again.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public final class DelegatingSource extends StreamProvider {
    public final Logger5 delegate;
    public final Logger5 baseUrl;

    @Override
    public final String getSiteName() {
        return getDelegate().getSiteName();
    }

    @Override
    public final void onPlayback(ChapterNode seriesId, MultiActionTask params) {
        getDelegate().onPlayback(seriesId, params);
    }

    @Override
    public final String getDisplayName(Channel2 resolution) {
        return getDelegate().getDisplayName(resolution);
    }

    @Override
    public final List<Channel2> getSources() throws JSONException {
        return getDelegate().getSources();
    }

    @Override
    public final List<ChapterNode> fetchChildren(ChapterNode category, LoadContext request) throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        return getDelegate().fetchChildren(category, request);
    }

    /**
     * Builds a map from channel id to channel, then requests the whole EPG from the base URL and
     * hands the response to a TaskInvoker that holds the map and the tracker.
     */
    @Override
    public final void onCategory(List epgSource, EpgManager categoryId, LoadTracker limit) {
        HttpUrlBuilder newBuilder;
        // The capacity is never below 16. For duplicate ids, the last channel wins but keeps the
        // position of the first.
        int capacity = MapCapacity.capacityFor(IterableUtils.sizeOf(epgSource, 10));
        Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object next : epgSource) {
            linkedHashMap.put(((Channel2) next).id, next);
        }
        HttpUtils httpUtils = HttpUtils.INSTANCE;
        String str2 = (String) baseUrl.getValue();
        // Without a base URL, no request is made.
        if (str2 == null) {
            return;
        }
        // The URL path is base/api/player/<login>/<password>/epg/full/all, built from the
        // inherited account.
        newBuilder = HttpUrlBuilder.Companion.of(str2);
        HttpUrlBuilder.addSegment(newBuilder, "api");
        HttpUrlBuilder.addSegment(newBuilder, "player");
        Account2 account = this.account;
        HttpUrlBuilder.addSegment(newBuilder, account.login);
        account = this.account;
        HttpUrlBuilder.addSegment(newBuilder, account.password);
        HttpUrlBuilder.addSegment(newBuilder, "epg");
        HttpUrlBuilder.addSegment(newBuilder, "full");
        HttpUrlBuilder.addSegment(newBuilder, "all");
        httpUtils.fetchStream(newBuilder.urlBuilder.toString(), null, false, null, null, null, null, new TaskInvoker(linkedHashMap, limit, 6));
        // The tracker is finished after fetchStream returns.
        limit.finish();
    }

    @Override
    public final void onStop() {
        getDelegate().onStop();
    }

    @Override
    public final int getMaxRetries() {
        // The delegate's connection limit stands in for the retry count.
        return getDelegate().getConnectionLimit();
    }

    @Override
    public final boolean isAuthRequired() {
        return getDelegate().isAuthRequired();
    }

    /**
     * Every forwarding method goes through this call, so every call reads the delegate field
     * again.
     */
    public final StreamProvider getDelegate() {
        return (StreamProvider) delegate.getValue();
    }

    @Override
    public final AccountInfo createAccountInfo() {
        return getDelegate().createAccountInfo();
    }

    @Override
    public final boolean supportsEpg() {
        // Reads the delegate but always reports EPG support, because onCategory loads the EPG here
        // and not in the delegate.
        getDelegate();
        return true;
    }

    @Override
    public final double getPriceFactor() {
        return getDelegate().getPriceFactor();
    }

    @Override
    public final String buildUrl(Channel2 resolution) {
        return getDelegate().buildUrl(resolution);
    }

    @Override
    public final List<String> getCategoryIds(EpgManager categoryId) {
        // Always returns an empty list, whatever the delegate would give.
        getDelegate();
        return EmptyLists.INSTANCE;
    }

    @Override
    public final String formatTitle(Channel2 resolution, MediaTrack2 accountId, int videoId) {
        return getDelegate().formatTitle(resolution, accountId, videoId);
    }

    @Override
    public final String getOriginalUrl(ChapterNode seriesId) {
        // The original URL is the node's description, not a value from the delegate.
        getDelegate();
        return seriesId.description;
    }

    @Override
    public final boolean handleRequest(VideoTrackSelector category, LoadContext request) throws IOException, InterruptedException, XMLStreamException, XmlPullParserException {
        return getDelegate().handleRequest(category, request);
    }

    @Override
    public final boolean hasRating() {
        return getDelegate().hasRating();
    }

    @Override
    public final boolean hasAccountData() {
        return getDelegate().hasAccountData();
    }

    /**
     * Both values come from dispatchers that get this instance, told apart by codes 18 and 15.
     */
    public DelegatingSource() {
        ValueDispatcher valueDispatcher = new ValueDispatcher(18, this);
        baseUrl = new Logger5(valueDispatcher);
        TaskDispatcher taskDispatcher = new TaskDispatcher(15, this);
        delegate = new Logger5(taskDispatcher);
    }
}
