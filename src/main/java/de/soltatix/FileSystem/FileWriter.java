package de.soltatix.FileSystem;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The YAML file folder/fileName, read when it exists. Paths are dotted, so "Welt.world" is the
 * key world under Welt. Nothing is written until save().
 */
public class FileWriter {
	private final File file;
	private final YamlConfiguration config;

	public FileWriter(String folder, String fileName) {
		file = new File(folder, fileName);
		config = YamlConfiguration.loadConfiguration(file);
	}

	public boolean valueExist(String valuePath) {
		return config.contains(valuePath);
	}

	public void setValue(String valuePath, Object value) {
		config.set(valuePath, value);
	}

	public Object getObject(String valuePath) {
		return config.get(valuePath);
	}

	/**
	 * Creates the folder if needed and writes the whole file in UTF-8.
	 */
	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
