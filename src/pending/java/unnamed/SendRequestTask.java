/*
 * Zero-argument task whose mode chooses between sending a request and building a log text. Mode 0
 * sends a RequestDispatcher's request while a timer runs. After a successful send, the message is
 * delivered only if the request's progress key was still pending. On failure the key is just
 * removed. Any other mode returns text naming the PingClient and the NetworkDevice.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final public class SendRequestTask extends Lambda implements Function0 {
    public final int mode;
    public final Object receiver;
    public final Object argument;

    @Override
    final public Object invoke() {
        switch (this.mode) {
            case 0: {
                RequestDispatcher dispatcher = (RequestDispatcher) receiver;
                OutgoingMessage.Request request = (OutgoingMessage.Request) argument;
                ElapsedTimer timer = new ElapsedTimer(true);
                // The key is computed before the try, so the failure path can clear the same
                // pending entry.
                String progressKey = request.info.makeProgressKey();
                try {
                    NoOpNetworkObserver.onSend(timer, request);
                    OutgoingMessage message = request.toMessage(null);
                    message.send(timer);
                    synchronized (dispatcher.lock) {
                        // Removal and delivery share one lock. If the key was already removed,
                        // remove returns null and delivery is skipped.
                        if (dispatcher.pendingRequests.remove(progressKey) != null) {
                            dispatcher.deliver(message);
                        }
                    }
                } catch (Exception e2) {
                    new SendFailure(e2);
                    new DeviceDescriptionBuilder(request);
                    synchronized (dispatcher.lock) {
                        dispatcher.pendingRequests.remove(progressKey);
                    }
                } finally {
                    // Stops the timer whether sending succeeded or threw.
                    timer.stop();
                }
                return Unit.INSTANCE;
            }
            default:
                return "send from " + ((PingClient) receiver).name + ":\n" + (NetworkDevice) argument;
        }
    }


    public SendRequestTask(Object receiver, Object o, int mode) {
        super(0);
        this.mode = mode;
        this.receiver = receiver;
        this.argument = o;
    }


}
