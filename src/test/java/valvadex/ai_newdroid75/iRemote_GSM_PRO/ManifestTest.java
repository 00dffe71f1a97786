/*
 * Reads the manifest through Robolectric's package manager. The launch intent must resolve to
 * Main, and one of the receivers registered for the system SMS_RECEIVED action must be
 * SmsReceiver.
 */
package valvadex.ai_newdroid75.iRemote_GSM_PRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

	@Test
	public void launcherIsMainAndSmsReceiverListensForSms() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());

		boolean registered = false;
		// ORs the result over every matching receiver, so the test depends neither on their order
		// nor on their count.
		for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(new Intent("android.provider.Telephony.SMS_RECEIVED"))) {
			registered |= receiver instanceof SmsReceiver;
		}
		assertTrue(registered);
	}
}
