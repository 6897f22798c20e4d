/*
 * Each test's standard error is caught into a buffer and restored afterwards, and effects() turns
 * what startWav printed into a count. The effect tests are skipped where Java Sound offers a Clip
 * line, since effects could then play without printing anything. Music is checked through the MIDI
 * player's content type and state instead.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.media.Player;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Music and effects through MMAPI. This machine has no audio device: every effect MMAPI is asked
 * for ends in its error that no audio line opens, which startWav catches and prints, so what
 * startWav printed shows which effects reached the media player.
 */
public class SoundTest extends GameTestCase {

	private final PrintStream systemErr = System.err;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Before
	public void catchWhatIsPrinted() {
		// Autoflush, so a trace is in the buffer as soon as it is printed.
		System.setErr(new PrintStream(printed, true));
	}

	@After
	public void releaseWhatIsPrinted() {
		System.setErr(systemErr);
	}

	/** How many effects startWav asked for since the last call. */
	private int effects() {
		String text = printed.toString();
		printed.reset();
		// Each failed startWav prints one trace naming it, so the pieces minus one give the number
		// of calls.
		return text.split("at ZombieCanvas.startWav").length - 1;
	}

	@Test
	public void yesToTheSoundQuestionStartsTheMusic() throws Exception {
		key(LEFT_SOFT);
		assertTrue(game.enableSoundEffect);
		assertTrue(game.showGameLogo);
		assertEquals("audio/midi", game.midPlayer.getContentType());
		assertEquals(Player.STARTED, game.midPlayer.getState());
	}

	@Test
	public void optionsSwitchingSoundOffStopsTheMusicAndEveryEffect() throws Exception {
		assumeFalse(AudioSystem.isLineSupported(new Line.Info(Clip.class)));
		toMenu(LEFT_SOFT);
		key(UP);
		key(UP);
		key(UP);
		key(UP);
		key(SELECT);
		key(DOWN);
		assertFalse(game.enableSoundEffect);
		assertTrue(game.midPlayer.getState() != Player.STARTED);
		// Drops what was printed so far; the help visit and level that follow would print if
		// effects still played.
		effects();
		key(RIGHT_SOFT);
		key(DOWN);
		key(SELECT);
		assertTrue(game.showHelp);
		key(RIGHT_SOFT);
		// Back from help on entry 4, three ups return to entry 1 for startLevel.
		key(UP);
		key(UP);
		key(UP);
		startLevel(2, 1);
		hitZombie(0);
		assertEquals(10, game.score);
		assertEquals(0, effects());
	}

	@Test
	public void withSoundOnAMenuSelectionAndAHitGoOnWithoutAnAudioLine() throws Exception {
		assumeFalse(AudioSystem.isLineSupported(new Line.Info(Clip.class)));
		toMenu(LEFT_SOFT);
		assertTrue(game.showMainMenu);
		assertEquals(1, effects());
		startLevel(2, 1);
		hitZombie(0);
		assertEquals(10, game.score);
		assertEquals(1, effects());
	}
}
