/*
 * Stand-in for Adjust's event: a token, and the revenue when one is set.
 */
package com.adjust.sdk;

public class AdjustEvent {

	final String eventToken;
	Double revenue;
	String currency;

	public AdjustEvent(String eventToken) {
		this.eventToken = eventToken;
	}

	public void setRevenue(double revenue, String currency) {
		this.revenue = revenue;
		this.currency = currency;
	}
}
