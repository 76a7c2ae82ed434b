/* Stand-in for Adflex's banner view: once loadAds is called it shows a solid banner-sized box. */
package vn.adflex.ads;

import android.content.Context;
import android.view.View;

public class AdsView extends View {
	public AdsView(Context context) {
		super(context);
	}

	public void loadAds(AdsRequest request) {
		setBackgroundColor(0xFFFB8C00);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (320 * density), (int) (50 * density));
	}
}
