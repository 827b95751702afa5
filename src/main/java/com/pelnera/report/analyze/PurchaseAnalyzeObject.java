/*
 * Holds one product's result, built once by PurchaseAnalyzeFactory.analyze and afterwards only
 * read through its getters. Both dates already have the delivery days taken off. lastPurchaseDate
 * comes from this year's order and purchase lines, and lastPurchaseDateEstimated from last year's
 * consumption plus this year's purchases. When stock never goes below zero, either date is the 1st
 * of the month after the last period, less the delivery days.
 */
package com.pelnera.report.analyze;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * One item of the analysis: the product, its stock, the latest dates to order it on (by this
 * year's orders and by last year's consumption) and its periods.
 */
public class PurchaseAnalyzeObject {

	private final String vareId;
	private final String productName;
	private final String productName2;
	private final BigDecimal inStock;
	private final BigDecimal deliveryDays;
	private final Date lastPurchaseDate;
	private final Date lastPurchaseDateEstimated;
	/**
	 * The periods in month order, starting with the current month; the constructor stores the list
	 * it is given and the getter returns that same list.
	 */
	private final List<PurchaseAnalyzePeriod> purchaseAnalyzePeriod;

	public PurchaseAnalyzeObject(final String vareId, final String productName, final String productName2, final BigDecimal inStock,
			final BigDecimal deliveryDays, final Date lastPurchaseDate, final Date lastPurchaseDateEstimated,
			final List<PurchaseAnalyzePeriod> purchaseAnalyzePeriod) {
		this.vareId = vareId;
		this.productName = productName;
		this.productName2 = productName2;
		this.inStock = inStock;
		this.deliveryDays = deliveryDays;
		this.lastPurchaseDate = lastPurchaseDate;
		this.lastPurchaseDateEstimated = lastPurchaseDateEstimated;
		this.purchaseAnalyzePeriod = purchaseAnalyzePeriod;
	}

	public String getVareId() {
		return vareId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductName2() {
		return productName2;
	}

	public BigDecimal getInStock() {
		return inStock;
	}

	public BigDecimal getDeliveryDays() {
		return deliveryDays;
	}

	public Date getLastPurchaseDate() {
		return lastPurchaseDate;
	}

	public Date getLastPurchaseDateEstimated() {
		return lastPurchaseDateEstimated;
	}

	public List<PurchaseAnalyzePeriod> getPurchaseAnalyzePeriod() {
		return purchaseAnalyzePeriod;
	}

}
