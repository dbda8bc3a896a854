package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Searches one source of the VOD tree for the query: every node below root whose name (or episode
 * title) holds all words of the query goes to the shared counted callback. It stops when a newer
 * search has started or the callback wants no more.
 */
public final class TreeSearchRunnable implements Runnable {
    public final GenerationToken token;
    public final TreeIndex tree;
    public final ChapterNode root;
    public final String query;
    public final CountedCallback callback;

    public TreeSearchRunnable(GenerationToken token, TreeIndex tree, ChapterNode root, String query, CountedCallback callback) {
        this.token = token;
        this.tree = tree;
        this.root = root;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public final void run() {
        List<String> words = Arrays.asList(this.query.trim().split("\\s+"));
        ArrayDeque<ChapterNode> pending = new ArrayDeque<>(new ArrayList<>(this.root.getChildren()));
        while (!pending.isEmpty()) {
            if (!this.token.isCurrent()) {
                return;
            }
            ChapterNode node = pending.poll();
            EpgProgram metadata = node.metadata;
            if (Analytics3.matches(metadata.prefix, words) || Analytics3.matches(metadata.subtitle, words)) {
                if (!this.callback.offer(node)) {
                    return;
                }
            }
            pending.addAll(new ArrayList<>(node.getChildren()));
        }
    }
}
