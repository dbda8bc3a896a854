/*
 * Helpers that resolve names through different DNS paths and always return a List, never null.
 * queryHttps asks every configured provider in parallel through DnsResolver and keeps the first
 * answer. querySec and queryUdp send a TXT question, through PrimaryDnsResolver and
 * RequestExecutor.DEFAULT respectively, and return the text data of each record. Any other result
 * code yields an empty list.
 */
package unnamed;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class DnsLookup {
    public static List queryHttps(String host) {
        okhttp3.Dns resolver = DnsResolver.INSTANCE;
        // Provider groups are flattened into one list, so providers from every group take part in
        // the race.
        ArrayList providers = CollectionUtils.flatten((Iterable) DnsResolver.providerGroups);
        ArrayList arrayList = new ArrayList();
        Iterator it = providers.iterator();
        while (it.hasNext()) {
            // Providers with a null summary get no query and are left out of the race.
            String str = ((OptionSpec) it.next()).summary;
            TaskInvoker2 invoker = str != null ? new TaskInvoker2(str, host, 3) : null;
            if (invoker != null) {
                arrayList.add(invoker);
            }
        }
        // Runs the queries of all providers and takes the first answer.
        List o = (List) DnsResolver.awaitFirstResult(DnsResolver.queryContext, arrayList).value;
        List result = o;
        // A null answer from awaitFirstResult becomes an empty list.
        if (o == null) {
            result = EmptyList.INSTANCE;
        }
        return result;
    }

    public static List querySec(String str) {
        try {
            PrimaryDnsResolver primaryDnsResolver = PrimaryDnsResolver.INSTANCE;
            // The name is split into labels on dots. "example.com" becomes ["example", "com"], and
            // "example.com." gives the same result because String.split drops trailing empty
            // strings.
            DnsName name = new DnsName(Arrays.asList(str.split("\\.")));
            DnsRecord question = new DnsRecord(name, DnsRecordType.TXT);
            ResultEnvelope envelope = primaryDnsResolver.query(question);
            // Any result type other than NO_ERROR gives an empty list rather than an exception.
            if (envelope.type == ResultEnvelope.NO_ERROR) {
                Iterable<TxtRecord> iterable = (Iterable) envelope.getValue();
                // The list is pre-sized to the iterable's size when it is a Collection, otherwise
                // to 10.
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (TxtRecord record : iterable) {
                    arrayList.add(record.getData());
                }
                return arrayList;
            }
            return EmptyList.INSTANCE;
        } catch (Throwable undeclared) {
            // Exceptions leave unchanged and unwrapped, so callers see the original type.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * This matches querySec but sends the question through RequestExecutor.DEFAULT.
     */
    public static List queryUdp(String str) {
        try {
            RequestExecutor executor = RequestExecutor.DEFAULT;
            DnsName name = new DnsName(Arrays.asList(str.split("\\.")));
            DnsRecord question = new DnsRecord(name, DnsRecordType.TXT);
            ResultEnvelope envelope = executor.execute(question);
            if (envelope.type == ResultEnvelope.NO_ERROR) {
                Iterable<TxtRecord> iterable = (Iterable) envelope.getValue();
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (TxtRecord record : iterable) {
                    arrayList.add(record.getData());
                }
                return arrayList;
            }
            return EmptyList.INSTANCE;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
