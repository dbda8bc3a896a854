/*
 * Two-argument callback that adds the trimmed tag to each Channel2 in the collection passed as its
 * first argument, then runs the optional completion callback. The second argument is ignored and
 * Unit is returned.
 */
package unnamed;

import kotlin.Unit;

import java.util.Collection;
import java.util.Iterator;

public final class TagAction implements Function22 {
    public final String tag;
    
    public final Function0 onComplete;


    public TagAction(String tag, 
            Function0 onComplete
            ) {
        this.onComplete = onComplete;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Iterator it = ((Collection) obj).iterator();
        // Every element must be a Channel2, or the cast throws ClassCastException partway through,
        // leaving earlier channels already tagged.
        while (it.hasNext()) {
            Channel2 channel5 = (Channel2) it.next();
            AppState2.instance.getClass();
            // The tag is trimmed again on each pass through the loop.
            ChannelTags.addTag(channel5, StringUtils.trim(this.tag).toString());
        }
        Function0 callback = this.onComplete;
        // onComplete may be null, in which case only the tagging happens.
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
