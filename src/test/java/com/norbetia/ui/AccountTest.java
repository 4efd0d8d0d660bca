/*
 * Robolectric tests of the account screens, driven by clicks: register then log in, the
 * forgot-password token flow, the forgot-username mail, and the checks on empty fields and
 * mismatched passwords. Each test begins with Host.reset(). Answers are read from the newest alert
 * after the main loop has idled until the app shows one.
 */
package com.norbetia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norbetia.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import webservice.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	@Before
	public void setUp() throws Exception {
		Host.reset();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** The newest alert that is not a progress dialog, once the app has shown it. */
	private static AlertDialog alert() throws InterruptedException {
		// ProgressDialog is itself an AlertDialog, so the wait passes any progress dialog the app
		// shows during a request and ends only at the answer alert.
		Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message() throws InterruptedException {
		return shadowOf(alert()).getMessage().toString();
	}

	/** Presses OK on the alert and waits until the screen goes back. */
	private static void okCloses(Activity a) throws InterruptedException {
		// The alert's button is the neutral one; the wait ends once its click has made the screen
		// finish.
		alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Host.idleUntil(a::isFinishing);
	}

	/**
	 * Both forgot buttons open ForgotInfoView. Passing ForgotInfoView as next returns that same
	 * screen for the flow that answers with an alert; any other class waits for the screen the
	 * submit starts.
	 */
	private static <T extends Activity> T forgot(int button, Class<T> next, String email) throws Exception {
		LoginView login = Host.launch().get();
		login.findViewById(button).performClick();
		ForgotInfoView f = Host.startNext(login, ForgotInfoView.class);
		type(f, R.id.etUserEmailID, email);
		f.findViewById(R.id.Submit).performClick();
		return next == ForgotInfoView.class ? next.cast(f) : Host.startNext(f, next);
	}

	@Test
	public void registerThenLogInAsTheNewUser() throws Exception {
		LoginView login = Host.launch().get();
		login.findViewById(R.id.Register).performClick();
		RegisterView reg = Host.startNext(login, RegisterView.class);
		type(reg, R.id.etName, "Eva Lund");
		type(reg, R.id.etUsername, "eva");
		type(reg, R.id.etEmail, "eva@anglers.example");
		type(reg, R.id.etPassword, "eva123");
		type(reg, R.id.etVerifyPassword, "eva123");
		reg.findViewById(R.id.btnSubmit).performClick();
		assertEquals("Registration successful", message());
		okCloses(reg);

		Host.login("eva", "eva123");
		// reset() empties LoginView.UsersID, so "5" here can only be set by this login as the new
		// user.
		assertEquals("5", LoginView.UsersID);
	}

	@Test
	public void forgotPasswordTokenSetsANewPassword() throws Exception {
		UserTokenView token = forgot(R.id.ForgotPassword, UserTokenView.class, "anna@anglers.example");
		// The token is read from the first mailbox entry, filled by the request just made.
		String mailed = StubServer.mailbox().getJSONObject(0).getString("token");

		type(token, R.id.etUserName, "anna");
		type(token, R.id.etToken, "wrong");
		token.findViewById(R.id.btnSubmit).performClick();
		// After the wrong token the test waits for the app's dialog to close, then checks that no
		// screen was started.
		Host.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(token).peekNextStartedActivity());

		type(token, R.id.etToken, mailed);
		token.findViewById(R.id.btnSubmit).performClick();
		NewPasswordView np = Host.startNext(token, NewPasswordView.class);
		type(np, R.id.etNewPassword, "salmon9");
		type(np, R.id.etReEnterPassword, "salmon9");
		np.findViewById(R.id.btnSubmit).performClick();
		LoginView login = Host.startNext(np, LoginView.class);

		type(login, R.id.etUserName, "anna");
		type(login, R.id.etPassword, "anna123");
		login.findViewById(R.id.Login).performClick();
		// The old password must be refused once the new one is set.
		assertEquals("Username & Password Not Match", message());
		Host.login("anna", "salmon9");
		assertEquals("1", LoginView.UsersID);
	}

	@Test
	public void forgotUserNameMailsItAndConfirms() throws Exception {
		ForgotInfoView f = forgot(R.id.ForgotUsername, ForgotInfoView.class, "bjorn@anglers.example");
		assertEquals(f.getString(R.string.fusername_title), ((TextView) f.findViewById(R.id.FTitle)).getText().toString());
		assertEquals("Your user name has been sent to your e-mail address", message());
		assertEquals("bjorn", StubServer.mailbox().getJSONObject(0).getString("user"));
		okCloses(f);
	}

	@Test
	public void emptyFieldsAndMismatchedPasswordsGetAnAlert() throws Exception {
		// Built on its own, without the launcher, since the checks run on this screen alone.
		RegisterView reg = Robolectric.buildActivity(RegisterView.class).setup().get();
		reg.findViewById(R.id.btnSubmit).performClick();
		assertEquals("Enter all fields", message());
		type(reg, R.id.etName, "Eva Lund");
		type(reg, R.id.etUsername, "eva");
		type(reg, R.id.etEmail, "eva@anglers.example");
		type(reg, R.id.etPassword, "eva123");
		type(reg, R.id.etVerifyPassword, "eva124");
		reg.findViewById(R.id.btnSubmit).performClick();
		// The "Enter all fields" alert is still the newest one, so without settling, message()
		// would return it at once instead of the new alert.
		Host.settle();
		assertEquals("Passwords do not match", message());

		NewPasswordView np = Robolectric.buildActivity(NewPasswordView.class,
				new Intent().putExtra("User", "anna")).setup().get();
		type(np, R.id.etNewPassword, "salmon9");
		type(np, R.id.etReEnterPassword, "salmon8");
		np.findViewById(R.id.btnSubmit).performClick();
		assertEquals("Passwords do not match", message());
		assertNull(shadowOf(np).peekNextStartedActivity());
		// Logging in with the old password shows that the mismatched change left it as it was.
		Host.login("anna", "anna123");
	}
}
