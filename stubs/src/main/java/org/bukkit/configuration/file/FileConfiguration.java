// Bukkit API stand-in: values by dotted paths.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {

	protected Map<Object, Object> root = new LinkedHashMap<>();

	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		// A numeric string gives 0 here, while Bukkit parses it.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object o : (List<?>) value) {
				list.add(String.valueOf(o));
			}
		}
		return list;
	}

	public void set(String path, Object value) {
		Map<Object, Object> node = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(node.get(keys[i]) instanceof Map)) {
				node.put(keys[i], new LinkedHashMap<>());
			}
			node = (Map<Object, Object>) node.get(keys[i]);
		}
		// A null value is stored under the key here; Bukkit removes the key.
		node.put(keys[keys.length - 1], value);
	}
}
