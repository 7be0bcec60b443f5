package com.odin.plugable.api.game.model;

import java.util.List;

/** Replacement for the plug-in API data class of this name, outside code that no registry serves. */
public class BundleList<T> {
	public int totalCount;
	public List<BundleInfo> bundleList;
}
