package unnamed;

import kotlin.Unit;

import java.util.Collection;
import java.util.Iterator;

public final class TagAction implements Function22 {
    public final String tag;
    
    public final NoArgFunction onComplete;


    public TagAction(String tag, 
            NoArgFunction onComplete
            ) {
        this.onComplete = onComplete;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Iterator it = ((Collection) obj).iterator();
        while (it.hasNext()) {
            Channel2 channel5 = (Channel2) it.next();
            AppState2.instance.getClass();
            AppState2.tagStore.addTag(channel5, StringUtils.trim(this.tag).toString());
        }
        NoArgFunction callback = this.onComplete;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
