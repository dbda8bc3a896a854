/*
 * Handles one HTTP request on an accepted socket. It reads the request line and headers and
 * answers OPTIONS with 204. A wrong token, session id or method gets 404 or 405; otherwise the
 * reply is chosen by the session's source type. While a reply is sent, the socket is listed in the
 * server's open sockets. Each path ends in Closeables.closeFinally or socket.close.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import studio.daldefen.ottnavigator.integration.cast.CastServer;
import studio.daldefen.ottnavigator.integration.cast.CastServer.CastSession;
import studio.daldefen.ottnavigator.integration.cast.Mp4Boxes;
import studio.daldefen.ottnavigator.integration.cast.NamedSource;
import studio.daldefen.ottnavigator.integration.cast.TsStream;

/**
 * Serves one connection of the cast server: reads the request line and headers, checks the path
 * (server token, then the session id before the dot) and sends the session's stream or file.
 */
public final class CastRequestHandler implements Runnable {
    public final Socket socket;

    public CastRequestHandler(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void run() {
        // Wraps serve so checked throwables leave run unchanged, through rethrow.
        try {
            serve();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void serve() throws Throwable {
        final Socket socket = this.socket;
        closeOnly: {
            try {
                // Each read blocks at most 30 seconds, so a silent client causes an exception that
                // is caught below. TCP_NODELAY sends small replies without waiting to batch them.
                socket.setSoTimeout(30000);
                socket.setTcpNoDelay(true);
                final BufferedInputStream input = new BufferedInputStream(socket.getInputStream());
                final String requestLine = CastServer.INSTANCE.readLine(input);
                // With no request line, the socket is closed without a reply.
                if (requestLine == null) {
                    break closeOnly;
                }
                final HashMap<String, String> headers = new HashMap<>();
                // Headers are read up to the first empty line or the end of the stream. Names are
                // trimmed and lower-cased, so the later lookup of "range" ignores case, and a
                // later duplicate header replaces an earlier one.
                while (true) {
                    final String line = CastServer.INSTANCE.readLine(input);
                    if (line == null || line.length() == 0) {
                        break;
                    }
                    final String name = StringExtensions.trim(StringExtensions.substringBefore(':', line, line)).toString()
                            .toLowerCase(Locale.ROOT);
                    // Lines with an empty name, such as lines starting with a colon, are dropped.
                    if (name.length() > 0) {
                        headers.put(name, StringExtensions.trim(StringExtensions.substringAfter(':', line, "")).toString());
                    }
                }
                final List requestParts = StringExtensions.split(requestLine, new char[]{' '}, 0, 6);
                final String method = (String) CollectionUtils.getOrNull(0, requestParts);
                if (method == null) {
                    break closeOnly;
                }
                final String requestTarget = (String) CollectionUtils.getOrNull(1, requestParts);
                if (requestTarget == null) {
                    break closeOnly;
                }
                // The query string is cut off before the path is checked.
                final String path = StringExtensions.substringBefore('?', requestTarget, requestTarget);
                if (path == null) {
                    break closeOnly;
                }
                final OutputStream output = socket.getOutputStream();
                final List segments = StringExtensions.stripChar(path, '/') == null ? null
                        : StringExtensions.split(StringExtensions.stripChar(path, '/'), new char[]{'/'}, 0, 6);
                final CastSession session = CastServer.INSTANCE.getSession();
                // OPTIONS is answered before the token and session checks.
                if (method.equals("OPTIONS")) {
                    CastServer.INSTANCE.sendStatus(output, 204);
                    break closeOnly;
                }
                // The path needs at least two segments, with the server token first, and a session
                // must exist. Example: the stripped path tok/abc.ts splits into tok and abc.ts.
                if (!(segments.size() >= 2 && ObjectUtils.areEqual(segments.get(0), CastServer.INSTANCE.getServerToken())
                        && session != null)) {
                    CastServer.INSTANCE.sendStatus(output, 404);
                    break closeOnly;
                }
                final String fileName = (String) segments.get(1);
                // The file name's part before the dot must equal the session id, so abc.ts and
                // abc.m3u8 both pass for session abc.
                if (!ObjectUtils.areEqual(StringExtensions.substringBefore('.', fileName, fileName), session.getId())) {
                    CastServer.INSTANCE.sendStatus(output, 404);
                    break closeOnly;
                }
                if (!method.equals("GET") && !method.equals("HEAD")) {
                    CastServer.INSTANCE.sendStatus(output, 405);
                    break closeOnly;
                }
                // HEAD reaches the same serve calls as GET and differs from it only by headOnly.
                final boolean headOnly = method.equals("HEAD");
                final Set<Socket> activeSockets = CastServer.INSTANCE.getOpenSockets();
                // The socket is listed while being served and removed both after a normal reply
                // and when serving throws.
                activeSockets.add(socket);
                try {
                    final Mp4Boxes source = session.getReader();
                    if (source instanceof TsStream) {
                        CastServer.INSTANCE.serveStream(output, headOnly, session, (TsStream) source);
                    } else if (source instanceof NamedSource) {
                        CastServer.INSTANCE.serveMedia(output, headOnly, session, (NamedSource) source, headers.get("range"));
                    } else if (source instanceof SegmentedSource) {
                        // A fourth segment after an empty third one, as in tok/abc.m3u8//u, is
                        // served as URL u with the client's range. Otherwise the playlist segment
                        // at 0 is served without a range, and its sequence becomes the session's
                        // current one.
                        if (segments.size() >= 4 && ObjectUtils.areEqual(segments.get(2), "")) {
                            CastServer.INSTANCE.serveUrl(output, headOnly, session, (String) segments.get(3),
                                    headers.get("range"), false);
                        } else {
                            final PlaylistSegment segment = session.getMedia().playlist.segmentAt(0L);
                            if (segment == null) {
                                CastServer.INSTANCE.sendStatus(output, 404);
                            } else {
                                session.setCurrentSequence(segment.sequence);
                                CastServer.INSTANCE.serveUrl(output, headOnly, session, segment.uri, null, true);
                            }
                        }
                    } else {
                        CastServer.INSTANCE.sendStatus(output, 404);
                    }
                } catch (Throwable t) {
                    CastServer.INSTANCE.getOpenSockets().remove(socket);
                    throw t;
                }
                activeSockets.remove(socket);
            } catch (SocketException e) {
                // the client closed the connection
            } catch (Exception e) {
                // request failures are ignored; the socket is closed below
            } catch (Throwable t) {
                // Throwables that are not Exceptions close the socket with the throwable passed
                // along and are then rethrown.
                Closeables.closeFinally(socket, t);
                throw t;
            }
            Closeables.closeFinally(socket, null);
            return;
        }
        // Early exits through closeOnly close the socket directly.
        socket.close();
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
