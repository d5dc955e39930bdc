// Stand-in for the phone that runs the game: it starts WordActivity on Robolectric (480x800 screen,
// from robolectric.properties), turns commands into touches, the Back key and passing time, and
// prints what the screen shows (the last frame's draw list), the sounds played, the intents
// started and what the other stand-ins log. The tests drive the game through it too.
//
// Commands, one a line on standard input:
//   tap X Y              touch down and up at screen pixel (X, Y), y down from the top
//   drag X1 Y1 X2 Y2     touch down at the first point, move in steps, touch up at the second
//   back                 the Back key
//   wait MS              let MS milliseconds pass (frames run, the game's clocks move on)
//   look                 the current screen's class and what its last frame drew
//   pause | resume       the app goes to the background and comes back
//   quit                 end the session
package device;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.guessbrand.WordActivity;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class Device {
	public static final long FRAME_MS = 16;

	public final ActivityController<WordActivity> controller;
	public final WordActivity activity;
	private int logsShown;

	private Device() {
		ShadowLog.clear();
		controller = Robolectric.buildActivity(WordActivity.class).setup();
		activity = controller.get();
	}

	/** Starts the app, as a tap on its launcher icon does. */
	public static Device start() {
		return new Device();
	}

	/** Starts the app and lets the loading screen run until the main menu shows. */
	public static Device startToMainMenu() {
		Device device = new Device();
		device.waitMs(7000);
		return device;
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void back() {
		key(KeyEvent.ACTION_DOWN);
		key(KeyEvent.ACTION_UP);
	}

	/** Lets ms milliseconds pass, one frame at a time. */
	public void waitMs(long ms) {
		for (long t = 0; t < ms; t += FRAME_MS) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
	}

	public void pause() {
		controller.pause();
		waitMs(FRAME_MS);
	}

	public void resume() {
		controller.resume();
		waitMs(FRAME_MS * 3);
	}

	/** The current screen's class, then what the last frame drew, a line each. */
	public String look() {
		StringBuilder out = new StringBuilder("screen " + activity.mWordGame.getScreen().getClass().getSimpleName());
		for (String line : SpriteBatch.lastFrame()) out.append("\n  ").append(line);
		return out.toString();
	}

	/** What was logged and which activities were started since the last call. */
	public List<String> news() {
		List<String> out = new ArrayList<String>();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; logsShown < logs.size(); logsShown++) if (!logs.get(logsShown).tag.equals("LifecycleMonitor")) out.add("log " + logs.get(logsShown).tag + ": " + logs.get(logsShown).msg);
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) out.add("intent " + intent.getAction() + " " + intent.getData());
		return out;
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
		waitMs(FRAME_MS);
	}

	private void key(int action) {
		activity.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
		waitMs(FRAME_MS);
	}

	/** The session: reads commands from standard input and prints what comes of each. */
	@RunWith(RobolectricTestRunner.class)
	public static class Session {
		@Test
		public void run() throws Exception {
			final Device device = start();
			Runtime.getRuntime().addShutdownHook(new Thread() {
				public void run() {
					print(device.news());
				}
			});
			System.out.println("started WordActivity; commands: tap X Y, drag X1 Y1 X2 Y2, back, wait MS, look, pause, resume, quit");
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			String line;
			while ((line = in.readLine()) != null) {
				String[] w = line.trim().split("\\s+");
				if (w[0].isEmpty() || w[0].startsWith("#")) continue;
				System.out.println("> " + line.trim());
				try {
					switch (w[0]) {
					case "tap": device.tap(f(w[1]), f(w[2])); break;
					case "drag": device.drag(f(w[1]), f(w[2]), f(w[3]), f(w[4])); break;
					case "back": device.back(); break;
					case "wait": device.waitMs(Long.parseLong(w[1])); break;
					case "look": System.out.println(device.look()); break;
					case "pause": device.pause(); break;
					case "resume": device.resume(); break;
					case "quit": return;
					default: System.out.println("unknown command: " + w[0]);
					}
				} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
					System.out.println("bad arguments: " + line.trim());
				}
				print(device.news());
			}
		}

		private static float f(String s) {
			return Float.parseFloat(s);
		}

		private static void print(List<String> lines) {
			for (String l : lines) System.out.println(l);
			System.out.flush();
		}
	}

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(Session.class).wasSuccessful() ? 0 : 1);
	}
}
