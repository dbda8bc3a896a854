/*
 * Turns a MediaPlayer error into readable text and ends playback in the player activity with it.
 * what codes 1, 100 and 200 get labels, and 100 also marks the owner blocked. extra is matched
 * against the standard MediaPlayer error constants. Returning true marks the error handled, so
 * MediaPlayer does not go on to call its completion listener.
 */
package unnamed;

import android.media.MediaPlayer;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {

    public final SafeVideoPlayer owner;

    public MediaErrorListener(SafeVideoPlayer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        SafeVideoPlayer owner = this.owner;
        String whatText;
        switch (what) {
            case 1:
                whatText = what + " (unspecified)";
                break;
            case 100:
                owner.blocked = true;
                whatText = what + " (server died)";
                break;
            case 200:
                whatText = what + " (not valid progressive)";
                break;
            default:
                whatText = what + " (?)";
                break;
        }
        String complEx;
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO:
                complEx = "network io error";
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                complEx = "malformed stream";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                complEx = "not supported";
                break;
            case -2147483647:
                complEx = "system error";
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                complEx = "timeout";
                break;
            default:
                complEx = "?";
                break;
        }
        // Example: extra MEDIA_ERROR_IO gives "-1004 + (network io error)", and the literal " + ("
        // appears in the message.
        String extraText = extra + " + (" + complEx + ")";
        PlayerActivity activity = owner.playerState.activity;
        String errorMessage = Joiner.join("media error ", whatText, " ", extraText);
        activity.onPlaybackFinished(errorMessage, false);
        return true;
    }
}
