package com.minevo.clash.running.parkour.free;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.android.vending.billing.PlayStoreBillingService;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the host's part and no more. Puts the Play Store stand-in on the device, launches
 * AppActivity as Android does, then makes the calls in the system property "calls" as the game's
 * scripts do: calls separated by ";", each "method" or "method|arg|arg"; "\n" in an argument is a
 * newline. Every log line is printed; what reaches the game is printed as "I/Unity: ...".
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		AppActivity activity = launch().get();
		for (String call : System.getProperty("calls", "").split(";")) {
			if (!call.isEmpty()) {
				call(activity, call);
				ShadowActivity.IntentForResult started;
				while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
					System.out.println("started " + started.intent + " for result " + started.requestCode);
				}
			}
		}
	}

	/** Launches AppActivity with the Play Store stand-in on the device. */
	static ActivityController<AppActivity> launch() throws InterruptedException {
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"),
				new PlayStoreBillingService());
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		settle();
		return controller;
	}

	/** Calls AppActivity's method as Unity's bridge does: by name and count of String arguments, private ones too. */
	static Object call(AppActivity activity, String call) throws Exception {
		String[] parts = call.split("\\|", -1);
		Object[] args = new Object[parts.length - 1];
		for (int i = 1; i < parts.length; i++) {
			args[i - 1] = parts[i].replace("\\n", "\n");
		}
		for (Method method : AppActivity.class.getDeclaredMethods()) {
			if (method.getName().equals(parts[0]) && method.getParameterCount() == args.length
					&& Arrays.stream(method.getParameterTypes()).allMatch(String.class::equals)) {
				method.setAccessible(true);
				Object value = method.invoke(activity, args);
				if (method.getReturnType() != void.class) {
					System.out.println(parts[0] + " -> " + value);
				}
				settle();
				return value;
			}
		}
		throw new NoSuchMethodException(parts[0] + " with " + args.length + " String arguments");
	}

	/** Lets the main looper and the billing helper's background work finish, for two seconds at most. */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			boolean busy = billingBusy();
			shadowOf(Looper.getMainLooper()).idle();
			if (!busy && !billingBusy()) {
				return;
			}
			Thread.sleep(10);
		}
	}

	private static boolean billingBusy() {
		return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("IabHelper") && t.isAlive());
	}
}
