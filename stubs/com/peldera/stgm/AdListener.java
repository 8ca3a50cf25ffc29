/*
 * Stand-in for the ad SDK's listener type: what the game is told about its ads.
 */
package com.peldera.stgm;

import com.peldera.stgm.ads.model.AdBase;

public abstract class AdListener {

	public abstract void onAdLoadSucceeded(AdBase adBase);

	public abstract void onAdNoFound(AdBase adBase);

	public abstract void onAdError(AdBase adBase, String msg, Exception e);

	public abstract void onAdClosed(AdBase adBase);

	public void onRewarded(AdBase adBase) {
	}
}
