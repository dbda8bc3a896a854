package unnamed;

import kotlin.collections.EmptyList;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.ranges.LongProgression;
import kotlin.ranges.LongRange;

public final class DashManifestParser implements SegmentRequester {
    public static final DashManifestParser instance = new DashManifestParser();
    public static final RegexPattern emptyId = new RegexPattern("");

    @Override
    public final SegmentRequester.RequestResult request(String content, String name, long bufferSeconds, int maxTracks, List<String> labels) throws IOException {
        Representation bestAudio;
        List<Representation> mediaStreamList;
        MpdParser parser = new MpdParser();

        MpdManifest manifest = parser.getMedia(Uri.parse(name), new ByteArrayInputStream(
                content.getBytes(CharsetHolder.UTF_8)
        ));
        if (manifest.periods.isEmpty()) {
            Errors.fail("DASH: no periods");
            return null;
        }

        int lastPeriod = manifest.periods.size() - 1;
        List<ResultLists> periodLists = manifest.getPeriod(lastPeriod).items;
        long periodDurationMs = manifest.getPeriodDurationMs(lastPeriod);
        long actualDuration = periodDurationMs == C.TIME_UNSET ? C.TIME_UNSET : periodDurationMs * 1000;

        // type 2 marks the video lists
        ArrayList<ResultLists> videoLists = new ArrayList<>();
        for (ResultLists list : periodLists) {
            if (list.type == 2) {
                videoLists.add(list);
            }
        }
        ArrayList<Representation> videoStreams = new ArrayList<>();
        for (int i = 0; i < videoLists.size(); i++) {
            ListExtensions.addAll(videoStreams, videoLists.get(i).items);
        }

        List limitedStreams;
        if (maxTracks > 0) {
            ArrayList<Representation> filtered = new ArrayList<>();
            for (int i = 0; i < videoStreams.size(); i++) {
                Representation candidate = videoStreams.get(i);
                int value = candidate.format.height;
                if (1 <= value && value <= maxTracks) {
                    filtered.add(candidate);
                }
            }
            limitedStreams = filtered;
        } else {
            limitedStreams = EmptyList.INSTANCE;
        }

        Representation bestVideo;
        if (maxTracks < 0) {
            // negative limit: take the stream with the lowest value
            Iterator<Representation> iterator = videoStreams.iterator();
            if (!iterator.hasNext()) {
                bestVideo = null;
            } else {
                bestVideo = iterator.next();
                int best = bestVideo.format.bitrate;
                while (iterator.hasNext()) {
                    Representation next = iterator.next();
                    int value = next.format.bitrate;
                    if (best > value) {
                        bestVideo = next;
                        best = value;
                    }
                }
            }
        } else {
            List source = !limitedStreams.isEmpty() ? limitedStreams : videoStreams;
            Iterator iterator = source.iterator();
            if (!iterator.hasNext()) {
                bestVideo = null;
            } else {
                bestVideo = (Representation) iterator.next();
                int best = bestVideo.format.bitrate;
                while (iterator.hasNext()) {
                    Representation next = (Representation) iterator.next();
                    int value = next.format.bitrate;
                    if (best < value) {
                        bestVideo = next;
                        best = value;
                    }
                }
            }
        }
        if (bestVideo == null) {
            Errors.fail("DASH: no video");
            return null;
        }

        // type 1 marks the audio lists
        ArrayList<ResultLists> audioLists = new ArrayList<>();
        for (ResultLists list : periodLists) {
            if (list.type == 1) {
                audioLists.add(list);
            }
        }
        ResultLists audioList = (ResultLists) LanguageUtils.firstMatching(audioLists, labels, new SettingsLabelProvider2(9), new ValueProvider(10));
        if (audioList == null || (mediaStreamList = audioList.items) == null) {
            bestAudio = null;
        } else {
            Iterator<Representation> iterator = mediaStreamList.iterator();
            if (!iterator.hasNext()) {
                bestAudio = null;
            } else {
                bestAudio = iterator.next();
                int best = bestAudio.format.bitrate;
                while (iterator.hasNext()) {
                    Representation next = iterator.next();
                    int value = next.format.bitrate;
                    if (best < value) {
                        bestAudio = next;
                        best = value;
                    }
                }
            }
        }

        boolean encrypted;
        if (bestVideo.format.drmInitData == null) {
            Format audioFormat;
            DrmInitData audioDrm;
            if (bestAudio != null && (audioFormat = bestAudio.format) != null) {
                audioDrm = audioFormat.drmInitData;
            } else {
                audioDrm = null;
            }
            encrypted = audioDrm != null;
        } else {
            encrypted = true;
        }

        SegmentList videoStream = buildSegments(bestVideo, manifest.live, actualDuration, bufferSeconds);
        Pair3 videoMedia = new Pair3("", videoStream);

        Pair3 audioMedia = null;
        if (bestAudio != null) {
            SegmentList audioStream = buildSegments(bestAudio, manifest.live, actualDuration, bufferSeconds);
            audioMedia = new Pair3("", audioStream);
        }

        List mediaList = ArrayUtils.nonNullList(new Pair3[]{
                videoMedia, audioMedia
        });

        String topName = null;
        if (encrypted) {
            RegexMatchResult matchResult = RegexPattern.match(emptyId, content);
            List<String> groups;
            if (matchResult != null) {
                groups = matchResult.getGroups();
            } else {
                groups = null;
            }

            if (groups != null) {
                String nameGroup = (String) ((RegexMatchResult.Groups) groups).get(1);
                if (nameGroup != null) {
                    String nameVal = StringAffixes.replace(nameGroup, "-", "", false);
                    Locale locale = Locale.ROOT;
                    topName = nameVal.toLowerCase(locale);
                } else {
                    topName = "";
                }
            } else {
                topName = "";
            }
        }
        return new SegmentRequester.RequestResult(topName, mediaList);
    }

    public static SegmentList buildSegments(Representation stream, boolean isLive, long lastSegmentDurationUs, long bufferSeconds) {
        SegmentIndex segmentIndex = stream.getSegmentIndex();
        if (segmentIndex == null) {
            Errors.fail("DASH: a representation without a segment index");
            return null;
        }

        PeriodInfo periodInfo = CollectionUtils.getPeriodInfo(stream.info);
        String url = periodInfo != null ? periodInfo.id : null;
        if (url == null) {
            url = "";
        }

        long bufferUs = bufferSeconds * 1000;
        long firstSegmentIndex;
        long segmentCount;
        if (isLive) {
            firstSegmentIndex = segmentIndex.getSegmentNumber(lastSegmentDurationUs, bufferUs);
            segmentCount = segmentIndex.getSegmentCount(lastSegmentDurationUs, bufferUs);
        } else {
            firstSegmentIndex = segmentIndex.getFirstSegmentNumber();
            segmentCount = segmentIndex.getSegmentCountFrom(lastSegmentDurationUs);
        }

        if (segmentCount <= 0 || segmentCount == -1) {
            return new SegmentList(EmptyList.INSTANCE, !isLive, 2000);
        }

        // live streams only keep the last 15 segments
        long first = firstSegmentIndex;
        if (isLive) {
            long last = firstSegmentIndex + segmentCount;
            long segmentBufferCount = last - 15;
            first = Math.max(firstSegmentIndex, segmentBufferCount);
        }

        SegmentRef initSegment = stream.initSegment;
        long last = firstSegmentIndex + segmentCount;
        LongProgression longProgression;
        if (last <= Long.MIN_VALUE) {
            longProgression = LongRange.Companion.getEMPTY();
        } else {
            longProgression = new LongRange(first, last - 1);
        }

        Iterable iterable = longProgression;
        ArrayList<TrackRecord> records = new ArrayList<>(
                IterableUtils.sizeOf(iterable, 10));

        Iterator it = longProgression.iterator();
        while (((LongIterator) it).hasNext()) {
            long segmentNumber = ((LongIterator) it).nextLong();

            SegmentRef segmentRef = segmentIndex.getSegment(segmentNumber);
            long segmentDurationUs = segmentRef.duration;
            long segmentSeekUs = segmentRef.start;

            String segmentName = UrlUtil.resolve(url, segmentRef.url);
            long segmentDurationSeconds = segmentIndex.getDurationSeconds(segmentNumber, lastSegmentDurationUs) / 1000;

            LongRange segmentSeekRange;
            if (segmentDurationUs != -1) {
                segmentSeekRange = new LongRange(segmentSeekUs, (segmentSeekUs + segmentDurationUs) - 1);
            } else if (segmentSeekUs > 0) {
                segmentSeekRange = new LongRange(segmentSeekUs, Long.MAX_VALUE);
            } else {
                segmentSeekRange = null;
            }

            String initSegmentName = initSegment != null ? UrlUtil.resolve(url, initSegment.url) : null;
            LongRange initSegmentSeekRange;
            if (initSegment != null) {
                SegmentRef initRef;
                if (initSegment.duration != -1) {
                    initRef = initSegment;
                } else {
                    initRef = null;
                }

                if (initRef != null) {
                    long initSegmentSeekUs = initRef.start;
                    initSegmentSeekRange = new LongRange(initSegmentSeekUs, (initSegmentSeekUs + initRef.duration) - 1);
                } else {
                    initSegmentSeekRange = null;
                }
            } else {
                initSegmentSeekRange = null;
            }

            records.add(new TrackRecord(
                    segmentNumber,
                    segmentName,
                    segmentDurationSeconds,
                    segmentSeekRange,
                    initSegmentName,
                    initSegmentSeekRange,
                    null,
                    false
            ));
        }

        Iterator<TrackRecord> iterator = records.iterator();
        Long maxSegmentDurationMs;
        if (!iterator.hasNext()) {
            maxSegmentDurationMs = null;
        } else {
            Long max = iterator.next().duration;
            while (iterator.hasNext()) {
                Long next = iterator.next().duration;
                if (max.compareTo(next) < 0) {
                    max = next;
                }
            }
            maxSegmentDurationMs = max;
        }

        // fall back to 2000 when no positive duration is known
        long targetDuration;
        if (maxSegmentDurationMs != null && maxSegmentDurationMs > 0) {
            targetDuration = maxSegmentDurationMs;
        } else {
            targetDuration = 2000;
        }

        return new SegmentList(records, !isLive, targetDuration);
    }
}
