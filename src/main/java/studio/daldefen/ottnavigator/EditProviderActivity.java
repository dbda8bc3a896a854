package studio.daldefen.ottnavigator;

import java.lang.ref.WeakReference;

import unnamed.ProvidersDialog;

/**
 * The providers screen. In this version it is shown as a ProvidersDialog; the last one made is
 * held here so that background work can refresh its list.
 */
public final class EditProviderActivity {
    public static volatile WeakReference<ProvidersDialog> instanceRef;
}
