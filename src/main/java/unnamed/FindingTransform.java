package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import studio.daldefen.ottnavigator.recording.Recording;

/**
 * Store update that applies transform to the one recording with this id and leaves the new
 * entry in result. Other entries are kept as they are; with no such id the list is unchanged and
 * result stays null.
 */
public final class FindingTransform implements Function1 {
    public final String id;
    public final Function1 transform;
    public final Ref.ObjectRef result;

    public FindingTransform(String id, Function1 transform, Ref.ObjectRef result) {
        this.id = id;
        this.transform = transform;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        List<Recording> list = (List<Recording>) obj;
        ArrayList<Recording> out = new ArrayList<>(list.size());
        for (Recording rec : list) {
            if (rec.id.equals(id)) {
                rec = (Recording) transform.invoke(rec);
                result.element = rec;
            }
            out.add(rec);
        }
        return out;
    }
}
