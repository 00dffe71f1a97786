/*
 * Covers Setup, the form that edits the "TinyDB" preferences. It holds the per-slot label,
 * command, number and call-only box, the alarm number, the partial, lock and unlock commands, and
 * the password, notify and smsinbox flags. The form is filled from the stored values when it
 * opens. It is written back by the save button or the save menu item, either of which also shows a
 * toast and finishes. Check boxes are stored as "true" or "false" strings, and numbers are stored
 * without separators; the back item finishes without writing.
 */
package valvadex.ai_newdroid75.iRemote_GSM_PRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {

	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB", Context.MODE_PRIVATE);

	/**
	 * findViewById is generic, so the declared return type supplies the cast.
	 */
	private static EditText field(Setup setup, int id) {
		return setup.findViewById(id);
	}

	private static String text(Setup setup, int id) {
		return field(setup, id).getText().toString();
	}

	private static CheckBox box(Setup setup, int id) {
		return setup.findViewById(id);
	}

	private static Button saveButton(Setup setup) {
		// The save button closes the form that holds every field.
		ViewGroup form = (ViewGroup) setup.findViewById(R.id.checkBoxPassword).getParent();
		// Relies on the save button staying the form's last child; reordering the layout breaks
		// every test that saves.
		return (Button) form.getChildAt(form.getChildCount() - 1);
	}

	@Test
	public void savedFromTheMainScreenAndShownThere() {
		// Setup is opened the way the user reaches it, through Mainapp's setupclick. Mainapp is
		// then paused and stopped while Setup is in front.
		ActivityController<Mainapp> main = Robolectric.buildActivity(Mainapp.class).setup();
		main.get().setupclick(null);
		Intent open = shadowOf(main.get()).getNextStartedActivity();
		main.pause().stop();
		Setup setup = Robolectric.buildActivity(Setup.class, open).setup().get();

		field(setup, R.id.editTextLable1a).setText("Gate");
		field(setup, R.id.editTextCommand1a).setText("OPEN");
		// Number fields are stored with spaces, brackets, hyphens and slashes removed: "+1 (555)
		// 010-0199" becomes "+15550100199".
		field(setup, R.id.editTextTel1a).setText("+1 (555) 010-0199");
		field(setup, R.id.editTexttel).setText("+1 555 010/0100");
		// Clicking checks the box, which enables the password field before text goes in.
		box(setup, R.id.checkBoxPassword).performClick();
		field(setup, R.id.editPassword).setText("1234");
		saveButton(setup).performClick();

		assertEquals(setup.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
		assertTrue(setup.isFinishing());
		assertEquals("+15550100199", prefs.getString("t1", ""));
		assertEquals("+15550100100", prefs.getString("telalarm", ""));
		assertEquals("true", prefs.getString("CheckBox1", ""));
		assertEquals("1234", prefs.getString("password", ""));
		assertEquals("OPEN", prefs.getString("s1", ""));
		// Bringing Mainapp back to the front, without recreating it, is enough for it to show the
		// new label.
		main.restart().start().resume();
		assertEquals("Gate", ((Button) main.get().findViewById(R.id.ImageButton01)).getText().toString());
	}

	@Test
	public void opensWithEveryStoredValue() {
		prefs.edit().putString("CheckBox1", "true").putString("password", "1234").putString("notify", "true")
				.putString("smsinbox", "true").putString("partial", "P1").putString("unlock", "U1").putString("lock", "L1")
				.putString("telalarm", "+15550100100").putString("l1", "Gate").putString("s1", "OPEN").putString("t1", "+15550100199")
				.putString("x2", "true").putString("s2", "HIDDEN").putString("l20", "Garage").putString("s20", "UP")
				.putString("t20", "+15550100120").commit();
		Setup setup = Robolectric.buildActivity(Setup.class).setup().get();
		assertTrue(box(setup, R.id.checkBoxPassword).isChecked());
		assertTrue(field(setup, R.id.editPassword).isEnabled());
		assertEquals("1234", text(setup, R.id.editPassword));
		assertTrue(box(setup, R.id.checkBoxNotify).isChecked());
		assertTrue(box(setup, R.id.smsinbox).isChecked());
		assertEquals("P1", text(setup, R.id.editTextparz));
		assertEquals("U1", text(setup, R.id.editTextdisarm));
		assertEquals("L1", text(setup, R.id.editTextarm));
		assertEquals("+15550100100", text(setup, R.id.editTexttel));
		assertEquals("Gate", text(setup, R.id.editTextLable1a));
		assertEquals("OPEN", text(setup, R.id.editTextCommand1a));
		assertEquals("+15550100199", text(setup, R.id.editTextTel1a));
		assertFalse(box(setup, R.id.checkBoxCall1).isChecked());
		// With "x2" true the stored "HIDDEN" command is not shown, and the command field is
		// disabled.
		assertTrue(box(setup, R.id.checkBoxCall2).isChecked());
		assertEquals("", text(setup, R.id.editTextCommand2a));
		assertFalse(field(setup, R.id.editTextCommand2a).isEnabled());
		assertEquals("Garage", text(setup, R.id.editTextLable20a));
		assertEquals("UP", text(setup, R.id.editTextCommand20a));
		assertEquals("+15550100120", text(setup, R.id.editTextTel20a));
	}

	@Test
	public void passwordAndCallOnlyBoxesSwitchTheirFields() {
		prefs.edit().putString("s1", "OPEN").putString("s2", "CLOSE").commit();
		Setup setup = Robolectric.buildActivity(Setup.class).setup().get();
		// The password field starts disabled because "CheckBox1" is unset.
		assertFalse(field(setup, R.id.editPassword).isEnabled());
		box(setup, R.id.checkBoxPassword).performClick();
		assertTrue(field(setup, R.id.editPassword).isEnabled());
		box(setup, R.id.checkBoxPassword).performClick();
		assertFalse(field(setup, R.id.editPassword).isEnabled());

		EditText command = field(setup, R.id.editTextCommand1a);
		command.setText("TYPED");
		// Checking call-only clears the command and disables it with the only-call hint.
		// Unchecking puts back the stored "OPEN", not the typed "TYPED", along with the command
		// hint.
		box(setup, R.id.checkBoxCall1).performClick();
		assertFalse(command.isEnabled());
		assertEquals("", command.getText().toString());
		assertEquals(setup.getString(R.string.onlycall), command.getHint().toString());
		box(setup, R.id.checkBoxCall1).performClick();
		assertTrue(command.isEnabled());
		assertEquals("OPEN", command.getText().toString());
		assertEquals(setup.getString(R.string.command), command.getHint().toString());

		box(setup, R.id.checkBoxCall2).performClick();
		assertFalse(field(setup, R.id.editTextCommand2a).isEnabled());
		box(setup, R.id.checkBoxCall2).performClick();
		assertEquals("CLOSE", text(setup, R.id.editTextCommand2a));
	}

	@Test
	public void menuSavesClosesOrOpensTheHelp() {
		ActivityController<Setup> screen = Robolectric.buildActivity(Setup.class).setup();
		Setup setup = screen.get();
		RoboMenu menu = new RoboMenu(setup);
		setup.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		assertEquals(3, menu.size());

		field(setup, R.id.editTextLable3a).setText("Lights");
		shadowOf(setup).clickMenuItem(R.id.menu_help);
		Intent help = shadowOf(setup).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals(setup.getString(R.string.urlguida), help.getDataString());
		// The typed label survives a pause, stop and restart of the same instance.
		screen.pause().stop().restart().start().resume();
		assertEquals("Lights", text(setup, R.id.editTextLable3a));

		shadowOf(setup).clickMenuItem(R.id.menu_back);
		assertTrue(setup.isFinishing());
		// menu_back finishes without saving the typed label.
		assertFalse(prefs.contains("l3"));

		Setup again = Robolectric.buildActivity(Setup.class).setup().get();
		field(again, R.id.editTextLable3a).setText("Lights");
		shadowOf(again).clickMenuItem(R.id.menu_save);
		assertEquals("Lights", prefs.getString("l3", ""));
		assertEquals(again.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
		assertTrue(again.isFinishing());
	}

	@Test
	public void savingEmptyFieldsStoresEmptyTextAndFalseFlags() {
		Setup setup = Robolectric.buildActivity(Setup.class).setup().get();
		saveButton(setup).performClick();
		// getString's default is null here, so each equality shows that the key was written, as
		// empty or "false", rather than left absent.
		assertEquals("false", prefs.getString("CheckBox1", null));
		assertEquals("false", prefs.getString("notify", null));
		assertEquals("false", prefs.getString("smsinbox", null));
		assertEquals("false", prefs.getString("x1", null));
		assertEquals("", prefs.getString("password", null));
		assertEquals("", prefs.getString("telalarm", null));
		assertEquals("", prefs.getString("s20", null));
		assertEquals("", prefs.getString("t20", null));
	}
}
