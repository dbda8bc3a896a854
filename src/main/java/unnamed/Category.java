package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A kind of channel group guessed from a group's name: its English and Russian names, words a
 * matching name starts or ends with, and the group kind it gives.
 */
public final class Category {
    public final String name;
    public final String localizedName;
    public final String[] keywords;
    public final GroupType type;

    public Category(String name, String localizedName, String[] keywords, GroupType type) {
        this.name = name;
        this.localizedName = localizedName;
        this.keywords = keywords;
        this.type = type;
    }

    public static final Category GENERIC = new Category("Generic", "Общие", new String[0], GroupType.Generic);
    public static final Category NEWS = new Category("News", "Новости",
            new String[]{"news", "новост", "noticias", "nachrichten"}, GroupType.News);
    public static final Category SPORTS = new Category("Sport", "Спорт",
            new String[]{"sport", "спорт", "deporte", "football", "футбол"}, GroupType.Sports);
    public static final Category MOVIES = new Category("Movies", "Кино",
            new String[]{"movie", "film", "cinema", "кино", "фильм"}, GroupType.Movies);
    public static final Category MUSIC = new Category("Music", "Музыка",
            new String[]{"music", "музык", "musica"}, GroupType.Music);
    public static final Category CHILDREN = new Category("Kids", "Детские",
            new String[]{"kids", "children", "cartoon", "детск", "мульт"}, GroupType.Children);
    public static final Category EDUCATIONAL = new Category("Educational", "Познавательные",
            new String[]{"docu", "educa", "science", "познават", "докум"}, GroupType.Information);
    public static final Category FOREIGN = new Category("Foreign", "Зарубежные",
            new String[]{"foreign", "international", "зарубеж"}, GroupType.Foreign);
    public static final Category GAMES = new Category("Games", "Игры",
            new String[]{"game", "gaming", "игр"}, GroupType.Games);
    public static final Category RADIO = new Category("Radio", "Радио",
            new String[]{"radio", "радио"}, GroupType.Radio);
    public static final Category ADULT = new Category("Adult", "Взрослые",
            new String[]{"adult", "xxx", "18+"}, GroupType.Adult);

    /** The finder argument of CategoryFinder.findCategory; it is not read. */
    public static final CategoryFinder ROOT = new CategoryFinder();
    public static final CategoryFinder FINDER = ROOT;

    /** The categories a group name is matched against, in the order ties are decided. */
    public static final Lazy<List<Category>> categories = LazyKt.lazy(() -> Arrays.asList(
            NEWS, SPORTS, MOVIES, MUSIC, CHILDREN, EDUCATIONAL, FOREIGN, GAMES, RADIO, ADULT));
}
