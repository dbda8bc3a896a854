/*
 * Sends a playback request on the session's media channel. sendMediaCommand builds a JSON message
 * with a new request id, the request type and the current media session id, sends it under that
 * id, and registers the command's callbacks with the channel's pause or play tracker using the
 * same id, so that a later reply can be matched to them.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final
class PlaybackCommand
extends CommandBase
{
  public final int mode;
  public final MediaClient session;
  public PlaybackCommand(MediaClient session, int mode)
  {
    super(session, false);
    this.mode = mode;
    this.session = session;
  }

  // Mode 0 sends a PAUSE request, any other mode a PLAY request.
  @Override
  public final void sendMediaCommand() throws SourceException {
    switch(this.mode) {
    case 0: {
      MediaChannel channel = this.session.channel;
      CommandCallbacks callbacks = getCallbacks();
      // getClass serves as a null check and throws NullPointerException before any request id is
      // used when the channel is null.
      channel.getClass();
      JSONObject jsonObject = new JSONObject();
      long requestId = channel.nextRequestId();
      // A JSONException is ignored, so the message is still sent with whatever fields were added
      // before the failure.
      try {
        jsonObject.put("requestId", requestId);
        jsonObject.put("type", "PAUSE");
        jsonObject.put("mediaSessionId", channel.getMediaSessionId());
      } catch (JSONException e) {
      }
      String message = jsonObject.toString();
      channel.sendMessage(requestId, message);
      // Tracking under the same requestId that was sent lets the pause tracker tie the reply to
      // these callbacks.
      channel.pauseTracker.track(requestId, callbacks);
      return;
    }
    default: {
      MediaChannel channel = this.session.channel;
      CommandCallbacks callbacks = getCallbacks();
      channel.getClass();
      JSONObject jsonObject = new JSONObject();
      long requestId = channel.nextRequestId();
      try {
        jsonObject.put("requestId", requestId);
        jsonObject.put("type", "PLAY");
        jsonObject.put("mediaSessionId", channel.getMediaSessionId());
      } catch (JSONException e) {
      }
      String message = jsonObject.toString();
      channel.sendMessage(requestId, message);
      channel.playTracker.track(requestId, callbacks);
      return;
    }
    }
  }
}
