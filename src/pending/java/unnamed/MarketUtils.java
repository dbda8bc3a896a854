/*
 * Looks up the device's home country through a content provider of a verified app-market package,
 * caches the result in HomeCountryPreferences and reports it to a MarketCallback. It first builds
 * the package name from an intent action and device info. It then queries the provider only if its
 * authority resolves to that same package. Failure paths that leave no country clear the cache. A
 * varint size helper and empty lifecycle hooks sit alongside.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;


import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

public class MarketUtils implements Lifecycle {
    /**
     * publicKeyJarHash is passed to the provider as the query's selection string.
     */
    public static void checkMarketHomeCountry(MarketCallback callback, Context context, String publicKeyJarHash) {
        String packageName;
        try {
            VerifiedPackageBuilder builder = new VerifiedPackageBuilder();
            Intent intent = new Intent("com.huawei.appmarket.appmarket.intent.action.AppDetail.withdetailId");
            builder.context = context.getApplicationContext();
            Base64Codec componentType = Base64Codec.ACTIVITY;
            builder.intent = intent;
            builder.componentType = componentType;
            NamedItems deviceInfo = DeviceImplFactory.getDeviceInfo(context);
            ArrayList<String> items = deviceInfo.getItems();
            int size = items.size();
            // Every device info item is added under the same title.
            for (int i = 0; i < size; i++) {
                String item = items.get(i);
                builder.addParam(deviceInfo.getTitle(), item);
            }
            // Device type 2 gets one extra parameter with empty name and value.
            if (DeviceTypeUtils.getType(context) == 2) {
                builder.addParam("", "");
            }
            packageName = builder.buildPackageName();
        } catch (Throwable e) {
            Log.e("ServiceVerifyKitUtils", "genVerifiedPackageName error");
            packageName = null;
        }
        Exception error;
        if (packageName == null) {
            Log.w("MarketHomeCountryByProvider", "get verify market package name is null");
            clearHomeCountryCache(context);
            error = new Exception("get verify market package name is null");
        } else {
            Locale locale = Locale.ROOT;
            String uriString = StringConcat.concat3("content://", packageName, ".commondata/item/1");
            Uri uri = Uri.parse(uriString);
            if (uri != null && !TextUtils.isEmpty(packageName)) {
                ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0);
                if (providerInfo != null) {
                    ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                    // The provider must belong to the verified package itself, so a provider from
                    // another app claiming the same authority is not queried.
                    if (applicationInfo != null && TextUtils.equals(packageName, applicationInfo.packageName)) {
                        Log.i("MarketHomeCountryByProvider", "valid provider uri = " + uri);
                        Cursor cursor = null;
                        String homeCountry = null;
                        try {
                            cursor = context.getContentResolver().query(Uri.parse(uriString), null, publicKeyJarHash, null, null);
                            // An empty result reports failure; homeCountry stays null, so the
                            // finally block clears the cache.
                            if (cursor == null || !cursor.moveToFirst()) {
                                Log.e("MarketHomeCountryByProvider", "cursor = null");
                                callback.onFailure(new Exception("cursor is null"));
                            } else {
                                homeCountry = cursor.getString(cursor.getColumnIndex("homecountry"));
                                if (homeCountry == null) {
                                    Log.w("MarketHomeCountryByProvider", "by provider get homeCountry is null");
                                    callback.onFailure(new Exception("get homeCountry by provider is null"));
                                } else {
                                    HomeCountryPreferences.getInstance(context).setHomeCountry(homeCountry);
                                    HomeCountryPreferences.getInstance(context).saveHomeCountry(homeCountry);
                                    // The effective duration column is optional and is saved only
                                    // when the cursor has it.
                                    if (cursor.getColumnIndex("effectiveduration") != -1) {
                                        HomeCountryPreferences.getInstance(context).saveEffectiveDuration(cursor.getLong(cursor.getColumnIndex("effectiveduration")));
                                    }
                                    callback.onSuccess(homeCountry);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("MarketHomeCountryByProvider", "query cursor exception");
                            callback.onFailure(new Exception("query cursor exception"));
                        } finally {
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Exception closeError) {
                                    Log.e("MarketHomeCountryByProvider", "close cursor exception");
                                    callback.onFailure(new Exception("close cursor exception"));
                                }
                            }
                            // Runs after every query outcome, so an empty country string is
                            // cleared from the cache even though it was already reported through
                            // onSuccess.
                            if (TextUtils.isEmpty(homeCountry)) {
                                clearHomeCountryCache(context);
                            }
                        }
                        // The query path has already reported its own result, so returning here
                        // keeps the shared failure at the end from firing too.
                        return;
                    }
                } else {
                    Log.w("MarketHomeCountryByProvider", "isProviderValid, invalid provider: " + uri);
                }
            }
            // Reached when the uri is null, the package name is empty, no provider resolves, or
            // the provider belongs to another package.
            Log.w("MarketHomeCountryByProvider", "homeCountry uri is invalid");
            clearHomeCountryCache(context);
            error = new Exception("homeCountry uri is invalid");
        }
        callback.onFailure(error);
    }

    public static void clearHomeCountryCache(Context context) {
        HomeCountryPreferences.getInstance(context).setHomeCountry(null);
        HomeCountryPreferences homeCountryPreferences = HomeCountryPreferences.getInstance(context);
        homeCountryPreferences.getClass();
        try {
            SharedPreferences.Editor editor = homeCountryPreferences.preferences.edit();
            // clear removes every key in this preferences file, not only the country; commit
            // writes synchronously, and errors are only logged.
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            Log.e("HomeCountrySharedPreference", "clear error");
        }
    }

    /**
     * Counts 7-bit groups, returning at least 1 even for 0; for 300, one shift gives 2 and a
     * second gives 0, so the size is 2. The unsigned shift means any negative value gives 10.
     */
    public static int varintSize(long value) {
        int size = 0;
        do {
            size++;
            value >>>= 7;
        } while (value != 0);
        return size;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onStart() {

    }

    // Rethrows checked exceptions (such as XmlPullParserException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable escape undeclared, and the RuntimeException
        // return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
