package com.odin.plugable.api.game.model;

/** Replacement for the plug-in API data class of this name, outside code that no registry serves. */
public enum LoginStatus {
	NotLogin, AccountLogin, GuestLogin
}
