package com.odin.framework.foundation;

import android.content.Context;

import com.odin.framework.config.ConfigType;
import com.odin.framework.plugable.Logger;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the plug-in framework, outside code that no registry serves: a small registry
 * that loads the built-in plug-ins once and finds them by service and interface name.
 */
public final class Framework {
	private static final String TAG = "Framework";

	/** Service name, interface name and class of each built-in plug-in. */
	private static final String[][] BUILT_IN_PLUGINS = {
		{ "GamePluginService", "IServiceGamePlugin", "com.odin.plugable.game.GamePluginService" },
	};

	private static final Framework instance = new Framework();

	private final Map<ConfigType, Object> config = new EnumMap<ConfigType, Object>(ConfigType.class);
	private final Map<String, Object> services = new HashMap<String, Object>();

	public interface OnInitListener {
		void onInit(boolean isInit);
	}

	public interface OnServiceFindListener {
		void onServiceFind(Object service);
	}

	private Framework() {
	}

	public static Framework getInstance() {
		return instance;
	}

	public synchronized void config(ConfigType type, Object value) {
		config.put(type, value);
	}

	/** No plug-in can be loaded without a Context. Services already loaded are kept. */
	public void init(Context context, OnInitListener listener) {
		boolean isInit = null != context && loadBuiltInPlugins();
		if (null != listener) {
			listener.onInit(isInit);
		}
	}

	private synchronized boolean loadBuiltInPlugins() {
		boolean check = Boolean.TRUE.equals(config.get(ConfigType.CheckBuildInPluginExistence));
		for (String[] plugin : BUILT_IN_PLUGINS) {
			String key = plugin[0] + "/" + plugin[1];
			if (services.containsKey(key)) {
				continue;
			}
			try {
				services.put(key, Class.forName(plugin[2]).getDeclaredConstructor().newInstance());
			} catch (ReflectiveOperationException e) {
				Logger.w(TAG, "built-in plug-in not loaded: " + plugin[2] + ", " + e);
				if (check) {
					return false;
				}
			}
		}
		return true;
	}

	public synchronized Object findService(String service, String iface) {
		return services.get(service + "/" + iface);
	}

	public void findService(String service, String iface, OnServiceFindListener listener) {
		listener.onServiceFind(findService(service, iface));
	}
}
