/*
 * Translates between media route feature strings and media intent category strings, in a direction
 * fixed by mode. The three known names map one-to-one, and any other string passes through
 * unchanged. andThen and compose use the Function defaults, so the mapper chains with other
 * functions.
 */
package unnamed;


import java.util.function.Function;

public final class RouteCategoryMapper implements Function
{
    public final int mode;

    public RouteCategoryMapper(final int mode) {
        this.mode = mode;
    }

    @Override
    public Function andThen(final Function function) {
        return Function.super.andThen(function);
    }

    // Mode 0 maps route features to intent categories; any other mode maps categories back to features.
    @Override
    public final Object apply(final Object o) {
        // Input must be a String; any other type throws ClassCastException.
        final String value = (String) o;
        switch (this.mode) {
            case 0: {
                // getClass() makes a null input throw NullPointerException before the switch runs.
                value.getClass();
                switch (value) {
                    // For example, mode 0 turns "android.media.route.feature.LIVE_AUDIO" into
                    // "android.media.intent.category.LIVE_AUDIO". Any other mode maps it back, so
                    // applying the two directions in turn restores the input.
                    case "android.media.route.feature.REMOTE_PLAYBACK":
                        return "android.media.intent.category.REMOTE_PLAYBACK";
                    case "android.media.route.feature.LIVE_AUDIO":
                        return "android.media.intent.category.LIVE_AUDIO";
                    case "android.media.route.feature.LIVE_VIDEO":
                        return "android.media.intent.category.LIVE_VIDEO";
                    // Unknown names are returned as given, so a custom string is unchanged in
                    // either direction.
                    default:
                        return value;
                }
            }
            default: {
                value.getClass();
                switch (value) {
                    case "android.media.intent.category.REMOTE_PLAYBACK":
                        return "android.media.route.feature.REMOTE_PLAYBACK";
                    case "android.media.intent.category.LIVE_AUDIO":
                        return "android.media.route.feature.LIVE_AUDIO";
                    case "android.media.intent.category.LIVE_VIDEO":
                        return "android.media.route.feature.LIVE_VIDEO";
                    default:
                        return value;
                }
            }
        }
    }
    
    @Override
    public Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
