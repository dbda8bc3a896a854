/*
 * A callback invoked with one JSON field name at a time while the caller walks an object in an
 * android JsonReader. It reads or skips that field's value from the same reader, so each call must
 * consume exactly one value to keep the reader aligned. Kind 0 writes results into a ChapterNode
 * and its metadata, and kind 1 writes into three ChannelInfo holders. Results are passed out
 * through mutable holders, and the return value is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.util.JsonReader;

import java.io.EOFException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

// Kind 0 reads the fields of a movie entry; any other kind reads a channel's name, url and lang.
public final class MovieFieldReader implements Function1 {

    /**
     * Chooses the branch in invoke: 0 from the first constructor, 1 from the second.
     */
    public final int kind;
    /**
     * The first, second and third fields hold branch-specific objects that invoke casts back to
     * their real types.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Receives the category in kind 0 and the url in kind 1.
     */
    public final ChannelInfo target;
    public final JsonReader reader;

    /**
     * The actor buffer is reused as scratch space for genres and is cleared on each genres field.
     */
    public MovieFieldReader(ChapterNode video, JsonReader reader, ArrayList actorBuffer,
                                     RemoteListLoader tagHolder, ChannelInfo categoryRef) {
        this.kind = 0;
        this.first = video;
        this.reader = reader;
        this.second = actorBuffer;
        this.third = tagHolder;
        this.target = categoryRef;
    }

    /**
     * In invoke the set is passed to JsonParser.readValue, the second holder receives lang, the
     * third receives name and the target receives url.
     */
    public MovieFieldReader(ChannelInfo urlRef, JsonReader reader, Set below, ChannelInfo attributeNamesRef, ChannelInfo versionRef) {
        this.kind = 1;
        this.first = below;
        this.second = attributeNamesRef;
        this.third = versionRef;
        this.target = urlRef;
        this.reader = reader;
    }

    @Override
    public Object invoke(Object p1) {
        // All throwables, checked ones included, pass through rethrow unchanged, because
        // Function1.invoke declares none.
        try {
            switch (kind) {
                case 0:
                    ChapterNode video = (ChapterNode) first;
                    ArrayList actorBuffer = (ArrayList) second;
                    RemoteListLoader tagHolder = (RemoteListLoader) third;
                    // In both branches the argument is the current field name, and the reader is
                    // positioned at its value.
                    String tagName = (String) p1;
                    switch (tagName) {
                        case "name": {
                            video.setName(reader.nextString());
                            break;
                        } case "url": {
                        // Blank strings become null via nullIfBlank here and in the other string
                        // fields.
                        video.source = StringUtils2.nullIfBlank(reader.nextString());
                        break;
                    } case "year": {
                        String value = StringUtils2.nullIfBlank(reader.nextString());
                        if (value != null) {
                            // A year that does not parse as base-10 leaves the existing year
                            // untouched.
                            Number year = NumberParser.parseIntOrNull(10, value);
                            if (year != null) {
                                video.metadata.year = year.intValue();
                            }
                        }
                        break;
                    } case "genres": {
                        // Cleared first so genres from an earlier entry do not carry over.
                        actorBuffer.clear();
                        Logger5 logger = Clock.logger;
                        // an empty document leaves the genres empty
                        arrayBlock: {
                            try {
                                // Peeking detects an exhausted document, and the EOFException
                                // jumps past the array so genres become an empty cached list.
                                reader.peek();
                            } catch (EOFException e) {
                                Logger5 clockLogger = Clock.logger;
                                break arrayBlock;
                            }
                            reader.beginArray();
                            while (reader.hasNext()) {
                                Logger5 elementLogger = Clock.logger;
                                // Each array element is read by JsonParser.readElement with a task
                                // that shares the reader and buffer.
                                JsonParser.readElement(reader, new LambdaTask(reader, actorBuffer, tagName, 13));
                                Unit done = Unit.INSTANCE;
                            }
                            reader.endArray();
                        }
                        // The collected genres are stored through getCachedList rather than as the
                        // scratch buffer itself.
                        video.metadata.genres = tagHolder.getCachedList(actorBuffer);
                        break;
                    } case "o_name": {
                        // Skipped fields still consume their value so the next name is read
                        // correctly.
                        reader.skipValue();
                        break;
                    } case "director": {
                        String value = StringUtils2.nullIfBlank(reader.nextString());
                        if (value != null) {
                            EpgProgram metadata = video.metadata;
                            // The value is split on commas, newlines and carriage returns, and
                            // blank pieces are dropped. For example, "A, B,\n" yields A and B.
                            Iterable pieces = (Iterable) StringUtils.split(value, new String[]{",", "\n", "\r"}, 0, 6);
                            ArrayList names = new ArrayList<>();
                            for (String piece : (Iterable<String>) pieces) {
                                String cleaned = StringUtils2.nullIfBlank(piece);
                                if (cleaned != null) {
                                    names.add(cleaned);
                                }
                            }
                            metadata.directors = tagHolder.getCachedList(names);
                        }
                        break;
                    } case "actors": {
                        String value = StringUtils2.nullIfBlank(reader.nextString());
                        if (value != null) {
                            EpgProgram metadata = video.metadata;
                            Iterable pieces = (Iterable) StringUtils.split(value, new String[]{",", "\n", "\r"}, 0, 6);
                            ArrayList names = new ArrayList<>();
                            for (String piece : (Iterable<String>) pieces) {
                                String cleaned = StringUtils2.nullIfBlank(piece);
                                if (cleaned != null) {
                                    names.add(cleaned);
                                }
                            }
                            metadata.actors = tagHolder.getCachedList(names);
                        }
                        break;
                    } case "country": {
                        String value = StringUtils2.nullIfBlank(reader.nextString());
                        if (value != null) {
                            EpgProgram metadata = video.metadata;
                            Iterable pieces = (Iterable) StringUtils.split(value, new String[]{",", "\n", "\r"}, 0, 6);
                            ArrayList names = new ArrayList<>();
                            for (String piece : (Iterable<String>) pieces) {
                                String cleaned = StringUtils2.nullIfBlank(piece);
                                if (cleaned != null) {
                                    names.add(cleaned);
                                }
                            }
                            metadata.countries = tagHolder.getCachedList(names);
                        }
                        break;
                    } case "cover": {
                        video.metadata.posterUrl = StringUtils2.nullIfBlank(reader.nextString());
                        break;
                    } case "description": {
                        video.metadata.description = StringUtils2.nullIfBlank(reader.nextString());
                        break;
                    } case "comments": {
                        reader.skipValue();
                        break;
                    } case "id": {
                        reader.skipValue();
                        break;
                    } case "category": {
                        String value = StringUtils2.nullIfBlank(reader.nextString());
                        if (value != null) {
                            // Unlike the kind 1 fields, a blank category leaves the previous
                            // target value in place.
                            target.value = value;
                        }
                        break;
                    } case "censored": {
                        // Only the exact string "1" marks the entry adult, while "0", "true" or
                        // anything else clears it.
                        video.adult = ObjectUtils.areEqual(reader.nextString(), "1");
                        break;
                    } default: {
                        Logger5 logger = Clock.logger;
                        // Unknown fields are skipped so that new fields in the input do not break
                        // parsing.
                        reader.skipValue();
                        break;
                    }
                    }
                    return Unit.INSTANCE;

                default:
                    JsonReader reader = this.reader;
                    Set under = (Set) first;
                    ChannelInfo langRef = (ChannelInfo) second;
                    ChannelInfo nameRef = (ChannelInfo) third;
                    String attrTag = (String) p1;
                    switch (attrTag) {
                        case "name": {
                            Logger5 logger = Clock.logger;
                            // These three fields read through JsonParser.readValue with the field
                            // name and set, and a blank result overwrites the holder with null.
                            String name = StringUtils2.nullIfBlank(JsonParser.readValue(reader, attrTag, under));
                                    nameRef.value = name;
                            break;
                        }
                        case "url": {
                             Logger5 logger = Clock.logger;
                             String m = StringUtils2.nullIfBlank(JsonParser.readValue(reader, attrTag, under));
                             target.value = m;
                             break;
                        }
                        case "lang": {
                             Logger5 logger = Clock.logger;
                             String m = StringUtils2.nullIfBlank(JsonParser.readValue(reader, attrTag, under));
                             langRef.value = m;
                            break;
                        }
                        default: {
                            Logger5 logger = Clock.logger;
                            // Unrecognised channel fields are consumed and ignored.
                            reader.skipValue();
                            break;
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Writing throw keeps the compiler satisfied, since rethrow itself throws and never
            // returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // After erasure the cast to T does not run at runtime, so the original throwable
        // propagates with its own type.
        throw (T) thrown;
    }

}
