/*
 * Starts a Unity game activity that sets up RunLib, places a banner through AdsClass and prepares
 * two FullAdsClass interstitials. One interstitial follows the full-ad setting and one follows the
 * exit setting. The static instance and fullAds fields let showToast and GameDialogExit reach the
 * activity and the exit interstitial without holding a reference. The dialog and the normal
 * interstitial are handled inside runOnUiThread.
 */
package dragon.farming2016;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.ppwiclib.atools.RunLib;
import com.unity3d.player.UnityPlayerActivity;

import dragon.farming2016.qc.AdsClass;
import dragon.farming2016.qc.FullAdsClass;
import dragon.farming2016.qc.GameDialogExit;
import dragon.farming2016.qc.Util;

public class MainActivity extends UnityPlayerActivity {
	public static FullAdsClass fullAds;
	FullAdsClass fullAdsNormal;
	static Activity instance;
	public static String email;
	AdsClass ac;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// showToast reads this static field, so it only works once onCreate has run.
		instance = this;
		// RunLib must be set up first, because addAds and the FullAdsClass constructors read their
		// settings from it.
		RunLib.setup(this , "1034" , "ic_dragonfarming" , "GooglePlay" , "pp");
		addAds(this);
		fullAdsNormal = new FullAdsClass(this, false);
		// Built with isExitGame true, so it follows RunLib.getExitAd; it is static because
		// GameDialogExit shows it through MainActivity.fullAds.
		fullAds = new FullAdsClass(this, true);

	}
	public String getEmail(){
		String sEmail = "";
		try{
			// If reading accounts throws, the exception is swallowed and sEmail stays empty.
			Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
			for (int i = 0; i < accounts.length; i++) {
				// Names are joined with ";", so accounts a@x and b@y give "a@x;b@y".
				if(sEmail.length() == 0)
					sEmail = accounts[i].name;
				else 
					sEmail = sEmail + ";" + accounts[i].name;
			}
		}catch(Exception e){

		}
		if(sEmail.length() == 0)
			sEmail = "";
		email = sEmail;
		return sEmail;
	}
	public String getName(){
		String sEmail = "";
		try{
			Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
			for (int i = 0; i < accounts.length; i++) {
				if(sEmail.length() == 0)
					sEmail = accounts[i].name;
				else 
					sEmail = sEmail + ";" + accounts[i].name;
			}
		}catch(Exception e){

		}
		if(sEmail.length() == 0)
			sEmail = "";
		// Keeps the text before the first "@": "a@x;b@y" gives "a", and no accounts gives ""
		// because "".split("@") is [""].
		return sEmail.split("@")[0];
	}

	@Override
	protected void onDestroy() {
		// ac is null only if onCreate did not reach addAds.
		if (ac != null) {
			ac.destroyAds();
		}
		super.onDestroy();
	}
	public void addAds(Activity activity) {
		String pos = "2";
		try {
			// A value outside 1..6 becomes 5, which AdsClass places bottom center; an unparsable
			// value throws and keeps "2", which is top center.
			int position = Integer.parseInt(RunLib.getAdPos1().trim());
			if(position < 1 || position > 6) position = 5;
			pos = String.valueOf(position);
		} catch (Exception e) {
		}
		// An alpha of "0.6" makes the banner 60% opaque, but the AdMob path in AdsClass ignores
		// it.
		ac = new AdsClass(activity, pos, "0.6");
	}
	public static void showToast(String msg) {
		Toast.makeText(instance, msg, Toast.LENGTH_LONG).show();
	}
	public void showFullAdsNormal(){
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				fullAdsNormal.showFullAds();
			}
		});
	}

	public void showDialogGame() {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Building the dialog also shows the exit interstitial before the dialog appears.
				GameDialogExit gameDialogExit = new GameDialogExit(MainActivity.this);
				gameDialogExit.show();
			}
		});
	}

	public void shareFaceBook(){
		Util.shareFacebook(this, 0);
	}
}
