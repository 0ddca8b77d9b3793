// Stand-in for the 2D engine's loop: updates the scene, HUD and camera 60 times a second on the main looper.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;

public class Engine {
	private final org.andengine.b.a.a_2 camera;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private org.andengine.c.b_2 scene, hud;

	public Engine(org.andengine.b.a.a_2 camera) { this.camera = camera; }

	public void setScene(org.andengine.c.b_2 scene) { this.scene = scene; }
	public void setHud(org.andengine.c.b_2 hud) { this.hud = hud; }
	public void start() { handler.postDelayed(frame, 16); }
	public void stop() { handler.removeCallbacks(frame); }

	private void frame() {
		// Always 1/60 s, however late the post runs; AndEngine passes the measured elapsed time.
		scene.onUpdate(1 / 60f);
		if (hud != null) hud.onUpdate(1 / 60f);
		camera.update();
		handler.postDelayed(frame, 16);
	}
}
