/*
 * Immutable value record with a name, a string path, an optional icon and a provider id. Equality
 * and hashing both cover all four fields, with a null icon hashing as 0.
 */
package unnamed;

import java.util.List;

public final class StoredItem {
	public final String name;
	public final List<String> path;
	// may be null
	public final String icon;
	public final int providerId;

	public StoredItem(
			int providerId,
			String name,
			String icon,
			List<String> path
	) {
		super();
		this.name = name;
		this.path = path;
		this.icon = icon;
		this.providerId = providerId;
	}

	@Override
	public String toString() {
		return "Data("
				+ "name=" + name + ", "
				+ "path=" + path + ", "
				+ "icon=" + icon + ", "
				+ "providerId=" + providerId
				+ ")";
	}

	@Override
	public int hashCode() {
		// name and path are dereferenced directly here and in equals, so both must be non-null;
		// only icon may be null.
		int result = name.hashCode();
		result = result * 31 + path.hashCode();
		result = result * 31 + (icon != null ? icon.hashCode() : 0);
		result = result * 31 + providerId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof StoredItem)) {
			return false;
		}
		StoredItem other = (StoredItem) obj;
		if (!ObjectUtils.equal(this.name, other.name)) {
			return false;
		}
		if (!this.path.equals(other.path)) {
			return false;
		}
		if (!ObjectUtils.equal(this.icon, other.icon)) {
			return false;
		}
		return this.providerId == other.providerId;
	}
}
