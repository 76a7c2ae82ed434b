/*
 * Builds the exit dialog, and shows the exit interstitial as soon as the dialog is constructed.
 * Exit status 1 turns it into a download prompt: Yes opens RunLib.getExitLink and finishes the
 * activity, and No also finishes it. For any other status, Yes finishes the activity and No only
 * dismisses the dialog.
 */
package dragon.farming2016.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ppwiclib.atools.RunLib;

import dragon.farming2016.MainActivity;

public class GameDialogExit extends AlertDialog.Builder {
	
	public GameDialogExit(final Context context) {
		super(context);
		// This needs MainActivity.onCreate to have set fullAds, and the context must be an
		// Activity for the cast below.
		MainActivity.fullAds.showFullAds();
		final Activity activity = (Activity) context;
		if (RunLib.getExitStatus() == 1)
			setTitle("Download game");
		else
			setTitle("Exit game");
		setMessage(RunLib.getExitMsg());
		setCancelable(true);
		setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						if (RunLib.getExitStatus() == 1)
							onOpenLink(activity);
						Config.IsCheck = false;

						activity.finish();
						dialog.dismiss();
					}
				});
		setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				if (RunLib.getExitStatus() == 1) {
					Config.IsCheck = false;
					activity.finish();
				}
				dialog.dismiss();
			}
		});
	}
	public static void onOpenLink(Activity activity) {
		try {

			Intent intent = new Intent(Intent.ACTION_VIEW);
			// If the link cannot be parsed, or no app can open it, the exception is swallowed and
			// the activity still finishes.
			intent.setData(Uri.parse(RunLib.getExitLink()));
			activity.startActivity(intent);
		} catch (Exception e) {
		}
	}

}
