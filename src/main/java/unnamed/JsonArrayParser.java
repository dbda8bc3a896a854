/*
 * Turns a JSONArray into ChapterNode children of the held parent. importer.parseArray fills a list
 * presized to the array length, using the held ItemFilter. invoke returns whatever the mapper
 * makes of that list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

import org.json.JSONArray;

public final class JsonArrayParser implements Function1 {
    public final Importer importer;
    public final ChapterNode parent;
    public final ItemFilter parser;
    public final ListFilter mapper;

    public JsonArrayParser(Importer importer, ChapterNode chapterNode, ItemFilter itemFilter, ListFilter listFilter) {
        this.importer = importer;
        this.parent = chapterNode;
        this.parser = itemFilter;
        this.mapper = listFilter;
    }

    @Override
    public final Object invoke(Object array) {
        JSONArray jsonArray = (JSONArray) array;
        ArrayList<ChapterNode> arrayList = new ArrayList<>(jsonArray.length());
        this.importer.parseArray(jsonArray, this.parent, arrayList, this.parser, false, null);
        return this.mapper.accept(arrayList);
    }
}
