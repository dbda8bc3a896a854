/*
 * Zero-arity Kotlin lambda that returns a new StringUtils2 on each call; it first reads
 * owner.settings.entry, so a null owner or null settings throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class SessionInitializer extends Lambda implements Function0 {
	public final SessionSettingsOwner owner;
	public SessionInitializer(final SessionSettingsOwner sessionState){
		super(0);
		owner = sessionState;
	}

	@Override
	public final Object invoke() {
        StringUtils2 utils2 = new StringUtils2();
        SettingsEntry entry = this.owner.settings.entry;
		return utils2;

	}
}
