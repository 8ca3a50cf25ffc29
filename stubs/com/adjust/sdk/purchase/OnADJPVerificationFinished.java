/*
 * Stand-in for Adjust's purchase verification callback.
 */
package com.adjust.sdk.purchase;

public interface OnADJPVerificationFinished {

	void onVerificationFinished(ADJPVerificationInfo info);
}
