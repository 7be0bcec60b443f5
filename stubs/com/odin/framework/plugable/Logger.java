package com.odin.framework.plugable;

import android.util.Log;

/** Replacement for the plug-in framework's logger, outside code that no registry serves. */
public final class Logger {
	private Logger() {
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}
}
