/*
 * Gives the probe list a fixed shape: each Entry holds two strings and a matcher function. All
 * seven matcher classes share one base whose invoke ignores its argument and throws with the
 * class's number. So building the entries works, but matching any value fails at the first call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The probe list ValueSupplier kind 9 gives: each entry pairs two hidden strings with a matcher.
 * The matchers' checks are not known: each throws when asked.
 */
public final class ProbeTable {
    /**
     * Only the nested types are used, and the outer class is never instantiated.
     */
    private ProbeTable() {
    }

    /**
     * The name and value pass through unchanged, and matcher decides whether a probed object fits
     * the entry.
     */
    public static final class Entry {
        public final String name;
        public final String value;
        public final Function1<Object, Boolean> matcher;

        public Entry(String name, String value, Function1<Object, Boolean> matcher) {
            this.name = name;
            this.value = value;
            this.matcher = matcher;
        }
    }

    /**
     * number is 1 to 7 as set by each subclass. It only labels the exception, so a failure shows
     * which matcher was called.
     */
    abstract static class Matcher implements Function1<Object, Boolean> {
        final int number;

        Matcher(int number) {
            this.number = number;
        }

        @Override
        public final Boolean invoke(Object value) {
            // Always throws, whatever the value, including null.
            throw new IllegalStateException("matcher " + this.number);
        }
    }

    public static final class Matcher1 extends Matcher {
        public Matcher1() {
            super(1);
        }
    }

    public static final class Matcher2 extends Matcher {
        public Matcher2() {
            super(2);
        }
    }

    public static final class Matcher3 extends Matcher {
        public Matcher3() {
            super(3);
        }
    }

    public static final class Matcher4 extends Matcher {
        public Matcher4() {
            super(4);
        }
    }

    public static final class Matcher5 extends Matcher {
        public Matcher5() {
            super(5);
        }
    }

    public static final class Matcher6 extends Matcher {
        public Matcher6() {
            super(6);
        }
    }

    public static final class Matcher7 extends Matcher {
        public Matcher7() {
            super(7);
        }
    }
}
