/*
 * Store item details: the price is held both as a String and as a double amount with a currency
 * code.
 */
package com.sdk.commplatform.entry;

public class SkuDetail {
public String productId;
public String price;
public String title;
public String description;
public double price_amount;
public String price_currency_code;
}
