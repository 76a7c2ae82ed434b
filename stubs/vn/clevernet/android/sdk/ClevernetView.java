/* Stand-in for Clevernet's banner view: a solid banner-sized box. */
package vn.clevernet.android.sdk;

import android.content.Context;
import android.view.View;

public class ClevernetView extends View {
	public ClevernetView(Context context) {
		super(context);
		setBackgroundColor(0xFF8E24AA);
	}

	public static void setAge(String value) {
	}

	public static void setGender(String value) {
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (320 * density), (int) (50 * density));
	}
}
