/*
 * Immutable value pairing an order id with a product id; HomeActivity passes one to
 * PurchaseRegistry after a completed purchase.
 */
package com.kk.lq.iab;

/**
 * A completed purchase: its order id and the product it bought.
 */
public class Purchase {
    private final String orderId;
    private final String productId;

    public Purchase(String orderId, String productId) {
        this.orderId = orderId;
        this.productId = productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }
}
