/*
 * Creates one banner ad and pins it to a corner or an edge of the activity. The position comes
 * from a 1..6 string, the transparency from an alpha string, and RunLib.getAdStatus picks the ad
 * provider. Every provider path passes its view to createLayout, which wraps it in a full-screen
 * RelativeLayout added over the content. createLayout keeps that wrapper in lnAd, and hideAdds,
 * showAdds and remove then act on it. Only the AdMob path keeps its view in mAdView, so destroyAds
 * has an effect only for AdMob.
 */
package dragon.farming2016.qc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ppwiclib.atools.RunLib;

import vn.adflex.ads.AdsRequest;
import vn.adflex.ads.AdsView;
import vn.clevernet.android.sdk.ClevernetView;

public class AdsClass {
	private Activity activity = null;
	RelativeLayout lnAd;

	/**
	 * LEFT and TOP share the value "1", so vertical and horizontal codes are only ever compared
	 * against their own constants.
	 */
	public static final String LEFT = "1";
	public static final String CENTER = "0";
	public static final String RIGHT = "2";
	public static final String TOP = "1";
	public static final String BOT = "0";

	public AdsClass(Activity activity, String pos, String alpha) {
		this.activity = activity;
		String horizontal, vertical;
		// A non-numeric pos throws NumberFormatException, which is caught below, so no banner is
		// created and lnAd stays null.
		try {
			horizontal = "";
			// Values 1..3 go on top and 4..6 on the bottom. position % 3 gives 1 left, 2 center,
			// 0 right, so 5 is bottom center.
			int position = Integer.parseInt(pos);
			if (position < 4)
				vertical = TOP;
			else
				vertical = BOT;
			switch (position % 3) {
			case 0:
				horizontal = RIGHT;
				break;
			case 1:
				horizontal = LEFT;
				break;
			case 2:
				horizontal = CENTER;
				break;
			default:
				// Reached only for a negative position, because -1 % 3 is -1; horizontal then
				// stays "" and createLayout aligns the ad right.
				break;
			}
			// Status 1 picks Clevernet, 2 picks AdMob and 10 picks Adflex; any other value also
			// falls back to AdMob.
			switch (RunLib.getAdStatus()) {
			case 1:
				addClevernetAds(vertical, horizontal, alpha);
				break;

			case 2:
				addMobGoogle(vertical, horizontal, alpha);
				break;
			case 10:
				addAdflex(vertical, horizontal, alpha);
				break;
			default:
				addMobGoogle(vertical, horizontal, alpha);
				break;
			}
		} catch (NumberFormatException e) {
		}
	}

	private AdView mAdView;

	@SuppressLint("NewApi")
	private RelativeLayout createLayout(View obj, String vertical, String horizontal, String alphaText) {
		RelativeLayout layout = null;
		try {
			// A new wrapper replaces lnAd on each call, so the hide and show methods only reach
			// the latest banner.
			lnAd = new RelativeLayout(activity);
			// The ad wraps its content, and its rules position it inside the wrapper. The wrapper
			// fills the window, so the ad is in effect placed against the screen edges.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			if (vertical.equals(TOP))
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			else
				lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			if (horizontal.equals(CENTER))
				lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			else if (horizontal.equals(LEFT))
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			else
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lnAd.addView(obj, lp);
			// If the alpha text cannot be parsed, the banner stays fully opaque at 1.0.
			float alpha = 1.0f;
			try {
				alpha = Float.valueOf(alphaText);
			} catch (NumberFormatException e) {
			}
			// View.setAlpha exists from API 11. On older devices, a zero-length AlphaAnimation
			// with fillAfter holds the same transparency.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
				lnAd.setAlpha(alpha);
			else {
				AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
				animation.setDuration(0);
				animation.setFillAfter(true);
				lnAd.startAnimation(animation);
			}
			activity.addContentView(lnAd, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			layout = lnAd;
		} catch (Exception e) {
		}
		// Returns null if anything above threw; the callers ignore the return value.
		return layout;
	}

	private void addMobGoogle(String vertical,String horizontal, String alpha) {
		mAdView = new AdView(activity);
		mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		mAdView.setAdSize(AdSize.SMART_BANNER);
		// The AdMob banner always gets "1", so it is fully opaque whatever alpha was passed in.
		createLayout(mAdView, vertical, horizontal, "1");
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	public void addAdflex(String vertical, String horizontal,
			String alpha) {
		AdsView adsView = new AdsView(activity);
		createLayout(adsView, vertical, horizontal, alpha);
		AdsRequest request = new AdsRequest();
		adsView.loadAds(request);
	}

	private void addClevernetAds(String vertical, String horizontal, String alpha) {
		// The audience hints are set statically on ClevernetView before its view is created.
		ClevernetView.setAge("15-30");
		ClevernetView.setGender("M");
		ClevernetView adView = new ClevernetView(activity);
		createLayout(adView, vertical, horizontal, alpha);
	}

	public void hideAdds() {
		lnAd.setVisibility(View.GONE);
	}

	public void showAdds() {
		lnAd.setVisibility(View.VISIBLE);
	}
	public void destroyAds() {
		// only the AdMob banner holds an AdView
		if (mAdView != null)
			mAdView.destroy();
	}
	/**
	 * Removes the ad view but leaves the empty wrapper attached to the activity content.
	 */
	public void remove(){
		if (lnAd != null){
			lnAd.removeAllViewsInLayout();
			
		}
	}
}
