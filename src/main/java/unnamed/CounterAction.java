/*
 * Builds a query from the controller's URL template. The third argument replaces a placeholder in
 * the template, matched without regard to case, and the resulting string goes to
 * PlaybackController2.query; the other three arguments are ignored.
 */
package unnamed;

public final class CounterAction implements QuadFunction {
    public final PlaybackController2 controller;

    public CounterAction(PlaybackController2 playbackController2) {
        this.controller = playbackController2;
    }

    @Override
    public final Object combine(Object obj, Object obj2, Object obj3, Object obj4) {
        String replacement = (String) obj3;
        PlaybackController2 playbackController2 = this.controller;
        String template = playbackController2.urlTemplate;
        // With no template configured, the result is an empty Kotlin list and no query is made.
        if (template == null) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        return PlaybackController2.query(playbackController2, null, kotlin.text.StringsKt.replace(template, ControllerStrings.decode(2), replacement, true), 3);
    }
}
