/*
 * A Runnable whose kind, fixed at construction, selects one of several unrelated jobs; first,
 * second and third hold that job's arguments and must match the casts its branch makes. The jobs
 * are: uploading one crash report and releasing a latch, forwarding a preference change, reading
 * stored base64 text and delivering the decoded bytes to a sink, probing a list of hosts over SSDP
 * for media server locations, and refreshing a dialog's contents. Kind 3 always throws. Kinds 0,
 * 7, 8 and 9, and any other value, forward to AppLovinCaseBridge.call.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The constructor takes the kind last: the order is first, second, third, kind.
     */
    public DispatchRunnable3(Object obj, Object obj2, Object obj22, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj22;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The arguments go over in the order first, third, second, unlike cases 7 to 9,
                // which keep first, second, third.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.AppLovinAdServiceImpl", "f", this.first, this.third, this.second);
                return;
            case 1: {
                CountDownLatch latch = (CountDownLatch) this.third;
                CrashReportUploader.uploadAll(Collections.singletonList((CrashReport) this.second));
                // countDown runs after the upload, so a thread waiting on the latch resumes only
                // once uploadAll has returned for this single report.
                latch.countDown();
                return;
            }
            // first is passed as the SharedPreferences argument, so PreferenceStore has to be a
            // SharedPreferences; third is the key that changed.
            case 2:
                ((SharedPreferences.OnSharedPreferenceChangeListener) this.second).onSharedPreferenceChanged((PreferenceStore) this.first, (String) this.third);
                return;
            case 3:
                MediaSourceEventListener.EventDispatcher eventInfo = (MediaSourceEventListener.EventDispatcher) this.first;
                MediaSourceEventListener listener = (MediaSourceEventListener) this.second;
                MediaLoadData mediaLoadData = (MediaLoadData) this.third;
                // The copy calls listener.dispatchEvent(eventInfo.windowIndex,
                // eventInfo.mediaPeriodId, mediaLoadData): one of the listener's two events of that
                // shape (upstream discarded, downstream format changed); which one is lost here.
                throw new IllegalStateException("kind 3: the event of MediaSourceEventListener.dispatchEvent is lost in this copy");
            case 4: {
                InputStream path;
                try {
                    // Opens the stored entry with 0L and the request's path; if opening fails, the
                    // job ends and nothing is delivered.
                    path = ((StoredTextSource) this.first).storage.openStream(0L, ((StoredTextRequest) this.second).path);
                } catch (Exception e3) {
                    return;
                }
                String inputStream;
                try {
                    // Reads the whole stream as UTF-8 text. On failure, closeQuietly receives the
                    // stream and the error, and the error is rethrown and caught below, so the job
                    // ends without delivering anything; an Error, however, is not an Exception and
                    // escapes run.
                    inputStream = new String(Preconditions2.readAll(path), CharsetHolder.UTF8);
                } catch (Throwable th) {
                    try {
                        Closeables.closeQuietly(path, th);
                        throw th;
                    } catch (Exception e2) {
                        return;
                    }
                }
                try {
                    // The stream is closed before decoding. Base64 decoding happens inside the
                    // same try as deliver, so malformed base64, which makes decode throw
                    // IllegalArgumentException, is ignored like a failed delivery.
                    path.close();
                    kotlin.Unit sentinel = kotlin.Unit.INSTANCE;
                    ((StoredTextSink) this.third).deliver((StoredTextRequest) this.second, android.util.Base64.decode(inputStream, android.util.Base64.DEFAULT));
                } catch (Exception e) {
                    // a failed delivery is ignored
                }
                return;
            }
            case 5: {
                List list = (List) this.first;
                CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.second;
                MediaRegistry mediaRegistry = (MediaRegistry) this.third;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (!StringAffixes.startsWithIgnoreCase(str, "http://", true) && !StringAffixes.startsWithIgnoreCase(str, "https://", true)) {
                        // Not a URL: treat the entry as host[:port] and ask it over SSDP for a media server location
                        String substringBefore = StringUtils.substringBefore(':', str, str);
                        Integer parseIntOrNull = NumberParser.parseIntOrNull(10, StringUtils.substringAfter(':', str, ""));
                        int intValue = parseIntOrNull == null ? 1900 : parseIntOrNull.intValue();
                        // str is cleared so that a probed entry is added only when a LOCATION
                        // answer sets it again.
                        str = null;
                        try {
                            DatagramSocket datagramSocket = new DatagramSocket();
                            try {
                                // Each receive waits at most 1000 ms, so a host that never answers
                                // costs about two seconds: one timeout for each of the two search
                                // targets.
                                datagramSocket.setSoTimeout(1000);
                                InetSocketAddress inetSocketAddress = new InetSocketAddress(InetAddress.getByName(substringBefore), intValue);
                                // The media server target is searched first; ssdp:all is sent only
                                // if no LOCATION came back for it.
                                Iterator it2 = Arrays.asList("urn:schemas-upnp-org:device:MediaServer:1", "ssdp:all").iterator();
                                search:
                                while (it2.hasNext()) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("M-SEARCH * HTTP/1.1\r\n");
                                    sb.append("HOST: " + substringBefore + ':' + intValue + "\r\n");
                                    sb.append("MAN: \"ssdp:discover\"\r\n");
                                    sb.append("MX: 1\r\n");
                                    sb.append("ST: " + ((String) it2.next()) + "\r\n");
                                    sb.append("USER-AGENT: Android UPnP/1.1 OTTNavigator\r\n\r\n");
                                    byte[] bytes = sb.toString().getBytes(CharsetHolder.UTF8);
                                    datagramSocket.send(new DatagramPacket(bytes, bytes.length, inetSocketAddress));
                                    // DatagramPacket drops any bytes of an answer beyond 4096, so
                                    // a LOCATION line past that point is not seen.
                                    byte[] bArr = new byte[4096];
                                    try {
                                        // Answers are read until a receive times out; answers
                                        // without a LOCATION line are skipped and the loop keeps
                                        // listening.
                                        while (true) {
                                            DatagramPacket datagramPacket = new DatagramPacket(bArr, 4096);
                                            datagramSocket.receive(datagramPacket);
                                            Iterator lines = kotlin.text.StringsKt.lineSequence(new String(datagramPacket.getData(), 0, datagramPacket.getLength(), CharsetHolder.UTF8)).iterator();
                                            String str3 = null;
                                            while (lines.hasNext()) {
                                                String line = (String) lines.next();
                                                if (StringAffixes.startsWithIgnoreCase(line, "LOCATION:", true)) {
                                                    str3 = line;
                                                    break;
                                                }
                                            }
                                            String substringAfter = str3 == null ? null : StringUtils.substringAfter(':', str3, str3);
                                            if (substringAfter != null) {
                                                str = StringUtils.trim(substringAfter).toString();
                                                // Leaves both loops at the first location found, so
                                                // each entry yields at most one location.
                                                break search;
                                            }
                                        }
                                    } catch (SocketTimeoutException unused) {
                                        // no further answers; try the next search target
                                    }
                                }
                            } catch (Throwable th) {
                                // On any throwable while probing, the socket goes to closeQuietly
                                // and the throwable is rethrown; IOException is caught below,
                                // while other throwables leave run and skip the remaining entries.
                                Closeables.closeQuietly(datagramSocket, th);
                                throw th;
                            }
                            datagramSocket.close();
                        } catch (IOException e4) {
                            // network errors leave this entry out
                        }
                    }
                    if (str != null) {
                        // The shared list is extended before the registry is told. An exception
                        // from onServerFound is swallowed, so the remaining entries are still
                        // processed.
                        copyOnWriteArrayList.add(str);
                        try {
                            mediaRegistry.onServerFound(str);
                        } catch (Exception e) {
                        }
                    }
                }
                return;
            }
            case 6: {
                BooleanHolder booleanHolder = (BooleanHolder) this.first;
                HostFragment hostFragment = (HostFragment) this.second;
                View view = (View) this.third;
                // The flag is cleared on every run, even when the refresh below is skipped.
                booleanHolder.value = false;
                if (hostFragment.dialog.isShowing()) {
                    // The refresh runs only if the dialog is still showing and its root view is
                    // the view given to this job; a job whose view has since been replaced does
                    // nothing.
                    if (hostFragment.rootView == view) {
                        hostFragment.refreshTitle();
                        hostFragment.refreshItems();
                        hostFragment.refreshButtons();
                        hostFragment.refreshSelection();
                        return;
                    }
                    return;
                }
                return;
            }
            case 7:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.d", "a", this.first, this.second, this.third);
                return;
            case 8:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.i2", "b", this.first, this.second, (List) this.third);
                return;
            case 9:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.k4", "a", this.first, (String) this.second, (Runnable) this.third);
                return;
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "I", this.first, (String) this.second, this.third);
                return;
        }
    }
}
