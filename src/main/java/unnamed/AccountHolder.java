package unnamed;

import java.util.List;

/**
 * The provider's answer about one account (its user_info object): expiry, allowed output formats,
 * status, connection limit, auth and trial flags, and the provider's message, as the provider gave them.
 */
public final class AccountHolder {
    public String expDate;
    public List outputFormats;
    public String status;
    public int maxConnections;
    public boolean authorized;
    public boolean trial;
    public String message;
}
