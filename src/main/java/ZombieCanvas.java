/*
 * Holds what the game loop and key handling share: screen flags, round counters, level tables
 * indexed by CanvasIndex - 1 and MapIndex - 1, an off-screen buffer, cached images, the music and
 * effect players and the saved top four. The top four live in record 1 of the "score" store, and
 * SaveScore rereads them through GetScoreList before inserting. StartThread runs the subclass's
 * run() on a new thread, StopThread ends it, and clear() drops the images and closes both players.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * The game's state, level tables, image pool, sounds, high-score table and game thread. MainCanvas
 * draws the screens and reads the keys.
 */
public abstract class ZombieCanvas extends Canvas implements Runnable {

	protected MIDlet midlet;
	protected Displayable backCanvas;
	/**
	 * Made once in the constructor after full-screen mode is set, so it has the full-screen size;
	 * bg draws into this image.
	 */
	protected Image buffer;
	protected Graphics bg;
	protected int width, height;
	protected Random rd = new Random();

	// Screen flags. The sound question is the first screen.
	protected boolean showSoundAsk = true, showGameLogo, showMainMenu,
			GameOption, showHighScore, showCanvas, showStory, showGame,
			GamePause, showAbout, showMsg, showHelp;

	protected boolean GameStart, timeOver, meetStandard, freeMode, clearance,
			enableSoundEffect, ActiveFlag, ActiveFlag1, ActiveFlag2,
			ActiveFlag3, isHit0, isHit1, isHit2, isHit3, isRole1, isRole2,
			runFlag, rewardFlag;

	// CanvasIndex, MapIndex and both menu cursors are 1-based.
	protected int frame, currentdifficult, currentTime, msgFrame,
			CanvasIndex = 1, MapIndex = 1, arrowIndex = 1,
			smallarrowIndex = 1, optionIndex, optionFlag, helpFlag;
	protected int score, score1, score2, score3, score4;
	protected int storyFrame, showStart = -1, mapFloatX, mapFloatY;
	protected int boomCount, timeCount, comboNumber, MaxCombo, zombieHitted,
			zombieNumber, zombieHitID, postion, dirHammer;
	protected int dirCloud0, dirCloud1, dirCloud2, dirCloud3;
	// The cell each slot last respawned on; -10, like an empty slot, blocks no cell.
	protected int lastCell0 = -10, lastCell1 = -10, lastCell2 = -10, lastCell3 = -10;
	protected int toolPotionx, runPostionx, runPostiony, runFrame, reward,
			rewardFrame = 5;

	/**
	 * The cell, 0 to 8, of each of the four slots' zombie; the tests hit cell n with digit key n +
	 * 1, so cell 0 is key 1.
	 */
	protected int[] zombiePostion = { -10, -10, -10, -10 };
	// Frames per zombie cycle in free mode: the start, then after 45, 30 and 15 seconds.
	protected int[] freeModeDifficult = { 16, 13, 10, 7 };

	// Level tables, [CanvasIndex - 1][MapIndex - 1]: target score, frames per zombie cycle
	// (7, 10, 13 or 16, the values maps 3 and 4 have timings for) and seconds.
	protected int[][] standard = { { 100, 150, 200, 250 },
			{ 150, 200, 250, 300 }, { 200, 250, 300, 350 },
			{ 250, 300, 350, 400 }, { 300, 350, 400, 450 },
			{ 350, 400, 450, 500 } };
	/**
	 * Read down a column, a later canvas is never slower: for map 3 the rows give 16, 13, 13, 10,
	 * 10 and 7.
	 */
	protected int[][] difficult = { { 16, 16, 16, 16 }, { 16, 16, 13, 13 },
			{ 13, 13, 13, 13 }, { 13, 13, 10, 10 }, { 10, 10, 10, 10 },
			{ 10, 10, 7, 7 } };
	protected int[][] remainTime = { { 60, 60, 60, 60 }, { 60, 60, 60, 60 },
			{ 60, 60, 60, 60 }, { 60, 60, 60, 60 }, { 60, 60, 60, 60 },
			{ 60, 60, 60, 60 } };

	private Hashtable pool = new Hashtable();
	protected Thread thread;
	protected Player midPlayer, wavPlayer;

	public ZombieCanvas(MIDlet midlet, Displayable backCanvas) {
		this.midlet = midlet;
		this.backCanvas = backCanvas;
		setFullScreenMode(true);
		width = getWidth();
		height = getHeight();
		runPostionx = width;
		buffer = Image.createImage(width, height);
		bg = buffer.getGraphics();
	}

	/** The image /name.png, loaded once and then kept in the pool. */
	protected Image loadImage(String name) {
		Image image = (Image) pool.get(name);
		if (image == null) {
			try {
				image = Image.createImage("/" + name + ".png");
				pool.put(name, image);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return image;
	}

	protected void ClearPool() {
		pool.clear();
	}

	/** Plays /name.wav loop times. */
	protected void startWav(String name, byte loop) {
		try {
			if (wavPlayer != null)
				wavPlayer.close();
			wavPlayer = Manager.createPlayer(getClass().getResourceAsStream(
					"/" + name + ".wav"), "audio/x-wav");
			// MMAPI rejects a loop count of 0, so loop must be -1 (forever) or positive; a
			// rejection lands in the catch and nothing plays.
			wavPlayer.setLoopCount(loop);
			wavPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Starts the background music, looping. */
	protected void playSound() {
		try {
			// Created once and kept, so a call after stopMid starts the same player again instead
			// of reloading the file; the loop count is set while it has not been started yet.
			if (midPlayer == null) {
				midPlayer = Manager.createPlayer(getClass()
						.getResourceAsStream("/music.mid"), "audio/midi");
				midPlayer.setLoopCount(-1);
			}
			midPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void stopMid() {
		try {
			if (midPlayer != null)
				midPlayer.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Loads the saved top four into score1..score4, 0 where nothing is saved. */
	protected void GetScoreList() {
		score1 = score2 = score3 = score4 = 0;
		try {
			RecordStore rs = RecordStore.openRecordStore("score", true);
			if (rs.getNumRecords() > 0) {
				DataInputStream in = new DataInputStream(
						new ByteArrayInputStream(rs.getRecord(1)));
				score1 = in.readInt();
				score2 = in.readInt();
				score3 = in.readInt();
				score4 = in.readInt();
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Puts score into the top four, highest first, and saves the table. */
	protected void SaveScore(int score) {
		GetScoreList();
		int[] list = { score1, score2, score3, score4, score };
		// One insertion pass is enough because the first four are already sorted: the new score
		// moves up while strictly greater, so a tie stays below. Saved 50, 40, 30, 20 with 45: it
		// passes 20, 30 and 40, stops at 50, giving 50, 45, 40, 30, and 20 is dropped.
		for (int i = 4; i > 0 && list[i] > list[i - 1]; i--) {
			int t = list[i];
			list[i] = list[i - 1];
			list[i - 1] = t;
		}
		score1 = list[0];
		score2 = list[1];
		score3 = list[2];
		score4 = list[3];
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			for (int i = 0; i < 4; i++)
				out.writeInt(list[i]);
			byte[] data = bytes.toByteArray();
			RecordStore rs = RecordStore.openRecordStore("score", true);
			// The first addRecord in a new store gets id 1, the record GetScoreList reads; later
			// saves overwrite it.
			if (rs.getNumRecords() > 0)
				rs.setRecord(1, data, 0, data.length);
			else
				rs.addRecord(data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Starts the game thread, which runs run(). */
	public void StartThread() {
		thread = new Thread(this);
		thread.start();
	}

	/**
	 * Ends run()'s loop: an interrupt ends its sleep with an exception. The emulator's
	 * serviceRepaints swallows an interrupt that comes while it waits, so it is sent again until
	 * the thread has ended. Called from run() itself, it has nothing to do.
	 */
	protected void StopThread() {
		// Read into a local once so the loop works on one thread; join(20) lets the interrupt be
		// resent every 20 ms, and an interrupt of the caller during join ends the waiting.
		Thread t = thread;
		while (t != null && t != Thread.currentThread() && t.isAlive()) {
			t.interrupt();
			try {
				t.join(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Frees the image pool and the players. */
	protected void clear() {
		ClearPool();
		if (wavPlayer != null)
			wavPlayer.close();
		if (midPlayer != null)
			midPlayer.close();
		// Nulling them makes playSound and startWav build new players next time, since playSound
		// only builds one when midPlayer is null.
		wavPlayer = null;
		midPlayer = null;
	}
}
