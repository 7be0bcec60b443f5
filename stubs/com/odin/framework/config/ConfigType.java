package com.odin.framework.config;

/** Replacement for the plug-in framework's settings, outside code that no registry serves. */
public enum ConfigType {
	/** With true, init fails when a built-in plug-in's class cannot be loaded. */
	CheckBuildInPluginExistence
}
