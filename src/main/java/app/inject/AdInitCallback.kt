/*
 * Receives the ads SDK's initialization-complete callback and, in response, reads
 * MyApplication.STABLE_VERSION without using the status.
 */
package app.inject

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.MyApplication

class AdInitCallback : OnInitializationCompleteListener {
	override fun onInitializationComplete(status: InitializationStatus) {
		MyApplication.STABLE_VERSION
	}
}
