/*
 * Adds one banner a short delay after construction, using the static pos "5" (bottom center) and
 * alpha "0" (fully transparent). A Timer task posts to a Handler bound to the constructing
 * thread's Looper. The Handler creates the AdsClass and then cancels the timer. All state is
 * static, so a new instance replaces the timer and Handler of any earlier one.
 */
package dragon.farming2016.qc;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class TimeAdsClass {
	public static Handler handler = null;
	public static Timer timer = null;
	public static String pos = "5", alpha = "0";
	public static boolean timeads = false;

	public TimeAdsClass(final Activity activity) {
		handler = new Handler();
		timer = new Timer();
		timeads = false;
		// The first run comes after 60 ms. The posted action calls cancelTime, and timeads stops
		// any later run from adding a second banner.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						try {
							if (!timeads)
								addAds(activity);
						} catch (Exception e) {
						}
						cancelTime();
					}
				});
			}
		}, 60, 5000);
	}

	public static void cancelTime() {
		try {
			// timeads is set first, so any action already posted skips addAds.
			timeads = true;
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			if (handler != null) {
				handler = null;
			}
			Log.i("------------------------------", "1++++++++++++++++++++++++++++++++++++++++++++++");
		} catch (Exception e) {
			Log.i("------------------------------", "2++++++++++++++++++++++++++++++++++++++++++++++");
		}
	}

	public void addAds(Activity activity) {
		try {
			new AdsClass(activity, pos, alpha);
		} catch (Exception e) {
		}
	}
}
