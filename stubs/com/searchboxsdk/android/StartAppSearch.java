// Plain stand-in for the StartApp search box SDK: an ad service is not rebuilt here, so these
// calls show no search box and do nothing.
package com.searchboxsdk.android;

import android.app.Activity;
import android.content.Context;

public class StartAppSearch {

	public static void init(Context context, String developerId, String appId) {
	}

	public static void showSearchBox(Activity activity) {
	}
}
