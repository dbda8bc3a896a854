package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.ListIterator;

public final class KindedLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public KindedLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        NoResult unit = NoResult.INSTANCE;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Scope2 scope2 = (Scope2) obj;
                Holder holder = (Holder) obj2;
                ListDeque<Node2> nodes = holder.nodes;
                ListIterator listIterator = nodes.listIterator(nodes.getCount());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        obj = null;
                        break;
                    }
                    obj = listIterator.previous();
                    if (((Node2) obj).active) {
                        break;
                    }
                }
                Node2 node2 = (Node2) obj;
                if (holder.current != null) {
                    holder.detach();
                }
                holder.current = node2;
                if (node2 != null) {
                    node2.attach();
                }
                return unit;
            default:
                ((Resource) obj2).release();
                return unit;
        }
    }
}
