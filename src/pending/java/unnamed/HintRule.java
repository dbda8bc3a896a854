package unnamed;

public final class HintRule {
    public final Callback2<HintParams, String> textProvider;
    public final Callback2<HintParams, Boolean> predicate;

    public HintRule(Callback2 callback2) {
        this(callback2, new Rules(9));
    }

    public HintRule(Callback2<? super HintParams, String> callback2, Callback2<? super HintParams, Boolean> callback22) {
        this.textProvider = (Callback2<HintParams, String>) callback2;
        this.predicate = (Callback2<HintParams, Boolean>) callback22;
    }
}
