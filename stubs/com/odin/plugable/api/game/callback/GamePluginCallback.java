package com.odin.plugable.api.game.callback;

/** Replacement for the plug-in API's result callback, outside code that no registry serves. */
public interface GamePluginCallback<T> {
	void onResult(int statusCode, T result);
}
