/*
 * Carries the figures of one month of one product, as analyze fills them in month order; the class
 * computes nothing itself.
 */
package com.pelnera.report.analyze;

import java.math.BigDecimal;

/**
 * One month of an item's analysis. The month counts from 0 for January, as Calendar does.
 */
public class PurchaseAnalyzePeriod {

	private final int year;
	private final int month;
	private final BigDecimal soldItems;
	private final BigDecimal purchasedItems;
	/**
	 * Stock at the start of the period, before its sold and purchased items; the next period's
	 * initItems is this value less soldItems plus purchasedItems.
	 */
	private final BigDecimal initItems;
	private final BigDecimal estimatedSoldItems;
	/**
	 * Stepped like initItems, but with estimatedSoldItems in place of soldItems, while
	 * purchasedItems is still added.
	 */
	private final BigDecimal estimatedInitItems;

	public PurchaseAnalyzePeriod(final int year, final int month, final BigDecimal soldItems, final BigDecimal purchasedItems,
			final BigDecimal initItems, final BigDecimal estimatedSoldItems, final BigDecimal estimatedInitItems) {
		this.year = year;
		this.month = month;
		this.soldItems = soldItems;
		this.purchasedItems = purchasedItems;
		this.initItems = initItems;
		this.estimatedSoldItems = estimatedSoldItems;
		this.estimatedInitItems = estimatedInitItems;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public BigDecimal getSoldItems() {
		return soldItems;
	}

	public BigDecimal getPurchasedItems() {
		return purchasedItems;
	}

	public BigDecimal getInitItems() {
		return initItems;
	}

	public BigDecimal getEstimatedSoldItems() {
		return estimatedSoldItems;
	}

	public BigDecimal getEstimatedInitItems() {
		return estimatedInitItems;
	}

}
