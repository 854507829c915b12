// Stand-in for the store's billing service: there is no store to pay here, so every purchase ends unpaid unless a test has called completeNextPurchaseForTest.
package com.kk.lq.iab.billing;

import com.kk.lq.iab.Purchase;

public class BillingService {
    /** Hears how a purchase ended. */
    public interface PurchaseListener {
        /** purchase is the completed purchase, or null when it was not paid. */
        void onPurchaseFinished(Purchase purchase);
    }

    private static String nextOrderId;

    /** For tests only: the next purchase completes under this order id. */
    public static void completeNextPurchaseForTest(String orderId) {
        nextOrderId = orderId;
    }

    /** Asks for the product and reports the outcome to the listener before returning. */
    public static void purchase(String productId, PurchaseListener listener) {
        String orderId = nextOrderId;
        nextOrderId = null;
        listener.onPurchaseFinished(orderId == null ? null : new Purchase(orderId, productId));
    }
}
