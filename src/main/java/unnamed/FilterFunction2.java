/*
 * One function object whose opcode picks one of three actions on the stored argument string.
 * Opcode 0 removes the string from a Channel's tags. Opcode 1 builds a discontinuity line around
 * it. Any other opcode returns a copy of a Recording with the string added to its log.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import studio.daldefen.ottnavigator.recording.Recording;

public final class FilterFunction2 implements Function1 {
    public final int opcode;
    public final String argument;

    public FilterFunction2(String argument, int opcode) {
        this.opcode = opcode;
        this.argument = argument;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i = this.opcode;
        String str = this.argument;
        switch (i) {
            case 0:
                Channel channel = (Channel) obj;
                Iterable iterable = (Iterable) channel.getTags();
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Every tag equal to the argument is dropped, duplicates included; the
                    // filtered list replaces the tags and the call returns Unit.
                    if (!ObjectUtils.areEqual((String) next, str)) {
                        arrayList.add(next);
                    }
                }
                channel.setTags(arrayList);
                return Unit.INSTANCE;
            case 1:
                Cursor2 cursor2 = (Cursor2) obj;
                return "#EXT-X-DISCONTINUITY" + cursor2.getNames().get(1) + str + cursor2.getNames().get(1);
            default:
                Recording recording = (Recording) obj;
                // takeLast(40) keeps at most the 40 newest entries, so a log that already holds 40
                // loses its oldest entry when the argument is added.
                return Recording.copy(recording, null, null, null, null, null, null, 0, 0L, 0L, 0L, 0, 0L, 0L, CollectionUtils.takeLast(40, CollectionUtils.plus((Collection) recording.log, str)), 0, 0L, false, null, false, null, null, -134217729, 15);
        }
    }
}
