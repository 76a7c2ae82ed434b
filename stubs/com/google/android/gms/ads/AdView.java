/* Stand-in for AdMob's banner view: once loadAd is called it shows a solid banner-sized box. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * Paints a box at once; AdMob's view requests its ad over the network.
	 */
	public void loadAd(AdRequest request) {
		setBackgroundColor(0xFF1E88E5);
	}

	public void destroy() {
		setBackground(null);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (320 * density), (int) (50 * density));
	}
}
