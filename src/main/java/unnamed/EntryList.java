/*
 * Abstract source of LogRequest lists that subclasses supply.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.List;

public abstract class EntryList {
	public abstract List<LogRequest> getLogRequests();
}
