/*
 * Sets up the game when the activity is created. It makes the resource singleton, the core game
 * singleton and an 800 by 480 camera, then builds Level 0 with a physics world made from
 * Vector2(0, -17). That level is filled from the asset level0.txt and is handed, with its hud, to
 * a new Engine that is then started. onStart connects the Play Games client, and onDestroy stops
 * the engine before the superclass teardown.
 */
package com.weldenor;

import android.app.Activity;
import android.os.Bundle;

import com.weldenor.level.Level;
import com.weldenor.manager.Game;

import org.andengine.engine.Engine;

import java.io.IOException;
import java.io.InputStream;

/**
 * The program's start: sets up both Game singletons, the camera, the physics world and the
 * engine, loads level 0 and runs it.
 */
public class GameActivity extends Activity {
	private Engine engine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Game resources = Game.create(this);
		com.weldenor.core.Game game = com.weldenor.core.Game.create();
		org.andengine.b.a.a_2 camera = new org.andengine.b.a.a_2(0, 0, 800, 480);
		game.level = new Level(resources, camera, new org.andengine.d.a.a.e(new com.badlogic.gdx.math.Vector2(0, -17)), new org.andengine.opengl.d.e(), 0);
		// try-with-resources closes the asset stream even when load throws. An unknown kind ends
		// onCreate as an IllegalStateException, while a bad number passes through as an unwrapped
		// NumberFormatException.
		try (InputStream in = getAssets().open("level0.txt")) {
			game.level.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		engine = new Engine(camera);
		engine.setScene(game.level);
		engine.setHud(game.level.hud);
		engine.start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Android always runs onCreate before onStart, so Game.create has already set the instance
		// read here.
		Game.getInstance().googleApiClient.connect();
	}

	@Override
	protected void onDestroy() {
		engine.stop();
		super.onDestroy();
	}
}
