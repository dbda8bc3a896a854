/*
 * Refreshes a list of accounts one at a time through ProviderUpdateTask.refreshProvider, sleeping
 * one second between consecutive accounts, and adds each non-null result pair to a shared
 * synchronized list. Any exception, including a checked InterruptedException from the sleep, is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class BatchLoader implements Function1 {
    public final ProviderUpdateTask loader;
    public final SynchronizedArrayList<Pair3<Integer, List<Channel2>>> results;

    public BatchLoader(ProviderUpdateTask providerUpdateTask, SynchronizedArrayList<Pair3<Integer, List<Channel2>>> synchronizedArrayList) {
        this.loader = providerUpdateTask;
        this.results = synchronizedArrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = 0;
            for (Object obj2 : (List) obj) {
                int next = i + 1;
                // Guards the running index against int overflow.
                if (i < 0) {
                    Checks.throwIndexOverflow();
                    throw null;
                }
                Account2 account = (Account2) obj2;
                // pause between consecutive accounts
                if (i > 0) {
                    Thread.sleep(1000L);
                }
                // A null result is dropped, so the results list can hold fewer pairs than there
                // are accounts.
                Pair3<Integer, List<Channel2>> result = this.loader.refreshProvider(account);
                if (result != null) {
                    this.results.add(result);
                }
                i = next;
            }
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave invoke without being declared; the
     * return type exists only so that callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
