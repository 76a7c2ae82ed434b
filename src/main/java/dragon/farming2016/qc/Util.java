/*
 * Opens a Facebook share of the running app's Play Store link. It is started for a result, so the
 * caller's requestCode comes back to that caller.
 */
package dragon.farming2016.qc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class Util {

	/**
	 * Shares the game's store link: with the Facebook app where one is installed, else through
	 * Facebook's web sharer. requestCode goes to startActivityForResult.
	 */
	public static void shareFacebook(Activity activity, int requestCode) {
		String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
		Intent intent;
		try {
			// This lookup is only a presence check: it throws NameNotFoundException when the
			// package is absent, which sends control to the web branch.
			activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.setPackage("com.facebook.katana");
			intent.putExtra(Intent.EXTRA_TEXT, link);
		} catch (PackageManager.NameNotFoundException e) {
			// Uri.encode escapes the link's ':', '/', '?' and '=' so the whole link stays one u
			// value.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(link)));
		}
		activity.startActivityForResult(intent, requestCode);
	}
}
