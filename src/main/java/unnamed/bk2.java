package unnamed;

import java.util.ArrayList;

/** Queue of the keys an EvictedKeyCache evicted. */
public class bk2 {
    public ArrayList<Integer> g = new ArrayList<>();
}
