/*
 * Checks free mode, reached from menu entry 2 through the high-score screen, and the top-four
 * table: a round's score lands in the table, free mode speeds up on the clock, and SaveScore's
 * order survives into a new canvas reading the same store.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Free mode and the high-score table on the phone's record store. */
public class HighScoreTest extends GameTestCase {

	@Test
	public void aFreeModeRoundEndsWithItsScoreInTheTable() throws Exception {
		toMenu(RIGHT_SOFT);
		key(DOWN);
		key(SELECT);
		assertTrue(game.showHighScore);
		assertTrue(game.freeMode);
		key(RIGHT_SOFT);
		assertTrue(game.showGame);
		assertEquals(60, game.currentTime);
		waitUntil(() -> game.GameStart);
		hitZombie(0);
		game.currentTime = 1;
		waitUntil(() -> game.showHighScore);
		assertFalse(game.showGame);
		assertEquals(10, game.score1);
		// Zeroing the field and seeing 10 return shows the table screen rereads the store.
		game.score1 = 0;
		waitUntil(() -> game.score1 == 10);
		key(SELECT);
		assertTrue(game.showHighScore);
		key(LEFT_SOFT);
		assertTrue(game.showMainMenu);
	}

	@Test
	public void freeModeGetsFasterAndAddsSlotsAtFortyFiveThirtyAndFifteen() throws Exception {
		toMenu(RIGHT_SOFT);
		key(DOWN);
		key(SELECT);
		key(RIGHT_SOFT);
		waitUntil(() -> game.GameStart);
		assertEquals(1, game.MapIndex);
		assertEquals(game.freeModeDifficult[0], game.currentdifficult);
		for (int step = 1; step <= 3; step++) {
			int map = step + 1;
			// 46, 31 and 16: one tick later the clock reads 45, 30 or 15, where map and speed step
			// up.
			game.currentTime = 61 - 15 * step;
			waitUntil(() -> game.MapIndex == map);
			assertEquals(game.freeModeDifficult[step], game.currentdifficult);
		}
	}

	@Test
	public void theTableKeepsTheTopFourHighestFirstForANewCanvas() throws Exception {
		game.SaveScore(50);
		game.SaveScore(30);
		game.SaveScore(40);
		game.SaveScore(20);
		game.SaveScore(10);
		// 10 fell off below 50, 40, 30, 20; 45 then pushes 20 out.
		assertEquals(20, game.score4);
		game.SaveScore(45);
		MainCanvas next = new MainCanvas(midlet, null);
		next.GetScoreList();
		assertEquals(50, next.score1);
		assertEquals(45, next.score2);
		assertEquals(40, next.score3);
		assertEquals(30, next.score4);
	}
}
