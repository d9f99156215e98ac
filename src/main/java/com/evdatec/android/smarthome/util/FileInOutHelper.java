package com.evdatec.android.smarthome.util;

import java.io.File;
import java.io.IOException;

/**
 * Small file helpers: create a file together with its missing parent folders, test for a file and
 * delete one.
 */
public class FileInOutHelper {

	private FileInOutHelper() {
	}

	/**
	 * Creates the parent folders and the empty file when they are missing. The File is returned
	 * even when creating it failed, so a caller that opens a stream on it gets an IOException
	 * rather than a null.
	 */
	public static File setupOrOpenFile(String fullPath) {
		File file = new File(fullPath);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	public static File setupOrOpenFile(String dir, String name) {
		return setupOrOpenFile(new File(dir, name).getPath());
	}

	public static boolean fileIsExists(String fullPath) {
		return fullPath != null && new File(fullPath).exists();
	}

	/**
	 * Deletes a file or an empty folder. Returns true when nothing is left at the path.
	 */
	public static boolean deleteFile(String fullPath) {
		if (fullPath == null) {
			return false;
		}
		File file = new File(fullPath);
		return !file.exists() || file.delete();
	}
}
