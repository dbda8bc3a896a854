package unnamed;

import java.util.ArrayList;

/**
 * The programmes of a channel between two times as a portal account's server gives them
 * (BiActionDispatcher 3). The request is lost in this copy, so fetching throws; the caller logs it
 * and answers no programmes.
 */
public final class PortalPrograms {
    private PortalPrograms() {
    }

    public static ArrayList fetch(PortalSession session, Channel2 channel, long from, long until) {
        throw new IllegalStateException("PortalPrograms.fetch is lost in this copy");
    }
}
