/*
 * Stand-in for the game server's API: settings read from and written to a YAML file by SnakeYAML,
 * with dotted paths ("bob.reason" is key reason under bob).
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<String, Object>();

	public void load(File file) throws IOException {
		Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8");
		try {
			// Unlike Bukkit, which throws InvalidConfigurationException when the file's top level
			// is not a map, this stub silently leaves an empty configuration, as section gives an
			// empty map for such data or an empty file.
			root = section(new Yaml().load(in));
		} finally {
			in.close();
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Unlike Bukkit's save, which creates missing parent folders first, this stub opens the
		// file directly, so a missing folder makes it throw an IOException.
		Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try {
			new Yaml(options).dump(root, out);
		} finally {
			out.close();
		}
	}

	/** A loaded map as a section whose keys are strings, as YAML may read a key as a number. */
	private static Map<String, Object> section(Object data) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (data instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
				map.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? section(e.getValue()) : e.getValue());
			}
		}
		return map;
	}

	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	/** Sets the value at a path, creating its sections; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				if (value == null) {
					return;
				}
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value == null ? def : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			// Every element becomes a string here, nested maps and nulls included; Bukkit keeps
			// only strings and primitive wrappers.
			for (Object o : (List<?>) value) {
				list.add(String.valueOf(o));
			}
		}
		return list;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
