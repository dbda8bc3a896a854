package unnamed;

/** The builder a SlotArray belongs to; its members are lost in this copy. */
public class SlotOwner {
}
