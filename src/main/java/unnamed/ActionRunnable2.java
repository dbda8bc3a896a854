/*
 * Zero-argument callback whose kind picks one action and returns Unit: 0 opens the default
 * category of the VodScreen in arg1 for the ChapterNode in arg2; any other kind applies the
 * DialogConfig in arg1 to the SettingsPageHolder in arg2.
 */
package unnamed;

import kotlin.Unit;

public final class ActionRunnable2 implements Function0 {
	public final int kind;
	
	public final Object arg1;
	public final Object arg2;
	
	public ActionRunnable2(final Object a, final Object b, final int n) {		this.kind = n;
        this.arg1 = a;
		this.arg2 = b;
	}
	
	@Override
	public final Object invoke() {
		final int n = this.kind;
        final Object second = this.arg2;
		final Object first = this.arg1;
		switch (n) {
					case 0:
				VodScreen.openCategoryDefault((VodScreen) first, (ChapterNode) second, null, 6);
				return Unit.INSTANCE;

					default:
				DialogConfig item = (DialogConfig) first;
				SettingsPageHolder.applyItem((SettingsPageHolder) second, item);
			
				return Unit.INSTANCE;

		}}
}
