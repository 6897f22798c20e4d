/*
 * Checks scoring within a round (combo bonus, misses, unhit zombies, roles and bombs) on levels
 * picked for their slot count, and checks the level tables against the time each level gives.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The scoring rules a round rests on, and the level tables behind them. */
public class RoundRulesTest extends GameTestCase {

	@Test
	public void theThirdHitInARowEarnsTwoMoreAndAMissBreaksTheCombo() throws Exception {
		startLevel(2, 1);
		hitZombie(0);
		hitZombie(0);
		// Two hits at 10 each; the third in a row scores 12, making 32.
		assertEquals(20, game.score);
		hitZombie(0);
		assertEquals(3, game.comboNumber);
		assertEquals(32, game.score);
		assertEquals(3, game.MaxCombo);
		// Map 1 uses only slot 0, so the next cell, wrapping 8 to 0, is empty and the key is a
		// miss.
		int empty = (game.zombiePostion[0] + 1) % 9;
		key(Canvas.KEY_NUM1 + empty);
		assertEquals(0, game.comboNumber);
		assertEquals(32, game.score);
		assertEquals(3, game.MaxCombo);
	}

	@Test
	public void aZombieThatSinksUnhitBreaksTheCombo() throws Exception {
		startLevel(2, 1);
		hitZombie(0);
		assertEquals(1, game.comboNumber);
		waitUntil(() -> !game.isHit0);
		waitUntil(() -> game.comboNumber == 0);
		assertEquals(10, game.score);
	}

	@Test
	public void hittingARoleCostsTenAndBreaksTheCombo() throws Exception {
		startLevel(6, 3);
		waitUntil(() -> game.isRole1 && !game.isHit1 && game.zombiePostion[1] >= 0);
		game.score = 50;
		game.comboNumber = 2;
		key(Canvas.KEY_NUM1 + game.zombiePostion[1]);
		assertEquals(40, game.score);
		assertEquals(0, game.comboNumber);
		assertEquals(0, game.zombieHitted);
	}

	@Test
	public void aBombHitsEveryOccupiedSlot() throws Exception {
		startLevel(1, 2);
		waitUntil(() -> game.zombiePostion[0] >= 0 && game.zombiePostion[1] >= 0
				&& !game.isHit0 && !game.isHit1);
		game.boomCount = 1;
		key(Canvas.KEY_STAR);
		assertEquals(0, game.boomCount);
		assertTrue(game.isHit0);
		assertTrue(game.isHit1);
		// Map 2 has two slots, both hit by one bomb at 10 each; the second star finds no bomb
		// left.
		assertEquals(2, game.zombieHitted);
		assertEquals(20, game.score);
		key(Canvas.KEY_STAR);
		assertEquals(20, game.score);
	}

	@Test
	public void everyTargetCanBeReachedInItsTime() {
		// a slot shows one zombie a cycle, 10 game frames a second, at most 12 points a hit
		for (int c = 0; c < 6; c++)
			for (int m = 0; m < 4; m++) {
				int d = game.difficult[c][m];
				assertTrue(d == 7 || d == 10 || d == 13 || d == 16);
				assertTrue(c == 0 || d <= game.difficult[c - 1][m]);
				// Half of the best score must meet the target: 1-1 gives 60 * 10 / 16 = 37
				// zombies, half of 444 is 222, above 100; 6-4 gives 4 * 60 * 10 / 7 = 342, half of
				// 4104 is 2052, above 500.
				int zombies = (m + 1) * game.remainTime[c][m] * 10 / d;
				assertTrue(game.standard[c][m] <= zombies * 12 / 2);
				assertTrue(game.remainTime[c][m] < 1000 && game.standard[c][m] < 10000);
			}
	}
}
