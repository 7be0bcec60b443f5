/*
 * Fee-type constants. The non-zero values 1, 2 and 4 each use a separate bit, and the class
 * declares no instance fields.
 */
package com.sdk.commplatform.entry;

public class FeeInfo {
    public static final int FEE_TYPE_NONE = 0;
    public static final int FEE_TYPE_NON_CONSUMABLE = 1;
    public static final int FEE_TYPE_SUBSCRIBE = 2;
    public static final int FEE_TYPE_CONSUMABLE = 4;
}
