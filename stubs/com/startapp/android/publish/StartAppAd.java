// Plain stand-in for the StartApp ad SDK's StartAppAd: an ad service is not rebuilt here, so
// these calls show no ads and do nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
