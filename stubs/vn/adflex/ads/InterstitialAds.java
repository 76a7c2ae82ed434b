/*
 * Stand-in for Adflex's full-screen ad: loadAds makes it ready at once and tells the listener;
 * show() opens a plain full-screen dialog, and dismissing it makes it not ready and calls
 * onAdsClosed.
 */
package vn.adflex.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAds extends Ads {
	Context context;
	AdsListener listener;
	boolean ready;

	public InterstitialAds(Context context) {
		this.context = context;
	}

	public void setAdsListener(AdsListener listener) {
		this.listener = listener;
	}

	public void loadAds(AdsRequest request) {
		ready = true;
		listener.onAdsLoaded(this);
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				ready = false;
				listener.onAdsClosed(InterstitialAds.this);
			}
		});
		dialog.show();
	}
}
