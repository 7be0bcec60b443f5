/*
 * Generic page of gifts: a total count and a list whose element type is T.
 */
package com.sdk.commplatform.entry;

import java.util.List;

public class GiftList<T> {
	public int totalCount;
	public List<T> giftList;
}
