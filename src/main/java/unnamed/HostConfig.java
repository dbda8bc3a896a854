package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class HostConfig {
    public static final List<String> apiHosts = Arrays.asList(new String[] {"primary.example", "mirror1.example", "mirror2.example", "mirror3.example"});

    /**
     * The two list hosts plus every API host but the first, so primary.example is left out.
     */
    public static final ArrayList allowedHosts = CollectionUtils.plus((Collection) Arrays.asList(new String[] {"lists1.example", "lists2.example"}), (Iterable) CollectionUtils.drop((Iterable) apiHosts, 1));

    /** The hosts a remote list is fetched from, tried in this order. */
    public static final ArrayList hosts = allowedHosts;
}
