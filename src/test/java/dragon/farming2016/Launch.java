/*
 * Drives MainActivity under Robolectric from system properties and prints what each call brings.
 * Before each call it records how many content children, toasts and shown dialogs exist. After
 * running the call and idling the main looper, it prints only what lies past those marks, plus the
 * next started intent and the finishing flag. The static banner and tick helpers are also used by
 * MainActivityTest.
 */
package dragon.farming2016;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dragon.farming2016.qc.TimeAdsClass;

/**
 * The game's start as its host runs it, with Robolectric as the Android host: starts MainActivity
 * with the Google accounts in -Daccounts=, makes the Unity scripts' calls in -Dcalls= and prints
 * what each brings. Left out of the plain test run; the README shows the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() throws Exception {
		// An unset property splits to one empty string, which the check skips; "a,b" adds two
		// accounts. They are added before the activity starts, so every later getEmail or getName
		// call sees them.
		for (String name : System.getProperty("accounts", "").split(","))
			if (!name.isEmpty())
				shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, "com.google"));
		// setup() runs create, start, resume and visible, so the banners added at launch are
		// already in the content view.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Each child of the content view is read as a banner overlay whose first child is the ad
		// view, which is the shape banner expects.
		for (int i = 0; i < content.getChildCount(); i++)
			System.out.println("banner: " + banner(content.getChildAt(i)));
		for (String call : System.getProperty("calls", "").split(",")) {
			if (call.isEmpty())
				continue;
			System.out.println("> " + call);
			// These counts mark where this call's own banners, toasts and dialogs begin in the
			// lists read afterwards.
			int banners = content.getChildCount(), toasts = ShadowToast.shownToastCount(), dialogs = ShadowDialog.getShownDialogs().size();
			String returned = null;
			// The text before the first colon picks the call; "showToast:Harvest done" passes
			// "Harvest done" as the text.
			switch (call.split(":")[0]) {
			case "getEmail":
				returned = activity.getEmail();
				break;
			case "getName":
				returned = activity.getName();
				break;
			case "showToast":
				MainActivity.showToast(call.substring("showToast:".length()));
				break;
			case "showFullAdsNormal":
				activity.showFullAdsNormal();
				break;
			case "showDialogGame":
				activity.showDialogGame();
				break;
			case "shareFaceBook":
				activity.shareFaceBook();
				break;
			case "timeAds":
				// Building TimeAdsClass is what schedules its tick; tick() then lets it run.
				new TimeAdsClass(activity);
				tick();
				break;
			case "yes":
			case "no":
				// Clicks a button on the newest AlertDialog, so a yes or no call needs an earlier
				// call, such as showDialogGame, to have opened one.
				ShadowAlertDialog.getLatestAlertDialog().getButton(call.equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
				break;
			default:
				System.out.println("  unknown call");
			}
			// Runs everything the call posted to the main looper before the results below are
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			if (returned != null)
				System.out.println("  returned: \"" + returned + "\"");
			if (ShadowToast.shownToastCount() > toasts)
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			// Only dialogs shown by this call are printed. AlertDialogs print their title and
			// message, and any other Dialog counts as a full-screen ad, because the ad classes
			// show plain Dialogs.
			for (Dialog dialog : shown.subList(dialogs, shown.size()))
				if (dialog instanceof AlertDialog)
					System.out.println("  dialog: " + shadowOf((AlertDialog) dialog).getTitle() + ": " + shadowOf((AlertDialog) dialog).getMessage());
				else
					System.out.println("  full-screen ad shown");
			// getNextStartedActivity consumes the intent, so each start prints once. An intent
			// with data prints its URI; one without data, such as ACTION_SEND, prints its
			// EXTRA_TEXT.
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null)
				System.out.println("  started: " + started.getAction() + (started.getPackage() == null ? "" : " to " + started.getPackage()) + " "
						+ (started.getData() == null ? started.getStringExtra(Intent.EXTRA_TEXT) : started.getDataString()));
			for (int i = banners; i < content.getChildCount(); i++)
				System.out.println("  banner added: " + banner(content.getChildAt(i)));
			System.out.println("  finishing: " + activity.isFinishing());
		}
		// Runs the rest of the lifecycle so that destroy-time cleanup also takes place.
		controller.pause().stop().destroy();
	}

	/** The ad view's class, the edges it is pinned to and the overlay's alpha. */
	static String banner(View overlay) {
		// A rule is non-zero when set. Example: an AdsView with ALIGN_PARENT_TOP and
		// ALIGN_PARENT_RIGHT in an overlay of alpha 0.6 gives "AdsView top right alpha 0.6". With
		// no top rule the view reads as bottom, and with neither centre nor left it reads as
		// right.
		View ad = ((ViewGroup) overlay).getChildAt(0);
		int[] rules = ((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules();
		return ad.getClass().getSimpleName() + (rules[RelativeLayout.ALIGN_PARENT_TOP] != 0 ? " top" : " bottom")
				+ (rules[RelativeLayout.CENTER_HORIZONTAL] != 0 ? " center" : rules[RelativeLayout.ALIGN_PARENT_LEFT] != 0 ? " left" : " right")
				+ " alpha " + overlay.getAlpha();
	}

	/** Waits for TimeAdsClass's first tick, 60 ms after it is built, and runs it. */
	static void tick() throws InterruptedException {
		// Half a second of real time is far more than the 60 ms delay; idle() then runs the work
		// waiting on the main looper.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
