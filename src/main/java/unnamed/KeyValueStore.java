/*
 * Declares put, get and remove, each taking a ChapterNode and a string; get returns a string.
 */
package unnamed;

public interface KeyValueStore {
    void put(ChapterNode chapterNode, String str);

    String get(ChapterNode chapterNode, String str);

    void remove(ChapterNode chapterNode, String str);
}
