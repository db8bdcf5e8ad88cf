/*
 * Robolectric tests that drive MainActivity through its lifecycle and its controls, then check the
 * activity's own fields: the verse text view, the media player and the buttons. Each test gets a
 * fresh activity that start() builds and brings to the resumed state, with the player already
 * playing. The helpers read the shown text, fake a horizontal drag, and advance the main looper's
 * clock, which the tests use to let playback time pass.
 */
package krishna.madhurashtakameng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Kept besides the activity so a test can drive pause, resume and destroy after setup.
	 */
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void start() {
		// The host's part: a phone's decoder knows the recording, Robolectric's player is told.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	String shown() {
		return activity.myTextView.getText().toString();
	}

	/**
	 * All three events share down time t and y 100, so the drag is purely horizontal. Negative dx
	 * drags left: swipe(-150) goes 160, 85, 10 over 40 ms.
	 */
	void swipe(float dx) {
		View view = activity.myTextView;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 160 + dx / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 160 + dx, 100, 0));
	}

	void letTimePass(int millis) {
		// The paused looper only runs due tasks when its clock is advanced here; the pause and
		// resume test relies on the player's position moving with this clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void launch() {
		assertNotNull(activity.getActionBar());
		assertTrue(shown().startsWith("adharam madhuram"));
		assertEquals(8, activity.slokList.size());
		assertEquals(R.drawable.bg4, shadowOf(activity.myTextView.getBackground()).getCreatedFromResId());
		assertTrue(activity.mp.isPlaying());
		// Integer division: on a 480 px wide screen, each playback button is 96 px and the info
		// button 160 px.
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		for (View button : new View[] {activity.playBtn, activity.pauseBtn, activity.stopBtn, activity.soundBtn, activity.muteBtn}) {
			assertEquals(width / 5, button.getLayoutParams().width);
		}
		assertEquals(width / 3, activity.infoBtn.getLayoutParams().width);
		// The PopupMenu only supplies an empty Menu to inflate into.
		Menu menu = new PopupMenu(activity, activity.myTextView).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle());
	}

	@Test
	public void swipesMoveThroughTheVersesAndWrap() {
		// A leftward drag moves to the next verse. From the second verse, two rightward drags go
		// back to the first and then wrap to the last.
		swipe(-150);
		assertTrue(shown().startsWith("vacanam"));
		swipe(150);
		swipe(150);
		assertTrue(shown().startsWith("gopa "));
		swipe(-150);
		assertTrue(shown().startsWith("adharam"));
		// A 45 px drag either way changes nothing, so the swipe threshold lies between 45 and 150
		// px.
		swipe(-45);
		assertTrue(shown().startsWith("adharam"));
		swipe(45);
		assertTrue(shown().startsWith("adharam"));
	}

	@Test
	public void pauseThenPlayResumesWhereItWas() {
		// Playback runs for 500 ms so the paused position is above 0.
		letTimePass(500);
		activity.pauseBtn.performClick();
		assertFalse(activity.mp.isPlaying());
		assertEquals(View.VISIBLE, activity.playBtn.getVisibility());
		assertEquals(View.INVISIBLE, activity.pauseBtn.getVisibility());
		int position = activity.mp.getCurrentPosition();
		assertTrue(position > 0);
		// Time passing while paused must not move the position; it may grow only by under 100 ms
		// from the click.
		letTimePass(500);
		activity.playBtn.performClick();
		assertTrue(activity.mp.isPlaying());
		// the click itself takes some host time, the pause none
		int resumedAt = activity.mp.getCurrentPosition();
		assertTrue(resumedAt >= position && resumedAt < position + 100);
		assertEquals(View.VISIBLE, activity.pauseBtn.getVisibility());
		assertEquals(View.INVISIBLE, activity.playBtn.getVisibility());
	}

	@Test
	public void stopThenPlayStartsANewPlayerFromTheBeginning() {
		letTimePass(500);
		// The stopped player is remembered to prove that play creates a new one, starting at 0,
		// rather than restarting it.
		Object stopped = activity.mp;
		activity.stopBtn.performClick();
		assertFalse(activity.mp.isPlaying());
		assertEquals(View.VISIBLE, activity.playBtn.getVisibility());
		assertFalse(activity.stopBtn.isClickable());
		activity.playBtn.performClick();
		assertNotSame(stopped, activity.mp);
		assertTrue(activity.mp.isPlaying());
		assertEquals(0, activity.mp.getCurrentPosition());
		assertTrue(activity.stopBtn.isClickable());
	}

	@Test
	public void soundMutesAndMuteRestoresFullVolume() {
		// The shadow belongs to the current player, which muting and unmuting keep.
		ShadowMediaPlayer player = shadowOf(activity.mp);
		activity.soundBtn.performClick();
		assertEquals(0f, player.getLeftVolume(), 0f);
		assertEquals(0f, player.getRightVolume(), 0f);
		assertEquals(View.VISIBLE, activity.muteBtn.getVisibility());
		assertEquals(View.INVISIBLE, activity.soundBtn.getVisibility());
		activity.muteBtn.performClick();
		assertEquals(1f, player.getLeftVolume(), 0f);
		assertEquals(1f, player.getRightVolume(), 0f);
		assertEquals(View.VISIBLE, activity.soundBtn.getVisibility());
		assertEquals(View.INVISIBLE, activity.muteBtn.getVisibility());
	}

	@Test
	public void infoShowsTheInfoLineUntilTheNextSwipe() {
		activity.infoBtn.performClick();
		assertEquals(activity.getString(R.string.hello_world), shown());
		// A swipe from the first verse shows the second one, replacing the info line.
		swipe(-150);
		assertTrue(shown().startsWith("vacanam"));
	}

	@Test
	public void leavingPausesComingBackPlaysAndDestroyStops() {
		controller.pause();
		assertFalse(activity.mp.isPlaying());
		controller.resume();
		assertTrue(activity.mp.isPlaying());
		// END is the state after release(), so destroy must release the player.
		controller.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mp).getState());
	}
}
