package unnamed;

import java.util.List;

public abstract class EntryList {
	public abstract List<Item> getEntries();
}
