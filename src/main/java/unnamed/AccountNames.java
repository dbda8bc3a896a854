package unnamed;

import java.util.Collection;

/**
 * The name a newly made provider account is given: its own name (or the base given), with a
 * number added when another account already bears it ("Name 2", "Name 3"...), so the accounts
 * stay apart in the lists.
 */
public final class AccountNames {
    private AccountNames() {
    }

    /**
     * base: the name to start from (the account's when null); accounts: the accounts to keep apart
     * from (all known accounts when null). defaults: mask of the arguments the caller left out.
     */
    public static String buildName(Account2 account, String base, Collection<Account2> accounts, int defaults) {
        if ((defaults & 2) != 0 || base == null) {
            base = account.name;
        }
        if ((defaults & 4) != 0 || accounts == null) {
            accounts = AccountManager.accounts;
        }
        String name = base;
        for (int number = 2; isTaken(name, account, accounts); number++) {
            name = base + ' ' + number;
        }
        return name;
    }

    public static String build(Account2 account, String base, Collection<Account2> accounts, int defaults) {
        return buildName(account, base, accounts, defaults);
    }

    private static boolean isTaken(String name, Account2 account, Collection<Account2> accounts) {
        if (accounts == null) {
            return false;
        }
        for (Account2 other : accounts) {
            if (other != account && name.equalsIgnoreCase(other.name)) {
                return true;
            }
        }
        return false;
    }
}
