package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Gives the part of a group name that names the group itself: an account name joined to it as
 * "Account - Group" or "Group - Account" (see ChannelRepository.updateChannels) is taken off.
 */
public final class AccountNameFilter implements Function1<String, String> {
    public final List<String> accounts;

    public AccountNameFilter(List<String> accounts) {
        this.accounts = accounts;
    }

    @Override
    public final String invoke(String name) {
        for (String account : this.accounts) {
            if (account == null || account.isEmpty()) {
                continue;
            }
            String prefix = account + " - ";
            if (name.startsWith(prefix) && name.length() > prefix.length()) {
                return name.substring(prefix.length());
            }
            String suffix = " - " + account;
            if (name.endsWith(suffix) && name.length() > suffix.length()) {
                return name.substring(0, name.length() - suffix.length());
            }
        }
        return name;
    }
}
