/*
 * A Level is built in two steps. The constructor sets up preferences, HUD texts and buttons, then
 * load() reads the level file and creates each object with this level, its resources, physics
 * world and camera. Each update adds the elapsed time, lets a falling player hit blocks again, and
 * checks physics bodies against the player and against playerBullets. blockGrid maps 32-pixel
 * cells to the solid block that covers them: setBlockSolid fills it, and checkTileCollision reads
 * it through solidAt. Items and callbacks reach back into this level's public fields to change
 * score, coins, canHitBlock and the player.
 */
package com.weldenor.level;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.superboyworld.jungleadventure.mariogame.R;
import com.weldenor.manager.Game;
import com.weldenor.objects.Bullet;
import com.weldenor.objects.EnemyBehavior;
import com.weldenor.objects.Player;
import com.weldenor.physics.DroppingBody;
import com.weldenor.physics.PatrollingBody;
import com.weldenor.physics.PhysicsBody;
import com.weldenor.physics.RisingBody;
import com.weldenor.physics.SwingingBody;
import com.weldenor.sprite.BobbingSprite;
import com.weldenor.sprite.TimedSprite;
import com.weldenor.ui.CompletionWindow;

import org.andengine.c.a.k;
import org.andengine.c.a.l;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * A level: the scene that holds the player, the blocks, enemies, hazards and items read from its
 * level file, its HUD and its figures. The grid has 32-pixel cells, rows counted down from the
 * top of the map.
 */
public final class Level extends org.andengine.c.b_2 {
	/**
	 * 480 / CELL gives 15 grid rows. y grows upward, so row = (480 - y) / 32 puts row 0 at the
	 * top.
	 */
	static final int MAP_HEIGHT = 480;
	static final int CELL = 32;
	/**
	 * Given to the four hazard kinds that load creates: drop, sweep, rise and swing.
	 */
	static final FixtureDef projectileFixtureDef = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true, (short) 8, (short) 1);
	static final FixtureDef obstacleFixtureDef = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 16, (short) 2);
	/**
	 * Given to item, brick and hidden blocks, to patrol enemies and to the boss.
	 */
	static final FixtureDef solidFixtureDef = org.andengine.d.a.a.d.a(1.0f, 0.0f, 0.5f, false, (short) 1, (short) -1);

	public final Game resources;
	public final org.andengine.b.a.a_2 camera;
	public final org.andengine.d.a.a.e physicsWorld;
	public final org.andengine.opengl.d.e vertexBufferObjectManager;
	public final int levelIndex;
	public final SharedPreferences preferences;
	public final org.andengine.c.b_2 itemLayer = new org.andengine.c.b_2();
	public final org.andengine.c.b_2 hud = new org.andengine.c.b_2();
	public final org.andengine.c.f.b_2 timeText;
	public final org.andengine.c.f.b_2 scoreText;
	public final org.andengine.c.f.b_2 coinText;
	public final org.andengine.c.e.e leftButton;
	public final org.andengine.c.e.e rightButton;
	public final org.andengine.c.e.e jumpButton;
	public final CompletionWindow completionWindow;
	/**
	 * Walked against every physics body on each update. Spent bullets are skipped through
	 * body.isActive().
	 */
	public final List<Bullet> playerBullets = new ArrayList<>();

	public Player player;
	/**
	 * Sized by the file's width line. A cell holds the block that covers it, or null.
	 */
	public org.andengine.c.b_2[][] blockGrid;
	public org.andengine.b.b.b.b gameTimer;
	/**
	 * Set back to true by the coin timer callbacks, and by update whenever the player's vertical
	 * velocity is negative.
	 */
	public boolean canHitBlock = true;
	public boolean soundEnabled = true;
	public boolean hiddenBlocksRevealed;
	/**
	 * While this is true, levelTime stops growing.
	 */
	public boolean levelEnded;
	public boolean bossDefeated;
	/**
	 * Taken as the x value of the file's time line, and 0 if the file has none.
	 */
	public int timeLeft;
	public float levelTime;
	public int score;
	public int coinsCollected;
	/**
	 * Read from the preferences key bullets, with 5 when the key is absent.
	 */
	public int bullets;
	public int hiddenBlocksFound;
	public int bricksBroken;
	public int enemiesKilled;

	public Level(Game resources, org.andengine.b.a.a_2 camera, org.andengine.d.a.a.e physicsWorld, org.andengine.opengl.d.e vbom, int levelIndex) {
		this.resources = resources;
		this.camera = camera;
		this.physicsWorld = physicsWorld;
		this.vertexBufferObjectManager = vbom;
		this.levelIndex = levelIndex;
		// The private preferences file levels must be opened here, before bullets is read from it.
		preferences = resources.activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		bullets = preferences.getInt("bullets", 5);

		// The world steps first each frame, then the level's objects.
		a(physicsWorld);
		c(itemLayer);

		scoreText = new org.andengine.c.f.b_2(100, 440, resources.font, "", vbom);
		coinText = new org.andengine.c.f.b_2(400, 440, resources.font, "", vbom);
		timeText = new org.andengine.c.f.b_2(700, 440, resources.font, "", vbom);
		leftButton = new org.andengine.c.e.e(60, 60, resources.buttonRegion, vbom);
		rightButton = new org.andengine.c.e.e(180, 60, resources.buttonRegion, vbom);
		jumpButton = new org.andengine.c.e.e(740, 60, resources.buttonRegion, vbom);
		hud.c(scoreText);
		hud.c(coinText);
		hud.c(timeText);
		hud.c(leftButton);
		hud.c(rightButton);
		hud.c(jumpButton);
		completionWindow = new CompletionWindow(vbom);
		// Writes the starting score and coin texts, so both show 0 before anything is scored.
		addScore(0);
		updateCoinCounter();
	}

	/**
	 * Reads the level file: one object a line, its kind, x and y, then its own values (for a
	 * block, its tile properties). Blank lines and lines starting with # are skipped.
	 */
	public void load(InputStream in) throws IOException {
		// The caller owns in and closes it; GameActivity does this with try-with-resources.
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			// Because the line is trimmed first, a blank line splits into one empty string, which
			// the next test skips. A missing x or y defaults to 0.
			String[] v = line.trim().split("\\s+");
			if (v[0].isEmpty() || v[0].startsWith("#")) {
				continue;
			}
			float x = v.length > 1 ? Float.parseFloat(v[1]) : 0;
			float y = v.length > 2 ? Float.parseFloat(v[2]) : 0;
			// Top-left cell of a 64-pixel block. For x = 96 and y = 96, col is (96-32)/32 = 2 and
			// row is (480-96-32)/32 = 11. Only item and hidden lines use these.
			int col = (int) ((x - 32) / CELL);
			int row = (int) ((MAP_HEIGHT - y - 32) / CELL);
			switch (v[0]) {
			// This line must come before any item or brick line, because setBlockSolid indexes
			// blockGrid. For example, width 3200 gives 15 rows of 100 columns.
			case "width" -> blockGrid = new org.andengine.c.b_2[MAP_HEIGHT / CELL][(int) x / CELL];
			case "time" -> timeLeft = (int) x;
			// A second player line replaces the field, so update, touches and killPlayer work only
			// with the last player.
			case "player" -> {
				player = new Player(x, y, resources.playerRegion, vertexBufferObjectManager, physicsWorld);
				c(player);
				camera.setChaseEntity(player);
			}
			case "item" -> {
				// The only block kind entered into blockGrid here, marking four cells, and one of
				// two kinds given row and col.
				ItemBlock block = new ItemBlock(this, x, y, resources.blockRegion, vertexBufferObjectManager, physicsWorld, solidFixtureDef, tile(v), row, col);
				setBlockSolid(block, true);
				c(block);
			}
			case "brick" -> {
				BrickItemBlock block = new BrickItemBlock(this, x, y, resources.blockRegion, vertexBufferObjectManager, physicsWorld, solidFixtureDef, tile(v));
				setBlockSolid(block, true);
				c(block);
			}
			case "hidden" -> {
				// Not seen and not solid until it is hit from below.
				HiddenItemBlock block = new HiddenItemBlock(this, x, y, resources.blockRegion, vertexBufferObjectManager, physicsWorld, solidFixtureDef, row, col, tile(v));
				block.b(false);
				block.body.setActive(false);
				// It is left out of blockGrid, so solidAt finds no wall at its cells unless
				// setBlockSolid is later called for it.
				c(block);
			}
			case "patrol" -> c(new PatrolEnemy(this, x, y, resources.enemyRegion, vertexBufferObjectManager, physicsWorld, BodyType.KinematicBody, solidFixtureDef, camera, EnemyBehavior.WALK, 0));
			case "thrower" -> c(new ThrowingEnemy(this, x, y, resources.enemyRegion, vertexBufferObjectManager));
			case "pit" -> c(new PitFallTrigger(this, x, y, resources.triggerRegion, vertexBufferObjectManager));
			case "drop" -> c(new DroppingBody(x, y, resources.hazardRegion, vertexBufferObjectManager, physicsWorld, BodyType.KinematicBody, projectileFixtureDef, camera, this) { });
			case "sweep" -> c(new PatrollingBody(x, y, resources.hazardRegion, vertexBufferObjectManager, physicsWorld, BodyType.KinematicBody, projectileFixtureDef, camera) { });
			case "rise" -> c(new RisingBody(x, y, resources.hazardRegion, vertexBufferObjectManager, physicsWorld, BodyType.KinematicBody, projectileFixtureDef, camera) { });
			case "swing" -> c(new SwingingBody(x, y, resources.hazardRegion, vertexBufferObjectManager, physicsWorld, BodyType.KinematicBody, projectileFixtureDef, camera, this) { });
			case "bob" -> c(new BobbingSprite(x, y, resources.bobbingRegion, vertexBufferObjectManager));
			case "coin" -> c(new TimedSprite(x, y, resources.coinRegion, vertexBufferObjectManager) {
				@Override
				public void onTick() {
					// A coin lying in the level is taken when the player touches it.
					if (level.touches(this)) {
						level.coinsCollected++;
						level.updateCoinCounter();
						level.addScore(50);
						b(false);
						c(true);
					}
				}
			});
			// v[3] and v[4] must be integers. A missing value throws
			// ArrayIndexOutOfBoundsException and a bad one throws NumberFormatException, and
			// neither is caught here.
			case "boss" -> c(new LevelCompletion(this, x, y, resources.bossRegion, vertexBufferObjectManager, physicsWorld, BodyType.KinematicBody, solidFixtureDef, camera, Integer.parseInt(v[3]), EnemyBehavior.STAND, this, Integer.parseInt(v[4])));
			// The whole load stops at the first unknown kind, after the objects from earlier lines
			// have already been created.
			default -> throw new IOException("unknown kind: " + line);
			}
		}
		// gameTimer is made only after every line has been read, and it gets a CountdownTimer on
		// this level.
		gameTimer = new org.andengine.b.b.b.b(1, true, new CountdownTimer(this));
		a(gameTimer);
	}

	/**
	 * Every value after the kind, x and y becomes one entry of the tile's e list. A line with only
	 * three values gives an empty tile.
	 */
	private static org.andengine.d.b.d tile(String[] v) {
		org.andengine.d.b.d tile = new org.andengine.d.b.d();
		for (int i = 3; i < v.length; i++) {
			tile.e.add(new org.andengine.d.b.g(v[i]));
		}
		return tile;
	}

	@Override
	protected void a(float pSecondsElapsed) {
		// load's player line must have set player: this method reads player.body on every frame
		// without a null check.
		super.a(pSecondsElapsed);
		if (!levelEnded) {
			levelTime += pSecondsElapsed;
		}
		// A falling player may hit a block again.
		if (player.body.getLinearVelocity().y < 0) {
			canHitBlock = true;
		}
		// The touches that the host's contact listener reports: a hazard or projectile hurts the
		// player, and a bullet hits it. The thrown bodies have made their own checks by now.
		for (org.andengine.c.b_2 child : new ArrayList<>(getChildren())) {
			// Bodies that were already hit or killed, or whose isIgnoreUpdate() is true, are
			// passed over.
			if (child instanceof PhysicsBody body && !body.wasHit && !body.killed && !body.isIgnoreUpdate()) {
				if (touches(body)) {
					// The hurt is not instant and stopTimer is set, so a powered player only loses
					// power; see killPlayer.
					killPlayer(this, false, true);
				}
				for (Bullet bullet : playerBullets) {
					// wasHit is read again for each bullet, so if onShot sets it, no further
					// bullet is spent on this body.
					if (!body.wasHit && bullet.body.isActive() && body.a(bullet)) {
						body.onShot();
						bullet.destroy();
					}
				}
			}
		}
	}

	/**
	 * Whether the live player touches the entity.
	 */
	public boolean touches(org.andengine.c.b_2 entity) {
		// Every item trigger goes through here, so a dead player can take nothing.
		return !player.dead && player.a(entity);
	}

	public void addScore(int points) {
		score += points;
		// Every change to score passes through this method, which keeps the HUD text equal to
		// score.
		scoreText.a(resources.activity.getString(R.string.score) + "\n" + score);
	}

	public void updateCoinCounter() {
		coinText.a(resources.activity.getString(R.string.coins) + "\n" + coinsCollected);
	}

	/**
	 * The mushroom rises from inside its block: it is sorted behind it.
	 */
	void onMushroomSpawned() {
		P();
	}

	/**
	 * Marks or clears the four grid cells that a 64-pixel block covers.
	 */
	public void setBlockSolid(org.andengine.c.b_2 block, boolean solid) {
		// Uses the same cell formula as load. A block at (96, 96) covers rows 11 and 12 and
		// columns 2 and 3. Cells outside blockGrid throw ArrayIndexOutOfBoundsException.
		int col = (int) ((block.z() - 32) / CELL);
		int row = (int) ((MAP_HEIGHT - block.A() - 32) / CELL);
		for (int r = row; r < row + 2; r++) {
			for (int c = col; c < col + 2; c++) {
				blockGrid[r][c] = solid ? block : null;
			}
		}
	}

	private boolean solidAt(float x, float y) {
		// There is no 32 offset here because this finds the cell under a point; x = 175 gives
		// column 5. Points off the grid count as empty instead of throwing.
		int col = (int) Math.floor(x / CELL);
		int row = (int) Math.floor((MAP_HEIGHT - y) / CELL);
		return row >= 0 && row < blockGrid.length && col >= 0 && col < blockGrid[row].length && blockGrid[row][col] != null;
	}

	/**
	 * The player is hurt or, when instant or not powered, killed. A hurt player is safe for 2 s.
	 */
	public static void killPlayer(Level level, boolean instant, boolean stopTimer) {
		Player player = level.player;
		// Trace: a player at powerLevel 2 who is hurt without instant drops to 0 with safeTime 2.
		// Later hurts are ignored while safeTime is above 0, and the next one kills and costs a
		// life. With instant set, both checks are skipped and the player dies at once.
		if (player.dead || !instant && player.safeTime > 0) {
			return;
		}
		if (!instant && player.powerLevel > 0) {
			player.powerLevel = 0;
			player.safeTime = 2;
			return;
		}
		player.dead = true;
		player.lives--;
		// gameTimer stays null until load has finished, hence the check.
		if (stopTimer && level.gameTimer != null) {
			level.gameTimer.f();
		}
	}

	/**
	 * 1 when no solid cell is beside the entity at its height, 2 with one at its left, 3 at its
	 * right, 4 at both.
	 */
	static int checkTileCollision(Level level, Player player, org.andengine.c.b_2 entity, boolean flipped, boolean walls) {
		// Starting at 1 lets the result minus one index LevelSwitchMaps.tileCollision. For an
		// entity at x 200 with width 48, the probes sit at x 175 and 225, one pixel past each
		// side, at the entity's own y.
		int result = 1;
		if (level.solidAt(entity.z() - entity.B() / 2 - 1, entity.A())) {
			result += 1;
		}
		if (level.solidAt(entity.z() + entity.B() / 2 + 1, entity.A())) {
			result += 2;
		}
		return result;
	}

	/**
	 * Four pieces of the block's colour fly apart and fall.
	 */
	static void spawnBrickPieces(Level level, float x, float y, int colour) {
		for (int i = 0; i < 4; i++) {
			org.andengine.c.e.a_2 piece = new org.andengine.c.e.a_2(x, y, level.resources.pieceRegion, level.vertexBufferObjectManager);
			piece.d(colour);
			// For i = 0 to 3 the x end values are x-60, x-120, x+60 and x+120, and every piece's y
			// runs from y to y-500.
			piece.a(new k(1, x, x + (i < 2 ? -60 : 60) * (1 + i % 2), null));
			piece.a(new l(1, y, y - 500));
			level.c(piece);
		}
	}
}
