import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class GalacticSkirmish extends PApplet{
	
	Level level;
	Enemies enemies;
	float mult = 1;
	
	boolean rightMouse = false;
	boolean leftMouse = false;
	boolean prevMousePressed = false;
	
	PImage splash;
	PImage levelBG;
	PImage bgMars;
	float baseHealth =  100;

	//positions and dimensions
	float buttonWidth = 300;
	float buttonHeight = 100;
	float buttonRadii = 10;
	ArrayList<Button> buttons = new ArrayList<Button>();

	/**
	 * Emits particles of one type at a fixed point for a limited time, then marks itself dead so
	 * its owner can drop it.
	 */
	class Emitter {
		float x;
		float y;
		float lifetime;
		String type;
		float frequency;
		Boolean isDead = false;
		float timer;

		Emitter(float xPos, float yPos, String ptype, float duration, float particlesPerSecond){
			lifetime = duration;
			x = xPos;
			y = yPos;
			type = ptype;
			frequency = particlesPerSecond;
			timer = 0;
		}

		public void update(){
			// The timer keeps its leftover after each particle instead of resetting, so the
			// average rate stays at frequency. At most one particle comes out per update call.
			timer += dt;
			lifetime -= dt;
			if (lifetime < 0) {
				isDead = true;
			}
			else if (!isDead && timer >= 1 / frequency) {
				// one particle every 1/frequency seconds
				burst(x - 10, y - 10, type, 1);
				// With the smoke emitter's 32 per second, this interval is 1/32 = 0.03125 seconds.
				timer -= 1 / frequency;
			}
		}
	}

	/**
	 * Converts between grid cells and pixel positions. On the hex layout, even columns sit half a
	 * tile lower than odd ones.
	 */
	static class TileHelper {
		/**
		 * This must be set before pixelToGrid is called, because Point is an inner class and needs
		 * an outer instance.
		 */
		static GalacticSkirmish app;
		static boolean isHex = true;
		static final int W = 20;
		static final int H = 20;
		static final int halfW = 10;
		static final int halfH = 10;

		public static PVector gridToPixel(Point p){
			return gridToPixel(p.x, p.y);
		}

		public static PVector gridToPixel(int X, int Y){
			// Example: (2,3) gives (40,70) after the half-tile shift. (3,3) gives (60,60).
			PVector v = new PVector(X * W, Y * H);
			// even columns are shifted down half a tile on a hex grid
			if (isHex && X % 2 == 0) {
				v.y += halfH;
			}
			return v;
		}

		/**
		 * This is the inverse of gridToPixel. It writes the half-tile correction into the caller's
		 * vector, so a vector passed in comes back with a changed y.
		 */
		public static Point pixelToGrid(PVector p){
			int x = (int) (p.x / W);
			if (isHex && x % 2 == 0) {
				p.y -= halfH;
			}
			int y = (int) (p.y / H);
			return app.new Point(x, y);
		}
	}

	class SceneTitle{
		PImage Title;
		SceneTitle(){
			 // The mouse state is cleared so a click held over from the previous scene does not
			 // press one of the new buttons.
			 leftMouse = false;
			 rightMouse = false;
			 prevMousePressed = false;

			Title = loadImage("GalacticSkirmishStacked.png");
			newButton("Play", "Play", width/6, height/1.7f, buttonWidth, buttonHeight, buttonRadii, true);
			newButton("Quit", "Quit", width/6, height/1.2f, buttonWidth, buttonHeight, buttonRadii, true);
			

		}

		 public void draw(){
			drawButtons();
		}

		 public void update(){
			background(198, 123, 92);
			 image(splash, 0, 0, 1280, 720);
			pushMatrix();
			scale(0.2f);
			image(Title, width - 1000, 221,2744, 1326);
			popMatrix();
			updateButtons();
			// The current press is stored after the buttons are handled, so the next frame can
			// tell a new press from a held one.
			prevMousePressed = leftMouse;
		}
		
		
	}
	
	class SceneLevelSelect{

		boolean hoverBack = false;
		boolean hoverOne = false;
		
		float levelSize = 100;
		
		SceneLevelSelect(){
			 leftMouse = false;
			 rightMouse = false;
			 prevMousePressed = false;
			newButton("1", "1", width/2 -300, height/2, levelSize, levelSize , buttonRadii , true);
			newButton("2", "2", width/2 -150, height/2, levelSize, levelSize , buttonRadii , true);
			newButton("3", "3", width/2 , height/2, levelSize, levelSize , buttonRadii , true);
			newButton("4", "4", width/2 +150, height/2, levelSize, levelSize , buttonRadii , true);
			newButton("5", "5", width/2 +300, height/2, levelSize, levelSize , buttonRadii , true);

			newButton("Back", "Back", width/2, height/1.25f, buttonWidth, buttonHeight, buttonRadii, true);
			// Entering level select restores full base health before the next game.
			baseHealth = 100;

		}

		 public void draw(){
			drawButtons();
		}

		 public void update(){
			 background(198, 123, 92);

			 image(levelBG, 0, 0);

			 pushMatrix();
			 textSize(89);
			 fill (255, 0, 0);
			 text("Level Select", width / 2 , height/5);
			 popMatrix();


			updateButtons();
		}
		
	}
	
	class SceneGame { 
		

		ArrayList<Enemies> enemies;
		ArrayList<Emitter> emitters;
		SceneGame(){
			enemies = new ArrayList<Enemies>();
			emitters = new ArrayList<Emitter>();
		}
		

		 public void draw(){

		}

		/**
		 * The shapes hit when the circles touch or overlap, meaning the center distance is at most
		 * the sum of the radii.
		 */
		public boolean detectCollision(Bullet a, Enemies b) {
			float dx = b.pixlP.x - a.x;
			float dy = b.pixlP.y - a.y;
			float dis = sqrt( dx*dx + dy*dy );
			if( dis <= a.radius + b.radius ) {
				return true;
			}
			else {
				return false;
			}
		}


		int wave = 0;
		boolean isInWave = false;
		boolean isSpawningEnemies = false;

		int waveTimer = 500;
		int spawnTimer = 0;

		//enemy waves

		int basicEnemiesToSpawn = 0;
		int fastEnemiesToSpawn = 0;
		int tankEnemiesToSpawn = 0;
		int flyingEnemiesToSpawn = 0;

		int totalEnemiesToSpawn = 0;
		int totalEnemiesSpawned = 0;

		int spawnValue = 1;
		int lowSpawnValue, highSpawnValue;
		
		Boolean add = false;

		/**
		 * Spawns at most one enemy per call, of the type picked in spawnValue. If that type has
		 * none left, or spawnValue is 0, nothing spawns and spawnTimer stays due. The next call
		 * with a matching type then spawns at once.
		 */
		public void spawnEnemies(){

			if (basicEnemiesToSpawn > 0 && spawnValue == 1) {


				// Spawn and goal go through grid to pixel and back to grid, so they land on the
				// cell the tile layout maps them to.
				Enemies e = new Enemies(TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemySpawn.X, level.enemySpawn.Y)), TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemyGoal.X, level.enemyGoal.Y)), 1);

				enemies.add(e);
				totalEnemiesToSpawn -= 1;
				basicEnemiesToSpawn -= 1;

				// The delay to the next spawn is counted in update calls. It is a random whole
				// number between the wave's low and high bounds.
				spawnTimer = parseInt(random(lowSpawnValue,highSpawnValue));

				return;
			}
			if (fastEnemiesToSpawn > 0 && spawnValue == 2) {


				Enemies f = new Enemies(TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemySpawn.X, level.enemySpawn.Y)), TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemyGoal.X, level.enemyGoal.Y)), 2);

				enemies.add(f);
				totalEnemiesToSpawn -= 1;
				fastEnemiesToSpawn -= 1;

				spawnTimer = parseInt(random(lowSpawnValue,highSpawnValue));

				return;
			}
			if (tankEnemiesToSpawn > 0 && spawnValue == 3) {


				Enemies g = new Enemies(TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemySpawn.X, level.enemySpawn.Y)), TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemyGoal.X, level.enemyGoal.Y)), 3);

				enemies.add(g);
				totalEnemiesToSpawn -= 1;
				tankEnemiesToSpawn -= 1;

				spawnTimer = parseInt(random(lowSpawnValue,highSpawnValue));

				return;
			}
			if (flyingEnemiesToSpawn > 0 && spawnValue == 4) {


				Enemies h = new Enemies(TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemySpawn.X, level.enemySpawn.Y)), TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemyGoal.X, level.enemyGoal.Y)), 4);

				enemies.add(h);
				totalEnemiesToSpawn -= 1;
				flyingEnemiesToSpawn -= 1;

				spawnTimer = parseInt(random(lowSpawnValue,highSpawnValue));

				return;
			}

		}

		/**
		 * Runs once per frame. It counts down the gap between waves, then loads the next wave's
		 * counts once. After that it spawns until the counts run out. The wave ends only when no
		 * enemies remain alive and none are left to spawn.
		 */
		public void updateWaves()
		{
			if (isInWave == false) {
				waveTimer--;
				if (waveTimer <= 0) {
					isInWave = true;
					wave++;
				}
			}

			if (isInWave == true)
			{
				if (isSpawningEnemies == false)
				{

					if (wave == 1) {


						// Dividing by mult speeds spawns up. With mult 2, the range 40..100
						// becomes 20..50. parseInt drops any fraction.
						lowSpawnValue = parseInt(40 / mult);
						highSpawnValue = parseInt(100 / mult);

						basicEnemiesToSpawn = 10;
						fastEnemiesToSpawn = 0;
						tankEnemiesToSpawn = 0;
						flyingEnemiesToSpawn = 0;


						// The total must equal the sum of the four type counts. Spawning stops
						// when the total reaches zero, even if a type count is still above zero.
						totalEnemiesToSpawn = basicEnemiesToSpawn + fastEnemiesToSpawn + tankEnemiesToSpawn + flyingEnemiesToSpawn;

					} 
					else if (wave == 2) {


						lowSpawnValue = parseInt(40 / mult);
						highSpawnValue = parseInt(95 / mult);

						basicEnemiesToSpawn = 20;
						fastEnemiesToSpawn = 0;
						tankEnemiesToSpawn = 0;
						flyingEnemiesToSpawn = 0;

						totalEnemiesToSpawn = basicEnemiesToSpawn + fastEnemiesToSpawn + tankEnemiesToSpawn + flyingEnemiesToSpawn;

					} 
					else if (wave == 3) {


						lowSpawnValue = parseInt(40 / mult);
						highSpawnValue = parseInt(90 / mult);

						basicEnemiesToSpawn = 20;
						fastEnemiesToSpawn = 5;
						tankEnemiesToSpawn = 0;
						flyingEnemiesToSpawn = 0;

						totalEnemiesToSpawn = basicEnemiesToSpawn + fastEnemiesToSpawn + tankEnemiesToSpawn + flyingEnemiesToSpawn;

					} 
					else if (wave == 4) {


						lowSpawnValue = parseInt(40 / mult);
						highSpawnValue = parseInt(85 / mult);

						basicEnemiesToSpawn = 20;
						fastEnemiesToSpawn = 10;
						tankEnemiesToSpawn = 0;
						flyingEnemiesToSpawn = 0;

						totalEnemiesToSpawn = basicEnemiesToSpawn + fastEnemiesToSpawn + tankEnemiesToSpawn + flyingEnemiesToSpawn;

						setButtonsToTrue();
						// Tower buttons become pressable only from wave 4 on.
						try{

							//unlock the tower buttons from wave 4 on
							for (int k = buttons.size() - 1; k >= 0; k--) {
								if (buttons.get(k).name == "Tower1" || buttons.get(k).name == "Tower2") {



									buttons.get(k).canBePressed = true;



								}
							}
						}
						catch(IndexOutOfBoundsException e)
						{

						}


					}
					else if (wave == 5) {


						lowSpawnValue = parseInt(35 / mult);
						highSpawnValue = parseInt(80 / mult);

						basicEnemiesToSpawn = 20;
						fastEnemiesToSpawn = 10;
						tankEnemiesToSpawn = 10;
						flyingEnemiesToSpawn = 5;


						totalEnemiesToSpawn = basicEnemiesToSpawn + fastEnemiesToSpawn + tankEnemiesToSpawn + flyingEnemiesToSpawn;

					} 
					else if (wave == 6) {


						lowSpawnValue = parseInt(30 / mult);
						highSpawnValue = parseInt(75 / mult);

						basicEnemiesToSpawn = 25;
						fastEnemiesToSpawn = 15;
						tankEnemiesToSpawn = 10;
						flyingEnemiesToSpawn = 10;

						totalEnemiesToSpawn = basicEnemiesToSpawn + fastEnemiesToSpawn + tankEnemiesToSpawn + flyingEnemiesToSpawn;

					} 
					else if (wave == 7) {




						lowSpawnValue = parseInt(25 / mult);
						highSpawnValue = parseInt(70 / mult);

						basicEnemiesToSpawn = 15;
						fastEnemiesToSpawn =  40;
						tankEnemiesToSpawn = 5;
						flyingEnemiesToSpawn = 5;

						totalEnemiesToSpawn = basicEnemiesToSpawn + fastEnemiesToSpawn + tankEnemiesToSpawn + flyingEnemiesToSpawn;

					} 
					else if (wave == 8) {


						lowSpawnValue = parseInt(15 / mult);
						highSpawnValue = parseInt(60 / mult);

						basicEnemiesToSpawn = 15;
						fastEnemiesToSpawn =  15;
						tankEnemiesToSpawn = 30;
						flyingEnemiesToSpawn = 5;

						totalEnemiesToSpawn = basicEnemiesToSpawn + fastEnemiesToSpawn + tankEnemiesToSpawn + flyingEnemiesToSpawn;

					} 
					else if (wave == 9) {


						lowSpawnValue = parseInt(5 / mult);
						highSpawnValue = parseInt(40 / mult);

						basicEnemiesToSpawn = 15;
						fastEnemiesToSpawn =  15;
						tankEnemiesToSpawn = 10;
						flyingEnemiesToSpawn = 40;

						totalEnemiesToSpawn = basicEnemiesToSpawn + fastEnemiesToSpawn + tankEnemiesToSpawn + flyingEnemiesToSpawn;

					} 
					else if (wave == 10) {


						lowSpawnValue = parseInt(2 / mult);
						highSpawnValue = parseInt(20 / mult);

						basicEnemiesToSpawn = 30;
						fastEnemiesToSpawn =  40;
						tankEnemiesToSpawn = 20;
						flyingEnemiesToSpawn = 40;

						totalEnemiesToSpawn = basicEnemiesToSpawn + fastEnemiesToSpawn + tankEnemiesToSpawn + flyingEnemiesToSpawn;

					} 
					else if (wave == 11) {

						// Wave 11 sets no counts, so the total stays 0 and the scene switches to
						// the win screen.
						fuckThoseButtons();
						fuckThoseParticles();
						switchToWin();
					}

					// Keeps the full size of the wave for reference. totalEnemiesToSpawn is
					// counted down as enemies appear.
					totalEnemiesSpawned = totalEnemiesToSpawn;
					isSpawningEnemies = true;
				}
				else if (isSpawningEnemies == true    &&    totalEnemiesToSpawn > 0) {


					// An int in 0..4. Values 1 to 4 pick the basic, fast, tank or flying enemy. A
					// 0 skips this frame's spawn.
					spawnValue = parseInt(random(0, 5));

					if (spawnTimer <= 0) {
						spawnEnemies();
					}
					spawnTimer -= 1;

				}
				if (enemies.size() <= 0 && totalEnemiesToSpawn <= 0 && isSpawningEnemies == true) {
					isSpawningEnemies = false;
					isInWave = false;

					// The pause before the next wave also shrinks with mult. With mult 2 it is 250
					// update calls.
					waveTimer = parseInt(500 / mult);
				}
			}
		}

		public void spawnSmokeEmitter(float x, float y){
			// A 3 second emitter at 32 particles per second gives about 96 particles.
			Emitter e = new Emitter(x, y, "smonk", 3, 32);
			emitters.add(e);
		}

		public void updateEmitters(){
			for(int i = 0; i < emitters.size(); i++){
				emitters.get(i).update();

				if(emitters.get(i).isDead == true){
					emitters.remove(i);
				}
			}
		}

	}//end of scene game

	class SceneLoss{

		
		
		int levelToLoad;

		int fillColorR;
		int fillColorG = 85;
		int fillColorB = 170;
		boolean fillcolorRed, fillcolorGreen, fillcolorBlue;

		/**
		 * Each new scene adds its own buttons to the shared list.
		 */
		SceneLoss(){
			newButton("Back", "Back", width/2, height/1.25f, buttonWidth, buttonHeight, buttonRadii, true);
			newButton("Restart", "Restart", width/2, height/1.8f, buttonWidth, buttonHeight, buttonRadii, true);
		}

		public void draw(){
			
			image(bgMars, 0, 0);

			// Each channel climbs by 1 per frame until it reaches 255, then falls by 1 until it
			// reaches 0, and repeats. Red starts at 0, while green and blue start partway, so the
			// text color keeps cycling.
			if (fillColorR >= 255) {
				fillcolorRed = true;
			}
			if (fillColorG >= 255) {
				fillcolorGreen = true;
			}
			if (fillColorB >= 255) {
				fillcolorBlue = true;
			}

			if (fillColorR <= 0 ) {
				fillcolorRed = false;
			}
			if (fillColorG <= 0) {
				fillcolorGreen = false;
			}
			if (fillColorB <= 0) {
				fillcolorBlue = false;
			}

			if (fillcolorRed == false) fillColorR += 1;
			if (fillcolorGreen == false) fillColorG += 1;
			if (fillcolorBlue == false) fillColorB += 1;

			if (fillcolorRed) fillColorR -= 1;
			if (fillcolorGreen) fillColorG -= 1;
			if (fillcolorBlue) fillColorB -= 1;


			pushMatrix();
			textSize(89);
			fill (fillColorR, fillColorG, fillColorB);
			text("Take this fat L", width / 2 , height/5);
			popMatrix();


			updateButtons();
			drawButtons();
		}
		public void update(){

		}

	}//end of scene loss

}//End of Gallactic Skirmish
