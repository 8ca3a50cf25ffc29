/*
 * Bridges a Unity game to Android services (Facebook login, Google Play billing, Google Play Games
 * leaderboards, an ad agent and analytics), sending every result back through
 * UnityPlayer.UnitySendMessage to the "Platform" object. onCreate configures the ad agent,
 * computes screen scale factors, registers Facebook login callbacks, builds the Games client and
 * starts billing setup, which reports SKU prices and consumes leftover purchases. A purchase runs
 * pay, then the purchase listener, then the consume listener, then Adjust verification, with the
 * progress dialog shown first and dismissed on each finishing branch. price (set in pay, read at
 * verification) and isReward (set on reward, read and cleared on ad close) carry state between
 * these asynchronous callbacks.
 */
package com.minevo.clash.running.parkour.free;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.purchase.ADJPVerificationInfo;
import com.adjust.sdk.purchase.ADJPVerificationState;
import com.adjust.sdk.purchase.AdjustPurchase;
import com.adjust.sdk.purchase.OnADJPVerificationFinished;
import com.common.util.IabHelper;
import com.common.util.IabResult;
import com.common.util.Inventory;
import com.common.util.Purchase;
import com.common.util.SkuDetails;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.peldera.stgm.AdListener;
import com.peldera.stgm.ExitListener;
import com.peldera.stgm.SDKAgent;
import com.peldera.stgm.ads.model.AdBase;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppActivity extends UnityPlayerActivity {

	private static String TAG = "Plane";
	private ProgressDialog pd;

	/* ****************** Constant Value Area Begin ***************** */
	private static final String bill64key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	/**
	 * Shared by score submission, leaderboard display and the player-score load in OnConnected.
	 */
	private final static String LEADERBOARD_ID = "CgkIhMLko9cEEAIQBQ";
	/**
	 * Adjust event tokens: the first four are picked in onVerificationFinished by verification
	 * state, the last two by the retention methods.
	 */
	private final static String ADJUST_EVENT_UNKONW = "tjw5g9";
	private final static String ADJUST_EVENT_PASSED = "cfbzsl";
	private final static String ADJUST_EVENT_FAILED = "61bt01";
	private final static String ADJUST_EVENT_OTHER = "3o83pt";
	private final static String ADJUST_EVENT_TOMORROW = "m3tcys";
	private final static String ADJUST_EVENT_THREEDAYS = "m3c147";

	/* ****************** Constant Value Area End ***************** */
	private CallbackManager callbackManager;
	private LoginManager loginManager;
	private IabHelper iabHelper;

	/**
	 * Stays empty until FacebookInit replaces it with public_profile and user_friends, so login
	 * must run after FacebookInit.
	 */
	private List<String> permissions = Collections.emptyList();
	private Handler networkHandler;
	private int screenWidth; // 屏幕宽度
	private int screenHeigth; // 屏幕高度
	/**
	 * Ratio of real pixels to a 1080x1920 design; a 720x1280 screen gives 0.6667 on both axes,
	 * used to size the native ad.
	 */
	private float xScale; // 按照1080
	private float yScale; // 按照1920适配
	/**
	 * Filled only after billing setup succeeds; the inventory listener walks this same list, so
	 * SKU results come out in insertion order.
	 */
	private ArrayList<String> m_ProductIDArrayList = new ArrayList<String>();
	/**
	 * Holds the price from the most recent pay call; the Adjust verification callback reads it
	 * later as revenue.
	 */
	private double price;
	/**
	 * Set by onRewarded and read then cleared by onAdClosed, so each ad close reports whether that
	 * ad granted a reward.
	 */
	private boolean isReward = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Agent options and the ad listener are all set before SDKAgent.onCreate(this) runs.
		SDKAgent.setUmengAnalyticsType(1);
		SDKAgent.setFacebookAnalytics(true);
		SDKAgent.setNativeBackgroundColor(Color.RED);
		SDKAgent.setDebug(false);

		SDKAgent.setAdListener(this.videoListener);
		SDKAgent.onCreate(this);	
			
		// Scales come first so showNative has them; GetGoogleApiClient assigns mGoogleApiClient
		// itself and also returns it.
		InitNativeWidthAndHeight();
		FacebookInit();
		mGoogleApiClient = GetGoogleApiClient();
		initPayment();
	}

	/**
	 * Replaces the content view with one full-width, 80 px button whose click runs isLogin.
	 */
	private void InitView() {
		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		Button loginFacebook = new Button(this);
		loginFacebook.setText("Login FB");
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 80);
		loginFacebook.setLayoutParams(lp);

		layout.addView(loginFacebook);
		setContentView(layout);

		loginFacebook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isLogin();
			}
		});

	}

	private void initPayment() {
		pd = new ProgressDialog(this);
		// Not cancelable by touch or back, so the dialog stays until CloseProgressDialog dismisses
		// it.
		pd.setCanceledOnTouchOutside(false);
		pd.setCancelable(false);
		pd.setMessage("Please waiting.....");
		iabHelper = new IabHelper(this, bill64key);

		iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

			@Override
			public void onIabSetupFinished(IabResult iabResult) {
				// On failure no SKUs are queried, so Unity never receives SkuInfoResult.
				if (!iabResult.isSuccess()) {
					Log.e(TAG, "iab init failed===>" + iabResult.getMessage());
					return;
				} else {
					if (iabHelper != null) {
						Log.e(TAG, "iab init success===>" + iabResult.getMessage());
						try {
							m_ProductIDArrayList.add("g7_tgba011806001.diamond.199");
							m_ProductIDArrayList.add("g7_tgba011806001.diamond.399");
							m_ProductIDArrayList.add("g7_tgba011806001.diamond.999");
							m_ProductIDArrayList.add("g7_tgba011806001.diamond.1999");
							m_ProductIDArrayList.add("g7_tgba011806001.diamond.2999");
							m_ProductIDArrayList.add("g7_tgba011806001.diamond.3999");

							// Requests details for the six product IDs; the inventory arrives in
							// queryInventoryFinishedListener, and this throws if another billing
							// operation is already running.
							iabHelper.queryInventoryAsync(true, m_ProductIDArrayList, null,
									queryInventoryFinishedListener);
						} catch (IabHelper.IabAsyncInProgressException e) {
							Log.e(TAG, "iab init error===>" + e.getMessage());
							e.printStackTrace();
						}

					}
				}
			}
		});
	}

	private void FacebookInit() {
		FacebookSdk.sdkInitialize(getApplicationContext());
		callbackManager = CallbackManager.Factory.create();

		// Only onSuccess goes on to getLoginInfo; cancel and error just log, so Unity gets no
		// FacebookLoginResult in those cases.
		getLoginManager().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

			@Override
			public void onSuccess(LoginResult loginResult) {
				AccessToken accessToken = loginResult.getAccessToken();
				Log.e(TAG, "registerCallback");
				getLoginInfo(accessToken);
			}

			@Override
			public void onCancel() {
				Log.e(TAG, "facebook login cancel");

			}

			@Override
			public void onError(FacebookException exception) {
				Log.e(TAG, "facebook login error");
			}
		});

		permissions = Arrays.asList("public_profile", "user_friends");
		// Installs networkHandler on the thread running onCreate.
		requestResultHandler();
	}

	private AdListener videoListener = new AdListener() {

		@Override
		public void onAdLoadSucceeded(AdBase adBase) {

		}

		@Override
		public void onAdNoFound(AdBase adBase) {

		}

		@Override
		public void onAdError(AdBase adBase, String msg, Exception e) {

		}

		@Override
		public void onAdClosed(AdBase adBase) {
			// A close with no earlier onRewarded sends "false"; the reset below keeps one ad's
			// reward from carrying over to the next.
			if (isReward) {
				// 奖励
				UnityPlayer.UnitySendMessage("Platform", "VideoReward", "true");
			} else {
				// 不奖励
				UnityPlayer.UnitySendMessage("Platform", "VideoReward", "false");
			}
			isReward = false;
		}

		@Override
		public void onRewarded(AdBase adBase) {
			super.onRewarded(adBase);
			Log.d("123", "reward");
			isReward = true;
		}
	};

	private void InitNativeWidthAndHeight() {
		DisplayMetrics dis = getResources().getDisplayMetrics();
		screenWidth = dis.widthPixels;// px
		screenHeigth = dis.heightPixels;// px

		// Float division: a 1440-pixel-wide screen gives 1440 / 1080.0 = 1.3333.
		xScale = screenWidth / 1080.0f;
		yScale = screenHeigth / 1920.0f;
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		// The agent is torn down before the activity's own destruction runs.
		SDKAgent.onDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The Facebook callback manager sees every result first, then the billing helper checks
		// whether the request belongs to it.
		if (callbackManager != null) {
			callbackManager.onActivityResult(requestCode, resultCode, data);
			super.onActivityResult(requestCode, resultCode, data);
		}
		if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}

	}

	public void login() {
		getLoginManager().logInWithReadPermissions(this, permissions);
	}

	/**
	 * With a current token the profile is fetched right away; otherwise the login flow starts, and
	 * its success callback also ends in getLoginInfo.
	 */
	public void isLogin() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();

		Log.e(TAG, "accessToken==>" + (accessToken != null));

		if (accessToken != null) {
			getLoginInfo(accessToken);
		} else {
			login();
		}
	}

	/**
	 * Shows a confirm dialog; only the positive button logs out, and the text names the user only
	 * when a Profile with a name exists.
	 */
	public void logout() {
		String logout = "Logout";
		String cancel = "cancel";
		String message = "using faceebok";

		Profile profile = Profile.getCurrentProfile();

		if (profile != null && profile.getName() != null) {
			message = String.format("Logged in as %s", profile.getName());
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message).setCancelable(true)
				.setPositiveButton(logout, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						getLoginManager().logOut();

					}
				}).setNegativeButton(cancel, null);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * facebook登陆接口
	 * 
	 * @param accessToken
	 */
	public void getLoginInfo(AccessToken accessToken) {
		// A null object (failed request) sends nothing to Unity; otherwise Unity gets id and name
		// joined by a pipe, such as "42|Ann".
		GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
			@Override
			public void onCompleted(JSONObject object, GraphResponse response) {

				if (object != null) {
					String id = object.optString("id");
					String name = object.optString("name");

					Log.e(TAG, "id==>" + id);
					Log.e(TAG, "name==>" + name);
					UnityPlayer.UnitySendMessage("Platform", "FacebookLoginResult", id + "|" + name);
					try {
						name = URLEncoder.encode(name, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

				}
			}
		});
		Bundle parameters = new Bundle();

		// Many fields are requested, but the callback reads only id and name.
		parameters.putString("fields",
				"id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
		request.setParameters(parameters);
		request.executeAsync();
	}

	/**
	 * Uses the current token, so it depends on an earlier login.
	 */
	public static void getFriendList() {
		GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
				new GraphRequest.GraphJSONObjectCallback() {
					@Override
					public void onCompleted(JSONObject object, GraphResponse response) {
						JSONObject object_temp;

						String Jsonstr = "";

						// request failed or friends not granted
						if (object == null || object.optJSONObject("friends") == null) {
							return;
						}
						JSONArray firendsId = object.optJSONObject("friends").optJSONArray("data");
						if (firendsId == null) {
							return;
						}

						// Every id gets a trailing comma, so ids 1 and 2 give "1,2,", and an empty
						// data array sends "".
						for (int i = 0; i < firendsId.length(); i++) {

							object_temp = firendsId.optJSONObject(i);

							String id = object_temp.optString("id");

							Jsonstr = Jsonstr + id + ",";
						}
						UnityPlayer.UnitySendMessage("Platform", "FriendListResult", Jsonstr);

					}
				});
		Bundle parameters = new Bundle();

		parameters.putString("fields", "friends{id,name}");
		request.setParameters(parameters);
		request.executeAsync();
	}

	private void requestResultHandler() {
		// The no-argument Handler binds to the calling thread's Looper; it only logs obj for what
		// codes 200 and 404.
		networkHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				String result = (String) msg.obj;
				switch (msg.what) {
				case 200:
					Log.e("TAG", "返回参数===" + result);
					break;
				case 404:
					Log.e("TAG", "请求失败!");
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * Caches the LoginManager singleton so all login, logout and callback registration calls share
	 * one instance.
	 */
	private LoginManager getLoginManager() {
		if (loginManager == null) {
			loginManager = LoginManager.getInstance();
		}
		return loginManager;
	}

	public CallbackManager getCallbackManager() {
		return callbackManager;
	}

	/**
	 * Shows the agent's exit dialog; choosing exit calls SDKAgent.exit and then kills the process,
	 * while choosing no does nothing.
	 */
	public void Back() {
		SDKAgent.showExit(this, new ExitListener() {

			@Override
			public void onNo() {
				// 用户没有选择退出
			}

			@Override
			public void onExit() {
				// 退出
				SDKAgent.exit(AppActivity.this);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

	/**
	 * banner
	 */
	public void showBanner() {
		myLog("showBanner");
		SDKAgent.showBanner(this, Gravity.BOTTOM);
	}

	public void hideBanner() {
		SDKAgent.hideBanner(this);
	}

	/**
	 * interstitial
	 */
	public void showInterstitialForHomepage() {
		// Each interstitial method passes a fixed placement name to SDKAgent.showInterstitial.
		SDKAgent.showInterstitial("home");
	}

	public void showInterstitialForGamePage() {
		SDKAgent.showInterstitial("main");
	}

	public void showInterstitialForPausePage() {
		SDKAgent.showInterstitial("pause");
	}

	public void showInterstialForOverPage() {
		SDKAgent.showInterstitial("failed");
	}

	/**
	 * native
	 */
	public void showNative() {
		// Design size 580x360 scaled to the screen; on 720x1280 the factor is 0.6667, giving (int)
		// 386.67 = 386 by 240.
		SDKAgent.showNative(this, (int) (580 * xScale), (int) (360 * yScale), -1, -1, "main");
	}

	public String nativeAdIsReady() {
		// Readiness is returned as the string "true" or "false", as in the other IsReady methods.
		return String.valueOf(SDKAgent.hasNative("main"));
	}

	public void hideNative() {
		SDKAgent.hideNative(this);
	}

	/**
	 * more
	 */
	public void showMoreAd() {
		SDKAgent.showMore();
	}

	public String moreAdIsReady() {
		return String.valueOf(SDKAgent.hasMore());
	}

	/**
	 * video
	 */

	public void showVideo() {
		SDKAgent.showVideo("main");
	}

	public String videoAdIsReady() {
		return String.valueOf(SDKAgent.hasVideo("main"));
	}

	public void ShowProgressDialog() {
		// Going through tipsHandler makes pd.show and pd.dismiss run on the thread whose Looper
		// the handler was bound to when the activity was built.
		tipsHandler.sendEmptyMessage(0);
	}

	public void CloseProgressDialog() {
		tipsHandler.sendEmptyMessage(1);
	}

	/**
	 * Message 0 shows the progress dialog and 1 dismisses it; other codes are ignored.
	 */
	private Handler tipsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				pd.show();
				break;
			case 1:
				pd.dismiss();
				break;
			}
		};
	};

	/**
	 * A failed or cancelled purchase only closes the dialog, and Unity gets no PayResult; a
	 * successful one is consumed so the same SKU can be bought again.
	 */
	IabHelper.OnIabPurchaseFinishedListener m_PurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			if (iabHelper == null) {
				CloseProgressDialog();
				return;
			}
			if (result.isFailure()) {
				CloseProgressDialog();
				return;
			}
			try {
				iabHelper.consumeAsync(purchase, m_ConsumeFinishedListener);
			} catch (IabHelper.IabAsyncInProgressException e) {
				myLog("Error consuming gas. Another async operation in progress.");
			}
		}
	};

	IabHelper.OnConsumeFinishedListener m_ConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (iabHelper == null) {
				CloseProgressDialog();
				return;
			}
			// Success closes the dialog, starts Adjust verification and sends the SKU as
			// PayResult; failure sends an empty PayResult so Unity can tell the two apart.
			if (result.isSuccess()) {
				CloseProgressDialog();
				showToast("Buy Success!");
				Log.d(TAG, purchase.getSku());
				AdjustPurchase.verifyPurchase(purchase.getSku(), purchase.getToken(), purchase.getDeveloperPayload(),
						adjpVerificationFinishedListener);

				UnityPlayer.UnitySendMessage("Platform", "PayResult", purchase.getSku());
			} else {
				CloseProgressDialog();
				showToast("Buy Failed!");
				UnityPlayer.UnitySendMessage("Platform", "PayResult", "");

			}
		}
	};

	/**
	 * Runs once after billing setup; a failed query closes the dialog and sends no SkuInfoResult.
	 */
	IabHelper.QueryInventoryFinishedListener queryInventoryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inv) {
			Log.e(TAG, "IabResult===>" + result.getMessage());
			if (iabHelper == null) {
				CloseProgressDialog();
				return;
			}
			if (result.isFailure()) {
				CloseProgressDialog();
				return;
			}

			String skuInfoString = "";
			for (int i = 0; i < m_ProductIDArrayList.size(); i++) {
				String skuString = m_ProductIDArrayList.get(i);// 获取商品ID名称
				SkuDetails sku = inv.getSkuDetails(skuString);// 获取该ID的商品信息
				if (sku != null)
				{
					// Adds "sku;price|" per product found, such as "a;$1.99|b;$3.99|"; products
					// missing from the inventory are left out.
					skuInfoString += (sku.getSku() + ";" + sku.getPrice() + "|");
				}

				// 检查是否有未消费的商品
				Purchase purchase = inv.getPurchase(skuString);// 该商品未有消费记录，执行下面消费操作
				// An owned but unconsumed purchase is consumed here, and the consume listener then
				// sends PayResult, so an earlier purchase still reaches Unity at startup.
				if (purchase != null) {
					try {
						iabHelper.consumeAsync(inv.getPurchase(skuString), m_ConsumeFinishedListener);
					} catch (IabHelper.IabAsyncInProgressException e) {
						myLog("Error consuming " + skuString + ". Another async operation in progress.");
					}
				}
			}
			UnityPlayer.UnitySendMessage("Platform", "SkuInfoResult", skuInfoString);
		}
	};

	public void pay(String paycode, String price) {
		// Parsing comes before the dialog, so a non-numeric price throws NumberFormatException
		// with no dialog shown; "1.99" stores 1.99.
		this.price = Double.parseDouble(price);
		ShowProgressDialog();
		try {
			// Request code 1; the store activity's result comes back through onActivityResult to
			// iabHelper.handleActivityResult.
			iabHelper.launchPurchaseFlow(this, paycode, 1, m_PurchaseFinishedListener);
		} catch (IabHelper.IabAsyncInProgressException e) {
			e.printStackTrace();
			CloseProgressDialog();
		}
	}

	OnADJPVerificationFinished adjpVerificationFinishedListener = new OnADJPVerificationFinished() {

		@Override
		public void onVerificationFinished(ADJPVerificationInfo verificationInfo) {

			// Only a passed verification carries revenue: the price from the last pay call, in
			// USD; failed, unknown and any other state each log their own token with no revenue.
			if (verificationInfo.getVerificationState() == ADJPVerificationState.ADJPVerificationStatePassed) {
				// Yey, valid purchase info that passed validation!
				AdjustEvent event = new AdjustEvent(ADJUST_EVENT_PASSED);
				event.setRevenue(price, "USD"); // Add money spent here
				Adjust.trackEvent(event);
			} else if (verificationInfo.getVerificationState() == ADJPVerificationState.ADJPVerificationStateFailed) {
				// Oops, it doesn't look like a valid purchase.
				AdjustEvent event = new AdjustEvent(ADJUST_EVENT_FAILED);
				Adjust.trackEvent(event);
			} else if (verificationInfo.getVerificationState() == ADJPVerificationState.ADJPVerificationStateUnknown) {
				// Unknown result.
				AdjustEvent event = new AdjustEvent(ADJUST_EVENT_UNKONW);
				Adjust.trackEvent(event);
			} else {
				AdjustEvent event = new AdjustEvent(ADJUST_EVENT_OTHER);
				Adjust.trackEvent(event);
			}
		}
	};

	private GoogleApiClient mGoogleApiClient;

	/**
	 * Each call logs one retention event to Adjust.
	 */
	public void TomorrowTurnOn() { // 留存明天
		AdjustEvent event = new AdjustEvent(ADJUST_EVENT_TOMORROW);
		Adjust.trackEvent(event);
	}

	public void ThreeDaysTurnOn() { // 留存三天
		AdjustEvent event = new AdjustEvent(ADJUST_EVENT_THREEDAYS);
		Adjust.trackEvent(event);
	}

	private void submitScoreByScore(String score) {
		sumbitScore(score, LEADERBOARD_ID);
	}

	/**
	 * When not connected this only starts connecting and the score is not kept; the score string
	 * must parse as a long or Long.valueOf throws.
	 */
	private void sumbitScore(String score, String LeaderBoardID) {
		if (!mGoogleApiClient.isConnected()) {
			mGoogleApiClient.connect();
		} else {
			Games.Leaderboards.submitScore(mGoogleApiClient, // GoogleApiClient
																// 对象
					LeaderBoardID, // leaderboardId
					Long.valueOf(score)); // 提交的分数

		}
	}

	private void showRankByScore() {
		showLeaderboards(LEADERBOARD_ID);
	}

	/**
	 * Opens the leaderboard with request code 100 when connected; otherwise it connects, and the
	 * connection callback loads the player score but does not open the leaderboard.
	 */
	private void showLeaderboards(String ID) {
		if (mGoogleApiClient.isConnected()) {
			Intent leaderBoardingIntent = Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, ID);
			startActivityForResult(leaderBoardingIntent, 100);
		} else {
			LoginGameCenter();
		}
	}

	/**
	 * The client uses the Games API and scope, with the connection callbacks and failure listener
	 * declared below.
	 */
	private GoogleApiClient GetGoogleApiClient() {
		mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(conntectionListener)
				.addOnConnectionFailedListener(connectionFailedListener).addApi(Games.API).addScope(Games.SCOPE_GAMES)
				.build();
		return mGoogleApiClient;
	}

	private void LoginGameCenter() {
		if (mGoogleApiClient.isConnected()) {
			OnConnected();
		} else {
			mGoogleApiClient.connect();
		}
	}

	private void OnConnected() {

		// Asks for the current player's score on LEADERBOARD_ID; the result callback reads the
		// score and does nothing else with it.
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(mGoogleApiClient, LEADERBOARD_ID, 2, 0)
				.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
					@Override
					public void onResult(Leaderboards.LoadPlayerScoreResult data) {
						// data 包含排行榜分数和用户最新的数据信息
						// 获取排行榜上的分数
						data.getScore();
					}
				});
	}

	/**
	 * A successful connection always goes to OnConnected; a suspension does nothing.
	 */
	private GoogleApiClient.ConnectionCallbacks conntectionListener = new GoogleApiClient.ConnectionCallbacks() {

		@Override
		public void onConnectionSuspended(int cause) {

		}

		@Override
		public void onConnected(Bundle connectionHint) {
			OnConnected();
		}
	};

	private GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {

		@Override
		public void onConnectionFailed(ConnectionResult result) {
			// Only failures with a resolution start the resolution activity (request code 100); if
			// sending that intent fails, it connects again. Failures with no resolution are
			// dropped.
			if (result.hasResolution()) {
				try {
					result.startResolutionForResult(AppActivity.this, 100);
				} catch (IntentSender.SendIntentException e) {
					// There was an error with the resolution intent. Try again.
					mGoogleApiClient.connect();
				}
			}
		}
	};

	/**
	 * Logs at error level under TAG so the messages show with the other error logs.
	 */
	public void myLog(String msg) {
		Log.e(TAG, msg);
	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	public void TrackEvent(String eventID) {
		UMGameAgent.onEvent(this, eventID);
	}

	public void TrackEvent(String eventID, String eventInfo) {
		// "level=3\nmode=hard" gives {level=3, mode=hard}; a line with no "=" is skipped, "a=b=c"
		// keeps only "b", and a repeated key keeps its last value.
		String[] infos = eventInfo.split("\n");
		HashMap<String, String> param = new HashMap<String, String>();
		for (String info : infos) {
			String[] values = info.split("=");
			// skip entries without a key=value pair
			if (values.length < 2) {
				continue;
			}
			param.put(values[0], values[1]);
		}
		UMGameAgent.onEvent(this, eventID, param);
	}

}
