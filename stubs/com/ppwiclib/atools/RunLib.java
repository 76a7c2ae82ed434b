/*
 * Replacement for the RunLib ad-settings library and the server behind it: setup(...) loads the
 * settings from the properties file that system property runlib.settings names (default
 * stubs/runlib.properties). A missing file leaves them all unset.
 */
package com.ppwiclib.atools;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class RunLib {
	static Properties settings = new Properties();

	public static void setup(Context context, String id, String icon, String store, String prefix) {
		settings = new Properties();
		try (FileInputStream in = new FileInputStream(System.getProperty("runlib.settings", "stubs/runlib.properties"))) {
			settings.load(in);
		} catch (IOException e) {
		}
	}

	static String text(String key) {
		return settings.getProperty(key, "");
	}

	static int number(String key) {
		try {
			return Integer.parseInt(text(key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static int getAdStatus() {
		return number("adStatus");
	}

	public static String getAdPos1() {
		return text("adPos1");
	}

	public static String getAdFull() {
		return text("adFull");
	}

	public static String getAdExit() {
		return text("adExit");
	}

	public static int getExitStatus() {
		return number("exitStatus");
	}

	public static String getExitMsg() {
		return text("exitMsg");
	}

	public static String getExitLink() {
		return text("exitLink");
	}
}
