/*
 * Stand-in for the Facebook SDK's access token: the signed-in account's id and the permissions granted.
 */
package com.facebook;

import java.util.Collection;

public final class AccessToken {

	private static AccessToken current;

	private final String userId;
	private final Collection<String> permissions;

	public AccessToken(String userId, Collection<String> permissions) {
		this.userId = userId;
		this.permissions = permissions;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	public static void setCurrentAccessToken(AccessToken accessToken) {
		current = accessToken;
	}

	@Override
	public String toString() {
		return "AccessToken " + userId + " " + permissions;
	}
}
