package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import java.util.ListIterator;

public final class ActionDispatcher3 extends Lambda implements Function1 {
    public final Holder state;

    public ActionDispatcher3(Holder holder) {
        super(1);
        state = holder;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Node2 node2;
        Scope2 scope = (Scope2) obj;
        Holder holder = state;
        Node2 node22 = holder.current;
        if (node22 == null) {
            // Last active node, searched from the end
            NodeList<Node2> list = holder.nodes;
            ListIterator<Node2> listIterator = list.listIterator(list.getSize());
            while (true) {
                boolean hasPrevious = listIterator.hasPrevious();
                Node2 previous;
                if (hasPrevious) {
                    previous = listIterator.previous();
                    if (previous.active) {
                        node2 = previous;
                        break;
                    }
                } else {
                    node2 = null;
                    break;
                }
            }
        } else {
            node2 = node22;
        }
        if (node2 != null) {
            node2.apply(scope);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
