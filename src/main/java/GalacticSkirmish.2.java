import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;
import processing.sound.SoundFile;

/**
 * Sketch root. The nested classes read its fields (dt, mult, baseHealth, images, dying), so those
 * must be set before any Enemies or Emitter is built or updated.
 */
public class GalacticSkirmish extends PApplet {
	//pathfinder
	Level level; //level & pathfinding
	Pathfinder pathfinder;
	float dt;
	float mult = 1; //speed multiplier for enemies, set per level
	int levelToLoad = 1;
	PImage baseEnemy;
	PImage tankEnemy;
	PImage fastEnemy;
	PImage flyEnemy;
	float baseHealth = 100;
	boolean extraDeaths = true; //allow the spinning death animation
	SoundFile dying;

	class Point { //point values for x and y
		int x = 0, y = 0;

		Point() { //default point
		}

		Point(int x, int y) {
			this.x = x;
			this.y = y;
		}

		public Point get() { //get point
			return new Point(x, y);
		}

		public Point getUp() { return new Point(x, y - 1); }

		public Point getDown() {
			return new Point(x, y + 1);
		}

		public Point getLeft() {
			return new Point(x - 1, y);
		}

		public Point getRight() {
			return new Point(x + 1, y);
		}

		public String toString() { //string output for x and y
			return x + ", " + y;
		}
	}

	static class TileHelper { //static helper for converting between grid and pixel positions
		static GalacticSkirmish app;
		//hex tiles when true, square tiles otherwise
		static boolean isHex = true;

		//size of grid
		static final int W = 20;
		static final int H = 20;

		//helper int values
		static final int halfW = W / 2;
		static final int halfH = H / 2;

		/**
		 * Grid-to-pixel helpers. In hex mode, even columns sit half a tile lower than odd ones.
		 */
		public static PVector gridToPixel(Point p) { //convert grid to pixel
			return gridToPixel(p.x, p.y);
		}

		/**
		 * Example: (2,3) gives (40,60) plus 10, so (40,70). (3,3) stays at (60,60).
		 */
		public static PVector gridToPixel(int X, int Y) {
			PVector v = new PVector(X * W, Y * H);
			if (isHex) { //if hex and even
				if (X % 2 == 0) // if even
					v.y += halfH;
			}
			return v;
		}

		/**
		 * This lowers p.y on even columns, so the caller's vector is changed. Example: (45,75) is
		 * column 2, y becomes 65, and the result is row 3.
		 */
		public static Point pixelToGrid(PVector p) { //pixel to grid for mouse clicking
			int x = (int) (p.x / W);
			if (isHex) {
				if (x % 2 == 0)
					p.y -= halfH;
			}
			int y = (int) (p.y / H);
			// A static class has no outer instance, so app must be set before this is called.
			return app.new Point(x, y);
		}
	}

	public class Wall { //wall segment that enemies can attack
		PVector pixlP = new PVector();
		float x, y;
		int health = 50;
		boolean isDead = false;

		Wall(PVector tileLocation) {
			pixlP = tileLocation;
			x = tileLocation.x;
			y = tileLocation.y;
		}

		public void draw() {
			image(wall, x - 10, y - 10, 20, 20); //draw centered on the tile location
		}

		public void update() {
			if (health <= 0) {
				isDead = true;
			}
		}
	}

	class Emitter { //emitter to draw at position and graphic
		float x, y;
		float lifetime;
		String type;
		float frequency;
		Boolean isDead = false;
		float timer;

		Emitter(float xPos, float yPos, String ptype, float duration, float particlesPerSecond) {
			lifetime = duration;
			x = xPos;
			y = yPos;
			type = ptype;
			frequency = particlesPerSecond;
			timer = 0.f;
		}

		public void update() {
			timer += dt; //accumulate time between frames
			lifetime -= dt;
			if (lifetime < 0.f)
				isDead = true;

			// Subtracting the period keeps the leftover time, so the rate holds over many frames.
			// At most one burst fires per update. Example: at 4 per second the period is 0.25.
			if (!isDead && timer >= 1 / frequency) {
				burst(x - 10, y - 10, type, 1);
				timer -= 1 / frequency;
			}
		}	
	}

	class Enemies { //creeps to find paths and attack
		Point gridP = new Point(); //points
		Point gridT = new Point();
		PVector pixlP = new PVector(); //masterpixel position
		PVector pixlT = new PVector(); //target position
		PImage enemy;

		float x, y;

		/**
		 * This takes the spawn as it is when the enemy is built. Level.draw refreshes it.
		 */
		Tile tile = level.enemySpawn;
		Wall wall;
		ArrayList<Tile> path;
		boolean findPath = false;
		boolean canAttack = false;
		float radius = 16;

		float angle, prevAngle;

		/**
		 * The slow also fades out here. slowTimer counts down each frame, and isSlowed clears once
		 * it reaches 0.
		 */
		int attackTimer = 100;
		int health = 100;
		boolean isDead = false;
		boolean isDying = false;
		boolean isFlying = false;
		boolean isSlowed = false;
		int slowTimer = 0;
		int slowTimerReset = 50;
		float speed = 0.1f;
		float speedReset;
		float dmg = 5;
		int enemyType = 1;

		Enemies(Point startPos, Point endPos, int eType) { 
			teleportTo(startPos); //teleport units to location
			setTargetPosition(endPos); //units walk to endPoints
			this.enemyType = eType;
			setEnemyValues();
		}

		public void teleportTo(Point p) {
			Tile temp = level.getTile(p);
			if (temp != null) {
				gridP = p.get();
				gridT = p.get();
				pixlP = temp.getCenter();
			}
		}

		public void setTargetPosition(Point endP) {
			gridT = endP.get();
		}

		public void update() {
			if(!isDying) { //if the enemy is not dying
				if (findPath) {
					findPathAndTakeNextStep();
				}
				updateMove();
				attackTimer--;
				x = 0;
				y = 1;
				if(attackTimer < 0)
					attackTimer = 0;
				if (canAttack) {
					wall.health--; //take away from wall segment
				}
				if (isSlowed)
					speed = speedReset * .5f; //reduce by half
				if (!isSlowed)
					speed = speedReset; //reset when not slowed
				if (slowTimer <= 0) {
					isSlowed = false; //reset value of boolean
					slowTimer = 0; //reset this timer every loop near zero
				}
				slowTimer--;
				// With extraDeaths on, about 5% of kills play the spin animation and sound first.
				// The enemy is only removed once the sound stops.
				if(health <= 0) { //out of health: mark dead, or sometimes play the dying animation first
					if(!extraDeaths) {
						isDead = true;
					}
					else {
						if(random(0,1) > .95f) {
							isDying = true;
							dying.play();
						}
						else
							isDead = true;
					}
				}
			}
			else {
				// Scaled by dt so the spin rate is per second, not per frame.
				angle += 15.707964f * dt; //progress the angle to rotate
				if(!dying.isPlaying()) {
					isDead = true;
				}
			}
		}

		/**
		 * Runs only after the enemy reaches its current tile. It moves one tile per call, and the
		 * path is recomputed each time so map changes take effect.
		 */
		public void findPathAndTakeNextStep() {
			findPath = false;
			Tile start = level.getTile(gridP);
			Tile goal = level.getTile(gridT);
			// Reaching the goal removes the enemy and costs the base 10 health.
			if(start == goal) { //reached the goal, damage the base
				path = null;
				isDead = true; 
				baseHealth -= 10;
				return;
			}
			path = pathfinder.findPath(start, goal); //call pathfinder method;
			// Index 0 is treated as the current tile, as in drawPath, so index 1 is the next step.
			// If the tile is not passable, gridP stays put and the enemy waits.
			if(path != null && path.size() > 1) {
				tile = path.get(1);
				if(tile.isPassable()) {
					gridP = new Point(tile.X, tile.Y);
					canAttack = false;
				}
			}
		}

		/**
		 * Moves a fraction (speed) of the remaining distance each frame, so it slows as it nears
		 * the tile. Example: at 0.1 and 20 px away it moves 2 px.
		 */
		public void updateMove() {
			angleToNext(); //face the next tile
			float arriveThreshold = 1;
			pixlT = level.getTileCenterAt(gridP); //gets center of tile positions
			//lerping to next location
			PVector diffPos = PVector.sub(pixlT, pixlP);
			pixlP.x += diffPos.x * speed; //lerp it with speed
			pixlP.y += diffPos.y * speed;
			// Snapping within 1 px is needed so the exact equality check below can become true.
			// Otherwise the eased approach would never land.
			if (abs(diffPos.x) < arriveThreshold) //lerp and if too close
				pixlP.x = pixlT.x; //just snap
			if (abs(diffPos.y) < arriveThreshold)
				pixlP.y = pixlT.y; 

			if((pixlT.x == pixlP.x) && (pixlT.y == pixlP.y)) {
				findPath = true; //when it has reached the node in between, take next step
			}
		}

		public void draw() {
			noStroke();
			pushMatrix();
			translate(pixlP.x, pixlP.y); //rotate for direction certain way
			if(angle != 0)
				rotate(angle - degrees(40));
			if(angle == 0)
				rotate(prevAngle - degrees(40)); //keep going at straight line
			image(enemy, -10, -10, 20, 20);
			popMatrix();
		}

		public void drawPath() { //drawing path debugging
			PVector currP, prevP;
			if(path != null && path.size() > 1) {
				stroke(0);
				prevP = pixlP.get(); //line from current position
				for(int i = 1; i < path.size(); ++i) {
					currP = path.get(i).getCenter();
					strokeWeight(2);
					line(prevP.x, prevP.y, currP.x, currP.y); //line for debugging
					prevP = currP;
				}
				noStroke();
				ellipse(prevP.x, prevP.y, 8, 8); //mark the end of the path
			}
		}

		public void angleToNext() { //function to define angle between current and target
			prevAngle = angle;
			float dx = pixlP.x - pixlT.x; //helper floats
			float dy = pixlP.y - pixlT.y;
			angle = atan2(dy, dx); //getting angle
		}

		/**
		 * Unknown types keep the field defaults. mult must already be set by Level.
		 */
		public void setEnemyValues() {// base type
			if(enemyType == 1) {
				health = 100;
				speed = 0.1f*mult;
				isFlying = false;
				enemy = baseEnemy;
			}
			if(enemyType == 2) {// 2fast
				health = 60;
				speed = 0.2f*mult;
				isFlying = false;
				enemy = fastEnemy;
			}
			if(enemyType == 3) {//tank
				health = 350;
				speed = 0.07f*mult;
				isFlying = false;
				enemy = tankEnemy;
			}
			if(enemyType == 4) {//flying
				health = 150;
				speed = 0.11f*mult;
				isFlying = true;
				enemy = flyEnemy;
			}
			// This is the base speed that the slow effect halves and restores.
			speedReset = speed;
		}
	}

	class Level {
		int[][] level;
		Tile[][] tiles;
		boolean useDiagonals = false; 
		Tile enemySpawn; 
		Tile enemyGoal;

		/**
		 * Any level number above 4 loads LEVEL5. mult scales enemy speed in setEnemyValues.
		 */
		Level() {
			if(levelToLoad == 1) {
				loadLevel(LevelDefs.LEVEL1);
				mult = 1;
			}
			else if(levelToLoad == 2) {
				loadLevel(LevelDefs.LEVEL2);
				mult = 1;
			}
			else if(levelToLoad == 3) {
				loadLevel(LevelDefs.LEVEL3);
				mult = 1;
			}
			else if(levelToLoad == 4) {
				loadLevel(LevelDefs.LEVEL4);
				mult = 1.3f;
			}
			else {
				loadLevel(LevelDefs.LEVEL5);
				mult = 1.8f;
			}
		}

		public void draw() {
			noStroke();
			for (int Y = 0; Y < tiles.length; Y++)
				for (int X = 0; X < tiles[Y].length; X++) {
					tiles[Y][X].draw();
					// The goal and spawn are found again each draw. If several tiles match, the
					// last one scanned wins.
					if(tiles[Y][X].TERRAIN == 3) {
						enemyGoal = tiles[Y][X];
					}
					if(tiles[Y][X].TERRAIN == 6) {
						enemySpawn = tiles[Y][X];
					}
				}
			fill(0);
		}

		//getting tiles of array
		public Tile getTile(int X, int Y) {
			if (X < 0 || Y < 0)
				return null;
			// Assumes every row has the same length as row 0.
			if (Y >= tiles.length || X >= tiles[0].length)
				return null;
			return tiles[Y][X];
		}

		public Tile getTile(Point p) {
			return getTile(p.x, p.y);
		}

		//getting center of tiles
		public PVector getTileCenterAt(Point p) {
			final Tile temp = getTile(p);
			if (temp == null)
				return new PVector();
			return temp.getCenter();
		}

		public boolean isPassable(Point p) {
			Tile temp = getTile(p);
			if (temp == null)
				return false;
			return temp.isPassable();
		}

		public void reloadLevel() { loadLevel(level); }
		public void loadLevel(int[][] level) {
			this.level = level;
			final int ROWS = level.length;
			final int COLS = level[0].length;

			tiles = new Tile[ROWS][COLS]; //creating tiles
			for (int Y = 0; Y < ROWS; Y++)
				for (int X = 0; X < COLS; X++) {
					final Tile tile = new Tile(X, Y); //new tile each time
					tile.TERRAIN = level[Y][X];
					tiles[Y][X] = tile; //map tile
				}

			// Neighbor lists are built only after every tile exists. Off-grid neighbors come in as
			// null.
			for (int Y = 0; Y < ROWS; Y++)
				for (int X = 0; X < COLS; X++) {
					if(TileHelper.isHex) {
						// Even columns are shifted down, so their side neighbors are rows Y and
						// Y+1. Odd columns use Y-1 and Y.
						if(X % 2 == 0) {
							tiles[Y][X].addNeighbors(new Tile[] {
									getTile(X - 1, Y),
									getTile(X - 1, Y + 1),
									getTile(X, Y - 1), 
									getTile(X, Y + 1), 
									getTile(X + 1, Y),
									getTile(X + 1, Y + 1)
							});
						}
						else { //sets neighbors on odd side
							tiles[Y][X].addNeighbors(new Tile[] {
									getTile(X - 1, Y - 1),
									getTile(X - 1, Y),
									getTile(X, Y - 1), 
									getTile(X, Y + 1), 
									getTile(X + 1, Y - 1),
									getTile(X + 1, Y)
							});
						}
					}
					else {
						tiles[Y][X].addNeighbors(new Tile[] {
								getTile(X - 1, Y), 
								getTile(X + 1, Y), 
								getTile(X, Y - 1), 
								getTile(X, Y + 1)
						});
						// Diagonals apply only to square tiles. toggleDiagonals rebuilds all tiles
						// to apply the change.
						if (useDiagonals) {
							tiles[Y][X].addNeighbors(new Tile[] {
									getTile(X - 1, Y - 1), 
									getTile(X + 1, Y + 1), 
									getTile(X + 1, Y - 1), 
									getTile(X - 1, Y + 1)
							});
						}
					}

				}
		}

		public void toggleDiagonals() {
			useDiagonals = !useDiagonals;
			reloadLevel();
		}
	}

	static class LevelDefs {
		/**
		 * Indexed by terrain value. 1000 makes a tile effectively blocked for the pathfinder's
		 * cost.
		 */
		static int[] moveCost = { 1, 4, 1000, 1, 1, 20, 1 }; // 0 path, 1 swamp, 2 impassable, 3 goal

		static int[][] LEVEL1;
		static int[][] LEVEL2;
		static int[][] LEVEL3;
		static int[][] LEVEL4;
		static int[][] LEVEL5;
		static int[][] LEVEL6;
	}
}
