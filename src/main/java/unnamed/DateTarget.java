package unnamed;

/** What a date chosen on a DateListScreen is for (TaskLambda2 kind 1); its members are lost in this copy. */
public class DateTarget {
}
