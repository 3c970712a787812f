// Stand-in of the Bukkit API (no registry here serves it): a configuration of top-level keys.
package org.bukkit.configuration.file;

import java.util.Map;

public abstract class FileConfiguration {
	protected final Map<String, Object> values;

	protected FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	/** The value under path as text, or null where there is none. */
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
