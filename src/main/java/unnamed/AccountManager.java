package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.SparseArray;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.App;

public final class AccountManager {
   public static final AccountManager INSTANCE = new AccountManager();
   public static volatile List<Account2> accounts;
   public static List<Account2> visibleAccounts;
   public static final Logger5 providerMap;

   public static Account2 findAccountOf(Channel2 channel) {
      return channel != null ? findAccountById(channel.providerId, true) : null;
   }

   public static StreamProvider providerOf(Channel2 channel) {
      StreamProvider provider;
      if (channel != null) {
         found: {
            Account2 account = findAccountById(channel.providerId, true);
            if (account != null) {
               provider = account.provider;
               if (provider != null) {
                  break found;
               }
            }

            provider = null;
         }
      } else {
         provider = null;
      }

      return provider;
   }

   public static StreamProvider providerOfEntry(ChapterNode entry) {
      StreamProvider provider;
      if (entry != null) {
         found: {
            Account2 account = findAccountById(entry.season, true);
            if (account != null) {
               provider = account.provider;
               if (provider != null) {
                  break found;
               }
            }

            provider = null;
         }
      } else {
         provider = null;
      }

      return provider;
   }

   public static void resolveAccount(Account2 account) {
      ProviderType registry = findProviderType(account.type);
      if (registry != null) {
         Collection<Account2> known = accounts;
         boolean isNew = true;
         if (!known.isEmpty()) {
            Iterator<Account2> iterator = known.iterator();

            while(iterator.hasNext()) {
               if (iterator.next().id == account.id) {
                  isNew = false;
                  break;
               }
            }
         }

         if (ObjectUtils.equal(account.type, "_playlist")) {
            String url = account.url;
            if (url != null && StringAffixes.startsWith(url, "portal::", false)) {
               ProviderType portal = findProviderType("vportal");
               if (portal != null) {
                  account.type = portal.providerName;
                  account.typeDescriptor = portal;
                  account.name = StringAffixes.replace(account.name, registry.getTitle(), portal.getTitle(), false);
                  return;
               }
            }
         }

         if ((registry.flags & 64) == 64 && isNew) {
            account.typeDescriptor = registry;
            bindAccount(account);
            StreamProvider provider = (StreamProvider)registry.factory.invoke(account);
            account.provider = provider;
            provider.account = account;
            provider.isSupportedUrl((String)null);
            Logger5 config = Clock.provider;
         }
      }
   }

   // Only touches the descriptor's settings and the shared registries; fails on an unbound account.
   public static void bindAccount(Account2 account) {
      ProviderType registry = account.typeDescriptor;
      registry.settings.getClass();
      ProviderType.Registry providers = ProviderType.registry;
   }

   public final void load(SharedPreferences prefs) {
      String raw = prefs.getString((String)PrefKeys.accountsKey.getValue(), (String)null);
      if (raw != null) {
         // plain JSON is used as is, anything else is Base64 of the double-encrypted JSON
         if (!StringUtils.startsWithChar(raw, '[')) {
            byte[] decoded = Base64.decode(raw, 11);
            byte[] outer = Closeables.decrypt(CipherB.cipher, decoded);
            if (outer != null) {
               byte[] inner = Closeables.decrypt(CipherA.cipher, outer);
               if (inner != null) {
                  raw = new String(inner, CharsetHolder.UTF_8);
               } else {
                  raw = null;
               }
            } else {
               raw = null;
            }
         }
      } else {
         raw = null;
      }

      synchronized (this) {
         if (raw != null) {
            ArrayList parsed = parseAccounts(raw);
            ArrayList<Account2> loaded = new ArrayList<>();
            Logger5 extraProviders = new Logger5(() -> ProviderType.registry.getRegistry());
            for (Account2 account : (ArrayList<Account2>)parsed) {
               String type = account.type;
               ProviderType registry;
               if (type == null) {
                  registry = null;
               } else {
                  ThreadLocalHolder<SparseArray<String>> cache = StringResourceCache.sCache;
                  String key = NativeBridge.INSTANCE.decodeName(type);
                  registry = (ProviderType)((Map)providerMap.getValue()).get(key);
                  if (registry == null) {
                     registry = (ProviderType)((Map)extraProviders.getValue()).get(key);
                  }
               }

               if (registry == null) {
                  continue;
               }

               account.typeDescriptor = registry;
               bindAccount(account);
               StreamProvider provider = (StreamProvider)registry.factory.invoke(account);
               account.provider = provider;
               provider.account = account;
               loaded.add(account);
            }

            this.commitAccounts(loaded, (SharedPreferences)null);
         } else {
            this.commitAccounts(new ArrayList<>(), (SharedPreferences)null);
         }
      }
   }

   public final synchronized void updateAccount(Account2 account, SharedPreferences prefs) {
      ProviderType registry = findProviderType(account.type);
      if (registry == null) {
         return;
      }

      account.typeDescriptor = registry;
      bindAccount(account);
      StreamProvider provider = (StreamProvider)registry.factory.invoke(account);
      account.provider = provider;
      provider.account = account;
      ArrayList<Account2> updated = new ArrayList<>();
      Iterator<Account2> iterator = accounts.iterator();

      while(iterator.hasNext()) {
         Account2 existing = iterator.next();
         if (ObjectUtils.equal(existing, account)) {
            updated.add(account);
         } else {
            updated.add(existing);
         }
      }

      if (!updated.contains(account)) {
         updated.add(account);
      }

      this.commitAccounts(updated, prefs);
   }

   public final synchronized boolean removeAccount(Account2 account, SharedPreferences prefs) {
      ArrayList<Account2> remaining = new ArrayList<>();
      remaining.addAll((Collection)accounts);
      if (!remaining.remove(account)) {
         return false;
      } else {
         int id = account.id;
         CacheManager2 cacheManager = CacheManager2.INSTANCE;
         CacheManager2.remove2("fs/knch/" + id);
         // The account's cached channel list (ProviderUpdateTask keeps it in SyncCache).
         CacheSource cacheName = new ChannelGroupsCallback(account.id);
         SyncCache.remove(cacheName.key);
         Iterator<File> files = ((List<File>)FileUtils.listSavedFiles(account.id)).iterator();

         while(files.hasNext()) {
            File file = files.next();
            file.delete();
         }

         Logger5 config = Clock.provider;
         AppState2.execute(AppState2.INSTANCE, new ObfuscatedTask(21, account));

         this.commitAccounts(remaining, prefs);
         return true;
      }
   }

   public final synchronized void commitAccounts(ArrayList<Account2> merged, SharedPreferences prefsToSave) {
      ArrayList sorted = CommonUtils.sortByKey(merged, new SortKeySelector(4));
      merged.clear();
      merged.addAll((Collection)sorted);
      accounts = merged;
      if (prefsToSave != null) {
         String json = serializeAccounts(merged);
         saveEncrypted(prefsToSave, json);
         EpgAccountsRegistry.accountsChanged();
      }

      List<Account2> active = new ArrayList<>();
      Iterator<Account2> iterator = merged.iterator();

      while(iterator.hasNext()) {
         Account2 account = iterator.next();
         if (account.active) {
            active.add(account);
         }
      }

      visibleAccounts = CollectionUtils.toList(active);
   }

   /** Whether the account list has been read from preferences. */
   public static boolean isLoaded() {
      return accounts != (List)EmptyLists.INSTANCE;
   }

   /** Whether someone is signed in to the app's own user account (AppAccountSession). */
   public static boolean isSignedIn() {
      return AppAccountSession.instance.currentLogin() != null;
   }

   public static boolean hasMultipleVisible() {
      return visibleAccounts.size() > 1;
   }

   public static boolean hasVisibleAccounts() {
      return !((Collection)visibleAccounts).isEmpty();
   }

   public static boolean hasMultiItemProvider() {
      if (visibleAccounts.size() <= 1) {
         Iterable<Account2> source = visibleAccounts;
         boolean found;
         if (source instanceof Collection && ((Collection)source).isEmpty()) {
            found = false;
         } else {
            found = false;
            Iterator<Account2> iterator = source.iterator();

            while(iterator.hasNext()) {
               StreamProvider provider = iterator.next().provider;
               if (provider.getConnectionLimit() > 1) {
                  found = true;
                  break;
               }
            }
         }

         if (!found) {
            return false;
         }
      }

      return true;
   }

   public static boolean hasActiveProvider() {
      Iterable<Account2> source = visibleAccounts;
      if(source instanceof Collection && ((Collection)source).isEmpty()) {
         return false;
      } else {
         for(Account2 account : source) {
            StreamProvider provider = account.provider;
            if(provider.hasRating()) {
               return true;
            }
         }

         return false;
      }
   }

   static {
      accounts = visibleAccounts = (List)EmptyLists.INSTANCE;
      providerMap = new Logger5(new ProviderFactory(1));
   }

   public static List splitValues(String value) {
      return StringAffixes.startsWith(value, "\u0001", false)?StringUtils.splitByStrings(value.substring(1), new String[]{"\u0001"}, 0, 6):StringUtils.splitByChars(value, new char[]{','}, 0, 6);
   }

   public static ArrayList parseAccounts(String json) {
      try {
         ArrayList result = new ArrayList();
         Logger5 parserCache = Clock.provider;
         JsonReader reader = JsonParser.createReader(json);

         try {
            result.addAll((Collection)JsonParser.parse(reader, (kotlin.jvm.functions.Function0<Account2>) () -> {
               try {
                  return readAccount(reader);
               } catch (java.io.IOException e) {
                  throw sneakyThrow(e);
               }
            }));
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               Closeables.closeFinally(reader, e);
            }
         }

         reader.close();
         return result;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // One stored account object, in the form serializeAccounts writes it.
   public static Account2 readAccount(JsonReader reader) throws java.io.IOException {
      Account2 account = new Account2();
      reader.beginObject();
      while (reader.hasNext()) {
         String name = reader.nextName();
         if (reader.peek() == android.util.JsonToken.NULL) {
            reader.skipValue();
            continue;
         }
         switch (name) {
            case "id": account.id = reader.nextInt(); break;
            case "type": account.type = reader.nextString(); break;
            case "added": account.created = ((long)reader.nextInt() + 1562871850L) * 1000L; break;
            case "name": account.name = reader.nextString(); break;
            case "url": account.url = reader.nextString(); break;
            case "login": account.login = reader.nextString(); break;
            case "pass": account.password = reader.nextString(); break;
            case "token": account.token = reader.nextString(); break;
            case "server": account.server = reader.nextString(); break;
            case "active": account.active = reader.nextBoolean(); break;
            case "attrs":
               reader.beginObject();
               while (reader.hasNext()) {
                  String key = reader.nextName();
                  if (reader.peek() == android.util.JsonToken.NULL) {
                     reader.skipValue();
                  } else {
                     account.extras.put(key, reader.nextString());
                  }
               }
               reader.endObject();
               break;
            default: reader.skipValue();
         }
      }
      reader.endObject();
      return account;
   }

   public static String serializeAccounts(List accounts2) {
      try {
         StringWriter sw = new StringWriter();
         JsonWriter w = new JsonWriter(sw);

         try {
            w.beginArray();
            for (Account2 acc : (List<Account2>)accounts2) {
               w.beginObject();
               w.name("id").value(Integer.valueOf(acc.id));
               w.name("type").value(acc.type);
               // stored as seconds relative to a fixed offset
               w.name("added").value(Integer.valueOf((int)(acc.created / 1000L) - 1562871850));
               w.name("name").value(acc.name);
               String url = acc.url;
               if (url != null) {
                  w.name("url").value(url);
               }

               String login = acc.login;
               if (login != null) {
                  w.name("login").value(login);
               }

               String password = acc.password;
               if (password != null) {
                  w.name("pass").value(password);
               }

               String token = acc.token;
               if (token != null) {
                  w.name("token").value(token);
               }

               String server = acc.server;
               if (server != null) {
                  w.name("server").value(server);
               }

               if (acc.active) {
                  w.name("active").value(acc.active);
               }

               if (acc.extras.size != 0) {
                  w.name("attrs");
                  w.beginObject();
                  acc.extras.forEachEntry(entry -> {
                     try {
                        w.name((String)entry.key).value((String)entry.value);
                     } catch (java.io.IOException e) {
                        throw sneakyThrow(e);
                     }
                     return kotlin.Unit.INSTANCE;
                  });
                  w.endObject();
               }

               w.endObject();
            }

            w.endArray();
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               Closeables.closeFinally(w, e);
            }
         }

         w.close();
         return sw.toString();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public static Account2 findAccountById(int accountId, boolean onlyActive) {
      if (onlyActive) {
         Iterator<Account2> iterator = visibleAccounts.iterator();

         while(iterator.hasNext()) {
            Account2 account = iterator.next();
            if (accountId == account.id) {
               return account;
            }
         }
      } else {
         Iterator<Account2> iterator = accounts.iterator();

         while(iterator.hasNext()) {
            Account2 account = iterator.next();
            if (accountId == account.id) {
               return account;
            }
         }
      }

      return null;
   }

   public static ProviderType findProviderType(String type) {
      if (type == null) {
         return null;
      } else {
         ThreadLocalHolder<SparseArray<String>> cache = StringResourceCache.sCache;
         String key = NativeBridge.INSTANCE.decodeName(type);
         ProviderType registry = (ProviderType)((Map)providerMap.getValue()).get(key);
         if (registry == null) {
            registry = (ProviderType)((Map)ProviderType.registry.getRegistry()).get(key);
         }

         return registry;
      }
   }

   // Stores the saved account list with this account's entry in place of its earlier one (added
   // when it is new), the way commitAccounts stores the list; the loaded list is left as it is.
   public static void persist(Account2 account) {
      ArrayList<Account2> stored = new ArrayList<>();
      boolean found = false;
      for (Account2 existing : accounts) {
         if (ObjectUtils.equal(existing, account)) {
            stored.add(account);
            found = true;
         } else {
            stored.add(existing);
         }
      }
      if (!found) {
         stored.add(account);
      }
      saveEncrypted(Settings2.Companion.getPreferences(), serializeAccounts(stored));
   }

   // encrypted twice, then stored as URL-safe Base64 without padding or wrapping
   public static void saveEncrypted(SharedPreferences prefs, String json) {
      byte[] rawBytes = json.getBytes(CharsetHolder.UTF_8);
      byte[] innerEncrypted = Closeables.encrypt(CipherA.cipher, rawBytes);
      String encoded = Base64.encodeToString(Closeables.encrypt(CipherB.cipher, innerEncrypted), 11);
      prefs.edit().putString((String)PrefKeys.accountsKey.getValue(), encoded).apply();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
