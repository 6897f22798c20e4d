/*
 * Starts the game once: the canvas is made with no back screen and made current before its thread
 * starts, destroyApp stops that thread, and pauseApp leaves it running.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The class the phone starts: shows the game canvas and starts its thread.
 */
public class ZombieMIDlet extends MIDlet {

	private MainCanvas canvas;

	protected void startApp() {
		// startApp comes again after a pause; the game is made only once.
		if (canvas == null) {
			canvas = new MainCanvas(this, null);
			Display.getDisplay(this).setCurrent(canvas);
			canvas.StartThread();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		if (canvas != null)
			canvas.StopThread();
	}
}
