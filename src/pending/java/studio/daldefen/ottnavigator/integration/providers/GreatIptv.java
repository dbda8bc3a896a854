/*
 * Channel provider with two modes switched by useDefaultSource. In default mode, most calls
 * delegate to BaseProvider, and the playlist comes from a token-based M3U URL. If that yields no
 * channels, loadChannels switches permanently to direct mode. In direct mode, channels are built
 * from a JSON map of channel key to ChannelNowResp, EPG is fetched per channel, and the connection
 * limit, time-shift scale, archive URLs, catchup and player type all switch to fixed direct-mode
 * values. The nested DTO classes are the Gson targets for those JSON responses.
 */
package studio.daldefen.ottnavigator.integration.providers;

import android.net.Uri;

import app.main.core.source.epg.EpgSource;
import app.main.core.source.vod.RemotePlaylist;
import app.main.core.source.vod.VodItem;
import app.main.core.model.Channel;
import app.main.core.model.ChannelGroup;
import app.main.core.model.GroupInfo;
import app.main.core.model.Program;
import app.main.core.model.Programme;
import app.main.core.store.HiddenChannelStore;
import app.main.core.net.HttpFetcher;
import app.main.core.service.ChannelType;
import app.main.core.service.ErrorReporter;
import app.main.core.service.providers.BaseProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.domain.DTO;

import v0.l.k;
import v0.p.c.i;
import v0.u.f;

final public class GreatIptv extends BaseProvider {
    public GreatIptv() {
        super(null, null, null, null, 15);
    }

    @Override
    public void fetchEpg(Collection<Channel> channels, EpgSource.State state, EpgSource.Listener listener) {
        if (useDefaultSource) {
            return;
        }

        ArrayList<Program> programs = new ArrayList<>();
        for (Channel channel : channels) {
            if (!getSettings().active)
                return;

            try {
                String json = HttpFetcher.get(HttpFetcher.client, "http://player.greatiptv.cc/api/epg/" + channel.channelId, null, false, null, 14);
                // Bodies that are null or the literal text "null" or "no epg" mean no guide data,
                // and the channel is skipped silently.
                if (json == null || i.a(json, "null") || i.a(json, "no epg")) {
                    continue;
                }
                ChannelEpgResp resp = new Gson().fromJson(json, ChannelEpgResp.class);
                if (resp == null || resp.getPrograms() == null) {
                    continue;
                }
                // The same list object goes to the listener for every channel and is cleared for
                // the next one, so a listener that keeps the reference will see its contents
                // change.
                programs.clear();
                for (ChannelShowNowResp pr : resp.getPrograms()) {
                    // Start and stop are scaled by 1000 before the Program is built; for example,
                    // 3600 becomes 3600000.
                    Program program = new Program((long)pr.getStart() * 1000L, (long)pr.getStop() * 1000L, channel.channelId);
                    program.setTitle(pr.getTitle());
                    program.description = pr.getDescription();
                    program.category = Program.toCategory(pr.getCategory());
                    programs.add(program);
                }
                listener.onChannelEpg(channel, programs);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    @Override
    public int getMaxConnections() {
        if (!useDefaultSource) {
            return 3;
        }
        Integer limit = maxConnections;
        if (limit == null) {
            limit = defaultMaxConnections;
        }
        return limit != null ? limit : 1;
    }

    @Override
    public Uri getPlaylistUri() {
        String token = getSettings().token;
        if (token == null)
            return null;

        // Without a token there is no URL in either mode. Direct mode ignores the token here; the
        // token is applied later to each stream URL.
        return useDefaultSource ? Uri.parse("https://app.greatiptv.cc/api/playlist/" + token + "/playlist.m3u") : Uri.parse("http://player.greatiptv.cc/api/now");
    }

    @Override
    public double getTimeShiftScale() {
        return !useDefaultSource ? 72 : super.getTimeShiftScale();
    }

    @Override
    public String buildArchiveUrl(Channel channel, Programme show, int diff) {
        // archive_end is clamped to a duration between one and three hours
        return !useDefaultSource ? Uri.parse(channel.streamUrl).buildUpon()
                .appendQueryParameter("archive", String.valueOf(show.startTime + (long)diff))
                .appendQueryParameter("archive_end", String.valueOf(show.startTime + (long)diff + Math.min(Math.max(60L * 60, show.getDuration()), 180L * 60)))
                .toString() : super.buildArchiveUrl(channel, show, diff);
    }

    @Override
    public String buildStreamUrl(VodItem vod, boolean isTmp) {
        // A VOD item with no url has no stream. Otherwise the token is appended as a query
        // parameter, as an empty string when no token is set.
        if (vod.url == null) {
            return null;
        }
        String token = getSettings().token;
        return Uri.parse(!f.d(vod.url, "://", false, 2) ? "http://" + vod.url : vod.url).buildUpon()
                .appendQueryParameter("token", token != null ? token : "")
                .toString();
    }

    @Override
    public boolean isDirectMode() {
        return !useDefaultSource;
    }

    @Override
    public boolean supportsCatchup() {
        // Direct mode always reports catchup support; default mode follows catchupEnabled.
        return !useDefaultSource ? true : catchupEnabled;
    }

    @Override
    public int getPlayerType() {
        return !useDefaultSource ? 4 : 1;
    }

    @Override
    public List<Channel> loadChannels() {
        if (useDefaultSource) {
            List<Channel> list = super.loadChannels();
            if (!list.isEmpty()) {
                return list;
            } else {
                useDefaultSource = false;
            }
        }

        String token = getSettings().token;
        if (token == null)
            return k.b;

        final ArrayList<Channel> list = new ArrayList<>();
        // The response is parsed as a map from channel key to ChannelNowResp; a null parse returns
        // k.b.
        final Map<String, ChannelNowResp> m = new Gson().fromJson(HttpFetcher.get(HttpFetcher.client, String.valueOf(getPlaylistUri()), null, false, null, 14), TypeToken.getParameterized(HashMap.class, String.class, ChannelNowResp.class).getType());
        if (m == null)
            return k.b;
        final HashMap<String, GroupInfo> groups = new HashMap<>();
        for (Map.Entry<String, ChannelNowResp> e : m.entrySet()) {
            String category = e.getValue().getCategory();
            if (category == null) {
                category = "Общие";
            }

            // Exactly one GroupInfo is created per category name and shared by all its channels.
            // Its type comes from ChannelGroup.registry when the name is known there, and is
            // Generic otherwise.
            GroupInfo gr = groups.get(category);
            if (gr == null) {
                ChannelGroup cg = ChannelGroup.registry.find(category);
                if (cg == null) {
                    gr = new GroupInfo(ChannelType.Generic, category, category);
                } else {
                    gr = new GroupInfo(cg.type, category, category);
                }
                groups.put(category, gr);
            }

            Channel ch = new Channel();
            // The map key serves both as the channel identity and as key; the name supplies the
            // title.
            ch.setIdentity(e.getKey(), e.getValue().getName());
            ch.group = gr;
            ch.setTitle(e.getValue().getName());
            ch.key = e.getKey();
            String ico = e.getValue().getIcon();
            if (ico != null && !f.d(ico, "/", false, 2)) {
                ico = "http://cdn.greatiptv.cc/logos/" + ico;
            }
            if (ico != null && !f.p(ico) && f.d(ico, "://", false, 2) && f.G(ico, "http", false, 2)) {
                // logoUrl is only set when q0.i.p.a.D0 returns a value; otherwise the Channel
                // keeps its initial logo.
                String logo = q0.i.p.a.D0(ico);
                if (logo != null) {
                    ch.logoUrl = logo;
                }
            }
            String url = e.getValue().getUrl();
            // A channel without its own url falls back to this fixed template, and its
            // placeholders are filled on the next line.
            if (url == null) {
                url = "http://s-a.telek.xyz:9980/ott/{token}/{key}/index.m3u8";
            }
            ch.streamUrl = f.y(f.y(url, "{token}", token, false, 4), "{key}", ch.channelId, false, 4);
            ch.catchup = e.getValue().getCatchup();
            ChannelShowNowResp now = e.getValue().getNow();
            if (now != null) {
                // Only the current show from the channel response is attached, as a single-element
                // programme list; fuller guide data comes from fetchEpg.
                Programme p = new Programme(now.getTitle(), now.getStart(), now.getStop(), ch.channelId);
                p.description = now.getDescription();
                ch.setPrograms(Collections.singletonList(p));
            }
            list.add(ch);
        }
        return list;
    }

    @Override
    public List<VodItem> loadVodList(VodItem vod, HiddenChannelStore.LoadContext ctx) {
        if (vod == null) {
            Uri.Builder builder = Uri.parse("http://pastebin.com").buildUpon();
            builder.appendPath("raw");
            builder.appendPath("AgTvKKJK");
            return new RemotePlaylist(builder.toString(), 1, null, null, 1, false, 12).load(ctx);
        }
        return k.b;
    }

    @DTO
    static public final class ChannelEpgResp {
        public final List<ChannelShowNowResp> getPrograms() {
            return programs;
        }

        public final void setPrograms(List<ChannelShowNowResp> programs) {
            this.programs = programs;
        }

        /**
         * May be null when the response has no programs key; fetchEpg skips such responses.
         */
        public List<ChannelShowNowResp> programs;
    }

    @DTO

    static public final class ChannelNowResp {
        public final String getName() {
            String name = this.name;
            if (name == null) {
                i.l("name");
            }

            return name;
        }

        public final void setName(String name) {
            i.e(name, "<set-?>");
            this.name = name;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        public final boolean getCatchup() {
            return this.catchup;
        }

        public final void setCatchup(boolean catchup) {
            this.catchup = catchup;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final String getCategory() {
            return this.category;
        }

        public final void setCategory(String category) {
            this.category = category;
        }

        public final ChannelShowNowResp getNow() {
            return this.now;
        }

        public final void setNow(ChannelShowNowResp now) {
            this.now = now;
        }

        public String name;
        public String url;
        /**
         * A channel whose JSON has no catchup field is treated as supporting catchup.
         */
        public boolean catchup = true;
        public String icon;
        public String category;
        public ChannelShowNowResp now;
    }

    @DTO

    static public final class ChannelShowNowResp {
        public final int getStart() {
            return this.start;
        }

        public final void setStart(int start) {
            this.start = start;
        }

        public final int getStop() {
            return this.stop;
        }

        public final void setStop(int stop) {
            this.stop = stop;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(String title) {
            i.e(title, "<set-?>");
            this.title = title;
        }

        public final String getDescription() {
            return this.description;
        }

        public final void setDescription(String description) {
            i.e(description, "<set-?>");
            this.description = description;
        }

        public final List<String> getCategory() {
            return this.category;
        }

        public final void setCategory(List<String> category) {
            this.category = category;
        }

        /**
         * Raw values that fetchEpg multiplies by 1000, while loadChannels passes them to Programme
         * unchanged.
         */
        public int start;
        public int stop;
        /**
         * Empty-string defaults mean a missing title or description stays "" rather than null.
         */
        public String title = "";
        public String description = "";
        public List<String> category;
    }
    /**
     * Starts true, and only loadChannels changes it, setting it to false; nothing in this class
     * sets it back.
     */
    public boolean useDefaultSource = true;
}
