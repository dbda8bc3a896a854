package unnamed;

/** An entry that the TV guide screen is opened at (ActionRunner kind 28); its content is lost in this copy. */
public final class GuideItem {
}
