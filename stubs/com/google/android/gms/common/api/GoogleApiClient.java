/*
 * Stand-in for Play services' client and Play Games sign-in (not rebuilt): connect() signs the
 * player in at once. Calls are logged under tag "Games".
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	private final ConnectionCallbacks connectionCallbacks;
	private boolean connected;

	private GoogleApiClient(ConnectionCallbacks connectionCallbacks) {
		this.connectionCallbacks = connectionCallbacks;
	}

	public boolean isConnected() {
		return connected;
	}

	public void connect() {
		Log.i("Games", "connect: player signed in");
		// This is connected at once, before onConnected runs, while Play services connects
		// asynchronously.
		connected = true;
		if (connectionCallbacks != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					connectionCallbacks.onConnected(null);
				}
			});
		}
	}

	public static class Builder {

		private ConnectionCallbacks connectionCallbacks;

		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
			connectionCallbacks = listener;
			return this;
		}

		/**
		 * The listener is dropped, so it is never called, while Play services calls it when
		 * connecting fails.
		 */
		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			return this;
		}

		public Builder addApi(Api api) {
			return this;
		}

		public Builder addScope(Scope scope) {
			Log.i("Games", "addScope " + scope);
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(connectionCallbacks);
		}
	}
}
