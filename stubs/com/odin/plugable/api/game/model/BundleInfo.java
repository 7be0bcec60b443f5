package com.odin.plugable.api.game.model;

/** Replacement for the plug-in API data class of this name, outside code that no registry serves. */
public class BundleInfo {
	public String bundleId;
	public String bundleName;
	public String desc;
	public ProductInfo product[];
	public Price price[];
}
