// Bukkit API stand-in: YAML files through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				Object data = new Yaml().load(in);
				// A top-level value that is not a map gives an empty config with no log line;
				// Bukkit logs it.
				if (data instanceof Map) {
					config.root = (Map<Object, Object>) data;
				}
			} catch (IOException | RuntimeException e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(root, out);
		}
	}
}
