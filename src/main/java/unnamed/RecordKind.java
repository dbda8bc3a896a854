package unnamed;

/** What a RecordWriter writes: the programme list of the guide cache, or the profile list. */
public enum RecordKind {
    Epgs,
    Profile
}
