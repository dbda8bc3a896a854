package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A lazy value's initializer, chosen by kind. Kind 13: SportDetector's prefix index, built from
 * its word tags: each word is filed under its first four characters as a (word, match) pair, so
 * findPrefixMatch finds the words a longer word starts with. Kind 10 (GlobalState's shared value)
 * is not known and throws.
 */
public final class IndexedInitializer implements Function0 {
    public final int kind;

    public IndexedInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 13: {
                HashMap<String, List<Pair3>> index = new HashMap<>();
                for (Map.Entry<String, SportMatch> entry : SportDetector.wordTags.entrySet()) {
                    String word = entry.getKey();
                    String key = word.substring(0, 4);
                    List<Pair3> bucket = index.get(key);
                    if (bucket == null) {
                        bucket = new ArrayList<>();
                        index.put(key, bucket);
                    }
                    bucket.add(new Pair3(word, entry.getValue()));
                }
                return index;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
