/*
 * Immutable holder of a product id; it carries no price or description.
 */
package com.kk.lq.iab;

/**
 * A product the store sells, keyed by its product id.
 */
public class ProductInfo {
    private final String productId;

    public ProductInfo(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
