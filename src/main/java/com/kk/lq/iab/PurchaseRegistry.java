/*
 * Keeps a process-wide record of in-app products and purchases in two hash maps, products keyed by
 * product id and purchases keyed by order id. Callers add entries, look up one purchase by its
 * order id, or collect the order ids of every purchase for a given product.
 */
package com.kk.lq.iab;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseRegistry
{
	/**
	 * Set lazily by getInstance; the constructor is package-private, so code in this package can
	 * still create separate instances.
	 */
	private static PurchaseRegistry instance;

	PurchaseRegistry()
	{
	}

	/**
	 * Created on the first call; later calls return the same instance.
	 */
	public static PurchaseRegistry getInstance()
	{
		if (instance == null)
		{
			instance = new PurchaseRegistry();
		}
		return instance;
	}

	Map<String, ProductInfo> products = new HashMap<String, ProductInfo>();
	Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	public Purchase findPurchase(String orderId)
    {
        // Returns null when no purchase was added under that order id.
        return purchases.get(orderId);
    }

    public void addPurchase(Purchase purchase)
	{
		// A purchase whose order id is already present replaces the stored one rather than adding
		// a second entry.
		this.purchases.put(purchase.getOrderId(), purchase);
	}

	void addProduct(ProductInfo info)
	{
		this.products.put(info.getProductId(), info);
	}

	List<String> listOrderIds(String productId)
	{
		// Scans all purchases linearly; the list follows HashMap iteration order and is empty when
		// no purchase matches.
		List<String> returnOrderIds = new ArrayList<String>();
		Collection<Purchase> allPurchases = purchases.values();
		for (Purchase purchase : allPurchases)
		{
			if (purchase.getProductId().equals(productId))
			{
				returnOrderIds.add(purchase.getOrderId());
			}
		}
		return returnOrderIds;
	}
}
