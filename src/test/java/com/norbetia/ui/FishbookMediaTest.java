/*
 * Robolectric tests that drive the Fishbook tab's messages, photo albums, video list and this
 * week's top ten through their own buttons and lists. They check view text, the latest alert
 * message and the beans held by list adapters. Each test starts from Host.reset and then chains
 * the private helpers. fishbook logs in and presses a hub button. click and pick act on a screen
 * and return whatever screen is then current in that screen's parent ActivityGroup. loaded waits
 * until a list's adapter holds an exact row count, and only then are items read. Failures are
 * arranged with StubServer.failNext just before the click that makes the request.
 */
package com.norbetia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;

import com.norbetia.bean.MessageListBean;
import com.norbetia.bean.PhotoBean;
import com.norbetia.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import webservice.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FishbookMediaTest {
	@Before
	public void setUp() throws Exception {
		Host.reset();
	}

	/** Logs in, opens the Fishbook tab, presses a hub button and returns the screen it opened. */
	private static <T extends Activity> T fishbook(String user, int button) throws Exception {
		// The password is the user name plus "123", so "anna" logs in with "anna123"; the tab is
		// looked up by its label.
		ActivityGroup tab = Host.tab(Host.login(user, user + "123"), "Fishbook");
		// The hub is whatever Host.current returns after login, so the button id must exist on
		// that screen or findViewById yields null.
		Host.current(tab).findViewById(button).performClick();
		return Host.current(tab);
	}

	/**
	 * T is inferred from the caller's variable, so asking for the wrong screen type fails only at
	 * the assignment with a ClassCastException; the screen must be hosted in an ActivityGroup for
	 * the getParent cast to hold.
	 */
	private static <T extends Activity> T click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return Host.current((ActivityGroup) screen.getParent());
	}

	/**
	 * The item click carries a null view and id 0, so only the position reaches the list's item
	 * listener.
	 */
	private static <T extends Activity> T pick(Activity screen, AdapterView<?> list, int position) {
		list.performItemClick(null, position, 0);
		return Host.current((ActivityGroup) screen.getParent());
	}

	/**
	 * The condition asks for an exact count, so a list that settles at any other size never
	 * satisfies it.
	 */
	private static AdapterView<?> loaded(Activity screen, int id, int count) throws Exception {
		AdapterView<?> list = (AdapterView<?>) screen.findViewById(id);
		Host.idleUntil(() -> list.getAdapter().getCount() == count);
		return list;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Only the most recently created alert is read, so each assertion has to follow directly after
	 * the click that raises it.
	 */
	private static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Logs in afresh as the given user, opens the message hub and the chosen box, waits for count
	 * rows and returns the bean at position; used to look at the other side of a send.
	 */
	private static MessageListBean box(String user, int button, int count, int position) throws Exception {
		BlueTab2MessageList list = click(fishbook(user, R.id.btnMsg), button);
		return (MessageListBean) loaded(list, android.R.id.list, count).getItemAtPosition(position);
	}

	@Test
	public void inboxMessageShowsItsSenderAndTheReplyReachesTheSendersInbox() throws Exception {
		// The inbox must hold two rows before row 1, the message checked below, is picked.
		BlueTab2MessageList inbox = click(fishbook("anna", R.id.btnMsg), R.id.btnInbox);
		BlueTab2MessageInfo info = pick(inbox, loaded(inbox, android.R.id.list, 2), 1);
		assertEquals("Bjorn Lund", text(info, R.id.tvFrom));
		assertEquals("2024-05-20 08:00", text(info, R.id.tvDate));
		assertEquals("Pike trip", text(info, R.id.tvSubject));
		assertEquals("Coming to Vanern in June?", text(info, R.id.tvContent));

		// Reply has to be pressed before the text is typed and Send pressed.
		info.findViewById(R.id.btnReply).performClick();
		((EditText) info.findViewById(R.id.etReplyText)).setText("See you there");
		info.findViewById(R.id.btnSend).performClick();
		assertEquals("Message Sent", alert());

		// Logs in as the receiver within the same test; the reply is expected first in a two-row
		// inbox.
		MessageListBean reply = box("bjorn", R.id.btnInbox, 2, 0);
		// Joining the fields with spaces lets one assertion check sender, the "Re: " prefixed
		// subject and the body together.
		assertEquals("Anna Berg Re: Pike trip See you there", reply.sender + " " + reply.subject + " " + reply.body);
	}

	@Test
	public void replyThatFailsSaysSoAfterAnEarlierReplyWasSent() throws Exception {
		BlueTab2MessageList inbox = click(fishbook("anna", R.id.btnMsg), R.id.btnInbox);
		BlueTab2MessageInfo info = pick(inbox, loaded(inbox, android.R.id.list, 2), 1);
		// 0 arranges no failure, so the first pass succeeds; the 503 and 200 passes then must show
		// the error text and not the earlier success.
		for (int fail : new int[] { 0, 503, 200 }) {
			if (fail != 0) StubServer.failNext("/Webservices/replay_msg.php", fail);
			info.findViewById(R.id.btnReply).performClick();
			((EditText) info.findViewById(R.id.etReplyText)).setText("See you there");
			info.findViewById(R.id.btnSend).performClick();
			assertEquals(fail == 0 ? "Message Sent" : "Error In Message Sent", alert());
		}
	}

	@Test
	public void composedMessageNeedsEveryFieldAndShowsInMyOutboxAndTheFriendsInbox() throws Exception {
		BlueTab2MessageCompose compose = click(fishbook("anna", R.id.btnMsg), R.id.btnComposeMsg);
		// The compose screen shows a dialog while it loads; Send is pressed only after it has
		// closed.
		Dialog wait = ShadowDialog.getLatestDialog();
		Host.idleUntil(() -> !wait.isShowing());
		// With every field empty, the first complaint is about the receiver; subject and message
		// are then asked for in that order.
		compose.findViewById(R.id.btnSend).performClick();
		assertEquals("Enter Receiver ID", alert());

		compose.findViewById(R.id.btnToID).performClick();
		// Item 0 of the receiver list fills the To field with that friend's address.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("bjorn@anglers.example", text(compose, R.id.etTo));
		compose.findViewById(R.id.btnSend).performClick();
		assertEquals("Enter Subject", alert());
		((EditText) compose.findViewById(R.id.etSubject)).setText("Perch");
		compose.findViewById(R.id.btnSend).performClick();
		assertEquals("Enter Message", alert());
		((EditText) compose.findViewById(R.id.etMessage)).setText("Any luck?");
		compose.findViewById(R.id.btnSend).performClick();
		// Compose confirms with "Message Send", unlike the "Message Sent" of a reply.
		assertEquals("Message Send", alert());
		// Each failing pass retypes all three fields, with the address typed by hand.
		for (int fail : new int[] { 503, 200 }) {
			((EditText) compose.findViewById(R.id.etTo)).setText("bjorn@anglers.example");
			((EditText) compose.findViewById(R.id.etSubject)).setText("Perch");
			((EditText) compose.findViewById(R.id.etMessage)).setText("Any luck?");
			compose.findViewById(R.id.btnSend).performClick();
			// A hand-typed address is refused once more, so the receiver must again be picked from
			// the list before the failing send.
			assertEquals("Enter Receiver ID", alert());
			compose.findViewById(R.id.btnToID).performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
			// The failure is arranged only after the pick, so it hits the send request itself.
			StubServer.failNext("/Webservices/compose_msg.php", fail);
			compose.findViewById(R.id.btnSend).performClick();
			assertEquals("Message Failed", alert());
		}

		((TabGroupActivity) compose.getParent()).onBackPressed();
		// After going back, the screen current in the parent group is the message hub, whose
		// Outbox button is pressed.
		BlueTab2MessageList outbox = click(Host.current((ActivityGroup) compose.getParent()), R.id.btnOutbox);
		MessageListBean sent = (MessageListBean) loaded(outbox, android.R.id.list, 2).getItemAtPosition(0);
		assertEquals("Bjorn Lund Perch", sent.to + " " + sent.subject);
		// Only the one successful send is expected at the top of the receiver's two-row inbox.
		MessageListBean got = box("bjorn", R.id.btnInbox, 2, 0);
		assertEquals("Anna Berg Perch Any luck?", got.sender + " " + got.subject + " " + got.body);
	}

	@Test
	public void albumPhotoOpensWithLikesAndCommentsAndASecondLikeIsAlreadyLiked() throws Exception {
		// The album grid holds two albums; album 0 opens the photo grid titled "User's Gallery".
		AlbumView albums = fishbook("anna", R.id.btnGallery);
		PhotoView photos = pick(albums, loaded(albums, R.id.GridViewPhoto, 2), 0);
		assertEquals("User's Gallery", text(photos, R.id.tvTitle));
		AdapterView<?> grid = loaded(photos, R.id.GridViewPhoto, 2);
		// PhotoView.photos is a static list read directly, holding ids "1" and "2" in that order.
		assertEquals("1 2", PhotoView.photos.get(0).id + " " + PhotoView.photos.get(1).id);

		ImageZoomLikeView zoom = pick(photos, grid, 0);
		loaded(zoom, android.R.id.list, 1);
		// The like count is the Like button's own text: one press turns "2" into "3", and a second
		// press on the same photo only alerts.
		assertEquals("2", text(zoom, R.id.btnLike));
		zoom.findViewById(R.id.btnLike).performClick();
		assertEquals("3", text(zoom, R.id.btnLike));
		zoom.findViewById(R.id.btnLike).performClick();
		assertEquals("Already Liked", alert());

		((EditText) zoom.findViewById(R.id.etComment)).setText("Great catch");
		// Share posts the comment, and the comment list grows from one row to two.
		zoom.findViewById(R.id.btnShare).performClick();
		assertEquals("Message posted", alert());
		loaded(zoom, android.R.id.list, 2);
	}

	@Test
	public void photoLikeOrCommentThatFailsChangesNothing() throws Exception {
		AlbumView albums = fishbook("anna", R.id.btnGallery);
		PhotoView photos = pick(albums, loaded(albums, R.id.GridViewPhoto, 2), 0);
		ImageZoomLikeView zoom = pick(photos, loaded(photos, R.id.GridViewPhoto, 2), 0);
		loaded(zoom, android.R.id.list, 1);
		// With the like request failing, the count stays "2".
		StubServer.failNext("/Webservices/photo_like.php", 503);
		zoom.findViewById(R.id.btnLike).performClick();
		assertEquals("2", text(zoom, R.id.btnLike));
		StubServer.failNext("/Webservices/comment_on_photo.php", 503);
		((EditText) zoom.findViewById(R.id.etComment)).setText("Great catch");
		zoom.findViewById(R.id.btnShare).performClick();
		// A failed comment leaves the typed text in place.
		assertEquals("Great catch", text(zoom, R.id.etComment));
	}

	@Test
	public void videoPlaysItsUrlAndHidesTheLoadingWhenPrepared() throws Exception {
		VideoView videos = fishbook("anna", R.id.btnVideo);
		// The video list holds one row; picking it opens video_view.
		video_view player = pick(videos, loaded(videos, android.R.id.list, 1), 0);
		// The framework VideoView is fully qualified because this package's VideoView is the list
		// screen.
		ShadowVideoView video = shadowOf((android.widget.VideoView) player.findViewById(R.id.videoView1));
		assertTrue(VideoView.VIDEO_URL.endsWith("/videos/cast.mp4"));
		assertEquals(VideoView.VIDEO_URL, video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		View loading = player.findViewById(R.id.layoutLoading);
		assertEquals(View.VISIBLE, loading.getVisibility());
		// onPrepared is called by hand with a null player, after which the loading layout must be
		// gone.
		video.getOnPreparedListener().onPrepared(null);
		assertEquals(View.GONE, loading.getVisibility());
	}

	@Test
	public void thisWeeksTopTenOpensTheGalleryOfLargePictures() throws Exception {
		BT2ThisWeekTop10 week = fishbook("anna", R.id.btnWeek);
		// The grid holds seven pictures; position 2 is tapped.
		BT2TodayWeekGallery gallery = pick(week, loaded(week, R.id.GridViewPhoto, 7), 2);
		Gallery pictures = (Gallery) gallery.findViewById(R.id.Gallery01);
		assertEquals(7, pictures.getAdapter().getCount());
		PhotoBean first = (PhotoBean) pictures.getAdapter().getItem(0);
		// The gallery's first bean has id "4", and the view built for position 0 is tagged with
		// that bean's image value.
		assertEquals("4", first.id);
		assertEquals(first.image, pictures.getAdapter().getView(0, null, pictures).getTag());
	}

	@Test
	public void thisWeeksTopTenGalleryOpensAtTheTappedPicture() throws Exception {
		BT2ThisWeekTop10 week = fishbook("anna", R.id.btnWeek);
		BT2TodayWeekGallery gallery = pick(week, loaded(week, R.id.GridViewPhoto, 7), 2);
		// The gallery opens selected at the tapped position, 2.
		assertEquals(2, ((Gallery) gallery.findViewById(R.id.Gallery01)).getSelectedItemPosition());
	}
}
