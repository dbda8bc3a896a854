package unnamed;

/** Objects of an Xtream Codes provider's JSON answers, filled field by field as SwitchFunctionAlt reads them. */
public final class ApiModels {
    private ApiModels() {
    }

    /** A stream's info: only its direct source URL is read. */
    public static final class Stream {
        public String directSource;
    }

    /** One entry of a category list: id and name. */
    public static final class Category {
        public String categoryId;
        public String categoryName;
    }
}
