/*
 * Keeps OAID settings in shared preferences and caches menu wrappers, with the constructor mode
 * deciding which state exists. Mode 1 builds a PrefStore over pps_opendevice and may copy an oaid
 * left in the older opendevice preferences into it, clearing the old keys. The OAID methods then
 * read and write through that store, locking on subMenuCache. The wrap methods create one wrapper
 * per source item and hand back the same one on later calls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import com.huawei.openalliance.ad.ppskit.ny;
import com.huawei.opendevice.open.IOaidManager;

/**
 * An implementation of IOaidManager interface.
 */
public abstract class OpenDeviceManager implements IOaidManager {

    /**
     * Application context in mode 1, the given context otherwise; every new menu or submenu
     * wrapper is built with it.
     */
    public final Context context;
    /**
     * Lock object for the OAID methods in mode 1; it also serves as the submenu wrapper cache,
     * which wrapSubMenu creates when this is null.
     */
    public Object subMenuCache;
    /**
     * Holds a PrefStore in mode 1; otherwise wrapMenuItem fills it with a WrapperCache on first
     * use.
     */
    public Object storage;

    /*
     * Mode 1 sets up the OAID preferences and moves values left in the old
     * "opendevice" preferences into them; any other mode only keeps the context.
     */
    public OpenDeviceManager(Context context, int i) {
        switch (i) {
            case 1: {
                subMenuCache = new Object();
                Context applicationContext = context.getApplicationContext();
                this.context = applicationContext;
                PrefStore prefStore = new PrefStore();
                prefStore.appContext = (applicationContext.getApplicationContext());
                prefStore.deviceContext = com.huawei.openalliance.ad.ppskit.utils.ao.e(prefStore.appContext);
                // Mode 4 is Context.MODE_MULTI_PROCESS.
                SharedPreferences preferences = prefStore.deviceContext.getSharedPreferences("pps_opendevice", 4);
                try {
                    // The copy runs only when ao.a() holds and the new store has no oaid yet, so
                    // an existing value is never overwritten and later constructions skip the
                    // copy.
                    if (com.huawei.openalliance.ad.ppskit.utils.ao.a() && TextUtils.isEmpty(preferences.getString("oaid", ""))) {
                        ny.a("PpsOpenDevicePreference", "read from DE region");
                        SharedPreferences oldPreferences = prefStore.deviceContext.getSharedPreferences("opendevice", 4);
                        String oaid = oldPreferences.getString("oaid", "");
                        boolean trackLimit = oldPreferences.getBoolean("oaid_track_limit", false);
                        boolean disableCollection = oldPreferences.getBoolean("oaid_disable_collection", false);
                        // When the first old store has no oaid, all three values are reread from
                        // the application context's opendevice store, replacing the flags read
                        // just before.
                        if (TextUtils.isEmpty(oaid)) {
                            ny.a("PpsOpenDevicePreference", "read from CE region");
                            try {
                                oldPreferences = applicationContext.getSharedPreferences("opendevice", 4);
                                oaid = oldPreferences.getString("oaid", "");
                                trackLimit = oldPreferences.getBoolean("oaid_track_limit", false);
                                disableCollection = oldPreferences.getBoolean("oaid_disable_collection", false);
                            } catch (Throwable th) {
                                ny.c("PpsOpenDevicePreference", "fail to access sp in CE region " + th.getClass().getSimpleName());
                                // Nulling the old store keeps the removal step below from touching
                                // a store that could not be read.
                                oldPreferences = null;
                            }
                        }
                        // All three keys are written together, then removed from whichever old
                        // store supplied them, so the copy happens once; apply() writes in the
                        // background.
                        if (!TextUtils.isEmpty(oaid)) {
                            ny.a("PpsOpenDevicePreference", "previous oaid exists, write to current sp");
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("oaid", oaid);
                            editor.putBoolean("oaid_track_limit", trackLimit);
                            editor.putBoolean("oaid_disable_collection", disableCollection);
                            editor.apply();
                            if (oldPreferences != null) {
                                SharedPreferences.Editor oldEditor = oldPreferences.edit();
                                oldEditor.remove("oaid");
                                oldEditor.remove("oaid_track_limit");
                                oldEditor.remove("oaid_disable_collection");
                                oldEditor.apply();
                            }
                        }
                    }
                } catch (Throwable th2) {
                    // Any failure during the copy is logged, and construction still finishes with
                    // storage set.
                    ActionDispatcher4.logError("migrateOldSp ", "PpsOpenDevicePreference", th2);
                }
                this.storage = prefStore;
                return;
            }
            default:
                this.context = context;
                return;
        }
    }

    /**
     * Items that are not MenuItemSource come back unchanged; for the others the cache maps each
     * source item to a single MenuItemWrapperICS.
     */
    public MenuItem wrapMenuItem(final MenuItem menuItem) {
        if (!(menuItem instanceof MenuItemSource)) {
            return menuItem;
        }
        final MenuItemSource supportMenuItem = (MenuItemSource) menuItem;
        if (this.storage == null) {
            this.storage = new WrapperCache();
        }
        MenuItem wrapper = (MenuItem) ((WrapperCache) this.storage).get(supportMenuItem);
        if (wrapper == null) {
            wrapper = new MenuItemWrapperICS(this.context, supportMenuItem);
            ((WrapperCache) this.storage).put(supportMenuItem, wrapper);
        }

        return wrapper;
    }

    /**
     * Same scheme as wrapMenuItem: non-SubMenuSource menus are returned as is, and each source
     * gets one cached SubMenuWrapper.
     */
    public SubMenu wrapSubMenu(final SubMenu subMenu) {
        if (!(subMenu instanceof SubMenuSource)) {
            return subMenu;
        }

        final SubMenuSource source = (SubMenuSource) subMenu;
        if (this.subMenuCache == null) {
            this.subMenuCache = new WrapperCache();
        }

        SubMenu subMenuWrapper = (SubMenu) ((WrapperCache) this.subMenuCache).get(source);
        if (subMenuWrapper == null) {
            subMenuWrapper = new SubMenuWrapper(this.context, source);
            ((WrapperCache) this.subMenuCache).put(source, subMenuWrapper);
        }

        return subMenuWrapper;
    }

    @Override
    public void disableOaidCollection(boolean enable) {
        // Locking on subMenuCache makes OAID reads and writes through this instance take turns.
        synchronized (this.subMenuCache) {
            ((PrefStore) this.storage).preferences().edit().putBoolean("oaid_disable_collection", enable).apply();
        }
    }

    @Override
    public boolean isDisableOaidCollection() {
        synchronized (this.subMenuCache) {
            // Returns false when the key was never written.
            return ((PrefStore) this.storage).preferences().getBoolean("oaid_disable_collection", false);
        }
    }

    @Override
    public void setResetOaid(boolean resetoaid) {
        // The reset flag is kept under its own key, apart from the copied OAID keys.
        synchronized (this.subMenuCache) {
            ((PrefStore) this.storage).preferences().edit().putBoolean("oaid_key_reset_oaid", resetoaid).apply();
        }
    }
}
