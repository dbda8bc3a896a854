package unnamed;

import java.util.List;

/** A provider's playlist filter: the patterns it names and the handler its playlist source hands on. */
public final class FilterChain {
    public final List<String> patterns;
    public final Object handler;

    public FilterChain(List<String> patterns, Object handler) {
        this.patterns = patterns;
        this.handler = handler;
    }
}
