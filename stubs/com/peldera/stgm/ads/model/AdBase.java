/*
 * Stand-in for the ad SDK's ad model: the ad that the listener is told about.
 */
package com.peldera.stgm.ads.model;

public class AdBase {

	public final String type;
	public final String placement;

	public AdBase(String type, String placement) {
		this.type = type;
		this.placement = placement;
	}
}
