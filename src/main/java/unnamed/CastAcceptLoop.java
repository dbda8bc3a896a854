/*
 * Accepts connections on the server socket until it is closed, starting a daemon "cast-serve"
 * thread with a CastRequestHandler for each socket so the loop can return to accept at once.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/** The cast server's accept loop, on its own daemon thread. */
public final class CastAcceptLoop implements Runnable {
    public final ServerSocket serverSocket;

    public CastAcceptLoop(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
    }

    @Override
    public final void run() {
        ServerSocket serverSocket = this.serverSocket;
        while (!serverSocket.isClosed()) {
            try {
                Socket sock = serverSocket.accept();
                Thread thread = new Thread(new CastRequestHandler(sock), "cast-serve");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // Any accept failure ends the loop, including the SocketException that accept
                // throws when another thread closes the socket.
                return;
            }
        }
    }
}
