/*
 * Page of bundles with a total count. T is not used, because the list is declared as
 * List<BundleInfo>.
 */
package com.sdk.commplatform.entry;

import java.util.List;

public class BundleList<T> {
	public int totalCount;
	public List<BundleInfo> bundleList;
}
