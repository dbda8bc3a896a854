package unnamed;

/** The holder a TagObserver is registered for; its members are lost in this copy. */
public class TagOwner {
}
