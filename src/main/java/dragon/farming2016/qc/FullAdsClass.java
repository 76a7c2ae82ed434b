/*
 * Holds one interstitial ad whose provider code comes from RunLib. It reads getAdExit when
 * isExitGame is true and getAdFull otherwise, with -1 for an unparsable value. The constructor
 * starts loading only for AdMob (2) or Adflex (10). showFullAds shows the ad only if that provider
 * reports it ready. admobListener requests a new AdMob ad after each close, so one instance can
 * show repeatedly; any other status loads and shows nothing.
 */
package dragon.farming2016.qc;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ppwiclib.atools.RunLib;

import vn.adflex.ads.Ads;
import vn.adflex.ads.AdsListener;
import vn.adflex.ads.AdsRequest;
import vn.adflex.ads.ErrorCode;
import vn.adflex.ads.InterstitialAds;

public class FullAdsClass {

	/**
	 * These are provider codes compared with status; only Clevernet, Admob and ADFLEX appear in
	 * the switches.
	 */
	public final int Clevernet = 1;
	public final int Admob = 2;
	public final int Sunnet = 3;
	public final int Adbuddiz = 4;
	public final int IDTV = 5;
	public final int TapConText = 6;
	public final int Vserv = 7;
	public final int Smaato = 8;
	public final int StartApp = 9;
	public final int ADFLEX = 10;
	Activity activity;
	int status;
	boolean isExitGame = false;
	InterstitialAds interstitialAdflex;

	public FullAdsClass(Activity activity, boolean isExitGame) {
		this.activity = activity;
		this.isExitGame = isExitGame;
		if (!isExitGame)
		{
			try {
				// Integer.parseInt also throws NumberFormatException on null, so a missing setting
				// also gives -1, which matches no case.
				status = Integer.parseInt(RunLib.getAdFull());
			} catch (NumberFormatException e) {
				status = -1;
			}
		}
		else
			{
			try {
				status = Integer.parseInt(RunLib.getAdExit());
			} catch (NumberFormatException e) {
				status = -1;
			}
			}
		switch (status) {
		case Clevernet:
			break;

		case Admob:
			loadFullAdmob();
			break;

		case ADFLEX:
			loadFullAdflex();
		default:
			break;
		}

	}
	
public void showFullAds(){
	switch (status) {
	case Clevernet:
		break;

	case Admob:
		if(interstitialAdmob != null)
			if(interstitialAdmob.isLoaded())
				interstitialAdmob.show();
		break;

	case ADFLEX:
		if(interstitialAdflex != null)
			if(interstitialAdflex.isReady())
				interstitialAdflex.show();
	default:
		break;
	}

}

/**
 * Reports the provider's ready flag; every status other than 10 is answered from the AdMob
 * interstitial.
 */
public boolean checkLoaded(){
	switch (status) {
	case Admob:
		return interstitialAdmob.isLoaded();

	case ADFLEX:
		return interstitialAdflex.isReady();
	default:
		return interstitialAdmob.isLoaded();

	}

}

/*Admob*/
InterstitialAd interstitialAdmob;
	
	/**
	 * The Adflex callbacks do nothing, so unlike AdMob, no new ad is requested after an Adflex
	 * close.
	 */
	public AdsListener adsListener = new AdsListener() {
		
		@Override
		public void onLeaveApplication(Ads ads) {
			
		}
		
		@Override
		public void onAdsOpened(Ads ads) {
			
		}
		
		@Override
		public void onAdsLoaded(Ads ads) {
			
		}
		
		@Override
		public void onAdsFailedToLoad(Ads ads, ErrorCode errorCode) {
			
		}
		
		@Override
		public void onAdsClosed(Ads ads) {
			
		}
	};

	public AdListener admobListener = new AdListener() {

		@Override
		public void onAdLoaded() {

			Log("Load thanh cong !!!!!!!!1");
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			Log("Load bi loi errorCode : " + errorCode);
		}

		@Override
		public void onAdClosed() {

			// Requesting the next ad as soon as one closes lets a later showFullAds call find one
			// loaded.
			load();
		}
	};
	
	private void load() {
		if (interstitialAdmob != null) {
			// DEVICE_ID_EMULATOR marks requests made from an emulator as test requests.
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			interstitialAdmob.loadAd(adRequest);
		}
	}
	
	private void loadFullAdflex(){
		interstitialAdflex = new InterstitialAds(activity);
		interstitialAdflex.setAdsListener(this.adsListener);
		AdsRequest adsRequest = new AdsRequest();
		interstitialAdflex.loadAds(adsRequest);
	}

	private void loadFullAdmob() {

		interstitialAdmob = new InterstitialAd(activity);
		interstitialAdmob
				.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAdmob.setAdListener(this.admobListener);

		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		interstitialAdmob.loadAd(adRequest);
	}
	
	public void Log(String message)
	{
		// On Android, standard output goes to logcat.
		System.out.println(message);
	}


}
