/*
 * On invoke, wraps title, uri and timeoutMs in one MenuEntry inside an immutable single-item list
 * and builds a FileScanner for the owner's activity. It then hands the list, the scanner and the
 * owner to Clock.runOnMain as a TripleAction of kind 6, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class ShareLinkTask implements Function0 {
	public final ActionContext owner;
	
	public final String title;
	
	public final Uri uri;
	
	public final long timeoutMs;

	public ShareLinkTask(final ActionContext actionContext, final String s, final Uri parse, final long n) {

		this.owner = actionContext;
        this.title = s;
		this.uri = parse;
		this.timeoutMs = n;
	}
	
	@Override
	public final Object invoke() {
		List list = Collections.singletonList(new MenuEntry(this.title, this.uri, this.timeoutMs));
        ActionContext c = this.owner;
        Activity nodes = c.activity;
        FileScanner s = new FileScanner(nodes);
        Logger5 handler = Clock.mainHandler;
        Clock.runOnMain(new TripleAction(list, s, c, 6));
			return Unit.INSTANCE;
	}
}
