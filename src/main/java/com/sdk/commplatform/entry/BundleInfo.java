/*
 * Describes a bundle: its id, name and text, with arrays of the products and prices it contains.
 */
package com.sdk.commplatform.entry;

public class BundleInfo {
	public String bundleId;
	public String bundleName;
	public String desc;
	public ProductInfo product[];
	public Price price[];
}
