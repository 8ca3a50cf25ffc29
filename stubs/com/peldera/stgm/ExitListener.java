/*
 * Stand-in for the ad SDK's exit dialog listener.
 */
package com.peldera.stgm;

public interface ExitListener {

	void onNo();

	void onExit();
}
