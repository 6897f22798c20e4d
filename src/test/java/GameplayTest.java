/*
 * Plays the MIDlet's screens end to end with the base class's key presses: the sound question and
 * cover, the main menu's wrapping cursor, a level's story, countdown and scoring, the runner's
 * time bonus, the result screen after time runs out or the target is met, level advance, options,
 * help, about, pause and quitting. Several tests put values straight into the game's fields to
 * reach a state without playing up to it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** What a player does in the game, played through the MIDlet. */
public class GameplayTest extends GameTestCase {

	@Test
	public void startShowsTheSoundQuestionWithTheThreadRunning() throws Exception {
		assertTrue(game.isShown());
		assertTrue(game.thread.isAlive());
		assertTrue(game.showSoundAsk);
		assertEquals(240, game.width);
		assertEquals(320, game.height);
	}

	@Test
	public void soundOffGoesOnToTheCoverAndAnyKeyOpensTheMenu() throws Exception {
		key(RIGHT_SOFT);
		assertFalse(game.enableSoundEffect);
		assertTrue(game.showGameLogo);
		assertFalse(game.showSoundAsk);
		key(Canvas.KEY_NUM0);
		assertTrue(game.showMainMenu);
		assertFalse(game.showGameLogo);
	}

	@Test
	public void menuCursorWrapsAndSelectOpensTheEntry() throws Exception {
		toMenu(RIGHT_SOFT);
		// The cursor runs 1 to 6 and wraps: up from 1 gives 6 and 8 moves down from 6 to 1; 2
		// moves up, so down, 2 and three downs end on 4, the help entry.
		key(UP);
		assertEquals(6, game.arrowIndex);
		key(Canvas.KEY_NUM8);
		assertEquals(1, game.arrowIndex);
		key(DOWN);
		key(Canvas.KEY_NUM2);
		key(DOWN);
		key(DOWN);
		key(DOWN);
		assertEquals(4, game.arrowIndex);
		key(Canvas.KEY_NUM5);
		assertTrue(game.showHelp);
		assertFalse(game.showMainMenu);
	}

	@Test
	public void levelOneOnePlaysTheStoryIntroAndCountdown() throws Exception {
		toMenu(RIGHT_SOFT);
		key(SELECT);
		assertTrue(game.showCanvas);
		assertEquals(1, game.CanvasIndex);
		assertEquals(1, game.MapIndex);
		key(RIGHT_SOFT);
		assertTrue(game.showStory);
		waitUntil(() -> game.showGame);
		assertTrue(game.storyFrame > 80);
		assertFalse(game.GameStart);
		// The countdown is polled every 10 ms, so either 3 or 2 is accepted as seen.
		waitUntil(() -> game.showStart == 3 || game.showStart == 2);
		waitUntil(() -> game.GameStart);
		assertEquals(-1, game.showStart);
		assertEquals(game.difficult[0][0], game.currentdifficult);
	}

	@Test
	public void aRoundScoresHitsAndCountsTheClockDown() throws Exception {
		startLevel(1, 2);
		int start = game.currentTime;
		hitZombie(0);
		assertEquals(10, game.score);
		assertEquals(1, game.comboNumber);
		assertEquals(1, game.zombieHitted);
		assertTrue(game.isHit0);
		waitUntil(() -> game.currentTime < start);
	}

	@Test
	public void theRunnersTimeBonusAddsFiveSeconds() throws Exception {
		startLevel(1, 2);
		// Forces a time reward and places the runner, then waits until one bonus is held in
		// timeCount; # spends it.
		game.reward = 1;
		game.toolPotionx = 70;
		game.runPostiony = 150;
		game.runFlag = true;
		waitUntil(() -> game.timeCount == 1);
		int before = game.currentTime;
		key(Canvas.KEY_POUND);
		assertEquals(0, game.timeCount);
		// the clock may tick once between the two reads
		int gained = game.currentTime - before;
		assertTrue("gained " + gained, gained == 5 || gained == 4);
	}

	@Test
	public void timeOverShowsTheResultWhereMinusSevenRetriesAndMinusSixLeaves() throws Exception {
		startLevel(1, 2);
		hitZombie(0);
		// With one second left the next tick ends the round, keeping the one hit's 10 points.
		game.currentTime = 1;
		waitUntil(() -> game.showMsg);
		assertTrue(game.timeOver);
		assertFalse(game.showGame);
		assertEquals(10, game.score);
		assertEquals(1, game.zombieHitted);
		assertEquals(1, game.MaxCombo);
		// Select does nothing on the result; -7 reopens the same level's title and -7 again
		// retries it.
		key(SELECT);
		assertTrue(game.showMsg);
		assertEquals(10, game.score);
		key(RIGHT_SOFT);
		assertTrue(game.showCanvas);
		assertEquals(1, game.CanvasIndex);
		assertEquals(2, game.MapIndex);
		key(RIGHT_SOFT);
		game.currentTime = 1;
		waitUntil(() -> game.showMsg);
		key(LEFT_SOFT);
		assertTrue(game.showMainMenu);
		assertFalse(game.showMsg);
	}

	@Test
	public void reachingTheTargetGoesOnToTheNextLevelWithoutTheStory() throws Exception {
		startLevel(2, 1);
		// Ten short of 150, so one hit of 10 without a combo bonus meets the target exactly.
		game.score = game.standard[1][0] - 10;
		hitZombie(0);
		assertTrue(game.meetStandard);
		waitUntil(() -> game.showMsg);
		assertFalse(game.GameStart);
		key(RIGHT_SOFT);
		assertTrue(game.showCanvas);
		assertEquals(2, game.CanvasIndex);
		assertEquals(2, game.MapIndex);
		key(RIGHT_SOFT);
		// The next level skips the story and takes its clock and speed from the tables at [1][1],
		// 60 and 16.
		assertFalse(game.showStory);
		assertTrue(game.showGame);
		assertEquals(game.remainTime[1][1], game.currentTime);
		assertEquals(game.difficult[1][1], game.currentdifficult);
		waitUntil(() -> game.GameStart);
	}

	@Test
	public void levelAdvanceTurnsTheCanvasAfterMapFourAndStopsAtSixFour() throws Exception {
		startLevel(2, 4);
		game.score = game.standard[1][3] - 10;
		hitZombie(0);
		waitUntil(() -> game.showMsg);
		assertFalse(game.clearance);
		// Past map 4 the canvas turns: 2-4 gives 3-1.
		key(RIGHT_SOFT);
		assertEquals(3, game.CanvasIndex);
		assertEquals(1, game.MapIndex);

		// Set on the title screen before starting, as startLevel does; meeting 500 at 6-4 sets
		// clearance, and -7 then stays at 6-4.
		game.CanvasIndex = 6;
		game.MapIndex = 4;
		key(RIGHT_SOFT);
		waitUntil(() -> game.GameStart);
		game.score = game.standard[5][3] - 10;
		hitZombie(0);
		waitUntil(() -> game.showMsg);
		assertTrue(game.clearance);
		key(RIGHT_SOFT);
		assertEquals(6, game.CanvasIndex);
		assertEquals(4, game.MapIndex);
	}

	@Test
	public void optionsSwitchSoundAndGoBack() throws Exception {
		toMenu(RIGHT_SOFT);
		// Four ups from entry 1 wrap to 6 and reach 3, the options entry.
		key(UP);
		key(UP);
		key(UP);
		key(UP);
		key(SELECT);
		assertTrue(game.GameOption);
		// Sound was answered off, so the sound option starts at 1; up to 0 turns it on, down turns
		// it back off.
		assertEquals(1, game.optionIndex);
		key(UP);
		assertTrue(game.enableSoundEffect);
		assertEquals(0, game.optionIndex);
		key(DOWN);
		assertFalse(game.enableSoundEffect);
		assertEquals(1, game.optionIndex);
		key(RIGHT_SOFT);
		assertFalse(game.GameOption);
		assertTrue(game.showMainMenu);
	}

	@Test
	public void helpAndAboutGoBackToTheMenu() throws Exception {
		toMenu(RIGHT_SOFT);
		key(DOWN);
		key(DOWN);
		key(DOWN);
		key(SELECT);
		assertTrue(game.showHelp);
		key(RIGHT_SOFT);
		assertFalse(game.showHelp);
		assertTrue(game.showMainMenu);
		key(DOWN);
		key(SELECT);
		assertTrue(game.showAbout);
		key(RIGHT_SOFT);
		assertFalse(game.showAbout);
		assertTrue(game.showMainMenu);
	}

	@Test
	public void pauseStopsTheRoundAndOffersResumeHelpOptionsAndMenu() throws Exception {
		startLevel(1, 2);
		key(LEFT_SOFT);
		assertTrue(game.GamePause);
		assertFalse(game.GameStart);
		int frame = game.frame, time = game.currentTime;
		// 300 ms is about three game frames at ten a second, so a running round would have moved.
		Thread.sleep(300);
		assertEquals(frame, game.frame);
		assertEquals(time, game.currentTime);
		key(SELECT);
		assertTrue(game.showGame);
		assertTrue(game.GameStart);

		// The pause menu runs resume, help, options, main menu; help and options both go back to
		// the pause screen.
		key(LEFT_SOFT);
		key(DOWN);
		key(SELECT);
		assertTrue(game.showHelp);
		key(RIGHT_SOFT);
		assertTrue(game.GamePause);
		key(DOWN);
		key(SELECT);
		assertTrue(game.GameOption);
		key(RIGHT_SOFT);
		assertTrue(game.GamePause);
		key(DOWN);
		key(SELECT);
		assertEquals(4, game.smallarrowIndex);
		assertFalse(game.GamePause);
		assertFalse(game.showGame);
		assertTrue(game.showMainMenu);
	}

	@Test
	public void menuEntrySixEndsTheGameAndTellsTheEmulator() throws Exception {
		toMenu(RIGHT_SOFT);
		key(UP);
		// the display goes with the MIDlet, so this key is not waited on
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(SELECT);
		// Waits up to 10 s for the emulator to replace the ended MIDlet.
		for (int wait = 0; wait < 1000 && MIDletBridge.getCurrentMIDlet() == midlet; wait++)
			Thread.sleep(10);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
		assertFalse(game.thread.isAlive());
		assertNotSame(game, Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent());
	}
}
