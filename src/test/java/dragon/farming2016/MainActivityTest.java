/*
 * Checks MainActivity against the ad classes and the settings the RunLib class reads. Each test
 * calls start with its own settings text, then inspects the banner overlays in the content view,
 * Robolectric's records of dialogs, toasts and started intents, and the finishing flag. start
 * writes the settings before building the activity, because they must be in place before setup
 * runs. Launch's banner and tick helpers describe the banners and run the ad timer.
 */
package dragon.farming2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dragon.farming2016.qc.TimeAdsClass;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The controller for the activity from the latest start;
	 * bannerControlsHideShowRemoveAndDestroy uses it to stop and destroy that activity.
	 */
	ActivityController<MainActivity> controller;

	/** Starts MainActivity with RunLib's settings from the given text; null keeps stubs/runlib.properties. */
	MainActivity start(String settings) throws Exception {
		// The property outlives each test, so a null must clear it to get back to RunLib's default
		// file.
		if (settings == null)
			System.clearProperty("runlib.settings");
		else {
			// Otherwise the text goes into a fresh temporary file, whose path RunLib reads during
			// setup.
			File file = File.createTempFile("runlib", ".properties");
			file.deleteOnExit();
			Files.writeString(file.toPath(), settings);
			System.setProperty("runlib.settings", file.getPath());
		}
		// This must come after the property is written, because the banner that setup's lifecycle
		// adds already depends on the settings.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	/**
	 * Gives the content child at that index: index 0 is the launch banner, and getChildAt gives
	 * null when there is no such child.
	 */
	View overlay(MainActivity activity, int index) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
	}

	@Test
	public void launchAddsTheBannerThatTheSettingsAskForAndLoadsBothFullAdSlots() throws Exception {
		// Each row holds a settings text and the expected banner string. start builds a new
		// activity for each row, so only overlay 0, the launch banner, is read.
		String[][] cases = {
				{ null, "AdView bottom center alpha 1.0" },
				{ "adStatus=1\nadPos1=3", "ClevernetView top right alpha 0.6" },
				{ "adStatus=10\nadPos1=9", "AdsView bottom center alpha 0.6" },
				{ "adStatus=2\nadPos1=left", "AdView top center alpha 1.0" },
				{ "adPos1=4", "AdView bottom left alpha 1.0" } };
		for (String[] c : cases)
			assertEquals(c[1], Launch.banner(overlay(start(c[0]), 0)));
		// The full-screen ads report loaded as soon as loadAd runs, so both slots can be checked
		// with no waiting.
		MainActivity activity = start("adFull=2\nadExit=10");
		assertTrue(activity.fullAdsNormal.checkLoaded());
		assertTrue(MainActivity.fullAds.checkLoaded());
	}

	@Test
	public void shareFaceBookSendsTheStoreLinkToTheAppOrElseTheWebSharer() throws Exception {
		// No package named com.facebook.katana is installed yet, so the first share must open the
		// web sharer.
		MainActivity activity = start("");
		// The expected link assumes the test app's package name is dragon.farming2016.
		String link = "https://play.google.com/store/apps/details?id=dragon.farming2016";
		activity.shareFaceBook();
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(link),
				shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		// Installing a package with that name makes the presence check pass, which switches the
		// share to ACTION_SEND.
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		activity.shareFaceBook();
		ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_SEND, sent.intent.getAction());
		assertEquals("com.facebook.katana", sent.intent.getPackage());
		assertEquals(link, sent.intent.getStringExtra(Intent.EXTRA_TEXT));
		// 0 is the request code that shareFaceBook passes.
		assertEquals(0, sent.requestCode);
	}

	@Test
	public void timeAdsAddsABottomCentreBannerOnItsFirstTickUnlessCancelledBefore() throws Exception {
		// adStatus=10 makes the timer's banner an AdsView.
		MainActivity activity = start("adStatus=10");
		new TimeAdsClass(activity);
		Launch.tick();
		// The timer's banner is child 1, after the launch banner, and it starts at alpha 0.0.
		assertEquals("AdsView bottom center alpha 0.0", Launch.banner(overlay(activity, 1)));
		// The tick clears the static timer field.
		assertNull(TimeAdsClass.timer);
		new TimeAdsClass(activity);
		// Waits past the delay but cancels before the looper runs, so this second tick must add
		// nothing and child 2 stays absent.
		Thread.sleep(500);
		TimeAdsClass.cancelTime();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(overlay(activity, 2));
	}

	/**
	 * Opens the exit dialog, clicks a button on the newest AlertDialog and idles the looper so the
	 * click's effects are done before the caller checks them. Any text other than "yes" clicks the
	 * negative button.
	 */
	AlertDialog exitDialog(MainActivity activity, String button) {
		activity.showDialogGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button.equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void exitDialogWithExitStatusOneOffersTheDownloadAndFinishes() throws Exception {
		// exitStatus=1 with a message and a link selects the download dialog; adExit=10 also sets
		// up the exit ad that shows before it.
		String settings = "adExit=10\nexitStatus=1\nexitMsg=Get the new game?\nexitLink=market://details?id=new.game";
		MainActivity activity = start(settings);
		AlertDialog dialog = exitDialog(activity, "yes");
		assertFalse(ShadowDialog.getShownDialogs().get(0) instanceof AlertDialog); // the exit ad, shown first
		assertEquals("Download game", shadowOf(dialog).getTitle());
		assertEquals("Get the new game?", shadowOf(dialog).getMessage());
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("market://details?id=new.game", opened.getDataString());
		// Yes under status 1 opens the link and finishes the activity.
		assertTrue(activity.isFinishing());
		// A fresh activity, so that no also gets checked from a clean state: it finishes as well.
		activity = start(settings);
		exitDialog(activity, "no");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitDialogOtherwiseAsksToExitAndOnlyYesFinishes() throws Exception {
		// exitStatus=0 gives the plain exit dialog even though a link is set.
		MainActivity activity = start("exitStatus=0\nexitLink=market://details?id=new.game");
		assertEquals("Exit game", shadowOf(exitDialog(activity, "no")).getTitle());
		assertFalse(activity.isFinishing());
		exitDialog(activity, "yes");
		// Yes under status 0 must not open the link.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitDialogFinishesWhenTheLinkCannotBeOpened() throws Exception {
		MainActivity activity = start("exitStatus=1\nexitLink=");
		// checkActivities(true) makes starting an activity that nothing resolves throw
		// ActivityNotFoundException, as on a device. The empty link cannot resolve, yet the
		// activity must still finish.
		shadowOf(activity.getApplication()).checkActivities(true);
		exitDialog(activity, "yes");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void fullAdsNormalShowsTheLoadedAdAndAdMobLoadsTheNextOnClose() throws Exception {
		MainActivity activity = start("adFull=2");
		activity.showFullAdsNormal();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		// Dismissing fires onAdClosed, and idling lets whatever that listener posts run before the
		// next show.
		ad.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		activity.showFullAdsNormal();
		// A different Dialog shows that the second call made a new show rather than reusing the
		// first.
		assertNotSame(ad, ShadowDialog.getLatestDialog());
		// "two" is not a number, and this activity is expected to show nothing, so the count stays
		// at the two dialogs shown earlier in this test.
		start("adFull=two").showFullAdsNormal();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void accountsGiveEveryAddressAndTheFirstName() throws Exception {
		MainActivity activity = start("");
		// With no accounts, both getters return empty text rather than null.
		assertEquals("", activity.getEmail());
		assertEquals("", activity.getName());
		shadowOf(AccountManager.get(activity)).addAccount(new Account("ann@example.com", "com.google"));
		shadowOf(AccountManager.get(activity)).addAccount(new Account("bob@example.com", "com.google"));
		assertEquals("ann@example.com;bob@example.com", activity.getEmail());
		assertEquals("ann", activity.getName());
	}

	@Test
	public void showToastShowsTheText() throws Exception {
		start("");
		MainActivity.showToast("Harvest done");
		assertEquals("Harvest done", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bannerControlsHideShowRemoveAndDestroy() throws Exception {
		MainActivity activity = start("adStatus=2");
		ViewGroup overlay = (ViewGroup) overlay(activity, 0);
		View ad = overlay.getChildAt(0);
		// ac is the banner controller. hideAdds and showAdds change the overlay's visibility, not
		// the ad view's.
		activity.ac.hideAdds();
		assertEquals(View.GONE, overlay.getVisibility());
		activity.ac.showAdds();
		assertEquals(View.VISIBLE, overlay.getVisibility());
		// remove takes the ad view out of the overlay but leaves the empty overlay in place.
		activity.ac.remove();
		assertEquals(0, overlay.getChildCount());
		// Destroying the activity must reach the ad's destroy, which clears the background that
		// loadAd painted.
		controller.pause().stop().destroy();
		assertNull(ad.getBackground());
	}
}
