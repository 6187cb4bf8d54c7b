// Play Billing stand-in: a product listing of the newer kind (none is ever made here).
package com.android.billingclient.api;

public class ProductDetails {
}
