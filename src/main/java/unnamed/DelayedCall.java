/*
 * Runnable that stores four untyped arguments and a kind number, and branches on kind when run.
 * Kind 0 forwards the arguments, with a FormError, to AppLovinCaseBridge.call. Kind 1 forwards a
 * string, an ImageView and a Uri the same way. Kind 2 concerns a MediaSourceEventListener load
 * event. Every other kind forwards a string and a JSONObject. Each branch casts the stored objects
 * to the types it expects, so a kind paired with the wrong arguments fails with ClassCastException
 * at run time.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.ump.FormError;

import org.json.JSONObject;

public final class DelayedCall implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * kind is the last constructor parameter, yet it alone selects the branch. The four objects
     * are kept in order and read only by run.
     */
    public DelayedCall(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    private final void showConsentForm() {

        // second is cast to FormError and fourth to CastSourceFactory; first and third pass
        // through untyped.
        com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.privacy.cmp.a", "a", this.first, (FormError) this.second, this.third, (CastSourceFactory) this.fourth);

    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                showConsentForm();
                return;
            case 1:
                // This branch needs first to be a String, third an ImageView and fourth a Uri.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.utils.ImageViewUtils", "c", (String) this.first, this.second, (ImageView) this.third, (Uri) this.fourth);
                return;

            case 2:
                MediaSourceEventListener.EventDispatcher windowInfo = (MediaSourceEventListener.EventDispatcher) this.first;
                MediaSourceEventListener listener = (MediaSourceEventListener) this.second;
                IdGenerator idGenerator = (IdGenerator) this.third;
                MediaLoadData loadData = (MediaLoadData) this.fourth;
                // The copy calls listener.dispatch(windowInfo.windowIndex, windowInfo.mediaPeriodId,
                // idGenerator, loadData): one of the listener's three four-argument load events
                // (started, completed, canceled); which one is lost in this copy.
                throw new IllegalStateException("kind 2: the load event of MediaSourceEventListener.dispatch is lost in this copy");
            default:
                // Every kind other than 0, 1 and 2 lands here, for example 3 or -1, so first and
                // third must fit this call's argument types.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.i2", "a", this.first, (String) this.second, this.third, (JSONObject) this.fourth);
                return;
        }
    }

}
