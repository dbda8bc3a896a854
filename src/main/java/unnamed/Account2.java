/*
 * Holds one provider account: its identity, connection details, an extras map of string flags and
 * preferences, and runtime links to its provider type and stream provider. AccountManager reads
 * and writes the stored fields as JSON, then attaches the type descriptor and provider after
 * loading. The query methods read extras flags ("noed", "mnupd", "womlv") together with that
 * descriptor. Equality and hashing use the id alone, so list lookups match an account by id, not
 * by content.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class Account2 {
   /**
    * Equality, hashing and AccountManager's lookups rely on this value alone.
    */
   public int id;
   public String type;
   public String name;
   public String url;
   public String server;
   public String login;
   public String password;
   public String token;
   /**
    * Milliseconds shifted by Clock.offset; serializeAccounts stores it as whole seconds minus a
    * fixed constant and readAccount reverses that, so the sub-second part is lost on a save and
    * reload.
    */
   public long created;
   /**
    * Only active accounts go into AccountManager.visibleAccounts, which active-only lookups
    * search; the flag is written to JSON only when true.
    */
   public boolean active;
   public boolean enabled;
   /** A notice is shown for the account in the main screen's status text (StatusTextUpdater); nothing in this copy sets it. */
   public transient boolean flagged;
   /** The id the account server gave a provisioned account (ActionTask4 9, AccountIdBuilder); not stored. */
   public transient String uniqueId;
   /** Set while the account has edits not yet saved; cleared before it is saved (ActionRunner 16). */
   public transient boolean dirty;
   /**
    * Holds flags and "pp:"-prefixed preferences, saved under "attrs"; entries read as JSON null
    * are skipped on load.
    */
   public final MapCache<String, String> extras;
   /**
    * Built by the type descriptor's factory in AccountManager, which also points the provider back
    * at this account.
    */
   public transient StreamProvider provider;
   public transient ProviderType typeDescriptor;

   public Account2() {
      super();
      Logger5 config = Clock.provider;
      // The no-argument form leaves id at 0; readAccount fills it in from the stored JSON.
      this.created = System.currentTimeMillis() + Clock.offset;
      this.type = "";
      this.name = "?";
      this.extras = new MapCache<>(3);
   }

   public Account2(String type, String name, ProviderType registry) {
      this();
      Logger5 config = Clock.provider;
      // Whole seconds of the adjusted clock minus a fixed constant, made non-negative by Math.abs;
      // a clock 100 seconds past that constant gives id 100.
      this.id = Math.abs((int)((System.currentTimeMillis() + Clock.offset) / (long)1000) - 1562871850);
      this.type = type;
      this.name = name;
      this.url = null;
      this.login = null;
      this.password = null;
      this.token = null;
      this.server = null;
      // With a null registry, typeDescriptor stays null until AccountManager binds one.
      if(registry != null) {
         this.typeDescriptor = registry;
      }

   }

   public final boolean isSelectable() {
      // False only when "noed" is "1" and the account, matched by id, is already in the loaded
      // list.
      if(ObjectUtils.equal((Object)this.extras.get("noed"), (Object)"1")) {
         AccountManager manager = AccountManager.INSTANCE;
         if(AccountManager.accounts.contains(this)) {
            return false;
         }
      }

      return true;
   }

   public final boolean canSelfUpdate() {
      String type = this.type;
      AccountManager manager = AccountManager.INSTANCE;
      // All three must hold: the type equals string resource 26, "mnupd" is "1", and the app
      // context reports ready.
      return ObjectUtils.equal((Object)type, (Object)StringResourceCache.getString(26)) && ObjectUtils.equal((Object)this.extras.get("mnupd"), (Object)"1") && (App.appContext != null ? App.appContext : null).isReady();
   }

   public final String getProviderName() {
      AppState2 appState = AppState2.INSTANCE;
      if(AppState2.ready) {
         return null;
      } else {
         Map providers = (Map)AccountManager.providerMap.getValue();
         ThreadLocalHolder<SparseArray<String>> cache = StringResourceCache.sCache;
         // The key is the decoded type name; the account's own descriptor is the fallback only
         // when its flags have bit 2 set.
         ProviderType registry = (ProviderType)providers.get(NativeBridge.INSTANCE.decodeName(this.type));
         if(registry == null) {
            registry = this.typeDescriptor != null ? this.typeDescriptor : null;
            if(registry != null && (registry.flags & 2) != 2) {
               registry = null;
            }
         }

         if(registry != null) {
            String title = registry.getTitle();
            if(title != null) {
               Context context = App.appContext;
               // The generic provider title gives null, and so does a name that already ends with
               // the title, ignoring case: name "My Foo" with title "foo" gives null, while "Home"
               // gives "foo".
               if(!title.equals((context != null ? context : null).getString(R.string.provider_generic)) && !StringUtils.endsWith((CharSequence)this.name, (CharSequence)title, true)) {
                  return title;
               }
            }
         }

         return null;
      }
   }

   public final boolean isFileAccount() {
      return ObjectUtils.equal((Object)this.type, (Object)"_file");
   }

   public final boolean isOfflineCapable() {
      return ObjectUtils.equal(this.extras.get("womlv"), "1") || (this.typeDescriptor != null && this.typeDescriptor.isLocal());
   }

   @Override
   public final boolean equals(Object obj) {
      // Requires the exact class, not a subclass, and then compares only the id, matching
      // hashCode.
      return this == obj || obj != null && obj.getClass().equals(Account2.class) && this.id == ((Account2)obj).id;
   }

   public final String getPreference(String name) {
      // Preference "x" is kept in extras as "pp:x", so it is saved and loaded with the other
      // attributes.
      String key = StringConcatKt.concat("pp:", name);
      return (String)this.extras.get(key);
   }

   public final void setPreference(String name, String value) {
      String key = StringConcatKt.concat("pp:", name);
      MapCache<String, String> map = this.extras;
      if(value == null) {
         map.put(key, null);
      } else {
         map.put(key, value);
      }

   }

   @Override
   public final int hashCode() {
      return this.id;
   }

   @Override
   public final String toString() {
      // Name Home, type m3u and id 42 give "Home {m3u;42}".
      return this.name + " {" + this.type + ';' + this.id + '}';
   }

   /** The provider list's summary line (ClosureTask 28): the host of the server, else of the
    *  playlist URL (not the whole address, which may carry the login); the text as entered when it
    *  names no host. Which text the lost original showed is not in this copy. */
   public final String getSummary() {
      String address = this.server != null ? this.server : this.url;
      if (address == null) {
         return null;
      }
      // Uri.getHost gives null when the text has no host part.
      String host = android.net.Uri.parse(address).getHost();
      return host != null ? host : address;
   }
}
