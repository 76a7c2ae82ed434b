/* Stand-in for Adflex's ad listener. */
package vn.adflex.ads;

public interface AdsListener {
	void onLeaveApplication(Ads ads);

	void onAdsOpened(Ads ads);

	void onAdsLoaded(Ads ads);

	void onAdsFailedToLoad(Ads ads, ErrorCode errorCode);

	void onAdsClosed(Ads ads);
}
