/*
 * Checks an account by requesting get.php under baseUrl with the account's username and password,
 * plus type m3u_plus and output ts, using the account's connection settings. The outcome is stored
 * in resultHolder.value. A response containing "#EXTINF" gives a result of null with code 13. A
 * missing response, or one without that marker, gives the first invoke argument with code 11.
 */
package unnamed;

public final class M3uProbeCallback implements Function22 {
    public final String baseUrl;
    public final AccountProbe accountHolder;
    public final ChannelInfo resultHolder;

    public M3uProbeCallback(String str, AccountProbe accountProbe, ChannelInfo channelInfo) {
        this.baseUrl = str;
        this.accountHolder = accountProbe;
        this.resultHolder = channelInfo;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Integer num = (Integer) o;
        AccountProbe.Result result;
        OptionsCallback optionsCallback = this.accountHolder.account;
        String username = optionsCallback.getUsername();
        String password = optionsCallback.getPassword();
        HttpUrlBuilder urlBuilder = HttpUrlBuilder.Companion.of(this.baseUrl);
        HttpUrlBuilder.appendPath(urlBuilder, "get.php");
        urlBuilder.addQueryParameter(username, "username");
        urlBuilder.addQueryParameter(password, "password");
        urlBuilder.addQueryParameter("m3u_plus", "type");
        urlBuilder.addQueryParameter("ts", "output");
        String httpUrl = urlBuilder.builder.build().toString();
        String fetchText = HttpUtils.INSTANCE.fetchText(httpUrl, optionsCallback.getConnectionSettings(), null, 1024, true);
        if (fetchText == null || !StringUtils.contains(fetchText, "#EXTINF", false)) {
            result = new AccountProbe.Result(num, 11);
        } else {
            result = new AccountProbe.Result(null, 13);
        }
        this.resultHolder.value = result;
        // The second argument is ignored, and the outcome reaches the caller only through
        // resultHolder.
        return kotlin.Unit.INSTANCE;
    }
}
