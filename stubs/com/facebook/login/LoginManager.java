/*
 * Stand-in for the Facebook SDK's login (not rebuilt): logs in the device's account (system
 * property facebook.me) at once, or cancels when there is none. Calls are logged under tag "Facebook".
 */
package com.facebook.login;

import android.app.Activity;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

public class LoginManager {

	private static final String TAG = "Facebook";
	private static final LoginManager instance = new LoginManager();

	private FacebookCallback<LoginResult> callback;

	public static LoginManager getInstance() {
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	/**
	 * The callback runs before this returns, unlike the Facebook SDK, which opens a login screen
	 * and answers later through the CallbackManager given to registerCallback, which is ignored
	 * here.
	 */
	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		JSONObject account = FacebookSdk.getAccount();
		if (account == null) {
			Log.i(TAG, "logInWithReadPermissions " + permissions + ": no account, canceled");
			if (callback != null) {
				callback.onCancel();
			}
			return;
		}
		AccessToken token = new AccessToken(account.optString("id"), new ArrayList<String>(permissions));
		AccessToken.setCurrentAccessToken(token);
		Profile.setCurrentProfile(new Profile(account.optString("name")));
		Log.i(TAG, "logInWithReadPermissions " + permissions + ": " + token);
		if (callback != null) {
			callback.onSuccess(new LoginResult(token));
		}
	}

	public void logOut() {
		Log.i(TAG, "logOut");
		AccessToken.setCurrentAccessToken(null);
		Profile.setCurrentProfile(null);
	}
}
