/*
 * Resolves host names by racing several DNS-over-HTTPS providers and falling back to the system
 * resolver. providerGroups is flattened into one resolver per provider, built once under the class
 * lock and shared by every lookup. lookup wraps each resolver in a task, and awaitFirstResult runs
 * the tasks on the cached pool and waits for a first value. lookup returns that value or, failing
 * it, asks Dns.SYSTEM.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class DnsResolver {
    public static final List<List<OptionSpec>> providerGroups;

    /** Runs the lookups of all providers side by side (DnsLookup.queryHttps). */
    public static final Executor queryContext = java.util.concurrent.Executors.newCachedThreadPool();

    /**
     * The resolver that SettingsLambda2 kind 14 gives an OkHttp client (no caller builds that
     * case). Its lookup is lost in this copy and judged here from providerGroups and
     * awaitFirstResult: every provider's DNS-over-HTTPS endpoint (label) is asked side by side
     * through OkHttp's DnsOverHttps, reaching the endpoint by its fixed addresses (values), and the
     * first answer within 4 s wins; when none answers, the system resolver answers.
     */
    public static final okhttp3.Dns INSTANCE = DnsResolver::lookup;

    /** One DnsOverHttps resolver per provider, built once, on the first lookup. */
    private static List<okhttp3.Dns> resolvers;

    /**
     * Synchronized, so concurrent first lookups build the list only once. If getByName throws, the
     * exception leaves this method with resolvers still null, and the next lookup retries the
     * build.
     */
    private static synchronized List<okhttp3.Dns> resolvers() throws java.net.UnknownHostException {
        if (resolvers == null) {
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) HttpUtils.lazyClient.getValue();
            ArrayList<okhttp3.Dns> built = new ArrayList<>();
            for (OptionSpec provider : CollectionUtils.flatten(providerGroups)) {
                // Bootstrap addresses let DnsOverHttps connect to the endpoint without first
                // resolving the endpoint's own host name.
                ArrayList<java.net.InetAddress> bootstrap = new ArrayList<>();
                for (String address : provider.values) {
                    bootstrap.add(java.net.InetAddress.getByName(address));
                }
                built.add(new okhttp3.dnsoverhttps.DnsOverHttps.Builder().client(client)
                        .url(okhttp3.HttpUrl.get(provider.label)).bootstrapDnsHosts(bootstrap).build());
            }
            resolvers = built;
        }
        return resolvers;
    }

    static List<java.net.InetAddress> lookup(String hostname) throws java.net.UnknownHostException {
        ArrayList tasks = new ArrayList();
        for (okhttp3.Dns dns : resolvers()) {
            // An UnknownHostException from one provider becomes a null result instead of an
            // exception thrown from the task.
            tasks.add((Function0<List<java.net.InetAddress>>) () -> {
                try {
                    return dns.lookup(hostname);
                } catch (java.net.UnknownHostException e) {
                    return null;
                }
            });
        }
        List<java.net.InetAddress> found = (List<java.net.InetAddress>) awaitFirstResult(queryContext, tasks).value;
        // When awaitFirstResult yields a null value, the system resolver answers instead, and its
        // UnknownHostException, if any, reaches the caller.
        return found != null ? found : okhttp3.Dns.SYSTEM.lookup(hostname);
    }

    /**
     * Starts every task on the executor, sharing a result holder, a latch of count 1, a counter of
     * remaining tasks and a flag with them. It then waits up to 4000 ms and returns whatever value
     * and flag are stored by then. Nothing here cancels tasks still running after the wait.
     */
    public static final TaggedValue2 awaitFirstResult(final Executor executor, final ArrayList list) {
        try {
            if (list.isEmpty()) {
                // An empty list returns at once with a null value and a false flag, since no task
                // could ever release the latch.
                return new TaggedValue2(null, false);
            }

            final AtomicReference atomicReference = new AtomicReference<>();
            final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            final AtomicInteger atomicInteger = new AtomicInteger(list.size());
            for (final Object item : list) {
                executor.execute(new DispatchRunnable11(atomicReference, (Function0) item, countDownLatch, atomicInteger, atomicBoolean, 0));
            }
            // The return value of await is ignored, so a timeout and an early release are handled
            // alike: both read the current holder and flag.
            countDownLatch.await(4000L, TimeUnit.MILLISECONDS);
            return new TaggedValue2(atomicReference.get(), atomicBoolean.get());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Three groups of two providers. resolvers() flattens them, so all six endpoints run in
        // the same race.
        providerGroups = Arrays.asList(
            Arrays.asList(
                new OptionSpec(
                    Arrays.asList("1.1.1.1", "1.0.0.1", "2606:4700:4700::1111", "2606:4700:4700::1001"),
                    true,
                    "https://cloudflare-dns.com/dns-query",
                    "https://cloudflare-dns.com/dns-query"
                ),
                new OptionSpec(
                    8,
                    "https://dns.google/dns-query",
                    "https://dns.google/resolve",
                    Arrays.asList("8.8.8.8", "8.8.4.4", "2001:4860:4860::8888", "2001:4860:4860::8844")
                )
            ),
            Arrays.asList(
                new OptionSpec(
                    16,
                    "https://dns10.quad9.net/dns-query",
                    (String) null,
                    Arrays.asList("9.9.9.10", "149.112.112.10", "2620:fe::10", "2620:fe::fe:10")
                ),
                new OptionSpec(
                    Arrays.asList("94.140.14.140", "94.140.14.141", "2a10:50c0::1:ff", "2a10:50c0::2:ff"),
                    true,
                    "https://unfiltered.adguard-dns.com/dns-query",
                    "https://unfiltered.adguard-dns.com/resolve"
                )
            ),
            Arrays.asList(
                new OptionSpec(
                    8,
                    "https://dns.nextdns.io/dns-query",
                    "https://dns.nextdns.io/dns-query",
                    Arrays.asList("45.90.28.0", "45.90.30.0", "2a07:a8c0::", "2a07:a8c1::")
                ),
                new OptionSpec(
                    24,
                    "https://freedns.controld.com/p0",
                    (String) null,
                    Arrays.asList("76.76.2.0", "76.76.10.0", "2606:1a40::", "2606:1a40:1::")
                )
            )
        );
    }
}
