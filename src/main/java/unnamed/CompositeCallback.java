/*
 * Multi-purpose callback. Its invoke behaviour is chosen by type, while its other interface
 * methods ignore type: window-insets handling, corner-size conversion, a matcher that never
 * matches and a call forwarded to AppLovinLambdaBridge. Static helpers join strings, trim a
 * string, and build and throw specific exceptions. Constructors that take a TargetBuilder never
 * store it, and two of them fix type regardless of their arguments.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Insets;
import android.media.AudioFocusRequest;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import java.io.IOException;
import java.net.ProtocolException;
import java.security.spec.InvalidKeySpecException;

import javax.net.ssl.SSLPeerUnverifiedException;

import studio.daldefen.ottnavigator.ui.views.ViewFactory;

public final class CompositeCallback implements CornerSizeOperator, Transformer2, OnApplyWindowInsetsListener, ListenerEvent, RangeMatcher {
	public final int type;

    /**
     * Builder and error are discarded; only the last argument becomes type.
     */
    public CompositeCallback(final LifecycleTarget.TargetBuilder builder, final com.google.android.exoplayer2.source.LoadEventInfo error, final int modHashIsInt) {
            super();
        this.type = modHashIsInt;
    }

    /**
     * The int is ignored and type is always 8, so invoke runs beforeStop then onStop.
     */
    public CompositeCallback(final LifecycleTarget.TargetBuilder builder, final int m) {
        super();
        this.type = 8;
    }

    public CompositeCallback(final LifecycleTarget.TargetBuilder builder, final Object hello, final Object world, final int m) {
        super();
        this.type = m;
    }


    /**
     * The boolean is ignored; type 6 makes invoke call onPause.
     */
    public CompositeCallback(final LifecycleTarget.TargetBuilder builder, final boolean y) {
        super();
        this.type = 6;
    }

    public CompositeCallback(final int m){
		super();
		this.type = m;
	}

    /**
     * Sums the first three arguments and combines that sum with the fourth, e.g. (1, 2, 3, 4)
     * calls combine(6, 4).
     */
    public static int combineSum(int idx, int value_offset_mod, int length_offset, int length_length_mod){
        return NumberUtils2.combine(idx + value_offset_mod + length_offset, length_length_mod);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat initializer2) {
            androidx.core.graphics.Insets insets;
            // Outside the TV interface, and only when the resolved mode's tvFlag differs from Tv,
            // insets come from ViewFactory.insetsOf; both other paths use getInsets with type mask
            // 655.
            if (!DeviceProfiles.useTvInterface()) {
                FeatureFlags.Companion.getClass();
                if (DeviceProfiles.resolveMode().tvFlag != FeatureFlags.Tv) {
                    final ViewFactory viewFactory = ViewFactory.INSTANCE;
                    insets = ViewFactory.insetsOf(InsetsHelper.read(initializer2), false, false, 4);
                }
                else {
                    insets = initializer2.getInsets(655);
                }
            }
            else {
                
                insets = initializer2.getInsets(655);
            }
            final ViewFactory viewFactory2 = ViewFactory.INSTANCE;
            // The chosen insets are applied to the view, and the incoming object is returned as
            // received.
            InsetsHelper.apply(view, insets);
        
        return initializer2;
    }

    @Override
    public final boolean matches(final int c, final int c2, final int hookLen, int random, int i) {
        return false;
    }

    @Override
    public CornerSize transform(final CornerSize cs) {
        CornerSize size;
        // Only a FixedCornerSize is replaced, by a BoundedCornerSize of equal size; any other
        // value, null included, is returned unchanged.
        if (cs instanceof FixedCornerSize) {
            size = cs;
            size = new BoundedCornerSize(((FixedCornerSize) size).size);
        }
        else {
            size = cs;
        }
        return size;
    }

    @Override
    public Object apply(Object input) {
        return com.applovin.impl.AppLovinLambdaBridge.call(AppLovinNativeAdImpl.class, "p", input);
    }

    public static int topInset(final Insets o) {
       return o.top;
    }
    public static Bitmap.Config hardwareConfig() {
       return Bitmap.Config.HARDWARE;
    }

    public static AudioFocusRequest toAudioFocusRequest(Object in){
        // Unchecked downcast: an argument that is not an AudioFocusRequest throws
        // ClassCastException, and null passes through.
        return (AudioFocusRequest) in;
    }

    public static String trimSuffix(int s, int timestamp, String i){
        // Drops timestamp characters from the front and s from the end, so (2, 1, "abcdef") gives
        // "bcd"; a start past the computed end throws StringIndexOutOfBoundsException.
        return i.substring(timestamp, i.length() - s);
    }

    public static StringBuilder concat3(String a, String b, String c){
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder concat5(String a, String b, String c, String d, String e){
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static void throwInvalidKey(Object arg) throws InvalidKeySpecException {
        throw new InvalidKeySpecException(arg.toString());
    }

    public static void throwPeerUnverified(Object error, String message) throws SSLPeerUnverifiedException{
        // The message text comes first, followed by the error's string form.
        throw new SSLPeerUnverifiedException(new StringBuilder(message).append(error).toString());
    }

    public static void throwState(String message){
        throw new IllegalStateException(message);
    }

    public static void throwArgument(String prefix, int arg){
        String message = new StringBuilder(prefix).append(arg).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwStateWithBuilder(StringBuilder sb, Object a, Object b, Object c){
        // The caller's builder is mutated, so it still holds the full message after the throw.
        sb.append(a);
        sb.append(b);
        sb.append(c);
        String message = sb.toString();
        throw new IllegalStateException(message);
    }

    public static void throwIo(Object error, String message) throws IOException {
        String fullMessage = new StringBuilder(message).append(error).toString();
        throw new IOException(fullMessage);
    }

    public static void throwProtocol(String message) throws ProtocolException {
        throw new ProtocolException(message);
    }

    @Override
    public final void invoke(final Object target) {
        // Types 5 to 10 treat target as a LifecycleTarget, and three of them call a before-hook
        // ahead of the main one.
        switch (this.type) {
            case 5:
                ((LifecycleTarget) target).beforeStart();
                ((LifecycleTarget) target).onStart();
                break;
            case 6:
                ((LifecycleTarget) target).onPause();
                break;
            case 7:
                ((LifecycleTarget) target).onResume();
                break;
            case 8:
                ((LifecycleTarget) target).beforeStop();
                ((LifecycleTarget) target).onStop();
                break;
            case 9:
                ((LifecycleTarget) target).onReleased();
                break;
            case 10:
                ((LifecycleTarget) target).beforeReset();
                ((LifecycleTarget) target).onReset();
                break;
            default:
                // Every other type, including any value outside 5 to 10 from the int-taking
                // constructors, casts target to Player.EventListener and reports an unexpected
                // ExoPlaybackException that wraps ExoTimeoutException(1) inside a
                // RuntimeException.
                com.google.android.exoplayer2.ExoTimeoutException retry = new com.google.android.exoplayer2.ExoTimeoutException(1);
                ((com.google.android.exoplayer2.Player.EventListener) target).onPlayerError(com.google.android.exoplayer2.ExoPlaybackException.createForUnexpected(new RuntimeException(retry)));
                break;
        }
    }
    
    
    
    
}
