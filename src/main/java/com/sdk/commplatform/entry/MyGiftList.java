/*
 * Generic page of owned gifts: a total count and a list whose element type is T.
 */
package com.sdk.commplatform.entry;

import java.util.List;

public class MyGiftList<T> {
	public int totalCount;
	public List<T> giftList;
}
