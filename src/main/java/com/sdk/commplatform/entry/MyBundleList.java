/*
 * Page of subscribed bundles with a total count. T is not used, because the list is declared as
 * List<MyBundleInfo>.
 */
package com.sdk.commplatform.entry;

import java.util.List;

public class MyBundleList<T> {
	public int totalCount;
	public List<MyBundleInfo> bundleList;
}
