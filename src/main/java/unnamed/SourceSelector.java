package unnamed;

import java.util.List;

/** Offers the sources a load can use and takes the one picked for it. */
public interface SourceSelector {
    List<SourceOption> getOptions();

    /** The option whose url is given; with null, the option selected now (or null). */
    SourceOption findOption(String url);

    void select(SourceOption option);
}
