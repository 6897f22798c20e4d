/*
 * Base for the game tests: each test boots the emulator headless at 240 by 320 with an in-memory
 * record store, takes the screen the MIDlet makes current as the game, and stops its thread
 * afterwards. key and waitUntil both end in settle, so every check runs after the emulator has
 * handled the key and painted; toMenu, startLevel and hitZombie chain these to reach a menu, a
 * running round or a hit.
 */
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts ZombieMIDlet in MicroEmulator headless, as the phone does, and presses keys through the
 * emulator's own key path. The game's thread runs as it does on the phone.
 */
public abstract class GameTestCase {

	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, UP = -1, DOWN = -2, SELECT = -5;

	MIDlet midlet;
	MainCanvas game;

	@Before
	public void startGame() throws Exception {
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"--resizableDevice", "240", "320", "ZombieMIDlet" });
		midlet = MIDletBridge.getCurrentMIDlet();
		// startApp may make the canvas current only after Headless.main returns, so it is awaited.
		waitUntil(() -> Display.getDisplay(midlet).getCurrent() != null);
		game = (MainCanvas) Display.getDisplay(midlet).getCurrent();
	}

	@After
	public void stopGame() {
		game.StopThread();
	}

	/** Presses a key and waits until the game has handled it. */
	void key(int keyCode) throws Exception {
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(keyCode);
		settle();
	}

	/** Waits until the emulator's event thread, which paints and handles keys, has done all queued. */
	void settle() throws Exception {
		CountDownLatch handled = new CountDownLatch(1);
		// callSerially runs after the events already queued, so the latch falls once those are
		// handled.
		Display.getDisplay(midlet).callSerially(handled::countDown);
		assertTrue("the game's events handled", handled.await(10, TimeUnit.SECONDS));
	}

	/** Waits for the condition, then for the paint that made it true to end. */
	void waitUntil(BooleanSupplier condition) throws Exception {
		for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean();) {
			if (System.currentTimeMillis() > end)
				fail("waited 30 s for the game");
			Thread.sleep(10);
		}
		settle();
	}

	/** Sound question answered (-6 on, -7 off), cover passed: the main menu. */
	void toMenu(int soundKey) throws Exception {
		key(soundKey);
		key(SELECT);
	}

	/**
	 * From the main menu (sound off if not asked yet), entry 1 opens level 1-1's title; the level is
	 * set there, and -7 starts it.
	 */
	void startLevel(int canvas, int map) throws Exception {
		if (game.showSoundAsk)
			toMenu(RIGHT_SOFT);
		key(SELECT);
		game.CanvasIndex = canvas;
		game.MapIndex = map;
		key(RIGHT_SOFT);
		waitUntil(() -> game.GameStart);
	}

	/** Waits for an unhit zombie, not a role, in the slot and hits it with its digit key. */
	void hitZombie(int slot) throws Exception {
		// At least three frames must be left of the cycle so the key lands before the zombie
		// sinks: at a cycle of 16, frame must be below 13.
		waitUntil(() -> game.zombiePostion[slot] >= 0 && !isHit(slot)
				&& !(slot == 1 && game.isRole1) && !(slot == 2 && game.isRole2)
				&& game.frame < game.currentdifficult - 3);
		// KEY_NUM1 to KEY_NUM9 are consecutive codes, so adding the cell 0 to 8 gives its digit
		// key.
		key(Canvas.KEY_NUM1 + game.zombiePostion[slot]);
	}

	boolean isHit(int slot) {
		return new boolean[] { game.isHit0, game.isHit1, game.isHit2, game.isHit3 }[slot];
	}
}
