package unnamed;

public final class l0 {
    public static final k0[] d = new k0[0];
    public k0[] a;
    public int b;
    public boolean c;

    public l0() {
        this(10);
    }

    public l0(int initialCapacity) {
        if (initialCapacity < 0) {
            DispatchingAction.throwIllegalArgumentMessage("'initialCapacity' must not be negative");
            throw null;
        }
        a = initialCapacity == 0 ? d : new k0[initialCapacity];
        b = 0;
        c = false;
    }

    public final void a(k0 element) {
        if (element != null) {
            k0[] current = this.a;
            int length = current.length;
            int newCount = b + 1;
            boolean full = newCount > length;
            // a shared array (see c()) is copied before it is written to
            if (c | full) {
                k0[] grown = new k0[Math.max(current.length, (newCount >> 1) + newCount)];
                System.arraycopy(this.a, 0, grown, 0, b);
                this.a = grown;
                c = false;
            }
            this.a[b] = element;
            b = newCount;
            return;
        }
        DispatchingAction.throwNullPointer("'element' cannot be null");
    }

    public final k0 b(int index) {
        if (index >= b) {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + b);
        }
        return a[index];
    }

    // Returns the backing array itself when it is exactly full and marks it as shared
    public final k0[] c() {
        int count = this.b;
        if (count == 0) {
            return d;
        }
        k0[] current = this.a;
        if (current.length == count) {
            c = true;
            return current;
        }
        k0[] copy = new k0[count];
        System.arraycopy(current, 0, copy, 0, count);
        return copy;
    }
}
