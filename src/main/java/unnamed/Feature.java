package unnamed;

/** A switchable part of the app (DisabledFeature is one that stays off). */
public abstract class Feature {
    public abstract boolean isEnabled();
}
