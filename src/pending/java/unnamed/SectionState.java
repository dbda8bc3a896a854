package unnamed;

public interface SectionState extends BaseCallback {
    Object apply(Object obj, Object obj2, Object obj3);
}
