package com.odin.plugable.api.game.callback;

/** Replacement for the plug-in API's pay listener holder, outside code that no registry serves. */
public class MiscCallbackListener {
	public static abstract class OnPayProcessListener {
		public abstract void finishPayProcess(int statusCode);
	}
}
