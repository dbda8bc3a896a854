/*
 * Drives one cast session on a UPnP AV renderer. play resolves the channel's stream, detects its
 * format, publishes it through CastServer, sends SetAVTransportURI with DIDL-Lite metadata and
 * then Play, and finally polls the transport state until the session ends. The volatile fields are
 * read by other threads while play's loop updates state, position, duration and finished.
 * generation works as a cancel token: stop increments it, and play returns once its argument no
 * longer matches. setState and fail report changes through DeviceRegistry.notifyChanged. fail,
 * stop and the stopped branch of play detach this controller from DeviceRegistry and CastServer.
 */
package studio.daldefen.ottnavigator.integration.cast;

import kotlin.Unit;
import kotlin.jvm.internal.SpreadBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.ChannelRecord;
import unnamed.Clock;
import unnamed.CollectionUtils;
import unnamed.EmptySets;
import unnamed.Keys;
import unnamed.ListUtils;
import unnamed.MediaUrl;
import unnamed.Logger5;
import unnamed.ObjectUtils;
import unnamed.Pair3;
import unnamed.PostPauseTask;
import unnamed.PostPlayTask;
import unnamed.Ranges;
import unnamed.SetVolumeAction;
import unnamed.StringAffixes;
import unnamed.StreamFormatDetector;
import unnamed.StringUtils;

public final class PlaybackController {
    public final Renderer renderer;
    public volatile PlaybackState state;
    public volatile String failure;
    public volatile long position;
    public volatile long duration;
    public volatile boolean finished;
    public volatile int volume;
    public volatile ChannelRecord mediaInfo;
    /**
     * Incremented by stop. play compares the value it was given with this field between blocking
     * steps and abandons stale runs.
     */
    public volatile int generation;
    /**
     * The source detected by the latest play call. The poll loop reads position and duration, and
     * seeks on resume, only when it is a NamedSource.
     */
    public volatile Mp4Boxes media;

    /**
     * state starts as Starting. position and volume start at -1 until play or setVolume sets them.
     */
    public PlaybackController(final Renderer renderer) {
        this.renderer = renderer;
        state = PlaybackState.Starting;
        position = -1;
        volume = -1;
    }

    /**
     * Writes and notifies only when the state differs or a failure reason is still set. This way,
     * repeated polls that see the same state do not call notifyChanged again, and a new state
     * clears an earlier Failed reason.
     */
    public static void setState(final PlaybackController self, final PlaybackState s) {
        if (!(self.state == s && ObjectUtils.equal(self.failure, null))) {
            self.state = s;
            self.failure = null;
            Logger5 logger = Clock.logger;
            DeviceRegistry.notifyChanged();
        }
    }

    /**
     * If this is the active playback, it is detached from DeviceRegistry and CastServer and the
     * renderer gets Stop before Failed is recorded. A repeated failure with the same reason does
     * not notify again.
     */
    public final void fail(final String reason) {
        List<Renderer> list = DeviceRegistry.devices;
        if (ObjectUtils.equal(DeviceRegistry.playback, this)) {
            DeviceRegistry.playback = null;
            CastServer.INSTANCE.setSession(null);
            CastServer.INSTANCE.stopAllStreams();
            sendAction("Stop");
        }
        if (!(this.state == PlaybackState.Failed && ObjectUtils.equal(this.failure, reason))) {
            this.state = PlaybackState.Failed;
            this.failure = reason;
            Logger5 logger = Clock.logger;
            DeviceRegistry.notifyChanged();
        }
    }

    /**
     * Prepends InstanceID 0 to the arguments. Returns null on success, otherwise an error string
     * whose first token is a code that callers match by prefix. That string is "401 no <action>"
     * when the renderer lacks the action, the UPnP errorCode plus description, or "0 " plus the
     * IOException message.
     */
    public final String sendAction(final String action, Pair3<String, String>... args) {
        final UpnpService avTransport = renderer.avTransport;
        UpnpAction channel2 = avTransport.getAction(action);
        if (channel2 == null) {
            return "401 no ".concat(action);
        }

        try {
            SpreadBuilder builder = new SpreadBuilder(2);
            builder.add(new Pair3("InstanceID", "0"));
            builder.addSpread(args);
            Map<String, String> outs = channel2.request(ListUtils.arrayListOf((Pair3[]) builder.toArray(new Pair3[builder.size()])), true);
            String errorCode = outs.get("UPnPError/errorCode");
            if (errorCode != null) {
                String errorDescr = outs.get("UPnPError/errorDescription");
                if (errorDescr == null) {
                    errorDescr = "";
                }
                // Errorcode "701" with description "Transition not available" becomes "701
                // Transition not available". With no description, the trim removes the trailing
                // space and leaves "701".
                errorCode = StringUtils.trim(errorCode + " " + errorDescr).toString();
                Logger5 logger = Clock.logger;
                return errorCode;
            }
            return null;
        } catch (final IOException err) {
            Logger5 logger = Clock.logger;
            return Keys.concat("0 ", err.getMessage());
        }
    }

    /**
     * Only hands PostPlayTask the generation read now, together with this controller, to
     * Clock.runInBackground.
     */
    public final void resume() {
        int generation = this.generation;
        Logger5 logger = Clock.logger;
        Clock.runInBackground(new PostPlayTask(generation, 0, this));
    }

    public final void pause() {
        int generation = this.generation;
        Logger5 logger = Clock.logger;
        Clock.runInBackground(new PostPauseTask(generation, 0, this));
    }

    public final void setVolume(final int value) {
        // Values outside 0..100 are clamped, so 150 becomes 100 and -5 becomes 0. The clamped
        // level is stored before the background call runs.
        int clamped = Ranges.coerceInInt(value, 0, 100);
        volume = clamped;
        Logger5 logger = Clock.logger;
        Clock.runInBackground(new SetVolumeAction(this, clamped));
    }

    /**
     * Blocks the calling thread with sleeps and renderer requests. Throws TransportException for
     * an unusable format or a refused URI or Play. Returns quietly once generation changes.
     */
    public final void play(ChannelRecord channel, int generation) throws Exception {
        MediaUrl resolved = channel.type.seek(0L);
        // When seek(0) yields no URL, a UrlSource labelled "?" is used, so the check below throws
        // a Format error with that label.
        Mp4Boxes source = resolved == null ? new UrlSource("?") : StreamFormatDetector.detect(resolved.url, resolved.headers);
        media = source;
        if (source instanceof UrlSource) {
            throw new TransportException(TransportError.Format, ((UrlSource) source).label);
        }
        if (generation != this.generation) {
            return;
        }
        // Stop clears whatever the renderer held before a new URI is set.
        sendAction("Stop");
        List<Renderer> list = DeviceRegistry.devices;
        Renderer renderer = this.renderer;
        Set<String> protocols = renderer.protocols;
        // The renderer's sink list is fetched once and cached on the Renderer. A missing
        // ConnectionManager, a missing action or an IOException caches an empty set, so the query
        // is not repeated.
        if (protocols == null) {
            UpnpService cm = renderer.connectionManager;
            UpnpAction caller =  cm != null ? cm.getAction("GetProtocolInfo") : null;
            String split = null;
            if (caller != null) {
                try {
                    Map<String, String> get = caller.request(new LinkedHashMap<String, String>(), true);
                    split = get.get("Sink");
                } catch (final IOException err) {
                }
            }

            List<Renderer> list2 = DeviceRegistry.devices;
            if (split != null) {
                Iterable<String> entries = StringUtils.split(split, new char[] {','}, 0, 6);
                Collection<String> destination = new ArrayList<String>();

                for (String item : entries) {
                    String parts = StringUtils.trim(item).toString();

                    // the third field of each protocol entry is the MIME type
                    String part = (String) CollectionUtils.getOrNull(2, StringUtils.split(parts, new char[] {':'}, 0, 6));
                    // Keeps the third colon-separated field only if it contains a slash,
                    // lowercased. For example, "http-get:*:Video/MP4:*" gives "video/mp4".
                    String mapped = part != null && StringUtils.contains(part, '/') ? part.toLowerCase(Locale.ROOT) : null;
                    if (mapped != null) {
                        destination.add(mapped);
                    }
                }

                protocols = CollectionUtils.toSet(destination);
            } else protocols = EmptySets.instance;

            renderer.protocols = protocols;
        }
        List<String> optimalToBadMime;
        // Alternative MIME names: MPEG-TS detected as video/mpeg also tries video/mp2t, and
        // Matroska also tries video/x-mkv.
        boolean ts = source instanceof TsStream;
        if (ts && ObjectUtils.equal(source.mimeType, "video/mpeg"))
            optimalToBadMime = Arrays.asList(new String[] {"video/mpeg", "video/mp2t"});
        else if (ObjectUtils.equal(source.mimeType, "video/x-matroska"))
            optimalToBadMime = Arrays.asList(new String[] {source.mimeType, "video/x-mkv"});
        else optimalToBadMime = Collections.singletonList(source.mimeType);

        List<String> mimeList = optimalToBadMime;
        // MIME types the renderer reports as supported are tried first
        Iterable candidates = mimeList;
        Collection first = new ArrayList();
        Collection second = new ArrayList();
        for (Object element : candidates) {
            if (protocols.contains((String) element)) {
                first.add(element);
            } else {
                second.add(element);
            }
        }

        // The partition keeps the original order within each group. If the renderer lists only
        // video/mp2t, the order becomes video/mp2t, then video/mpeg.
        mimeList = CollectionUtils.plus((List) first, (List) second);

        Mp4Boxes candidate;
        String url;
        String uriError = null;
        for (String cmime : mimeList) {
            // For an alternative name, a TS or NamedSource is rebuilt with that MIME type. Any
            // other source type is used unchanged.
            candidate = ObjectUtils.equal(cmime, source.mimeType) ? source : (ts ?
                    new TsStream(cmime, source.location, ((TsStream) source).streamType)
                    : (source instanceof NamedSource ? new NamedSource(cmime, source.location) : source));

            // Each candidate is published again, so the URL sent matches the MIME type advertised
            // in its metadata.
            url = CastServer.INSTANCE.publish(channel, candidate, renderer.address);

            List<Renderer> list3 = DeviceRegistry.devices;
            String name = channel.name;
            if (StringUtils.isBlank(name))
                name = "Video";
            // The title and URL are XML-escaped because both are embedded in the DIDL-Lite string,
            // which is itself an action argument. A blank channel name becomes "Video".
            name = DeviceRegistry.escapeXml(name);

            String meme = candidate.mimeType;
            // Per DLNA, ORG_OP 01 advertises byte-range seeking, which is offered only for
            // NamedSource, and 00 advertises none.
            String proto = "DLNA.ORG_OP=" + (candidate instanceof NamedSource ? "01" : "00") + ";DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000";
            String furl = DeviceRegistry.escapeXml(url);

            String didl = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\"><item id=\"0\" parentID=\"-1\" restricted=\"1\"><dc:title>"
                    + name
                    + "</dc:title><upnp:class>object.item.videoItem.movie</upnp:class><res protocolInfo=\"http-get:*:"
                    + meme + ":" + proto + "\">" + furl + "</res></item></DIDL-Lite>";
            uriError = sendAction("SetAVTransportURI", new Pair3("CurrentURI", url), new Pair3("CurrentURIMetaData", didl));
            // Errors 701, 705 and 716 get a single retry after Stop and a one-second pause. Other
            // errors are not retried here.
            if (uriError != null && (StringAffixes.startsWith(uriError, "701", false) || StringAffixes.startsWith(uriError, "705", false) || StringAffixes.startsWith(uriError, "716", false))) {
                sendAction("Stop");
                Thread.sleep(1000L);
                uriError = sendAction("SetAVTransportURI", new Pair3("CurrentURI", url), new Pair3("CurrentURIMetaData", didl));
            }
            // errors 714 and 402 move on to the next MIME candidate
            if (uriError == null || !(StringAffixes.startsWith(uriError, "714", false) || StringAffixes.startsWith(uriError, "402", false)))
                break;
        }
        // Holds the result of the Play attempts below.
        String failure = null;
        if (uriError != null)
            throw new TransportException(TransportError.Refused, uriError);
        // Any error left after the candidate loop belongs to the last candidate tried.
        if (generation != this.generation)
            return;

        // Waits at least 1 s, then polls every 300 ms while the renderer still reports
        // TRANSITIONING, up to about 3 s in total. An IOException from these queries propagates
        // out of play.
        long deadline = System.currentTimeMillis() + 3000;
        Thread.sleep(1000L);
        while (System.currentTimeMillis() < deadline && ObjectUtils.equal(getTransportState(false), "TRANSITIONING"))
            Thread.sleep(300L);
        if (generation != this.generation)
            return;

        // Up to three Play attempts. A 701 reply while the renderer already reports PLAYING or
        // TRANSITIONING counts as success. Otherwise it waits 1 s and retries, and after three 701
        // replies the error is thrown.
        for (int attempt = 0; attempt < 3; ++attempt) {
            failure = sendAction("Play", new Pair3("Speed", "1"));
            if (failure == null || !StringAffixes.startsWith(failure, "701", false))
                break;
            String state = getTransportState(false);
            if (ObjectUtils.equal(state, "PLAYING") || ObjectUtils.equal(state, "TRANSITIONING")) {
                failure = null;
                break;
            }
            Thread.sleep(1000L);
        }

        if (failure != null)
            throw new TransportException(TransportError.Refused, failure);

        // t0 anchors the 30 s no-answer timeout and the 20 s not-started timeout below.
        long t0 = System.currentTimeMillis();
        this.position = -1;
        this.duration = 0L;
        this.finished = false;
        boolean confirmed = false;

        // The poll loop also ends when another controller becomes DeviceRegistry.playback.
        while (generation == this.generation) {
            List<Renderer> list4 = DeviceRegistry.devices;
            if (!ObjectUtils.equal(DeviceRegistry.playback, this)) {
                return;
            }
            String transportState = null;
            try {
                // The detailed state is "STATE/STATUS", for example "PLAYING/OK" or
                // "STOPPED/ERROR_OCCURRED", hence the prefix and suffix tests below. An
                // IOException is treated as no answer.
                transportState = getTransportState(true);
            } catch (final IOException err) {
            }

            // Checked again because the request above may block for a long time.
            if (generation != this.generation) {
                return;
            }
            List<Renderer> list5 = DeviceRegistry.devices;
            if (!ObjectUtils.equal(DeviceRegistry.playback, this)) {
                return;
            }
            long now2 = System.currentTimeMillis();

            if (transportState == null) {
                // A missing answer fails the session only before playback is confirmed, and only
                // after more than 30 s.
                if (now2 - t0 > 30000L && !confirmed) {
                    this.fail("NoAnswer");
                    return;
                }
            } else {
                if (StringAffixes.startsWith(transportState, "PLAYING", false)) {
                    if (!confirmed) {
                        ChannelRecord md = this.mediaInfo;
                        long resume = md != null ? md.timestamp : 0L;
                        // On the first PLAYING only, a stored timestamp of at least 5000 is sought
                        // with REL_TIME, and only for a NamedSource.
                        if (resume >= 5000L) {
                            Mp4Boxes sourceInfo = this.media;
                            if ((sourceInfo instanceof NamedSource ? (NamedSource) sourceInfo : null) != null)
                                this.sendAction("Seek", new Pair3("Unit", "REL_TIME"), new Pair3("Target", DeviceRegistry.formatTime(resume)));
                        }
                    }

                    setState(this, PlaybackState.Playing);

                    // Non-positive or unparsable RelTime and TrackDuration values leave the
                    // previous position and duration in place.
                    if (this.media instanceof NamedSource) {
                        Map<String, String> PosInfo = null;
                        try {
                            UpnpAction caller = this.renderer.avTransport.getAction("GetPositionInfo");
                            if (caller != null)
                                PosInfo = caller.request(ListUtils.arrayListOf(new Pair3("InstanceID", "0")), true);

                        } catch (final IOException err) { }

                        if (PosInfo != null) {
                            List<Renderer> list6 = DeviceRegistry.devices;

                            Number value = DeviceRegistry.parseTime(PosInfo.get("RelTime"));
                            if (value != null) {
                                long v = value.longValue();
                                if (v > 0L) {
                                    this.position = v;
                                }
                            }

                            value = DeviceRegistry.parseTime(PosInfo.get("TrackDuration"));
                            if (value != null) {
                                long v = value.longValue();
                                if (v > 0L) {
                                    this.duration = v;
                                }
                            }
                        }
                    }

                    confirmed = true;
                } else {
                    if (StringAffixes.startsWith(transportState, "PAUSED", false)) {
                        setState(this, PlaybackState.Paused);
                    } else {
                        if (StringAffixes.endsWith(transportState, "ERROR_OCCURRED", false)) {
                            this.fail("Playback");
                            return;
                        }
                        if (StringAffixes.startsWith(transportState, "STOPPED", false) || StringAffixes.startsWith(transportState, "NO_MEDIA", false)) {
                            if (confirmed) {
                                // Finished means within 20 s of the end. For example, duration
                                // 3,600,000 and position 3,585,000 give 3,585,000 >= 3,580,000, so
                                // it is true. An unknown duration of 0 always gives false.
                                this.finished = this.duration > 0 && this.position >= this.duration - 20000L;
                                if (ObjectUtils.equal(DeviceRegistry.playback, this)) {
                                    DeviceRegistry.playback = null;
                                    CastServer.INSTANCE.setSession(null);
                                    CastServer.INSTANCE.stopAllStreams();
                                }
                                setState(this, PlaybackState.Stopped);
                                return;
                            }
                            // Before confirmation, a STOPPED or NO_MEDIA state fails only once
                            // more than 20 s have passed since t0, which gives the renderer time
                            // to start.
                            if (now2 - t0 > 20000L) {
                                this.fail("Playback");
                                return;
                            }
                        }
                    }
                }
            }

            // Polls every 3 s once playing is confirmed, and every 1 s before that.
            Thread.sleep(confirmed ? 3000L : 1000L);
        }
    }

    /**
     * The generation is incremented first, so a running play loop returns at its next check. The
     * renderer Stop and the server cleanup are handed to Clock.runInBackground.
     */
    public final void stop() {
        generation++;

        List<Renderer> list = DeviceRegistry.devices;

        if (ObjectUtils.equal(DeviceRegistry.playback, this))
            DeviceRegistry.playback = null;

        setState(this, PlaybackState.Stopped);
        Logger5 logger = Clock.logger;
        Clock.runInBackground(() -> {
            sendAction("Stop");
            CastServer.INSTANCE.setSession(null);
            CastServer.INSTANCE.stopAllStreams();
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns null when GetTransportInfo is missing, the reply carries a UPnP error, or
     * CurrentTransportState is absent. In detailed form, an absent status is appended as "null".
     */
    public final String getTransportState(final boolean detailed) throws IOException {
        UpnpService avTransport = this.renderer.avTransport;
        UpnpAction caller = avTransport.getAction("GetTransportInfo");
        if (caller != null) {
            Map<String, String> outs = caller.request(ListUtils.arrayListOf(new Pair3("InstanceID", "0")), true);
            if (!outs.containsKey("UPnPError/errorCode")) {
                String basic = outs.get("CurrentTransportState");
                if (basic != null) {
                    return detailed ? basic + "/" + outs.get("CurrentTransportStatus") : basic;
                }
            }
        }
        return null;
    }
}
