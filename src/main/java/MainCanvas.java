/*
 * Runs a 3x3 whack-the-zombie game on a MIDP Canvas. run() is the clock: it repaints
 * synchronously, then steps the shared frame counter and takes one off currentTime about once a
 * second. paint() picks one screen from the boolean flags inherited from ZombieCanvas, draws it
 * into the off-screen Graphics bg and copies buffer to the display. In play, paint also spawns
 * slots, plays hit effects, runs the countdown and ends the round, so each paint is one game step.
 * keyPressed() moves between screens by flipping the same flags, and during play turns number keys
 * into hammer strikes and scores them.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

/**
 * Screen flags, grid cells, counters and level tables such as standard, remainTime and difficult
 * are all inherited. This class adds only the sprite sheets for the pop-up slots and the vertical
 * grid offset.
 */
public class MainCanvas extends ZombieCanvas {

	/**
	 * Sprite sheet for each of the four slots, indexed like zombiePostion. Each sheet is cut into
	 * 40x44 frames at source x 0, 41, 81 and 120, and the pop-up schedules in paint pick among
	 * them. Only slots 1 to 3 are reassigned at respawn, so slot 0 keeps Zombie1 for the whole
	 * game.
	 */
	private Image[] Zombie = new Image[4];
	/**
	 * The two ordinary sheets. A respawning slot takes one of them with even odds.
	 */
	private Image Zombie1, Zombie2;
	/**
	 * Extra vertical shift in pixels for everything drawn on the grid: 11 on maps 3 and 4, 0
	 * otherwise. It is set at the top of each game paint.
	 */
	private int OffSety = 0;
	/**
	 * Role sheets that slots 1 and 2 may take on maps 3 and 4. Hitting a slot while isRole1 or
	 * isRole2 is set costs 10 points and the combo instead of scoring.
	 */
	private Image Role1, Role2;

	/**
	 * Loads the four sheets once, so paint can reuse the references instead of reloading them per
	 * frame.
	 */
	public MainCanvas(MIDlet midlet, Displayable backCanvas) {
		super(midlet, backCanvas);

		Zombie1 = loadImage("zombie1");
		Zombie2 = loadImage("zombie2");
		Role1 = loadImage("role1");
		Role2 = loadImage("role2");
		// Every slot starts on Zombie1. paint draws Zombie[i] directly, so each entry needs a
		// sheet before the first respawn picks one.
		Zombie[0] = Zombie1;
		Zombie[1] = Zombie1;
		Zombie[2] = Zombie1;
		Zombie[3] = Zombie1;

		// Default pen for bg. 255,255,27 is the same yellow, 0xffff1b, that the soft-key labels
		// set again before they draw, used with the small monospace font.
		bg.setColor(255, 255, 27);
		bg.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
	}

	/**
	 * Clock thread. Each pass repaints first and waits in serviceRepaints until paint has
	 * finished, so the game step done inside paint is complete before the counters below change.
	 * The loop has no break. It ends only through an exception, after which finally stops the
	 * thread and, when backCanvas is set, hands the display back to it.
	 */
	public void run() {
		// Counts 100 ms ticks within the current game second. Reaching 10 takes one second off
		// currentTime.
		int count = 0;
		try {

			while (true) {
				// serviceRepaints blocks until the requested paint has run, so each pass paints
				// once before it sleeps.
				repaint();
				serviceRepaints();
				// Outside play the loop only paints. It waits 100 ms per frame during the story,
				// so the story timeline runs at twice the speed, and 200 ms otherwise. The slower
				// rate also paces the 3-2-1 countdown and the end-of-round message.
				if (!GameStart) {
					if (showStory)
						Thread.sleep(100);
					else
						Thread.sleep(200);
				} else if (GameStart) {
					// frame drives every pop-up schedule in paint. A larger currentdifficult gives
					// a longer cycle, so each zombie stays up longer. For example, with 10 one
					// cycle is ten ticks.
					frame++;
					// The wrap keeps frame in 0..currentdifficult-1, the range every schedule in
					// paint is written for.
					if (frame >= currentdifficult)
						frame = 0;
					// Time is up: set the flag and arm msgFrame at 7 for paint's end sequence.
					// paint clears GameStart on its next pass, so this branch is not reached again
					// after that.
					if (currentTime <= 0) {
						timeOver = true;
						if (enableSoundEffect)
							startWav("fail", (byte) 1);
						msgFrame = 7;
					}
					// One tick of play. A game second is ten of these sleeps plus ten paints, so
					// it runs a little longer than a wall-clock second.
					Thread.sleep(100);
					// count runs 1..10 and then returns to 0. The free-mode test below sees 0 only
					// on the tick that has just lowered currentTime.
					if (++count >= 10) {
						currentTime--;
						count = 0;
					}
					// In free mode the game speeds up at fixed times. The count == 0 guard limits
					// the test to the tick that changed currentTime, so each threshold fires once
					// per round.
					if (freeMode)
						if (count == 0)
							if (currentTime == 15 || currentTime == 30
									|| currentTime == 45) {
								// 4 - currentTime/15 maps 45 to 1, 30 to 2 and 15 to 3. This walks
								// through freeModeDifficult after entry [0], which is set when the
								// round starts at 60 seconds.
								currentdifficult = freeModeDifficult[4 - currentTime
										/ 15];
								// Each speed-up also moves to the next map, from 1 to 4 over the
								// round. Map 2 brings in slot 1, map 3 brings in slot 2 and map 4
								// brings in slot 3.
								MapIndex++;
							}
				}
			}
		} catch (Exception e) {
			// Any exception, including an interrupt during sleep, ends the loop. The trace is
			// printed and the thread stopped and cleared before finally runs.
			e.printStackTrace();
			StopThread();
			clear();
		} finally {
			// Runs on every exit path. When backCanvas is set, the display switches back to it and
			// clear() runs once more.
			StopThread();
			if (backCanvas != null) {
				Display.getDisplay(midlet).setCurrent(backCanvas);
				clear();
			}
		}
	}

	/**
	 * Draws at most one screen per call. The first set flag in this chain wins, so the order of
	 * the tests, not the order in which flags were set, decides what shows. Several branches also
	 * change state: blinking through ActiveFlag, the story and countdown timers, spawning and the
	 * end of a round. paint must therefore run once per game step; it is not a pure redraw.
	 */
	protected void paint(Graphics g) {
		// Title screen. It shows cover, plus covermsg on every other paint because ActiveFlag
		// flips on each call.
		if (showGameLogo) {
			bg.setClip(0, 0, width, height);
			bg.drawImage(loadImage("cover"), 0, 0, Graphics.TOP
					| Graphics.LEFT);
			if (ActiveFlag) {
				// The clip limits this draw to the 82x16 message box.
				bg.setClip(79, 270, 82, 16);
				bg.drawRegion(loadImage("covermsg"), 0, 0, 82, 16,
						Sprite.TRANS_NONE, 79, 270, 0);
			}

			ActiveFlag = !ActiveFlag;
			// Restores the full clip, because the next paint may pick a screen that draws
			// everywhere.
			bg.setClip(0, 0, width, height);
		} else if (showSoundAsk) {
			// chong holds two 61x56 frames side by side, and the clip keeps all drawing to x
			// 90..150. The first branch shows frame one. The second draws 122 px starting at x 29,
			// so the clip exposes source x 61..121, which is frame two, at the same spot. Flipping
			// ActiveFlag on each paint alternates the two frames.
			bg.setClip(90, 132, 61, 56);
			if (ActiveFlag) {
				bg.drawRegion(loadImage("chong"), 0, 0, 61, 56,
						Sprite.TRANS_NONE, 90, 132, 0);
			} else {
				if (!ActiveFlag) {
					bg.drawRegion(loadImage("chong"), 0, 0, 122, 56,
							Sprite.TRANS_NONE, 29, 132, 0);
				}
			}
			ActiveFlag = !ActiveFlag;
			bg.setColor(0xffffff);
			// Clip to the bottom band, four default-font lines tall, where the sound prompt is
			// drawn.
			bg
					.setClip(
							0,
							height - 4 * Font.getDefaultFont().getHeight(),
							width,
							height);
			bg.setColor(0xffffff);
			// The prompt starts at x 60, on the top edge of that band.
			bg.drawImage(loadImage("soundAsk"), 60, height - 4
					* Font.getDefaultFont().getHeight(), Graphics.TOP
					| Graphics.LEFT);

			// Anchor 20 is TOP|LEFT (16 + 4). The on icon sits in the left corner and the off icon
			// in the right, matching keyPressed, where key code -6 turns sound on and -7 turns it
			// off.
			bg.drawImage(loadImage("musicon"), 0, height - 28, 20);

			bg.drawImage(loadImage("musicoff"), width - 28, height - 28, 20);

			bg.setClip(0, 0, width, height);
		} else if (showMainMenu) {
			// Reaching the main menu ends free mode. The next game started from here is a story
			// game unless menu entry 2 sets free mode again.
			freeMode = false;
			bg.setClip(0, 0, width, height);
			bg.drawImage(loadImage("mainMenu"), 0, 0, Graphics.TOP
					| Graphics.LEFT);
			// Menu rows are 32 px apart starting at y 120, so arrowIndex 1..6 gives y 120..280;
			// for example, 3 gives 184. x alternates between 95 and 100 on each paint to nudge the
			// arrow.
			if (ActiveFlag)
				bg.drawImage(loadImage("arrow"), 95,
						120 + (arrowIndex - 1) * 32, Graphics.TOP
								| Graphics.LEFT);
			else
				bg.drawImage(loadImage("arrow"), 100,
						120 + (arrowIndex - 1) * 32, Graphics.TOP
								| Graphics.LEFT);
			ActiveFlag = !ActiveFlag;
			bg.setClip(0, 0, width, height);
		} else if (GameOption) {
			bg.setClip(0, 0, width, height);
			bg.setColor(0x000000);
			bg.fillRect(0, 0, width, height);
			// Options screen. Anchor 20 is TOP|LEFT.
			bg.drawImage(loadImage("option"), 70, 30, 20);

			bg.drawImage(loadImage("musicon"), 100, 100, 20);
			bg.drawImage(loadImage("musicoff"), 100, 140, 20);
			// The arrow sits at y 105 + optionIndex*42: 0 gives 105, beside musicon at y 100, and
			// 1 gives 147, beside musicoff at y 140. keyPressed keeps optionIndex at 0 for sound
			// on and 1 for sound off.
			bg
					.drawImage(loadImage("arrowr"), 70, 105 + optionIndex * 42,
							20);
			// The back label is anchored by its bottom-right corner, 5 px in from the screen
			// corner. Key -7 leaves this screen.
			bg.drawImage(loadImage("back"), width - 5, height - 5,
					Graphics.RIGHT | Graphics.BOTTOM);
		} else if (showHighScore) {
			// Called on each paint of this screen, ahead of reading score1..score4.
			GetScoreList();
			bg.setColor(0x000000);
			bg.fillRect(0, 0, width, height);
			bg.drawRegion(loadImage("zi2"), 0, 80, 64, 20, Sprite.TRANS_NONE,
					80, 40, Graphics.TOP | Graphics.LEFT);
			// shuzi is a strip of digit glyphs 11 px wide, with digit d at source x d*11. Each row
			// draws its rank (1..4, source x 11..44) at x 60, then the thousands, hundreds, tens
			// and units of its score at x 100, 111, 122 and 133. For example, score1 = 1234
			// selects source x 11, 22, 33 and 44. Four glyphs cover 0..9999.
			bg.drawRegion(loadImage("shuzi"), 11, 0, 11, 15,
					Sprite.TRANS_NONE, 60, 90, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score1 / 1000 * 11, 0, 11, 15,
					Sprite.TRANS_NONE, 100, 90, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score1 % 1000 / 100 * 11, 0, 11,
					15, Sprite.TRANS_NONE, 111, 90, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score1 % 100 / 10 * 11, 0, 11,
					15, Sprite.TRANS_NONE, 122, 90, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score1 % 10 * 11, 0, 11, 15,
					Sprite.TRANS_NONE, 133, 90, Graphics.TOP | Graphics.LEFT);

			// Rows 2 to 4 repeat the same layout, each 30 px lower (y 120, 150, 180).
			bg.drawRegion(loadImage("shuzi"), 22, 0, 11, 15,
					Sprite.TRANS_NONE, 60, 120, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score2 / 1000 * 11, 0, 11, 15,
					Sprite.TRANS_NONE, 100, 120, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score2 % 1000 / 100 * 11, 0, 11,
					15, Sprite.TRANS_NONE, 111, 120, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score2 % 100 / 10 * 11, 0, 11,
					15, Sprite.TRANS_NONE, 122, 120, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score2 % 10 * 11, 0, 11, 15,
					Sprite.TRANS_NONE, 133, 120, Graphics.TOP | Graphics.LEFT);

			bg.drawRegion(loadImage("shuzi"), 33, 0, 11, 15,
					Sprite.TRANS_NONE, 60, 150, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score3 / 1000 * 11, 0, 11, 15,
					Sprite.TRANS_NONE, 100, 150, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score3 % 1000 / 100 * 11, 0, 11,
					15, Sprite.TRANS_NONE, 111, 150, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score3 % 100 / 10 * 11, 0, 11,
					15, Sprite.TRANS_NONE, 122, 150, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score3 % 10 * 11, 0, 11, 15,
					Sprite.TRANS_NONE, 133, 150, Graphics.TOP | Graphics.LEFT);

			bg.drawRegion(loadImage("shuzi"), 44, 0, 11, 15,
					Sprite.TRANS_NONE, 60, 180, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score4 / 1000 * 11, 0, 11, 15,
					Sprite.TRANS_NONE, 100, 180, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score4 % 1000 / 100 * 11, 0, 11,
					15, Sprite.TRANS_NONE, 111, 180, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score4 % 100 / 10 * 11, 0, 11,
					15, Sprite.TRANS_NONE, 122, 180, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score4 % 10 * 11, 0, 11, 15,
					Sprite.TRANS_NONE, 133, 180, Graphics.TOP | Graphics.LEFT);
			// Soft-key labels. The left one goes with key -6, back to the main menu. The right one
			// goes with -7, which starts a free-mode round in keyPressed.
			bg.setColor(0xffff1b);
			bg.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
					Font.SIZE_SMALL));
			bg.drawString("返回", 3, height, Graphics.BOTTOM | Graphics.LEFT);
			bg.drawString("跳过", width - 3, height, Graphics.BOTTOM
					| Graphics.RIGHT);
		} else if (showCanvas) {
			bg.setClip(0, 0, width, height);
			bg.setColor(0xffffff);
			bg.fillRect(0, 0, width, height);
			bg.setColor(0);
			bg.fillRect(0, 0, width, height);
			// title holds one 30 px row per CanvasIndex. Two pieces of that row, 70 px from x 0
			// and 50 px from x 71, are placed at (83,71) and (105,106). CanvasIndex must be at
			// least 1, or the source y becomes negative.
			bg.drawRegion(loadImage("title"), 0, 0 + 30 * (CanvasIndex - 1),
					70, 30, Sprite.TRANS_NONE, 83, 71, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("title"), 71, 0 + 30 * (CanvasIndex - 1),
					50, 30, Sprite.TRANS_NONE, 105, 106, Graphics.TOP
							| Graphics.LEFT);
			bg.drawImage(loadImage("canvasNumber"), 70, 155, Graphics.TOP
					| Graphics.LEFT);
			// Shows the level as CanvasIndex, a dash and MapIndex, for example "2 - 3".
			bg.drawString(CanvasIndex + " - " + MapIndex, 104, 169,
					Graphics.TOP | Graphics.LEFT);
			// The skip label is anchored 23 px in from the bottom-right corner, leaving room for
			// the blinking arrow beside it.
			bg.drawImage(loadImage("skip"), width - 23, height, Graphics.RIGHT
					| Graphics.BOTTOM);
			// On ActiveFlag the role alternates between its two 21x36 frames and the small arrow
			// shifts 5 px, giving a two-frame wiggle.
			if (ActiveFlag) {
				bg.drawRegion(loadImage("role"), 0, 0, 21, 36, Sprite.TRANS_NONE, 85, 99,
						Graphics.TOP | Graphics.LEFT);
				bg.drawImage(loadImage("smallarrow"), width - 5, height,
						Graphics.RIGHT | Graphics.BOTTOM);
			} else {
				bg.drawRegion(loadImage("role"), 21, 0, 21, 36, Sprite.TRANS_NONE, 85, 99,
						Graphics.TOP | Graphics.LEFT);
				bg.drawImage(loadImage("smallarrow"), width, height,
						Graphics.RIGHT | Graphics.BOTTOM);
			}
			ActiveFlag = !ActiveFlag;
			// The score tip sits above the four-digit target drawn at y 236.
			bg.drawImage(loadImage("scoreTips"), 20, 200, Graphics.TOP
					| Graphics.LEFT);
			// The target score comes from standard[CanvasIndex-1][MapIndex-1]. It is drawn as four
			// digits from the number strip (7 px per glyph, digit d at source x d*7) at x 63, 70,
			// 77 and 84. For example, a target of 350 gives digits 0, 3, 5, 0, so source x 0, 21,
			// 35, 0.
			bg.drawRegion(
					loadImage("number"),
					standard[CanvasIndex - 1][MapIndex - 1] / 1000 * 7,
					0,
					7,
					12,
					Sprite.TRANS_NONE,
					63,
					236,
					Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(
					loadImage("number"),
					standard[CanvasIndex - 1][MapIndex - 1] % 1000 / 100 * 7,
					0,
					7,
					12,
					Sprite.TRANS_NONE,
					70,
					236,
					Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(
					loadImage("number"),
					standard[CanvasIndex - 1][MapIndex - 1] % 100 / 10 * 7,
					0,
					7,
					12,
					Sprite.TRANS_NONE,
					77,
					236,
					Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("number"),
					standard[CanvasIndex - 1][MapIndex - 1] % 10 * 7, 0, 7, 12,
					Sprite.TRANS_NONE, 84, 236, Graphics.TOP
							| Graphics.LEFT);
		} else if (showStory) {
			// Story timeline keyed on storyFrame, which keyPressed sets to 1; this branch adds one
			// per paint. Frames 1-20 show bg01, 21-40 bg02, 41-54 bg02 flashing against white, and
			// 55-56 bgrole2 sliding in. Frames 57-74 hold the scene, and frame 75 hands over to
			// the game.
			if (storyFrame > 0 && storyFrame <= 20) {
				bg.setColor(0);
				bg.fillRect(0, 0, width, height);
				// Anchor 20 is TOP|LEFT for the backdrop. bgrole1 is anchored by its bottom-left
				// corner at y 230.
				bg.drawImage(loadImage("bg01"), 0, 0, 20);
				bg.drawImage(loadImage("bgrole1"), 0, 230, Graphics.LEFT
						| Graphics.BOTTOM);
			} else if (storyFrame > 20 && storyFrame <= 40) {
				bg.setColor(0);
				bg.fillRect(0, 0, width, height);
				bg.drawImage(loadImage("bg02"), 0, 0, 20);
				bg.drawImage(loadImage("bgrole1"), 0, 230, Graphics.LEFT
						| Graphics.BOTTOM);
			} else if (storyFrame > 40 && storyFrame < 55) {
				// Flash: ActiveFlag alternates the scene with a plain white fill across the 14
				// paints from 41 to 54.
				if (ActiveFlag) {
					bg.setColor(0);
					bg.fillRect(0, 0, width, height);
					bg.drawImage(loadImage("bg02"), 0, 0, 20);
					bg.drawImage(loadImage("bgrole1"), 0, 230, Graphics.LEFT
							| Graphics.BOTTOM);
				} else {
					bg.setColor(0xffffff);
					bg.fillRect(0, 0, width, height);
				}
				ActiveFlag = !ActiveFlag;
			} else if (storyFrame == 55) {
				// Frames 55 and 56 move the figure 30 px per paint, from x -60 to -30, so it
				// reaches x 0 at frame 57.
				bg.setColor(0);
				bg.fillRect(0, 0, width, height);
				bg.drawImage(loadImage("bg03"), 0, 0, 20);
				bg.drawImage(loadImage("bgrole2"), -60, 230, Graphics.LEFT
						| Graphics.BOTTOM);
			} else if (storyFrame == 56) {
				bg.setColor(0);
				bg.fillRect(0, 0, width, height);
				bg.drawImage(loadImage("bg03"), 0, 0, 20);
				bg.drawImage(loadImage("bgrole2"), -30, 230, Graphics.LEFT
						| Graphics.BOTTOM);
			} else if (storyFrame >= 57 && storyFrame < 75) {
				bg.setColor(0);
				bg.fillRect(0, 0, width, height);
				bg.drawImage(loadImage("bg03"), 0, 0, 20);
				bg.drawImage(loadImage("bgrole2"), 0, 230, Graphics.LEFT
						| Graphics.BOTTOM);
			} else if (storyFrame == 75) {
				// Hands over to the game screen with storyFrame at 100. The increment below makes
				// it 101, which the game branch counts down to 80, showing its opening dialog for
				// 21 paints.
				this.showStory = false;
				this.showGame = true;
				this.storyFrame = 100;
			}
			// Runs on every story paint, including the hand-over one.
			storyFrame++;
		} else if (showGame) {
			// Maps 3 and 4 push the grid down 11 px. The offset feeds every zombie, hammer and
			// blast position below.
			if (MapIndex >= 3)
				OffSety = 11;
			else
				OffSety = 0;
			bg.setClip(0, 0, width, height);
			bg.setColor(0xffffff);
			bg.fillRect(0, 0, width, height);
			bg.setColor(0);
			// The background is drawn twice: once at the origin, then again at
			// mapFloatX/mapFloatY. The hit effects below set small offsets for a shake and then
			// reset them to 0,0, where the second copy simply covers the first. Offsets set during
			// this paint take effect on the next one.
			bg.drawImage(loadImage("canvas" + MapIndex), 0, 0, 20);
			bg.drawImage(loadImage("canvas" + MapIndex), mapFloatX, mapFloatY,
					20);

			// Free mode shows only the clock. Story mode also shows the target at x 10..31 and
			// moves the clock to x 100. currentTime is drawn as three digits, hundreds first; for
			// example, 87 gives digits 0, 8, 7, so source x 0, 56, 49.
			if (freeMode) {
				bg.drawImage(loadImage("clock"), 20, 3, 20);
				bg.drawRegion(loadImage("number"), currentTime / 100 * 7, 0, 7,
						12, Sprite.TRANS_NONE, 53, 12, Graphics.TOP
								| Graphics.LEFT);
				bg.drawRegion(loadImage("number"), currentTime % 100 / 10 * 7,
						0, 7, 12, Sprite.TRANS_NONE, 60, 12, Graphics.TOP
								| Graphics.LEFT);
				bg.drawRegion(loadImage("number"), currentTime % 10 * 7, 0, 7,
						12, Sprite.TRANS_NONE, 67, 12, Graphics.TOP
								| Graphics.LEFT);
			} else {
				bg.drawImage(loadImage("clock"), 100, 3, 20);
				bg.drawRegion(
						loadImage("number"),
						standard[CanvasIndex - 1][MapIndex - 1] / 1000 * 7,
						0,
						7,
						12,
						Sprite.TRANS_NONE,
						10,
						12,
						Graphics.TOP | Graphics.LEFT);
				bg.drawRegion(
						loadImage("number"),
						standard[CanvasIndex - 1][MapIndex - 1] % 1000 / 100 * 7,
						0,
						7,
						12,
						Sprite.TRANS_NONE,
						17,
						12,
						Graphics.TOP | Graphics.LEFT);
				bg.drawRegion(
						loadImage("number"),
						standard[CanvasIndex - 1][MapIndex - 1] % 100 / 10 * 7,
						0,
						7,
						12,
						Sprite.TRANS_NONE,
						24,
						12,
						Graphics.TOP | Graphics.LEFT);
				bg.drawRegion(loadImage("number"),
						standard[CanvasIndex - 1][MapIndex - 1] % 10 * 7, 0, 7,
						12, Sprite.TRANS_NONE, 31, 12, Graphics.TOP
								| Graphics.LEFT);
				// In story mode the remaining time sits at x 133..147, to the right of the clock.
				bg.drawRegion(loadImage("number"), currentTime / 100 * 7, 0, 7,
						12, Sprite.TRANS_NONE, 133, 12, Graphics.TOP
								| Graphics.LEFT);
				bg.drawRegion(loadImage("number"), currentTime % 100 / 10 * 7,
						0, 7, 12, Sprite.TRANS_NONE, 140, 12, Graphics.TOP
								| Graphics.LEFT);
				bg.drawRegion(loadImage("number"), currentTime % 10 * 7, 0, 7,
						12, Sprite.TRANS_NONE, 147, 12, Graphics.TOP
								| Graphics.LEFT);
			}
			// Hitting a role subtracts 10, so score can go below zero. It is clamped here, before
			// being drawn as four digits at x 190..211.
			if (score <= 0)
				score = 0;
			bg.drawRegion(loadImage("number"), score / 1000 * 7, 0, 7, 12,
					Sprite.TRANS_NONE, 190, 12, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("number"), score % 1000 / 100 * 7, 0, 7,
					12, Sprite.TRANS_NONE, 197, 12, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("number"), score % 100 / 10 * 7, 0, 7, 12,
					Sprite.TRANS_NONE, 204, 12, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("number"), score % 10 * 7, 0, 7, 12,
					Sprite.TRANS_NONE, 211, 12, Graphics.TOP
							| Graphics.LEFT);

			// Item counters, two digits each (0..99). boomCount sits beside the icon at (80,282)
			// and is spent by the star key. timeCount sits beside the icon at (150,285) and is
			// spent by the pound key for 5 more seconds.
			bg.drawRegion(loadImage("bomb"), 69, 0, 23, 27, Sprite.TRANS_NONE,
					80, 282, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("sanjian"), 16, 0, 16, 17,
					Sprite.TRANS_NONE, 100, 294, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("number"), boomCount / 10 * 7, 0, 7, 12,
					Sprite.TRANS_NONE, 118, 298, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("number"), boomCount % 10 * 7, 0, 7, 12,
					Sprite.TRANS_NONE, 126, 298, Graphics.TOP | Graphics.LEFT);

			bg.drawRegion(loadImage("bomb"), 0, 0, 23, 27, Sprite.TRANS_NONE,
					150, 285, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("sanjian"), 16, 0, 16, 17,
					Sprite.TRANS_NONE, 170, 294, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("number"), timeCount / 10 * 7, 0, 7, 12,
					Sprite.TRANS_NONE, 188, 298, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("number"), timeCount % 10 * 7, 0, 7, 12,
					Sprite.TRANS_NONE, 196, 298, Graphics.TOP | Graphics.LEFT);

			// Combo banner from the third consecutive hit onward. comboNumber is drawn as two
			// shuzi digits at x 140 and 151.
			if (comboNumber > 2) {
				bg.drawRegion(loadImage("zi2"), 32, 40, 32, 20,
						Sprite.TRANS_NONE, 80, 30, Graphics.TOP
								| Graphics.LEFT);
				bg.drawRegion(loadImage("sanjian"), 16, 0, 16, 17,
						Sprite.TRANS_NONE, 115, 32, Graphics.TOP
								| Graphics.LEFT);
				bg.drawRegion(loadImage("shuzi"), comboNumber / 10 * 11, 0, 11,
						15, Sprite.TRANS_NONE, 140, 34, Graphics.TOP
								| Graphics.LEFT);
				bg.drawRegion(loadImage("shuzi"), comboNumber % 10 * 11, 0, 11,
						15, Sprite.TRANS_NONE, 151, 34, Graphics.TOP
								| Graphics.LEFT);
			}
			// Opening dialog after the story, shown while storyFrame counts down from 101 to 81.
			// bgrole2 is anchored by its bottom at y 140, and the bgzi text hangs just below it.
			if (storyFrame > 80) {
				bg.drawImage(loadImage("bgrole2"), 0, 140, Graphics.LEFT
						| Graphics.BOTTOM);
				bg.drawImage(loadImage("bgzi"), 0, 140, 20);
				storyFrame--;
			} else if (storyFrame == 80) {
				// Arms the countdown. storyFrame is zeroed, so neither storyFrame test fires again
				// this round.
				showStart = 3;
				storyFrame = 0;
				// Reloads the time limit for this level before play starts.
				currentTime = remainTime[CanvasIndex - 1][MapIndex - 1];
			}

			// Countdown, one step per paint (200 ms each, since GameStart is still false). It
			// shows 3, 2 and 1 from the 3-2-1Start regions at x 0, 49 and 98, then the Start
			// banner (y 46, 126x50). The 0 step moves showStart to 4, and because these are
			// else-if branches, play begins only on the following paint. -1 means idle.
			if (showStart == 3) {
				bg.drawRegion(loadImage("3-2-1Start"), 0, 0, 45, 40,
						Sprite.TRANS_NONE, 110, 140, Graphics.TOP
								| Graphics.LEFT);
				showStart--;
			} else if (showStart == 2) {
				bg.drawRegion(loadImage("3-2-1Start"), 49, 0, 49, 40,
						Sprite.TRANS_NONE, 110, 140, Graphics.TOP
								| Graphics.LEFT);
				showStart--;
			} else if (showStart == 1) {
				bg.drawRegion(loadImage("3-2-1Start"), 98, 0, 25, 40,
						Sprite.TRANS_NONE, 110, 140, Graphics.TOP
								| Graphics.LEFT);
				showStart--;
			} else if (showStart == 0) {
				bg.drawRegion(loadImage("3-2-1Start"), 0, 46, 126, 50,
						Sprite.TRANS_NONE, 70, 128, Graphics.TOP
								| Graphics.LEFT);
				showStart = 4;
			} else if (showStart == 4) {
				// Play begins. From now on run steps frame and counts the clock down.
				GameStart = true;
				showStart = -1;
			}

			// Hammer at grid key postion 1..9, where 0 means none. Its column is (postion-1)%3 and
			// its row (postion-1)/3, spaced 66 x 52 px; for example, postion 6 gives column 2, row
			// 1, at (164, 142 + OffSety). It is shown for the 5 paints set in dirHammer. postion
			// then returns to 0, so later keys no longer test that cell.
			if (postion != 0 && dirHammer > 0) {

				bg.drawRegion(loadImage("hammer"), 0, 0, 67, 70,
						Sprite.TRANS_NONE, 32 + ((postion - 1) % 3) * 66,
						90 + ((postion - 1) / 3) * 52 + OffSety, 20);
				dirHammer--;
				if (dirHammer <= 0)
					postion = 0;
			}

			// Blast for slot 0, five paints counted down from dirCloud0 = 5, which a hit sets.
			// Steps 5, 4 and 3 shake the background by (-2,-1), (2,1) and (3,1); steps 2 and 1
			// restore it. The shake offsets are shared by all four slots, so when several blast at
			// once, the last slot handled in this paint sets them.
			if (isHit0 && dirCloud0 > 0) {
				if (dirCloud0 == 5) {
					mapFloatX = -2;
					mapFloatY = -1;
				}
				if (dirCloud0 == 4) {
					mapFloatX = 2;
					mapFloatY = 1;
				}
				if (dirCloud0 == 3) {
					mapFloatX = 3;
					mapFloatY = 1;
				}
				if (dirCloud0 == 2) {
					mapFloatX = 0;
					mapFloatY = 0;
				}
				if (dirCloud0 == 1) {
					mapFloatX = 0;
					mapFloatY = 0;
					// -10 is the empty-cell marker. The star key and the hit test skip the slot
					// until its next respawn.
					zombiePostion[0] = -10;
				}
				// Score popup on every other paint. It shows glyphs 1 and 2 (source x 11 and 22)
				// when comboNumber > 2, otherwise 1 and 0, mirroring the 2-point bonus keyPressed
				// adds once the combo passes 2. A cell c lands at (12 + (c%3)*68, 115 + (c/3)*51).
				if (ActiveFlag) {
					if (comboNumber > 2) {
						bg.drawRegion(
								loadImage("shuzi"),
								11,
								0,
								11,
								15,
								Sprite.TRANS_NONE,
								12 + zombiePostion[0] % 3 * 68, 115
										+ ((zombiePostion[0] / 3) * 51), 20);
						bg
								.drawRegion(
										loadImage("shuzi"),
										22,
										0,
										11,
										15,
										Sprite.TRANS_NONE,
										23 + zombiePostion[0] % 3 * 68, 115
												+ ((zombiePostion[0] / 3) * 51),
										20);
					} else {
						bg.drawRegion(
								loadImage("shuzi"),
								11,
								0,
								11,
								15,
								Sprite.TRANS_NONE,
								12 + zombiePostion[0] % 3 * 68, 115
										+ ((zombiePostion[0] / 3) * 51), 20);
						bg.drawRegion(loadImage("shuzi"), 0, 0, 11, 15,
								Sprite.TRANS_NONE, 23 + zombiePostion[0] % 3
										* 68, 115
										+ ((zombiePostion[0] / 3) * 51), 20);
					}
				}
				// ActiveFlag is also flipped by the runner glow and the reward blink in the same
				// paint, so their blink phases interleave.
				ActiveFlag = !ActiveFlag;
				// Blast frame taken at x 48 of Boom. On the last step the cell is already -10, and
				// Java's remainder keeps the sign, so -10%3 = -1 and -10/3 = -3 put the frame at
				// (-36, -38 + OffSety).
				bg.drawRegion(loadImage("Boom"), 48, 0, 48, 42,
						Sprite.TRANS_NONE, 32 + zombiePostion[0] % 3 * 68, 115
								+ ((zombiePostion[0] / 3) * 51) + OffSety, 20);
				// Advances the five-step effect by one step per paint.
				dirCloud0--;
			}
			// Slot 1 repeats the slot 0 effect with its own blink flag, ActiveFlag1. Its combo
			// popup also requires isRole1 to be false.
			if (isHit1 && dirCloud1 > 0) {
				if (dirCloud1 == 5) {
					mapFloatX = -2;
					mapFloatY = -1;
				}
				if (dirCloud1 == 4) {
					mapFloatX = 2;
					mapFloatY = 1;
				}
				if (dirCloud1 == 3) {
					mapFloatX = 3;
					mapFloatY = 1;
				}
				if (dirCloud1 == 2) {
					mapFloatX = 0;
					mapFloatY = 0;
				}
				if (dirCloud1 == 1) {
					mapFloatX = 0;
					mapFloatY = 0;
					zombiePostion[1] = -10;
				}
				if (ActiveFlag1) {
					if (comboNumber > 2 && !isRole1) {
						bg.drawRegion(
								loadImage("shuzi"),
								11,
								0,
								11,
								15,
								Sprite.TRANS_NONE,
								12 + zombiePostion[1] % 3 * 68, 115
										+ ((zombiePostion[1] / 3) * 51), 20);
						bg
								.drawRegion(
										loadImage("shuzi"),
										22,
										0,
										11,
										15,
										Sprite.TRANS_NONE,
										23 + zombiePostion[1] % 3 * 68, 115
												+ ((zombiePostion[1] / 3) * 51),
										20);
					} else {
						bg.drawRegion(
								loadImage("shuzi"),
								11,
								0,
								11,
								15,
								Sprite.TRANS_NONE,
								12 + zombiePostion[1] % 3 * 68, 115
										+ ((zombiePostion[1] / 3) * 51), 20);
						bg.drawRegion(loadImage("shuzi"), 0, 0, 11, 15,
								Sprite.TRANS_NONE, 23 + zombiePostion[1] % 3
										* 68, 115
										+ ((zombiePostion[1] / 3) * 51), 20);
					}
				}
				ActiveFlag1 = !ActiveFlag1;
				bg.drawRegion(loadImage("Boom"), 48, 0, 48, 42,
						Sprite.TRANS_NONE, 32 + zombiePostion[1] % 3 * 68, 115
								+ ((zombiePostion[1] / 3) * 51) + OffSety, 20);
				dirCloud1--;
			}
			// Slot 2 follows the same steps as slot 1, using ActiveFlag2 and isRole2.
			if (isHit2 && dirCloud2 > 0) {
				if (dirCloud2 == 5) {
					mapFloatX = -2;
					mapFloatY = -1;
				}
				if (dirCloud2 == 4) {
					mapFloatX = 2;
					mapFloatY = 1;
				}
				if (dirCloud2 == 3) {
					mapFloatX = 3;
					mapFloatY = 1;
				}
				if (dirCloud2 == 2) {
					mapFloatX = 0;
					mapFloatY = 0;
				}
				if (dirCloud2 == 1) {
					mapFloatX = 0;
					mapFloatY = 0;
					zombiePostion[2] = -10;
				}
				if (ActiveFlag2) {
					if (comboNumber > 2 && !isRole2) {
						bg.drawRegion(
								loadImage("shuzi"),
								11,
								0,
								11,
								15,
								Sprite.TRANS_NONE,
								12 + zombiePostion[2] % 3 * 68, 115
										+ ((zombiePostion[2] / 3) * 51), 20);
						bg
								.drawRegion(
										loadImage("shuzi"),
										22,
										0,
										11,
										15,
										Sprite.TRANS_NONE,
										23 + zombiePostion[2] % 3 * 68, 115
												+ ((zombiePostion[2] / 3) * 51),
										20);
					} else {
						bg.drawRegion(
								loadImage("shuzi"),
								11,
								0,
								11,
								15,
								Sprite.TRANS_NONE,
								12 + zombiePostion[2] % 3 * 68, 115
										+ ((zombiePostion[2] / 3) * 51), 20);
						bg.drawRegion(loadImage("shuzi"), 0, 0, 11, 15,
								Sprite.TRANS_NONE, 23 + zombiePostion[2] % 3
										* 68, 115
										+ ((zombiePostion[2] / 3) * 51), 20);
					}
				}
				ActiveFlag2 = !ActiveFlag2;
				bg.drawRegion(loadImage("Boom"), 48, 0, 48, 42,
						Sprite.TRANS_NONE, 32 + zombiePostion[2] % 3 * 68, 115
								+ ((zombiePostion[2] / 3) * 51) + OffSety, 20);
				dirCloud2--;
			}
			// Slot 3 follows the same steps as slot 0, except that its popup also adds OffSety.
			if (isHit3 && dirCloud3 > 0) {
				if (dirCloud3 == 5) {
					mapFloatX = -2;
					mapFloatY = -1;
				}
				if (dirCloud3 == 4) {
					mapFloatX = 2;
					mapFloatY = 1;
				}
				if (dirCloud3 == 3) {
					mapFloatX = 3;
					mapFloatY = 1;
				}
				if (dirCloud3 == 2) {
					mapFloatX = 0;
					mapFloatY = 0;
				}
				if (dirCloud3 == 1) {
					mapFloatX = 0;
					mapFloatY = 0;
					zombiePostion[3] = -10;
				}
				if (ActiveFlag3) {
					if (comboNumber > 2) {
						bg.drawRegion(
								loadImage("shuzi"),
								11,
								0,
								11,
								15,
								Sprite.TRANS_NONE,
								12 + zombiePostion[3] % 3 * 68, 115
										+ ((zombiePostion[3] / 3) * 51)
										+ OffSety, 20);
						bg
								.drawRegion(
										loadImage("shuzi"),
										22,
										0,
										11,
										15,
										Sprite.TRANS_NONE,
										23 + zombiePostion[3] % 3 * 68, 115
												+ ((zombiePostion[3] / 3) * 51)
												+ OffSety, 20);
					} else {
						bg.drawRegion(
								loadImage("shuzi"),
								11,
								0,
								11,
								15,
								Sprite.TRANS_NONE,
								12 + zombiePostion[3] % 3 * 68, 115
										+ ((zombiePostion[3] / 3) * 51)
										+ OffSety, 20);
						bg.drawRegion(loadImage("shuzi"), 0, 0, 11, 15,
								Sprite.TRANS_NONE, 23 + zombiePostion[3] % 3
										* 68, 115
										+ ((zombiePostion[3] / 3) * 51)
										+ OffSety, 20);
					}
				}
				ActiveFlag3 = !ActiveFlag3;
				bg.drawRegion(loadImage("Boom"), 48, 0, 48, 42,
						Sprite.TRANS_NONE, 32 + zombiePostion[3] % 3 * 68, 115
								+ ((zombiePostion[3] / 3) * 51) + OffSety, 20);
				dirCloud3--;
			}
			// Time has run out. GameStart is cleared so run stops stepping play, and msgFrame
			// (armed at 7 by run) counts down one per paint. Values 7 to 4 show nothing, and 3, 2
			// and 1 show the first message row of zi. At 0 the screen changes: to the high-score
			// list in free mode, otherwise to the results screen.
			if (timeOver) {
				if ( msgFrame < 4) {
					bg.drawRegion(loadImage("zi"), 0, 0, 186, 44,
							Sprite.TRANS_NONE, 35, 130, 20);
				}
				System.out.println("1");
				GameStart = false;
				msgFrame--;
				if (msgFrame <= 0) {
					if (freeMode)
						showHighScore = true;
					else
						showMsg = true;
					showGame = false;
					// showGame is cleared in this same step, so this branch, and with it the save,
					// runs once per round.
					SaveScore(score);
				}
			}
			// Target reached, which keyPressed sets only in story mode. The same seven-step
			// sequence shows the zi row at y 88, then the results screen.
			if (meetStandard) {
				if ( msgFrame < 4) {
					bg.drawRegion(loadImage("zi"), 0, 88, 186, 44,
							Sprite.TRANS_NONE, 35, 130, 20);
				}
				GameStart = false;
				msgFrame--;
				if (msgFrame <= 0) {
					showGame = false;
					showMsg = true;
				}
			}
			// Everything below runs only during play. Until the countdown ends, the grid shows
			// just the background, HUD and effects.
			if (GameStart) {
				// roleChoice (0..9) is drawn once per paint and shared by every respawn in that
				// paint. Values 0 and 1 give a role, a 1-in-5 chance per respawn of slots 1 and 2
				// on maps 3 and 4.
				int roleChoice = (rd.nextInt() & 0x7fffffff) % 10;
				// Slot 0 runs on every map over the full frame cycle. It uses sheet column 120 on
				// frame 0, then 0 and 41, holds 81 up to frame currentdifficult-4, then goes back
				// through 41 and 0. Frame currentdifficult-1 respawns it without drawing. A cell c
				// is drawn at (34 + (c%3)*68, 95 + (c/3)*51 + OffSety); for example, cell 4 is at
				// (102, 146 + OffSety).
				if (frame == 0) {
					if (!isHit0)
						bg.drawRegion(Zombie[0], 120, 0, 40, 44,
								Sprite.TRANS_NONE, 34 + zombiePostion[0] % 3
										* 68, 95
										+ (zombiePostion[0] / 3 * 51) + OffSety, 20);
					// Each pop-up adds one to zombieNumber.
					zombieNumber++;
				} else if (frame == 1) {
					if (!isHit0)
						bg.drawRegion(Zombie[0], 0, 0, 40, 44,
								Sprite.TRANS_NONE, 34 + zombiePostion[0] % 3
										* 68, 95
										+ (zombiePostion[0] / 3 * 51) + OffSety, 20);
				} else if (frame == 2) {
					if (!isHit0)
						bg.drawRegion(Zombie[0], 41, 0, 40, 44,
								Sprite.TRANS_NONE, 34 + zombiePostion[0] % 3
										* 68, 95
										+ (zombiePostion[0] / 3 * 51) + OffSety, 20);
				} else if (frame > 2 && frame < currentdifficult - 3) {
					if (!isHit0)
						bg.drawRegion(Zombie[0], 81, 0, 40, 44,
								Sprite.TRANS_NONE, 34 + zombiePostion[0] % 3
										* 68, 95
										+ (zombiePostion[0] / 3 * 51) + OffSety, 20);
				} else if (frame == currentdifficult - 3) {
					if (!isHit0)
						bg.drawRegion(Zombie[0], 41, 0, 40, 44,
								Sprite.TRANS_NONE, 34 + zombiePostion[0] % 3
										* 68, 95
										+ (zombiePostion[0] / 3 * 51) + OffSety, 20);
				} else if (frame == currentdifficult - 2) {
					if (!isHit0)
						bg.drawRegion(Zombie[0], 0, 0, 40, 44,
								Sprite.TRANS_NONE, 34 + zombiePostion[0] % 3
										* 68, 95
										+ (zombiePostion[0] / 3 * 51) + OffSety, 20);
				} else if (frame == currentdifficult - 1) {
					// Respawns slot 0 on a free cell from 0..8. The loop rejects every other
					// slot's current cell and the lastCell picks. At most seven values of nine are
					// excluded, so the loop can always finish. Cells stay distinct, which the hit
					// test in keyPressed relies on.
					do {
						lastCell0 = (rd.nextInt() & 0x7fffffff) % 9;
					} while (lastCell0 == zombiePostion[0]
							|| lastCell0 == zombiePostion[1]
							|| lastCell0 == zombiePostion[2]
							|| lastCell0 == zombiePostion[3] || lastCell0 == lastCell1
							|| lastCell0 == lastCell2 || lastCell0 == lastCell3);
					zombiePostion[0] = lastCell0;
					// A pass that ended without a hit resets the combo, and only then is isHit0
					// cleared for the new cell. In the reverse order the combo would reset on
					// every respawn.
					if (!isHit0)
						comboNumber = 0;
					isHit0 = false;
				}
				// Map 2 adds slot 1, half a cycle out of step with slot 0: it respawns at
				// currentdifficult/2-1, pops up at currentdifficult/2 and holds until the cycle
				// wraps. For example, with currentdifficult 10, frames 0-1 show column 81, frame 2
				// shows 41, frame 3 shows 0, frame 4 respawns, frame 5 shows 120, frame 6 shows 0,
				// frame 7 shows 41, and frames 8-9 show 81.
				if (MapIndex == 2) {
					if (frame >= 0 && frame < currentdifficult / 2 - 3) {
						if (!isHit1)
							bg.drawRegion(Zombie[1], 81, 0, 40, 44,
									Sprite.TRANS_NONE,
									34 + zombiePostion[1] % 3
											* 68, 95
											+ (zombiePostion[1] / 3 * 51) + OffSety, 20);
					} else if (frame == currentdifficult / 2 - 3) {
						if (!isHit1)
							bg.drawRegion(Zombie[1], 41, 0, 40, 44,
									Sprite.TRANS_NONE,
									34 + zombiePostion[1] % 3
											* 68, 95
											+ (zombiePostion[1] / 3 * 51) + OffSety, 20);
					} else if (frame == currentdifficult / 2 - 2) {
						if (!isHit1)
							bg.drawRegion(Zombie[1], 0, 0, 40, 44,
									Sprite.TRANS_NONE,
									34 + zombiePostion[1] % 3
											* 68, 95
											+ (zombiePostion[1] / 3 * 51) + OffSety, 20);
					} else if (frame == currentdifficult / 2 - 1) {
						// The new cell excludes the cells of slots 0-2 and the lastCell0 and
						// lastCell2 picks. Slot 3 is not drawn on this map.
						do {
							lastCell1 = (rd.nextInt() & 0x7fffffff) % 9;
						} while (lastCell1 == zombiePostion[0]
								|| lastCell1 == zombiePostion[1]
								|| lastCell1 == zombiePostion[2] || lastCell1 == lastCell0
								|| lastCell1 == lastCell2);
						zombiePostion[1] = lastCell1;
						// Each pass picks a fresh ordinary sheet with even odds.
						if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
							Zombie[1] = Zombie1;
						} else {
							Zombie[1] = Zombie2;
						}
						if (!isHit1)
							comboNumber = 0;
						isHit1 = false;
					} else if (frame == currentdifficult / 2) {
						// Pop-up frame for slot 1. It is counted only when the slot is drawn.
						if (!isHit1) {
							bg.drawRegion(Zombie[1], 120, 0, 40, 44,
									Sprite.TRANS_NONE, 34
											+ zombiePostion[1] % 3 * 68, 95
											+ (zombiePostion[1] / 3 * 51)
											+ OffSety, 20);
							zombieNumber++;
						}
					} else if (frame == currentdifficult / 2 + 1) {
						if (!isHit1)
							bg.drawRegion(Zombie[1], 0, 0, 40, 44,
									Sprite.TRANS_NONE,
									34 + zombiePostion[1] % 3
											* 68, 95
											+ (zombiePostion[1] / 3 * 51) + OffSety, 20);
					} else if (frame == currentdifficult / 2 + 2) {
						if (!isHit1)
							bg.drawRegion(Zombie[1], 41, 0, 40, 44,
									Sprite.TRANS_NONE,
									34 + zombiePostion[1] % 3
											* 68, 95
											+ (zombiePostion[1] / 3 * 51) + OffSety, 20);
					} else if (frame > currentdifficult / 2 + 2
							&& frame <= currentdifficult - 1) {
						if (!isHit1)
							bg.drawRegion(Zombie[1], 81, 0, 40, 44,
									Sprite.TRANS_NONE,
									34 + zombiePostion[1] % 3
											* 68, 95
											+ (zombiePostion[1] / 3 * 51) + OffSety, 20);
					}
				} else if (MapIndex == 3) {
					// Map 3 runs slots 1 and 2 on schedules written out for currentdifficult 7,
					// 10, 13 and 16; any other value leaves both undrawn. In each schedule a
					// slot's respawn frame draws nothing for that slot, and the next frame shows
					// column 120. In this 7-frame cycle, slot 1 respawns on frame 1 and slot 2 on
					// frame 3, two frames apart.
					if (currentdifficult == 7) {
						if (frame == 0) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							}
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 1) {
							// isRole1 is cleared before the pick and set again only when a role
							// sheet is chosen, so afterwards it matches the sheet in Zombie[1].
							isRole1 = false;
							do {
								lastCell1 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell1 == zombiePostion[0]
									|| lastCell1 == zombiePostion[1]
									|| lastCell1 == zombiePostion[2] || lastCell1 == lastCell0
									|| lastCell1 == lastCell2);
							zombiePostion[1] = lastCell1;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[1] = Zombie1;
							} else {
								Zombie[1] = Zombie2;
							}
							// roleChoice 0 or 1 replaces the random zombie sheet with one of the
							// role sheets.
							if (roleChoice == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							} else if (roleChoice == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}
							if (!isHit1)
								comboNumber = 0;
							isHit1 = false;
							if (!isHit2)
								bg.drawRegion(Zombie[2], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 2) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 3) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							}
							isRole2 = false;
							do {
								lastCell2 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell2 == zombiePostion[0]
									|| lastCell2 == zombiePostion[1]
									|| lastCell2 == zombiePostion[2] || lastCell2 == lastCell0
									|| lastCell2 == lastCell1);
							zombiePostion[2] = lastCell2;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[2] = Zombie1;
							} else {
								Zombie[2] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							} else if (roleChoice == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}
							if (!isHit2)
								comboNumber = 0;
							isHit2 = false;
						} else if (frame == 4) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
						} else if (frame == 5) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 6) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						}
					} else if (currentdifficult == 10) {
						// 10-frame cycle: slot 1 respawns on frame 2 and slot 2 on frame 5, each
						// popping up on the next frame.
						if (frame == 0) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 1) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 2) {
							// Slot 1 respawn, with the same steps as in the 7-frame schedule.
							isRole1 = false;
							do {
								lastCell1 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell1 == zombiePostion[0]
									|| lastCell1 == zombiePostion[1]
									|| lastCell1 == zombiePostion[2] || lastCell1 == lastCell0
									|| lastCell1 == lastCell2);
							zombiePostion[1] = lastCell1;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[1] = Zombie1;
							} else {
								Zombie[1] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							} else if (roleChoice == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}
							if (!isHit1)
								comboNumber = 0;
							isHit1 = false;
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 3) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
							if (!isHit2)
								bg.drawRegion(Zombie[2], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 4) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 5) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							isRole2 = false;
							do {
								lastCell2 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell2 == zombiePostion[0]
									|| lastCell2 == zombiePostion[1]
									|| lastCell2 == zombiePostion[2] || lastCell2 == lastCell0
									|| lastCell2 == lastCell1);
							zombiePostion[2] = lastCell2;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[2] = Zombie1;
							} else {
								Zombie[2] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							} else if (roleChoice == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}
							if (!isHit2)
								comboNumber = 0;
							isHit2 = false;
						} else if (frame == 6) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
						} else if (frame == 7) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 8) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 9) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						}
					} else if (currentdifficult == 13) {
						// 13-frame cycle: slot 1 respawns on frame 4 and slot 2 on frame 9. Both
						// hold column 81 for most of the cycle.
						if (frame == 0) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 1) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 2) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 3) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 4) {
							// Slot 1 respawn, with the same steps as in the other map 3 schedules.
							isRole1 = false;
							do {
								lastCell1 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell1 == zombiePostion[0]
									|| lastCell1 == zombiePostion[1]
									|| lastCell1 == zombiePostion[2] || lastCell1 == lastCell0
									|| lastCell1 == lastCell2);
							zombiePostion[1] = lastCell1;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[1] = Zombie1;
							} else {
								Zombie[1] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							} else if (roleChoice == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}
							if (!isHit1)
								comboNumber = 0;
							isHit1 = false;
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 5) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 6) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 7) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 8) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 9) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							isRole2 = false;
							do {
								lastCell2 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell2 == zombiePostion[0]
									|| lastCell2 == zombiePostion[1]
									|| lastCell2 == zombiePostion[2] || lastCell2 == lastCell0
									|| lastCell2 == lastCell1);
							zombiePostion[2] = lastCell2;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[2] = Zombie1;
							} else {
								Zombie[2] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							} else if (roleChoice == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}
							if (!isHit2)
								comboNumber = 0;
							isHit2 = false;
						} else if (frame == 10) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
						} else if (frame == 11) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 12) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						}
					} else if (currentdifficult == 16) {
						// 16-frame cycle: slot 1 respawns on frame 6 and slot 2 on frame 13. Slot
						// 1 spends frames 0-3 and 10-15 in the held pose, column 81.
						if (frame == 0) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 1) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 2) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 3) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 4) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 5) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 6) {
							// Slot 1 respawn, with the same steps as in the other map 3 schedules.
							isRole1 = false;
							do {
								lastCell1 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell1 == zombiePostion[0]
									|| lastCell1 == zombiePostion[1]
									|| lastCell1 == zombiePostion[2] || lastCell1 == lastCell0
									|| lastCell1 == lastCell2);
							zombiePostion[1] = lastCell1;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[1] = Zombie1;
							} else {
								Zombie[1] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							} else if (roleChoice == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}
							if (!isHit1)
								comboNumber = 0;
							isHit1 = false;
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 7) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 8) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 9) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 10) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 11) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 12) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 13) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							isRole2 = false;
							do {
								lastCell2 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell2 == zombiePostion[0]
									|| lastCell2 == zombiePostion[1]
									|| lastCell2 == zombiePostion[2] || lastCell2 == lastCell0
									|| lastCell2 == lastCell1);
							zombiePostion[2] = lastCell2;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[2] = Zombie1;
							} else {
								Zombie[2] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							} else if (roleChoice == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}
							if (!isHit2)
								comboNumber = 0;
							isHit2 = false;
						} else if (frame == 14) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
						} else if (frame == 15) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
						}
					}
				} else if (MapIndex == 4) {
					// Map 4 adds slot 3. Each respawn here tests all four current cells and the
					// other three lastCell picks. In this 7-frame cycle, slots 1, 2 and 3 respawn
					// on frames 0, 1 and 2 and each pops up one frame later, a staggered wave.
					if (currentdifficult == 7) {
						if (frame == 0) {
							// Slot 1 respawn. A role is possible, as on map 3.
							isRole1 = false;
							do {
								lastCell1 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell1 == zombiePostion[0]
									|| lastCell1 == zombiePostion[1]
									|| lastCell1 == zombiePostion[2]
									|| lastCell1 == zombiePostion[3] || lastCell1 == lastCell0
									|| lastCell1 == lastCell2 || lastCell1 == lastCell3);
							zombiePostion[1] = lastCell1;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[1] = Zombie1;
							} else {
								Zombie[1] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							} else if (roleChoice == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}
							if (!isHit1)
								comboNumber = 0;
							isHit1 = false;
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 1) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
							isRole2 = false;
							do {
								lastCell2 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell2 == zombiePostion[0]
									|| lastCell2 == zombiePostion[1]
									|| lastCell2 == zombiePostion[2]
									|| lastCell2 == zombiePostion[3] || lastCell2 == lastCell0
									|| lastCell2 == lastCell1 || lastCell2 == lastCell3);
							zombiePostion[2] = lastCell2;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[2] = Zombie1;
							} else {
								Zombie[2] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							} else if (roleChoice == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}
							if (!isHit2)
								comboNumber = 0;
							isHit2 = false;
							if (!isHit3)
								bg.drawRegion(Zombie[3], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 2) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
							// Slot 3 takes only the two ordinary sheets and never sets a role
							// flag.
							do {
								lastCell3 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell3 == zombiePostion[0]
									|| lastCell3 == zombiePostion[1]
									|| lastCell3 == zombiePostion[2]
									|| lastCell3 == zombiePostion[3] || lastCell3 == lastCell0
									|| lastCell3 == lastCell1 || lastCell3 == lastCell2);
							zombiePostion[3] = lastCell3;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[3] = Zombie1;
							} else {
								Zombie[3] = Zombie2;
							}
							if (!isHit3)
								comboNumber = 0;
							isHit3 = false;
						} else if (frame == 3) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
						} else if (frame == 4) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 5) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 6) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						}
					} else if (currentdifficult == 10) {
						// 10-frame cycle: slots 1, 2 and 3 respawn on frames 1, 3 and 5.
						if (frame == 0) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 1) {
							isRole1 = false;
							do {
								lastCell1 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell1 == zombiePostion[0]
									|| lastCell1 == zombiePostion[1]
									|| lastCell1 == zombiePostion[2]
									|| lastCell1 == zombiePostion[3] || lastCell1 == lastCell0
									|| lastCell1 == lastCell2 || lastCell1 == lastCell3);
							zombiePostion[1] = lastCell1;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[1] = Zombie1;
							} else {
								Zombie[1] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							} else if (roleChoice == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}
							if (!isHit1)
								comboNumber = 0;
							isHit1 = false;
							if (!isHit2)
								bg.drawRegion(Zombie[2], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 2) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 3) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							isRole2 = false;
							do {
								lastCell2 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell2 == zombiePostion[0]
									|| lastCell2 == zombiePostion[1]
									|| lastCell2 == zombiePostion[2]
									|| lastCell2 == zombiePostion[3] || lastCell2 == lastCell0
									|| lastCell2 == lastCell1 || lastCell2 == lastCell3);
							zombiePostion[2] = lastCell2;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[2] = Zombie1;
							} else {
								Zombie[2] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							} else if (roleChoice == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}
							if (!isHit2)
								comboNumber = 0;
							isHit2 = false;
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 4) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
							if (!isHit3)
								bg.drawRegion(Zombie[3], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 5) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							do {
								lastCell3 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell3 == zombiePostion[0]
									|| lastCell3 == zombiePostion[1]
									|| lastCell3 == zombiePostion[2]
									|| lastCell3 == zombiePostion[3] || lastCell3 == lastCell0
									|| lastCell3 == lastCell1 || lastCell3 == lastCell2);
							zombiePostion[3] = lastCell3;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[3] = Zombie1;
							} else {
								Zombie[3] = Zombie2;
							}
							if (!isHit3)
								comboNumber = 0;
							isHit3 = false;
						} else if (frame == 6) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
						} else if (frame == 7) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 8) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 9) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						}
					} else if (currentdifficult == 13) {
						// 13-frame cycle: slots 1, 2 and 3 respawn on frames 2, 5 and 8.
						if (frame == 0) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 1) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 2) {
							isRole1 = false;
							do {
								lastCell1 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell1 == zombiePostion[0]
									|| lastCell1 == zombiePostion[1]
									|| lastCell1 == zombiePostion[2]
									|| lastCell1 == zombiePostion[3] || lastCell1 == lastCell0
									|| lastCell1 == lastCell2 || lastCell1 == lastCell3);
							zombiePostion[1] = lastCell1;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[1] = Zombie1;
							} else {
								Zombie[1] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							} else if (roleChoice == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}
							if (!isHit1)
								comboNumber = 0;
							isHit1 = false;
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 3) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
							if (!isHit2)
								bg.drawRegion(Zombie[2], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 4) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 5) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							isRole2 = false;
							do {
								lastCell2 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell2 == zombiePostion[0]
									|| lastCell2 == zombiePostion[1]
									|| lastCell2 == zombiePostion[2]
									|| lastCell2 == zombiePostion[3] || lastCell2 == lastCell0
									|| lastCell2 == lastCell1 || lastCell2 == lastCell3);
							zombiePostion[2] = lastCell2;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[2] = Zombie1;
							} else {
								Zombie[2] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							} else if (roleChoice == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}
							if (!isHit2)
								comboNumber = 0;
							isHit2 = false;
							if (!isHit3)
								bg.drawRegion(Zombie[3], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 6) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
							}
						} else if (frame == 7) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 8) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							do {
								lastCell3 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell3 == zombiePostion[0]
									|| lastCell3 == zombiePostion[1]
									|| lastCell3 == zombiePostion[2]
									|| lastCell3 == zombiePostion[3] || lastCell3 == lastCell0
									|| lastCell3 == lastCell1 || lastCell3 == lastCell2);
							zombiePostion[3] = lastCell3;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[3] = Zombie1;
							} else {
								Zombie[3] = Zombie2;
							}
							if (!isHit3)
								comboNumber = 0;
							isHit3 = false;
						} else if (frame == 9) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
						} else if (frame == 10) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 11) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 12) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						}
					} else if (currentdifficult == 16) {
						// 16-frame cycle: slots 1, 2 and 3 respawn on frames 3, 7 and 11.
						if (frame == 0) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 1) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 2) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 3) {
							isRole1 = false;
							do {
								lastCell1 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell1 == zombiePostion[0]
									|| lastCell1 == zombiePostion[1]
									|| lastCell1 == zombiePostion[2]
									|| lastCell1 == zombiePostion[3] || lastCell1 == lastCell0
									|| lastCell1 == lastCell2 || lastCell1 == lastCell3);
							zombiePostion[1] = lastCell1;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[1] = Zombie1;
							} else {
								Zombie[1] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[1] = Role1;
								isRole1 = true;
							} else if (roleChoice == 1) {
								Zombie[1] = Role2;
								isRole1 = true;
							}
							if (!isHit1)
								comboNumber = 0;
							isHit1 = false;
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 4) {
							if (!isHit1) {
								bg.drawRegion(Zombie[1], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 5) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 6) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 7) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							isRole2 = false;
							do {
								lastCell2 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell2 == zombiePostion[0]
									|| lastCell2 == zombiePostion[1]
									|| lastCell2 == zombiePostion[2]
									|| lastCell2 == zombiePostion[3] || lastCell2 == lastCell0
									|| lastCell2 == lastCell1 || lastCell2 == lastCell3);
							zombiePostion[2] = lastCell2;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[2] = Zombie1;
							} else {
								Zombie[2] = Zombie2;
							}
							if (roleChoice == 0) {
								Zombie[2] = Role1;
								isRole2 = true;
							} else if (roleChoice == 1) {
								Zombie[2] = Role2;
								isRole2 = true;
							}
							if (!isHit2)
								comboNumber = 0;
							isHit2 = false;
							if (!isHit3)
								bg.drawRegion(Zombie[3], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 8) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2) {
								bg.drawRegion(Zombie[2], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
							if (!isHit3)
								bg.drawRegion(Zombie[3], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 9) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 10) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 11) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							do {
								lastCell3 = (rd.nextInt() & 0x7fffffff) % 9;
							} while (lastCell3 == zombiePostion[0]
									|| lastCell3 == zombiePostion[1]
									|| lastCell3 == zombiePostion[2]
									|| lastCell3 == zombiePostion[3] || lastCell3 == lastCell0
									|| lastCell3 == lastCell1 || lastCell3 == lastCell2);
							zombiePostion[3] = lastCell3;
							if ((rd.nextInt() & 0x7fffffff) % 2 == 0) {
								Zombie[3] = Zombie1;
							} else {
								Zombie[3] = Zombie2;
							}
							if (!isHit3)
								comboNumber = 0;
							isHit3 = false;
						} else if (frame == 12) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3) {
								bg.drawRegion(Zombie[3], 120, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
								zombieNumber++;
							}
						} else if (frame == 13) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 0, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 14) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 41, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						} else if (frame == 15) {
							if (!isHit1)
								bg.drawRegion(Zombie[1], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[1] % 3 * 68, 95
												+ (zombiePostion[1] / 3 * 51)
												+ OffSety, 20);
							if (!isHit2)
								bg.drawRegion(Zombie[2], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[2] % 3 * 68, 95
												+ (zombiePostion[2] / 3 * 51)
												+ OffSety, 20);
							if (!isHit3)
								bg.drawRegion(Zombie[3], 81, 0, 40, 44,
										Sprite.TRANS_NONE, 34
												+ zombiePostion[3] % 3 * 68, 95
												+ (zombiePostion[3] / 3 * 51)
												+ OffSety, 20);
						}
					}
				}
				// now and then send a runner across carrying a time or bomb bonus
				if (((rd.nextInt() & 0x7fffffff) % 200) == 0 && runFlag == false
						&& currentTime <= remainTime[CanvasIndex - 1][MapIndex - 1]) {
					// rewardIndex 0..7 chooses the drop point, x 70 or 140 and y 150 or 200, and
					// the item: 0-3 give reward 1, credited to timeCount, and 4-7 give reward 2,
					// credited to boomCount. A runner starts only when none is active and
					// currentTime is not above this level's remainTime entry.
					int rewardIndex = ((rd.nextInt() & 0x7fffffff) % 8);
					if (rewardIndex == 0) {
						toolPotionx = 70;
						runPostiony = 150;
						reward = 1;
					} else if (rewardIndex == 1) {
						toolPotionx = 70;
						runPostiony = 200;
						reward = 1;
					} else if (rewardIndex == 2) {
						toolPotionx = 140;
						runPostiony = 150;
						reward = 1;
					} else if (rewardIndex == 3) {
						toolPotionx = 140;
						runPostiony = 200;
						reward = 1;
					} else if (rewardIndex == 4) {
						toolPotionx = 70;
						runPostiony = 150;
						reward = 2;
					} else if (rewardIndex == 5) {
						toolPotionx = 70;
						runPostiony = 200;
						reward = 2;
					} else if (rewardIndex == 6) {
						toolPotionx = 140;
						runPostiony = 150;
						reward = 2;
					} else if (rewardIndex == 7) {
						toolPotionx = 140;
						runPostiony = 200;
						reward = 2;
					}
					// Free mode drops bombs only.
					if (freeMode) {
						reward = 2;
					}
					// runFlag blocks a second runner until this one has left the screen.
					runFlag = true;
				}
				// The runner moves 20 px left per paint from runPostionx, cycling three 49x76
				// frames (runFrame 0, 1, 2), and is anchored by its bottom-right corner. Its
				// shadow is drawn just below it, offset 3 px to the right.
				if (runFlag) {
					bg.drawRegion(loadImage("run"), runFrame * 49, 0, 49, 76,
							Sprite.TRANS_NONE, runPostionx, runPostiony
									+ OffSety, Graphics.BOTTOM
									| Graphics.RIGHT);

					bg.drawImage(loadImage("Shadow"), runPostionx + 3,
							runPostiony + OffSety,
							Graphics.TOP | Graphics.RIGHT);
					// Once the runner has passed toolPotionx, the dropped item stays drawn there
					// with a glow on every other paint. Anchor 36 is BOTTOM|LEFT (32 + 4).
					if (runPostionx <= toolPotionx) {
						bg.drawRegion(loadImage("bomb"), reward * 23, 0, 23,
								27, Sprite.TRANS_NONE, toolPotionx + 5,
								runPostiony + 5 + OffSety, Graphics.BOTTOM | Graphics.LEFT);
						if (ActiveFlag) {
							bg.drawImage(loadImage("faguang"), toolPotionx - 30,
									runPostiony + 30 + OffSety, 36);
						}
						ActiveFlag = !ActiveFlag;
					}

					runFrame++;
					runPostionx -= 20;
					// Past the left edge: stop, park the runner at the right edge for the next
					// run, and start crediting. With width 240, for example, it is drawn at x 240,
					// 220, ..., 0 (13 paints) and stops once x reaches -20.
					if (runPostionx < 0) {
						runFlag = false;
						runPostionx = width;
						rewardFlag = true;
					}
					// runFrame cycles 0, 1, 2.
					if (runFrame > 2) {
						runFrame = 0;
					}
				}
				// Credit delay. rewardFrame counts down while the matching HUD icon blinks (the
				// time icon at x 150, the bomb icon at x 78/80). Once it drops below 0, it is
				// reset to 5 and one item is added. Starting from 5, that is six blinking paints
				// before the credit.
				if (rewardFlag) {
					if (rewardFrame < 0) {
						rewardFlag = false;
						rewardFrame = 5;
						// The item reaches its counter only here, after the blink, not when the
						// runner drops it.
						if (reward == 1)
							timeCount++;
						if (reward == 2)
							boomCount++;
					} else {
						if (reward == 1) {
							if (ActiveFlag) {
								bg
										.drawRegion(
												loadImage("bomb"),
												23,
												0,
												23,
												27,
												Sprite.TRANS_NONE,
												150,
												285,
												Graphics.TOP | Graphics.LEFT);
							} else {
								bg.drawRegion(loadImage("bomb"), 0, 0, 23, 27,
										Sprite.TRANS_NONE, 150, 285,
										Graphics.TOP | Graphics.LEFT);
							}
						} else if (reward == 2) {
							if (ActiveFlag) {
								bg
										.drawRegion(
												loadImage("bomb"),
												46,
												0,
												23,
												27,
												Sprite.TRANS_NONE,
												78,
												282,
												Graphics.TOP | Graphics.LEFT);
							} else {
								bg
										.drawRegion(
												loadImage("bomb"),
												69,
												0,
												23,
												27,
												Sprite.TRANS_NONE,
												80,
												282,
												Graphics.TOP | Graphics.LEFT);
							}
						}
						// The blink phase shares ActiveFlag with the blast popup and the runner
						// glow.
						ActiveFlag = !ActiveFlag;
						rewardFrame--;
					}
				}
			}
		} else if (GamePause) {
			// Pause menu. The hand sits at y 83 + 29*(smallarrowIndex-1), giving 83..170 for
			// entries 1..4.
			bg.drawImage(loadImage("pause"), 0, 0, 20);
			if (ActiveFlag)
				bg.drawImage(loadImage("hand"), 50,
						83 + 29 * (smallarrowIndex - 1), 20);
			else
				bg.drawImage(loadImage("hand"), 50,
						83 + 29 * (smallarrowIndex - 1), 20);
			ActiveFlag = !ActiveFlag;
		} else if (showAbout) {
			// The back label is anchored by its bottom-right corner. about_zi is centred at
			// ((width - w)/2, (height - h)/2).
			bg.drawImage(loadImage("about"), 0, 0, 20);
			bg.drawImage(loadImage("back"), width, height,
					Graphics.BOTTOM | Graphics.RIGHT);
			bg.drawImage(loadImage("about_zi"), (width
					- loadImage("about_zi").getWidth()) / 2,
					(height - loadImage("about_zi").getHeight()) / 2, 20);

		} else if (showMsg) {
			// Results: zombieHitted and MaxCombo as two shuzi digits and score as four, each after
			// a zi2 caption and a sanjian glyph.
			bg.setClip(0, 0, width, height);
			bg.setColor(0x000000);
			bg.fillRect(0, 0, width, height);
			bg.drawRegion(loadImage("zi2"), 0, 60, 64, 20, Sprite.TRANS_NONE,
					80, 40, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("zi2"), 0, 20, 64, 20, Sprite.TRANS_NONE,
					50, 80, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("sanjian"), 16, 0, 16, 17,
					Sprite.TRANS_NONE, 120, 80, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), zombieHitted / 10 * 11, 0, 11,
					15, Sprite.TRANS_NONE, 140, 82, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), zombieHitted % 10 * 11, 0, 11,
					15, Sprite.TRANS_NONE, 151, 82, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("zi2"), 0, 40, 64, 20, Sprite.TRANS_NONE,
					50, 120, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("sanjian"), 16, 0, 16, 17,
					Sprite.TRANS_NONE, 120, 120, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), MaxCombo / 10 * 11, 0, 11, 15,
					Sprite.TRANS_NONE, 140, 122, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), MaxCombo % 10 * 11, 0, 11, 15,
					Sprite.TRANS_NONE, 151, 122, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("zi2"), 0, 0, 64, 20, Sprite.TRANS_NONE,
					50, 160, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("sanjian"), 16, 0, 16, 17,
					Sprite.TRANS_NONE, 120, 160, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score / 1000 * 11, 0, 11, 15,
					Sprite.TRANS_NONE, 140, 162, Graphics.TOP | Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score % 1000 / 100 * 11, 0, 11,
					15, Sprite.TRANS_NONE, 151, 162, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score % 100 / 10 * 11, 0, 11,
					15, Sprite.TRANS_NONE, 162, 162, Graphics.TOP
							| Graphics.LEFT);
			bg.drawRegion(loadImage("shuzi"), score % 10 * 11, 0, 11, 15,
					Sprite.TRANS_NONE, 173, 162, Graphics.TOP | Graphics.LEFT);
			bg.setColor(0xffff1b);
			bg.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
					Font.SIZE_SMALL));
			// The right label depends on how the round ended. keyPressed uses meetStandard to
			// decide whether -7 advances to the next level or replays this one.
			if (timeOver) {
				bg.drawString("主菜单", 3, height, Graphics.BOTTOM | Graphics.LEFT);
				bg.drawString("重新挑战", width - 3, height, Graphics.BOTTOM
						| Graphics.RIGHT);
			}
			if (meetStandard) {
				bg.drawString("主菜单", 3, height, Graphics.BOTTOM | Graphics.LEFT);
				bg.drawString("继续挑战", width - 3, height, Graphics.BOTTOM
						| Graphics.RIGHT);
			}
		} else if (showHelp) {
			// Help screen. Only -7, the right label, leaves it.
			bg.setClip(0, 0, width, height);
			bg.setColor(0x000000);
			bg.fillRect(0, 0, width, height);
			bg.drawImage(loadImage("bangzhu"), 18, 30, 20);
			bg.setColor(0xffff1b);
			bg.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
					Font.SIZE_SMALL));
			bg.drawString("确定", width - 5, height - 5, Graphics.BOTTOM
					| Graphics.RIGHT);
		}
		// Presents the finished frame. Everything above was drawn into the off-screen buffer
		// through bg.
		g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);

	}

	/**
	 * Key handling per screen, tested in its own flag order, with the sound prompt ahead of the
	 * title, unlike paint. -1 and -2 pair with keys 2 and 8 to move up and down, -5 pairs with 5
	 * to select, and -6 and -7 serve the left and right labels. Handlers mostly change flags and
	 * counters, and paint shows the result on its next call.
	 */
	public void keyPressed(int keyCode) {
		// Sound prompt: -6 turns sound on and starts playback, -7 turns it off, and both move to
		// the title. ClearPool runs on every key here, including unhandled ones.
		if (showSoundAsk) {
			if (keyCode == -6) {
				enableSoundEffect = true;
				showGameLogo = true;
				showSoundAsk = false;
				if (enableSoundEffect) {
					playSound();
				}
			} else if (keyCode == -7) {
				enableSoundEffect = false;
				showGameLogo = true;
				showSoundAsk = false;
			}
			ClearPool();
		} else if (showGameLogo) {
			// Any key other than 0 leaves the title.
			if (keyCode != 0) {
				showMainMenu = true;
				showGameLogo = false;
				if (enableSoundEffect) {
					startWav("menus", (byte) 1);
				}
			}
		} else if (showMainMenu) {
			// The menu cursor wraps through 1..6 in both directions.
			if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
				arrowIndex--;
				if (arrowIndex < 1)
					arrowIndex = 6;
			} else if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
				arrowIndex++;
				if (arrowIndex > 6)
					arrowIndex = 1;
			} else if (keyCode == -5 || keyCode == Canvas.KEY_NUM5) {
				// Entry 1 starts story mode at level 1-1 through the intro screen, and 2 starts
				// free mode through the high-score list. 3 opens options, 4 help and 5 about, and
				// 6 exits the MIDlet.
				switch (arrowIndex) {
				case 1: {
					// Full reset for a new story game. Cells go to -10, the empty marker that the
					// hit test and the star key skip.
					ClearPool();
					CanvasIndex = 1;
					MapIndex = 1;
					comboNumber = 0;
					zombieHitted = 0;
					zombieNumber = 0;
					timeCount = 0;
					boomCount = 0;
					MaxCombo = 0;
					score = 0;
					zombiePostion[0] = -10;
					zombiePostion[1] = -10;
					zombiePostion[2] = -10;
					zombiePostion[3] = -10;
					frame = 0;
					isHit0 = false;
					isHit1 = false;
					isHit2 = false;
					isHit3 = false;
					currentTime = remainTime[CanvasIndex - 1][MapIndex - 1];
					// zombieHitID holds the slot the hammer struck last (0..3); -1 means none yet.
					zombieHitID = -1;
					showMainMenu = false;
					showCanvas = true;
					ClearPool();
				}
					break;
				// Free mode is set up on CanvasIndex 2 with a 60-second clock, the first free
				// difficulty and the countdown armed, but it opens on the high-score screen.
				// Pressing -7 there repeats this setup and enters play.
				case 2: {
					ClearPool();
					MapIndex = 1;
					CanvasIndex = 2;
					comboNumber = 0;
					zombieHitted = 0;
					zombieNumber = 0;
					MaxCombo = 0;
					score = 0;
					zombiePostion[0] = -10;
					zombiePostion[1] = -10;
					zombiePostion[2] = -10;
					zombiePostion[3] = -10;
					frame = 0;
					isHit0 = false;
					isHit1 = false;
					isHit2 = false;
					isHit3 = false;
					zombieHitID = -1;
					showMsg = false;
					GameStart = false;
					showMainMenu = false;
					timeOver = false;
					meetStandard = false;
					postion = 0;
					currentdifficult = freeModeDifficult[0];
					currentTime = 60;
					showStart = 3;
					freeMode = true;
					// The high-score screen is the entry point for free mode.
					showHighScore = true;

				}
					break;
				case 3:
					if (enableSoundEffect)
						startWav("menus", (byte) 1);
					showMainMenu = false;
					GameOption = true;
					// optionFlag 1 sends the options screen back to this menu. optionIndex starts
					// at the current sound state: 0 for on, 1 for off.
					optionFlag = 1;
					if (enableSoundEffect) {
						optionIndex = 0;
					} else {
						optionIndex = 1;
					}
					break;
				case 4:
					showMainMenu = false;
					showHelp = true;
					// helpFlag records the screen to return to: 1 for the main menu, 2 for the
					// pause menu.
					helpFlag = 1;
					if (enableSoundEffect)
						startWav("menus", (byte) 1);
					break;
				case 5:
					showMainMenu = false;
					showAbout = true;
					if (enableSoundEffect)
						startWav("menus", (byte) 1);
					break;
				case 6:
					// Clears state and stops the loop thread before asking the platform to destroy
					// the MIDlet.
					clear();
					StopThread();
					midlet.notifyDestroyed();
					break;
				default:
					break;
				}
			}
		} else if (showHelp) {
			// -7 returns to the screen recorded in helpFlag and resets the flag to 0.
			if (keyCode == -7) {
				showHelp = false;
				if (helpFlag == 1) {
					showMainMenu = true;
					helpFlag = 0;
				}
				if (helpFlag == 2) {
					GamePause = true;
					helpFlag = 0;
				}
			}
		} else if (GameOption) {
			// -7 leaves options. Returning to the pause menu is keyed on helpFlag == 2, which
			// pause entry 3 sets together with optionFlag 2.
			if (keyCode == -7) {
				GameOption = false;
				if (optionFlag == 1) {
					showMainMenu = true;
					optionFlag = 0;
				}
				if (helpFlag == 2) {
					GamePause = true;
					helpFlag = 0;
				}
			}
			// Up or down toggles between the only two choices. Turning sound on plays the menu
			// sound; turning it off stops playback through stopMid.
			if (keyCode == -2 || keyCode == -1) {
				if (optionIndex == 1) {
					optionIndex = 0;
					enableSoundEffect = true;
					startWav("menus", (byte) 1);
				} else {
					optionIndex = 1;
					enableSoundEffect = false;
					stopMid();
				}
			}
		} else if (showCanvas) {
			// -7 starts the level. 1-1 plays the story first (storyFrame 1); other levels go
			// straight to the game with the countdown armed. Both paths load this level's cycle
			// length and time limit from difficult and remainTime.
			if (keyCode == -7) {
				showCanvas = false;
				if (MapIndex == 1 && CanvasIndex == 1) {
					storyFrame = 1;
					showStory = true;
					currentdifficult = difficult[CanvasIndex - 1][MapIndex - 1];
					currentTime = remainTime[CanvasIndex - 1][MapIndex - 1];
				} else {
					showGame = true;
					currentdifficult = difficult[CanvasIndex - 1][MapIndex - 1];
					currentTime = remainTime[CanvasIndex - 1][MapIndex - 1];
					showStart = 3;
				}
				// Round reset shared by both paths. The item counters are cleared too, so items do
				// not carry over between levels.
				timeOver = false;
				comboNumber = 0;
				zombieHitted = 0;
				zombieNumber = 0;
				timeCount = 0;
				boomCount = 0;
				MaxCombo = 0;
				score = 0;
				zombiePostion[0] = -10;
				zombiePostion[1] = -10;
				zombiePostion[2] = -10;
				zombiePostion[3] = -10;
				frame = 0;
				isHit0 = false;
				isHit1 = false;
				isHit2 = false;
				isHit3 = false;
				rewardFlag = false;
			}
		} else if (showGame) {
			// -6 pauses. Clearing GameStart stops run from stepping play, and resuming from the
			// pause menu sets it again.
			if (keyCode == -6) {
				showGame = false;
				GamePause = true;
				GameStart = false;
				if (enableSoundEffect)
					startWav("menus", (byte) 1);
			} else {
				// Keys 1..9 aim the hammer at grid cell postion-1, from 1 at the top left to 9 at
				// the bottom right, for 5 paints.
				switch (keyCode) {
				case Canvas.KEY_NUM1:
					postion = 1;
					dirHammer = 5;
					break;
				case Canvas.KEY_NUM2:
					postion = 2;
					dirHammer = 5;
					break;
				case Canvas.KEY_NUM3:
					postion = 3;
					dirHammer = 5;
					break;
				case Canvas.KEY_NUM4:
					postion = 4;
					dirHammer = 5;
					break;
				case Canvas.KEY_NUM5:
					postion = 5;
					dirHammer = 5;
					break;
				case Canvas.KEY_NUM6:
					postion = 6;
					dirHammer = 5;
					break;
				case Canvas.KEY_NUM7:
					postion = 7;
					dirHammer = 5;
					break;
				case Canvas.KEY_NUM8:
					postion = 8;
					dirHammer = 5;
					break;
				case Canvas.KEY_NUM9:
					postion = 9;
					dirHammer = 5;
					break;
				// # spends a time item for 5 more seconds and is ignored when none are left.
				case Canvas.KEY_POUND:
					if (timeCount > 0) {
						currentTime += 5;
						timeCount--;
					}
					break;
				// * spends a bomb. Every slot whose cell is not -10 is struck as if by the hammer,
				// each one adding to the combo and score in turn.
				case Canvas.KEY_STAR:
					if (boomCount > 0) {
						// Slots already struck keep their cell until their blast reaches its last
						// step, so they pass this test as well.
						if (zombiePostion[0] != -10) {
							isHit0 = true;
							dirCloud0 = 5;
							comboNumber++;
							zombieHitted++;
							score += 10;
							if (comboNumber > 2)
								score += 2;
							if (comboNumber > MaxCombo)
								MaxCombo = comboNumber;
						}
						if (zombiePostion[1] != -10) {
							isHit1 = true;
							dirCloud1 = 5;
							comboNumber++;
							zombieHitted++;
							score += 10;
							if (comboNumber > 2)
								score += 2;
							if (comboNumber > MaxCombo)
								MaxCombo = comboNumber;
						}
						if (zombiePostion[2] != -10) {
							isHit2 = true;
							dirCloud2 = 5;
							comboNumber++;
							zombieHitted++;
							score += 10;
							if (comboNumber > 2)
								score += 2;
							if (comboNumber > MaxCombo)
								MaxCombo = comboNumber;
						}
						if (zombiePostion[3] != -10) {
							isHit3 = true;
							dirCloud3 = 5;
							comboNumber++;
							zombieHitted++;
							score += 10;
							if (comboNumber > 2)
								score += 2;
							if (comboNumber > MaxCombo)
								MaxCombo = comboNumber;
						}
						// One bomb is used even when no slot was occupied.
						boomCount--;
					}
					break;
				default:
					break;
				}

				// Hammer hit test, run after every key in play. postion-1 is compared with each
				// slot's cell. postion 0 gives -1 and the empty marker is -10, so neither matches
				// a cell 0..8. Cells are kept distinct, so at most one slot matches. Any key that
				// ends here without a match resets comboNumber, # and * included.
				if (postion - 1 == zombiePostion[0] && !isHit0) {
					if (enableSoundEffect)
						startWav("hits", (byte) 1);
					isHit0 = true;
					// Records the struck slot and starts its five-step blast.
					zombieHitID = 0;
					dirCloud0 = 5;
					comboNumber++;
					zombieHitted++;
					// Each hit scores 10, plus 2 once comboNumber passes 2. Four hits in a row
					// score 10, 10, 12 and 12, a total of 44.
					score += 10;
					if (comboNumber > 2)
						score += 2;
					if (comboNumber > MaxCombo)
						MaxCombo = comboNumber;
				} else if (postion - 1 == zombiePostion[1] && !isHit1) {
					if (enableSoundEffect)
						startWav("hits", (byte) 1);
					isHit1 = true;
					zombieHitID = 1;
					dirCloud1 = 5;
					// A role on slot 1 costs 10 points and breaks the combo instead. isRole1 is
					// cleared so the penalty is not applied twice.
					if (!isRole1) {
						comboNumber++;
						zombieHitted++;
						score += 10;
						if (comboNumber > 2)
							score += 2;
						if (comboNumber > MaxCombo)
							MaxCombo = comboNumber;
					} else {
						comboNumber = 0;
						score -= 10;
						isRole1 = false;
					}
				} else if (postion - 1 == zombiePostion[2] && !isHit2) {
					if (enableSoundEffect)
						startWav("hits", (byte) 1);
					isHit2 = true;
					zombieHitID = 2;
					dirCloud2 = 5;
					if (!isRole2) {
						comboNumber++;
						zombieHitted++;
						score += 10;
						if (comboNumber > 2)
							score += 2;
						if (comboNumber > MaxCombo)
							MaxCombo = comboNumber;
					} else {
						comboNumber = 0;
						score -= 10;
						isRole2 = false;
					}
				} else if (postion - 1 == zombiePostion[3] && !isHit3) {
					if (enableSoundEffect)
						startWav("hits", (byte) 1);
					isHit3 = true;
					zombieHitID = 3;
					dirCloud3 = 5;
					comboNumber++;
					zombieHitted++;
					score += 10;
					if (comboNumber > 2)
						score += 2;
					if (comboNumber > MaxCombo)
						MaxCombo = comboNumber;
				} else {
					comboNumber = 0;
				}
				// A story level ends as soon as score reaches this level's standard; the check
				// runs after every key in play. msgFrame 7 arms paint's end sequence, and
				// clearance is set on the last level, 6-4.
				if (score >= standard[CanvasIndex - 1][MapIndex - 1] && !freeMode) {
					meetStandard = true;
					if (enableSoundEffect)
						startWav("success", (byte) 1);
					msgFrame = 7;
					if (CanvasIndex >= 6 && MapIndex >= 4) {
						clearance = true;
					}
				}
			}

		} else if (GamePause) {
			// The pause cursor wraps through 1..4 in both directions.
			if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
				smallarrowIndex--;
				if (smallarrowIndex < 1)
					smallarrowIndex = 4;
			} else if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
				smallarrowIndex++;
				if (smallarrowIndex > 4)
					smallarrowIndex = 1;
			} else if (keyCode == -5 || keyCode == Canvas.KEY_NUM5) {
				// 1 resumes, 2 opens help, 3 opens options (both return here through helpFlag 2),
				// and 4 quits to the main menu.
				switch (smallarrowIndex) {
				case 1:
					GamePause = false;
					showGame = true;
					GameStart = true;
					break;
				case 2:
					showHelp = true;
					helpFlag = 2;
					GamePause = false;
					break;
				case 3:
					GameOption = true;
					optionFlag = 2;
					helpFlag = 2;
					GamePause = false;
					if (enableSoundEffect) {
						optionIndex = 0;
					} else {
						optionIndex = 1;
					}
					break;
				case 4:
					GamePause = false;
					showGame = false;
					GameStart = false;
					showMainMenu = true;
					break;
				default:
					break;
				}
			}
		} else if (showHighScore) {
			// Starts a free-mode round with the same reset as the main menu entry, this time also
			// clearing both bonus counters. -7 and -6 choose the next screen and clear
			// showHighScore; other keys leave it shown.
			if (keyCode == -7) {
				showHighScore = false;
				ClearPool();
				MapIndex = 1;
				CanvasIndex = 2;
				comboNumber = 0;
				zombieHitted = 0;
				zombieNumber = 0;
				MaxCombo = 0;
				score = 0;
				zombiePostion[0] = -10;
				zombiePostion[1] = -10;
				zombiePostion[2] = -10;
				zombiePostion[3] = -10;
				frame = 0;
				isHit0 = false;
				isHit1 = false;
				isHit2 = false;
				isHit3 = false;
				zombieHitID = -1;
				showMsg = false;
				GameStart = false;
				showMainMenu = false;
				timeOver = false;
				meetStandard = false;
				postion = 0;
				currentdifficult = freeModeDifficult[0];
				// Free rounds start at 60 seconds, so run's speed-ups fire at 45, 30 and 15.
				currentTime = 60;
				showStart = 3;
				freeMode = true;
				showGame = true;
				boomCount = 0;
				timeCount = 0;
			} else if (keyCode == -6) {
				// -6 returns to the main menu without starting a round.
				showHighScore = false;
				showMainMenu = true;
			}
		} else if (showAbout) {
			// -7 returns from the about screen to the main menu.
			if (keyCode == -7) {
				showAbout = false;
				showMainMenu = true;
			}
		} else if (showMsg) {
			// -6 goes back to the main menu, clearing the results and the item counters.
			if (keyCode == -6) {
				comboNumber = 0;
				zombieHitted = 0;
				zombieNumber = 0;
				MaxCombo = 0;
				score = 0;
				zombiePostion[0] = -10;
				zombiePostion[1] = -10;
				zombiePostion[2] = -10;
				zombiePostion[3] = -10;
				boomCount = 0;
				timeCount = 0;
				showMsg = false;
				showMainMenu = true;
				timeOver = false;
				meetStandard = false;
			}
			// -7 on a won level advances MapIndex 1..4 and then CanvasIndex; for example, 2-4
			// becomes 3-1. On a lost level the same level is played again. Either way the intro
			// screen comes next, with the round state reset below.
			if (keyCode == -7) {
				if (meetStandard) {
					MapIndex++;
					if (MapIndex > 4) {
						MapIndex = 1;
						CanvasIndex++;
					}
					// Past the last level, the indices are held at 6-4, so winning 6-4 replays it.
					if (CanvasIndex > 6) {
						CanvasIndex = 6;
						MapIndex = 4;
					}
				}
				comboNumber = 0;
				zombieHitted = 0;
				zombieNumber = 0;
				MaxCombo = 0;
				zombiePostion[0] = -10;
				zombiePostion[1] = -10;
				zombiePostion[2] = -10;
				zombiePostion[3] = -10;
				frame = 0;
				isHit0 = false;
				isHit1 = false;
				isHit2 = false;
				isHit3 = false;
				zombieHitID = -1;
				showMsg = false;
				timeOver = false;
				meetStandard = false;
				showCanvas = true;
				boomCount = 0;
				timeCount = 0;
				postion = 0;
				score = 0;
			}
		}
	}
}
