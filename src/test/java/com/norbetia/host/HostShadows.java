package com.norbetia.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/** Host part: lets the app's tabs run as on a phone under Robolectric (robolectric.properties names these). */
public class HostShadows {
	/** Robolectric's ActivityThread has no system context, which SDK 35 asks for when LocalActivityManager
	 *  (ActivityGroup, TabActivity) launches a child; no child is a sandbox activity. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class SandboxAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Answering false sends every child launch down the ordinary activity path.
			return false;
		}
	}

	/** Robolectric's own TabHost, TabSpec and TabActivity shadows only record tabs; these empty ones let the
	 *  platform's code run, so a tab starts its content activity. */
	@Implements(android.widget.TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(android.widget.TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/**
	 * These shadows mirror TabActivity extends ActivityGroup extends Activity, so the Activity
	 * behaviour below also holds for tab and group screens.
	 */
	@Implements(android.app.TabActivity.class)
	public static class RealTabActivity extends RealActivityGroup {
	}

	@Implements(android.app.ActivityGroup.class)
	public static class RealActivityGroup extends EmbeddedActivity {
	}

	/** A screen a LocalActivityManager embeds has its group as parent, and its finish() goes to the group,
	 *  as on a phone; Robolectric's Activity shadow keeps no parent and only marks finish(). */
	@Implements(Activity.class)
	public static class EmbeddedActivity extends ShadowActivity {
		@RealObject
		Activity activity;

		@Implementation
		protected Activity getParent() {
			// mParent is set only for an embedded screen. It is null for a top-level screen, which
			// therefore takes the plain finish.
			return ReflectionHelpers.getField(activity, "mParent");
		}

		@Implementation
		protected void finish() {
			if (getParent() != null) {
				// The group decides what happens to the finished child, so the tab's previous
				// screen becomes current again.
				getParent().finishFromChild(activity);
			} else {
				// Top-level screens keep Robolectric's marking, which isFinishing() and the tests
				// rely on.
				super.finish();
			}
		}
	}
}
