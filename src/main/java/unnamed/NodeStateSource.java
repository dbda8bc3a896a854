package unnamed;

/**
 * A state whose hash goes into the home rows' state key (CategoryManager). Which state it hashed
 * is lost in this copy; it gives a fixed hash, so it never by itself makes the rows rebuild.
 */
public final class NodeStateSource {
   public static final NodeStateSource DEFAULT = new NodeStateSource();

   public final int stateHash() {
      return 0;
   }
}
