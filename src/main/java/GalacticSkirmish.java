/*
 * Runs a Processing tower-defense game in which the applet's draw calls update and then draw on
 * whichever single scene object is non-null; each switchTo method builds one scene and nulls the
 * rest. In the game scene, a hex tile Level supplies the map, enemies ease toward one tile at a
 * time and run A* again through the shared Pathfinder after each arrival, towers fire bullets at
 * enemies in range, and player-built walls block paths until enemies wear them down. The inner
 * classes share the applet's fields: dt from calcDeltaTime, the mouse press flags, the shared
 * button and particle lists, the tool flags, mult set by Level, and levelToLoad read by Level. A
 * Level must exist before SceneGame runs, and Level.draw must run before any enemy spawns, because
 * Enemies read level.enemySpawn in a field initializer.
 */
import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.core.PVector;
import processing.sound.SoundFile;

public class GalacticSkirmish extends PApplet {

    //////////////////////
    // GAME PROPERTIES  //
    ////////////////////// 
    SceneGame sceneGame;
    /**
     * These five scene fields hold at most one live scene at a time after setup, because each
     * switchTo method creates one scene and nulls the other four; draw tests them in a fixed order
     * and runs the first one that is non-null.
     */
    SceneTitle sceneTitle;
    SceneLevelSelect sceneSelect;
    SceneLoss sceneLoss;
    SceneWin sceneWin;
    /**
     * Current map, rebuilt by the level and Restart buttons just before switchToGame; SceneGame
     * and every Enemies read it, so it has to be assigned before either of them runs.
     */
    Level level;
    Enemies enemies;
    /**
     * One A* instance shared by every enemy; findPath clears its open and closed lists at the
     * start of each search, so searches run one after another on the same lists.
     */
    Pathfinder pathfinder;

    /**
     * currTime and prevTime are millisecond stamps from millis; dt is their difference in seconds
     * for the current frame.
     */
    float currTime;
    float prevTime = 0;
    /**
     * Bullets, particles, emitters and wind scale by dt, while enemy easing, tower fire timers and
     * wave timers count frames, so those run faster or slower with the frame rate.
     */
    float dt;
    /**
     * 0 means nothing selected; 1 shooter, 2 acid, 3 spaceship and 4 wall, set by the matching
     * buttons and read when a tile is clicked.
     */
    int towerSelector = 0;
    /**
     * Set by the Level constructor to 1 for levels 1 to 3, 1.3 for level 4 and 1.8 otherwise; it
     * multiplies enemy speeds and divides fire and spawn timers, e.g. a shooter's 80 frames become
     * (int)(80/1.8) = 44 on level 5.
     */
    float mult = 1; // speed multiplier
    /**
     * Read only by the Level constructor; any value other than 1 to 4 loads LEVEL5.
     */
    int levelToLoad = 1;

    /**
     * Text drawn beside the cursor in the game HUD; Button.draw and SceneGame.update both write it
     * during a frame, and the last write wins.
     */
    String priceToPay = "";

    /**
     * Held-button state from mousePressed and mouseReleased; scenes compare it with
     * prevMousePressed and prevRightPressed, saved at the end of a frame, so a click acts once on
     * the frame the button goes down.
     */
    boolean rightMouse = false;
    boolean leftMouse = false;
    boolean prevMousePressed = false;
    boolean prevRightPressed = false;

    /**
     * Button.press keeps these two tools and towerSelector mutually exclusive: choosing any one of
     * them clears the others.
     */
    boolean hasRemoveTool = false;
    boolean hasUpgradeTool = false;

    PImage rock;
    PImage tower1;
    PImage tower2;
    PImage spaceship;
    PImage baseEnemy;
    PImage tankEnemy;
    PImage fastEnemy;
    PImage flyEnemy;
    PImage splash;
    PImage levelBG;
    PImage homeBase;
    PImage enemyBase;
    PImage acidPatch;
    PImage wall;
    PImage acidUpgrade;
    PImage bulletUpgrade;
    PImage ufoBullet;
    PImage explosion;
    PImage smonk;
    PImage bgMoon;
    PImage bgMars;

    /**
     * Enemies lower it when they reach the goal; SceneGame switches to the loss scene at 0 or
     * below, and the SceneGame and SceneLevelSelect constructors reset it to 100.
     */
    float baseHealth = 100;
    float buttonWidth = 300;
    float buttonHeight = 100;
    float buttonRadii = 10;
    /**
     * One list shared by all scenes; scene-changing presses empty it before switching, because the
     * new scene's constructor adds its own buttons to the same list.
     */
    ArrayList<Button> buttons = new ArrayList<Button>();

    /**
     * When true, an enemy at zero health has a 5 percent chance of spinning while the dying sound
     * plays before it is removed.
     */
    boolean extraDeaths = true;
    /**
     * When true, ShooterTower draws its sprite at 25 pixels instead of 20.
     */
    boolean biggerTowers = false;

    /**
     * Holds the game's wind particles, dust bursts and emitter smoke; the scene-changing presses
     * empty it.
     */
    ArrayList<Particle> particles = new ArrayList<Particle>();

    PFont font;
    PFont moneyFont;

    /**
     * Null until SceneGame.update assigns it; updateParticles reads wind.x, so it runs only after
     * that assignment in the same frame.
     */
    PVector wind;

    SoundFile hoverSFX;
    SoundFile pressSFX;
    SoundFile bgmSFX;
    SoundFile dying;
    SoundFile death01;
    SoundFile death02;
    SoundFile shoot;

    /**
     * TileHelper.app is set first, because pixelToGrid builds each Point through that applet
     * instance.
     */
    public void setup() {
        TileHelper.app = this;
        pathfinder = new Pathfinder();
        rectMode(CENTER);
        // The title scene is built before the shared assets load; its constructor only loads its
        // own logo and adds buttons, and its update, which draws splash, first runs in draw after
        // setup has finished.
        switchToTitle();

        /* Loading game assets */
        rock = loadImage("redWall.png");
        tower1 = loadImage("tower01.png");
        tower2 = loadImage("tower02.png");
        spaceship = loadImage("spaceship.png");
        baseEnemy = loadImage("baseEnemy.png");
        tankEnemy = loadImage("tankEnemy.png");
        fastEnemy = loadImage("fastEnemy.png");
        flyEnemy = loadImage("flyEnemy.png");
        splash = loadImage("splash.png");
        levelBG = loadImage("levelBG.png");
        homeBase = loadImage("homeBase.png");
        enemyBase = loadImage("enemyBase.png");
        acidPatch = loadImage("acidPatch.png");
        acidUpgrade = loadImage("acidUpgrade.png");
        bulletUpgrade = loadImage("bulletUpgrade.png");
        wall = loadImage("wall.png");
        ufoBullet = loadImage("UFObullet.png");
        explosion = loadImage("explosion.png");
        smonk = loadImage("smonk.png");
        bgMoon = loadImage("bgMoon.png");
        bgMars = loadImage("bgMars.png");

        /* Loading and assigning game fonts */
        font = createFont("fml.ttf", 32);
        // Sets the default text font; Button.draw and the HUD switch fonts while drawing.
        textFont(font, 32);
        moneyFont = createFont("fyl.ttf", 32);

        /* Loading game sounds */
        hoverSFX = new SoundFile(this, "hover.wav");
        pressSFX = new SoundFile(this, "press.wav");
        dying = new SoundFile(this, "dying.wav");
        death01 = new SoundFile(this, "death01.wav");
        death02 = new SoundFile(this, "death02.wav");
        shoot = new SoundFile(this, "shoot.wav");

        /* Volume adjustments */
        pressSFX.amp(0.75f);
        // amp sets playback volume, so the frequent shot sound plays at 15 percent and the press
        // sound at 75 percent.
        shoot.amp(0.15f);
    }

    /**
     * The null check between update and draw is needed because update can press a button that
     * switches scenes and nulls the field being run; e.g. Play pressed in SceneTitle.update leaves
     * sceneTitle null before its draw would run.
     */
    public void draw() {
        // dt is computed first so every update in this frame sees the same elapsed time.
        dt = calcDeltaTime();

        if (sceneTitle != null) {
            sceneTitle.update();
            if(sceneTitle != null)
            sceneTitle.draw();
        } else if (sceneGame != null) {
            sceneGame.update();
            if(sceneGame != null)
            sceneGame.draw();
        } else if (sceneSelect != null) {
            sceneSelect.update();
            if(sceneSelect != null)
            sceneSelect.draw();
        } else if (sceneWin != null) {
            sceneWin.update();
            if(sceneWin != null)
            sceneWin.draw();
        } else if (sceneLoss != null) {
            sceneLoss.update();
            if(sceneLoss != null)
            sceneLoss.draw();
        }
    }

    /**
     * Each switch method creates the new scene before nulling the others, and the new scene's
     * constructor adds its buttons at once, so callers empty the shared button list before calling
     * it.
     */
    public void switchToTitle() {
        sceneTitle = new SceneTitle();
        sceneGame = null;
        sceneSelect = null;
        sceneWin = null;
        sceneLoss = null;
    }

    public void switchToGame() {
        sceneGame = new SceneGame();
        sceneTitle = null;
        sceneSelect = null;
        sceneWin = null;
        sceneLoss = null;
    }

    public void switchToSelect() {
        sceneSelect = new SceneLevelSelect();
        sceneGame = null;
        sceneTitle = null;
        sceneWin = null;
        sceneLoss = null;
    }

    /**
     * Neither this method nor switchToWin touches levelToLoad, so Restart from those scenes
     * rebuilds the level last chosen.
     */
    public void switchToLoss() {
        sceneLoss = new SceneLoss();
        sceneSelect = null;
        sceneGame = null;
        sceneTitle = null;
        sceneWin = null;
    }

    public void switchToWin() {
        sceneWin = new SceneWin();
        sceneSelect = null;
        sceneGame = null;
        sceneTitle = null;
        sceneLoss = null;
    }

    /**
     * Only records held state; each scene detects the press edge against the prev flags.
     */
    public void mousePressed() {
        if (mouseButton == LEFT) {
            leftMouse = true;
        }
        if (mouseButton == RIGHT) {
            rightMouse = true;
        }
    }

    public void mouseReleased() {
        if (mouseButton == LEFT) {
            leftMouse = false;
        }
        if (mouseButton == RIGHT) {
            rightMouse = false;
        }
    }

    /* Time Independent Movement */
    public float calcDeltaTime() {
        // millis counts from sketch start and prevTime starts at 0, so the first dt is the whole
        // startup time, e.g. 1500 ms gives 1.5; at 60 frames per second later values are about
        // 0.0167.
        currTime = millis();
        float deltaTime = (currTime - prevTime) / 1000.0f;
        prevTime = currTime;
        return deltaTime;
    }

    /**
     * tag becomes the button's desc, which press switches on; title becomes name, the drawn label,
     * which Button.draw may overwrite for the tower buttons.
     */
    public void newButton(String tag, String title, float x, float y, float w, float h, float r, boolean isActive) {
        Button b = new Button(tag, title, x, y, w, h, r, isActive);
        buttons.add(b);
    }

    /**
     * The list size is read again on each pass, so when a press empties and refills the list the
     * loop continues over the new entries without running past the end.
     */
    public void updateButtons() {
        for (int i = 0; i < buttons.size(); i++) {
            Button b = buttons.get(i);
            b.update();
        }
    }

    /**
     * Enables every button in the list; SceneGame calls it from wave 4 on, which unlocks Tower2
     * and Tower3 that start disabled.
     */
    public void setButtonsToTrue() {
        for (int i = 0; i < buttons.size(); i++) {
            Button b = buttons.get(i);
            b.canBePressed = true;
        }
    }

    public void drawButtons() {
        for (int i = 0; i < buttons.size(); i++) {
            Button b = buttons.get(i);
            b.draw();
        }
    }

    /**
     * Removes from the end so no element shifts during removal, leaving the list empty.
     */
    public void fuckThoseButtons() {
        for (int i = buttons.size() - 1; i >= 0; i--) {
            buttons.remove(i);
        }
    }

    /**
     * Same backward removal for the shared particle list, which drops wind, dust and smoke
     * particles together.
     */
    public void fuckThoseParticles() {
        for (int i = particles.size() - 1; i >= 0; i--) {
            particles.remove(i);
        }
    }

    /**
     * amount is a float, so the loop adds the smallest whole count not below it, e.g. 25 gives 25
     * particles and 2.5 gives 3.
     */
    public void burst(float x, float y, String type, float amount) {
        for (int i = 0; i < amount; i++) {
            Particle p = new Particle(x, y, type);
            particles.add(p);
        }
    }

    /**
     * Each frame overwrites every particle's x acceleration with the current wind, so all particle
     * types drift with it, not only the wind particles.
     */
    public void updateParticles() {
        for (int i = 0; i < particles.size(); i++) {
            Particle p = particles.get(i);
            p.a.x = wind.x;
            p.update();
        }
    }

    public void drawParticles() {
        for (int i = 0; i < particles.size(); i++) {
            Particle p = particles.get(i);
            p.draw();
        }
    }

    /**
     * Places npoints vertices at equal angles starting from angle 0 on the right; with 6 points
     * this gives a hexagon with flat top and bottom, used as the hovered-tile outline of radius 10
     * * 1.2 = 12.
     */
    public void polygon(float x, float y, float radius, int npoints) {
        float angle = TWO_PI / npoints;
        beginShape();
        for (float theta = 0; theta < 2 * PI; theta += angle) {
            float sx = x + cos(theta) * radius;
            float sy = y + sin(theta) * radius;
            vertex(sx, sy);
        }
        endShape(CLOSE);
    }

	/*
	helper class to manipulate world data using 2D grid coordinates.
	*/
	static class TileHelper{
	
		/**
		 * Points are inner-class instances and need an enclosing applet, which pixelToGrid reaches
		 * through this field.
		 */
		static GalacticSkirmish app; // all helper methods are static but they need access to "this"
		
		/**
		 * When true, even columns sit half a cell lower and Level wires six neighbors per tile
		 * instead of four.
		 */
		static boolean isHex = true; // true -- offset rows for hexagonal grid. false -- square grid.
		
		
		// treats hexagonal world as a rectangle for simplified grid representation
		// avoids irregular grid sizes that occur due to offset coordinates
		static final int W = 20; 
		/**
		 * Each cell is 20 pixels wide and 20 high; halfH is the half-cell drop of even columns and
		 * halfW the x offset to a cell's center.
		 */
		static final int H = 20;
		static final int halfW = W/2;
		static final int halfH = H/2;
		
		/*
		given grid coordinate as point, return pixel value as vector
		*/
		public static PVector gridToPixel(Point p)
		{
			return gridToPixel(p.x, p.y);
		}
		/**
		 * Returns the cell's top-left pixel: column X at X*20, row Y at Y*20, plus 10 in y for
		 * even columns, e.g. (2,3) gives (40,70) and (3,3) gives (60,60).
		 */
		public static PVector gridToPixel(int X, int Y)
		{
			PVector v = new PVector(X*W, Y*H);
			if(isHex)
				if(X % 2 == 0)
					v.y += halfH;
			return v;
		}
		
		/*
		given pixel value as vector,
		return grid coordinate as point
		*/
		public static Point pixelToGrid(PVector p)
		{
			// Inverts gridToPixel: the column comes first so the even-column shift can be removed
			// before the row is taken, e.g. (45,75) gives column 2, y becomes 65, row 3. The
			// caller's vector is changed in place, and the int casts truncate toward zero, so
			// small negative coordinates land in column or row 0.
			int x = (int) (p.x/W);
			
			if(isHex && x%2 == 0) //must come before snapping Y axis values to grid
				p.y -= halfH;
			
			int y = (int) (p.y/H);
			
			// Points are created through app because Point is a non-static inner class.
			return app.new Point(x, y);
		}
	}

    /**
     * Tower with range 75 and damage 10, firing every 75/mult frames; update raises range to 100,
     * 125 and 150 and damage to 15 and 20 as upgradeLevel climbs to 4.
     */
    class AcidTower extends Tower {
        public final PVector tileLocation = new PVector(0, 0);
        int poisonTimer = 50;
        int poisonReset = poisonTimer;
        boolean hasPoisoned = false;

        AcidTower(PVector tileLocation) {
            super(tileLocation);
            radius = 75;
            baseDamage = 10;
            // parseInt truncates, e.g. 75/1.3 = 57.69 becomes 57 frames between shots on level 4.
            shootTimer = parseInt(75 / mult);
            shootTimerReset = shootTimer;
        }

        public void draw() {
            super.draw();
            fill(0, 255, 0);
            // towerType is set during draw rather than in the constructor; SceneGame draws each
            // tower before reading its type in the same pass, so bullets and price labels see 2.
            towerType = 2;
            image(tower2, pixlP.x - 10, pixlP.y - 10, 20, 20);

        }

        public void update() {
            super.update();

            // When hasPoisoned is set, poisonTimer counts down one per update; at 0 it is restored
            // to 50 and the flag cleared.
            if (hasPoisoned) {
                poisonTimer--;
            }

            if (poisonTimer <= 0) {
                poisonTimer = poisonReset;
                hasPoisoned = false;
            }

            // Stats are applied again on every update rather than once per purchase; at level 4
            // only the range changes, so damage stays at the 20 set while the tower was at level
            // 3.
            if (upgradeLevel == 2) {
                radius = 100;
                baseDamage = 15;
            }

            if (upgradeLevel == 3) {
                radius = 125;
                baseDamage = 20;
            }

            if (upgradeLevel == 4) {
                radius = 150;
            }
        }

    }

    /**
     * Projectile that flies straight along angle at 500 pixels per second scaled by dt; its radius
     * of 10 feeds SceneGame.detectCollision.
     */
    class Bullet {
        float x, y;
        float angle;
        float speed = 500;
        float radius = 10;
        boolean isDead = false;
        int damage;
        int towerType;
        int towerUpgrade;
        /**
         * Becomes true only in draw for spaceship bullets; SceneGame draws each bullet before its
         * collision test, so spaceship bullets can hit flyers on their first frame.
         */
        boolean canDamageFlying = false;

        Bullet(float posX, float posY, float angleT, int baseDamage, int tType, int upgradeLevel) {
            x = posX;
            y = posY;
            angle = angleT;
            damage = baseDamage;
            towerType = tType;
            towerUpgrade = upgradeLevel;

            // Creating a bullet plays the shot sound, so each shot sounds once.
            shoot.play();
        }

        public void update() {
            x += cos(angle) * speed * dt;
            y += sin(angle) * speed * dt;

            // A bullet is marked dead once it is more than 100 pixels past the left, right or
            // bottom edge, or above y 160, just under the 149-pixel top bar.
            if (x < -100) {
                isDead = true;
            }
            if (x > width + 100) {
                isDead = true;
            }
            if (y < 160) {
                isDead = true;
            }
            if (y > height + 100) {
                isDead = true;
            }
        }

        public void draw() {
            pushMatrix();

            fill(0);
            noStroke();

            // Upgrade level 4 swaps the sprite for shooter and acid bullets; all variants are 10
            // pixels wide and drawn shifted by (-5,-5).
            if (towerType == 1) {
                if (towerUpgrade < 4) {
                    fill(100, 100, 255);
                    circle(x - 5, y - 5, 10);
                } else if (towerUpgrade >= 4) {
                    image(bulletUpgrade, x - 5, y - 5, 10, 10);
                }
            }

            if (towerType == 2) {
                if (towerUpgrade < 4) {
                    image(acidPatch, x - 5, y - 5, 10, 10);
                } else if (towerUpgrade >= 4) {
                    image(acidUpgrade, x - 5, y - 5, 10, 10);
                }
            }

            if (towerType == 3) {
                image(ufoBullet, x - 5, y - 5, 10, 10);
                canDamageFlying = true;
            }

            popMatrix();
        }
    }

    /**
     * Rectangular UI control centered on (x, y), which works with the CENTER rect mode set in
     * setup; desc selects the action in press and name is the drawn label.
     */
    class Button {
        float inc = 2.5f;
        float x, y, w, h, r;
        String name;
        String desc;
        int relPos;
        Boolean deleteThisShit = false;
        /**
         * Starts false, so a button created under the cursor makes no hover sound until the cursor
         * leaves and comes back.
         */
        Boolean sfxReady = false;
        Boolean canBePressed = true;

        Button(String tag, String title, float xpos, float ypos, float buttonWidth, float buttonHeight,
                float radii, boolean isActive) {
            x = xpos;
            y = ypos;
            w = buttonWidth;
            h = buttonHeight;
            r = radii;
            name = title;
            desc = tag;

            // relPos is 1 left of center, 2 from center up to three fifths of the width, and 3
            // beyond; with width 1280, x = 500 gives 1, 640 gives 2 and 900 gives 3.
            if (x < width / 2) {
                relPos = 1;
            } else if (x > width * 2 / 5 && x < width * 3 / 5) {
                relPos = 2;
            } else {
                relPos = 3;
            }

            // A disabled button is drawn grey and ignores clicks.
            canBePressed = isActive;
        }

        public void update() {
            // Presses only on the frame the left button goes down over an enabled button:
            // leftMouse is true while prevMousePressed still holds the previous frame's value,
            // which SceneTitle and SceneGame copy after their buttons update.
            if (isHovered() && leftMouse && !prevMousePressed && canBePressed) {
                press();
            }
        }

        /**
         * Red when hovered, when its tool is active or when its tower is selected; a selected
         * tower button blanks its label and sets priceToPay so the price follows the cursor
         * instead.
         */
        public void draw() {
            stroke(255);
            strokeWeight(4);

            if (isHovered()) {
                fill(237, 28, 36);
            } else {
                fill(0);
            }

            // desc is compared by reference; this matches because desc always comes from string
            // literals in newButton calls, and Java interns literals.
            if (hasRemoveTool && desc == "Remove") {
                fill(237, 28, 36);
            }

            if (hasUpgradeTool && desc == "Upgrade") {
                fill(237, 28, 36);
            }

            if (towerSelector == 1 && desc == "Tower1") {
                priceToPay = "-$5";
                name = "";
                fill(237, 28, 36);
            } else if (towerSelector != 1 && desc == "Tower1") {
                name = "$5";
            }

            if (towerSelector == 2 && desc == "Tower2") {
                priceToPay = "-$10";
                name = "";
                fill(237, 28, 36);
            } else if (towerSelector != 2 && desc == "Tower2") {
                name = "$10";
            }

            if (towerSelector == 3 && desc == "Tower3") {
                priceToPay = "-$15";
                name = "";
                fill(237, 28, 36);
            } else if (towerSelector != 3 && desc == "Tower3") {
                name = "$15";
            }

            if (towerSelector == 4 && desc == "Wall") {
                priceToPay = "-$5";
                name = "";
                fill(237, 28, 36);
            } else if (towerSelector != 4 && desc == "Wall") {
                name = "Wall:\n$5";
            }

            // Grey comes last, so a disabled button stays grey even when hovered or selected.
            if (!canBePressed) {
                fill(50);
            }

            rect(x, y, w, h, r);

            // Tower price labels switch to the smaller money font, other labels use the title font
            // at 48.
            textFont(font, 48);
            if (desc == "Tower1") {
                textFont(moneyFont, 24);
            }

            if (desc == "Tower2") {
                textFont(moneyFont, 24);
            }

            if (desc == "Tower3") {
                textFont(moneyFont, 24);
            }

            fill(255);
            textAlign(CENTER, CENTER);
            text(name, x, y);
        }

        /**
         * Tests the cursor against the rectangle around the center; the hover sound plays only on
         * the first true result after a false one, since sfxReady is cleared on entry and set
         * again only when the cursor is outside.
         */
        public Boolean isHovered() {
            float left = x - w / 2;
            float right = x + w / 2;
            float top = y - h / 2;
            float bot = y + h / 2;
            // isHovered runs in both update and draw each frame, and the sfxReady flag keeps the
            // sound from repeating on each of those calls.
            if (mouseX >= left && mouseX <= right && mouseY >= top && mouseY <= bot && sfxReady) {
                hoverSFX.play();
                sfxReady = false;
                return true;
            } else if (mouseX >= left && mouseX <= right && mouseY >= top && mouseY <= bot && !sfxReady) {
                return true;
            } else {
                sfxReady = true;
                return false;
            }
        }

        /**
         * Scene-changing cases empty the buttons and particles before switching, since the new
         * scene's constructor adds its own buttons to the shared list.
         */
        public void press() {
            pressSFX.play();
            println("The " + name + " button is pressed!!");
            switch (desc) {
                case "Play":
                    fuckThoseButtons();
                    fuckThoseParticles();
                    switchToSelect();
                    break;
                case "Back":
                    fuckThoseButtons();
                    fuckThoseParticles();
                    switchToTitle();
                    break;
                // On the title screen Quit exits the sketch; during a game it returns to the title
                // screen instead.
                case "Quit":
                    if (sceneGame == null) {
                        exit();
                    } else {
                        fuckThoseButtons();
                        fuckThoseParticles();
                        switchToTitle();
                        break;
                    }
                    break;
                // levelToLoad is set before Level is built because the constructor reads it to
                // choose the map and mult, and the level exists before switchToGame because
                // SceneGame reads it.
                case "1":
                    fuckThoseButtons();
                    fuckThoseParticles();
                    levelToLoad = 1;
                    level = new Level();
                    switchToGame();
                    break;
                case "2":
                    fuckThoseButtons();
                    fuckThoseParticles();
                    levelToLoad = 2;
                    level = new Level();
                    switchToGame();
                    break;
                case "3":
                    fuckThoseButtons();
                    fuckThoseParticles();
                    levelToLoad = 3;
                    level = new Level();
                    switchToGame();
                    break;
                case "4":
                    fuckThoseButtons();
                    fuckThoseParticles();
                    levelToLoad = 4;
                    level = new Level();
                    switchToGame();
                    break;
                case "5":
                    fuckThoseButtons();
                    fuckThoseParticles();
                    levelToLoad = 5;
                    level = new Level();
                    switchToGame();
                    break;
                // Choosing any tower or the wall turns both tools off.
                case "Tower1":
                    towerSelector = 1;
                    hasUpgradeTool = false;
                    hasRemoveTool = false;
                    break;
                case "Tower2":
                    towerSelector = 2;
                    hasUpgradeTool = false;
                    hasRemoveTool = false;
                    break;
                case "Tower3":
                    towerSelector = 3;
                    hasUpgradeTool = false;
                    hasRemoveTool = false;
                    break;
                case "Wall":
                    towerSelector = 4;
                    hasUpgradeTool = false;
                    hasRemoveTool = false;
                    break;
                // Remove toggles on each press and clears the tower selection and the upgrade
                // tool.
                case "Remove":
                    if (hasRemoveTool) {
                        hasRemoveTool = false;
                    } else {
                        hasRemoveTool = true;
                    }
                    hasUpgradeTool = false;
                    towerSelector = 0;
                    break;
                case "Upgrade":
                    if (hasUpgradeTool) {
                        hasUpgradeTool = false;
                    } else {
                        hasUpgradeTool = true;
                    }
                    hasRemoveTool = false;
                    towerSelector = 0;
                    break;
                // Restart keeps the current levelToLoad, so it replays the same map with a fresh
                // Level.
                case "Restart":
                    fuckThoseButtons();
                    fuckThoseParticles();
                    level = new Level();
                    switchToGame();
                    break;
            }
        }
    }

	// grid coordinate
	class Point
	{
		/**
		 * Column and row; getUp, getDown, getLeft and getRight change one coordinate by 1 with no
		 * bounds check, and get returns a separate copy of this point.
		 */
		int x = 0;
		int y = 0;

		Point() {}

		Point(int x, int y)
		{
			this.x = x;
			this.y = y;
		}

		public Point get()
		{
			return new Point(x, y);
		}
		public Point getUp()
		{
			return new Point(x, y-1);
		}
		public Point getDown()
		{
			return new Point(x, y+1);
		}
		public Point getLeft()
		{
			return new Point(x-1, y);
		}
		public Point getRight()
		{
			return new Point(x+1, y);
		}

		/**
		 * Formats as "x, y", e.g. "3, 7".
		 */
		public String toString()
		{
			return x + ", " + y;
		}
	}

  /**
   * Barrier with 50 health placed on a tile center; an enemy whose next path tile is this wall
   * stays put and removes 1 health per frame, and SceneGame deletes the wall once update marks it
   * dead.
   */
  public class Wall{

    PVector pixlP = new PVector();
    float x, y;
    int health = 50;
    boolean isDead = false;

    Wall(PVector tileLocation) {
      // pixlP is the tile-center vector passed in; SceneGame finds walls by comparing these
      // coordinates with tile centers.
      pixlP = tileLocation;
      this.x = tileLocation.x;
      this.y = tileLocation.y;
    }
    public void draw() {
      image(wall, x-10, y-10, 20, 20);
    }
   
    public void update() {
    if (this.health <= 0) {
      isDead =  true;
    }
    
  }
  }

	/**
	 * Emits one particle of its type at (x-10, y-10) every 1/frequency seconds until lifetime, in
	 * seconds, runs out; SceneGame drops it once isDead is set.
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

		/**
		 * The leftover time is kept, so the rate holds on average but never exceeds one particle
		 * per frame; e.g. frequency 32 needs 0.03125 s, and 60 fps frames of 0.0167 s emit about
		 * every other frame.
		 */
		public void update(){
			timer += dt;
			lifetime -= dt;
			if (lifetime < 0) {
				isDead = true;
			}
			else if (!isDead && timer >= 1 / frequency) {
				// one particle every 1/frequency seconds
				burst(x - 10, y - 10, type, 1);
				timer -= 1 / frequency;
			}
		}
	}

	/**
	 * Each enemy keeps a grid tile gridP and goal gridT, eases its pixel position toward gridP's
	 * center each frame, and on arrival asks the pathfinder for a new path and steps one tile
	 * along it.
	 */
	class Enemies { //creeps to find paths and attack
		Point gridP = new Point(); //points
		Point gridT = new Point();
		PVector pixlP = new PVector(); //masterpixel position
		PVector pixlT = new PVector(); //target position
		PImage enemy;

		float x, y;

		/**
		 * Read when the enemy is created; Level.draw sets enemySpawn, and SceneGame calls it
		 * before updateWaves each frame, so it is set before the first spawn.
		 */
		Tile tile = level.enemySpawn;
		Wall wall;
		ArrayList<Tile> path;
		boolean findPath = false;
		boolean canAttack = false;
		/**
		 * Added to tower ranges and bullet radii in distance tests.
		 */
		float radius = 16;

		float angle, prevAngle;

		int attackTimer = 100;
		int health = 100;
		boolean isDead = false;
		boolean isDying = false;
		boolean isFlying = false;
		boolean isSlowed = false;
		/**
		 * A level-4 acid hit sets slowTimer to slowTimerReset, 50, and sets isSlowed; update
		 * counts it down one per frame.
		 */
		int slowTimer = 0;
		int slowTimerReset = 50;
		/**
		 * Fraction of the remaining gap covered each frame, not pixels; setEnemyValues overwrites
		 * it per type.
		 */
		float speed = 0.1f;
		float speedReset;
		/**
		 * Subtracted from baseHealth by SceneGame's goal check.
		 */
		float dmg = 5;
		int enemyType = 1;

		/**
		 * teleportTo reads the level, so the level must be loaded; setEnemyValues runs last and
		 * overwrites the default health and speed for the given type.
		 */
		Enemies(Point startPos, Point endPos, int eType) { 
			teleportTo(startPos); //teleport units to location
			setTargetPosition(endPos); //units walk to endPoints
			this.enemyType = eType;
			setEnemyValues();
		}

		/**
		 * Points off the map are ignored, leaving gridP and gridT at their (0,0) defaults and
		 * pixlP at (0,0).
		 */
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

		/**
		 * Order matters: pathing and movement first, then attacking, slow handling and the health
		 * check, so an enemy killed this frame still moves once.
		 */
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
				// wall is non-null whenever canAttack is true, because SceneGame sets them
				// together.
				if (canAttack) {
					wall.health--; //take away from wall segment
				}
				// speedReset keeps the unslowed speed, e.g. a basic enemy at mult 1 moves at 0.1
				// normally and 0.05 while slowed.
				if (isSlowed)
					speed = speedReset * .5f; //reduce by half
				if (!isSlowed)
					speed = speedReset; //reset when not slowed
				// The check runs before the decrement, so a hit that sets 50 keeps the enemy
				// slowed for about 51 frames; between hits the timer rests at -1.
				if (slowTimer <= 0) {
					isSlowed = false; //reset value of boolean
					slowTimer = 0; //reset this timer every loop near zero
				}
				slowTimer--;
				// With extraDeaths on, random(0,1) > 0.95 gives a 5 percent chance of the dying
				// spin; otherwise the enemy is marked dead at once.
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
				// Spins at 5 pi radians per second until the dying sound stops, then marks the
				// enemy dead.
				angle += 5 * PI * dt; //progress the angle to rotate
				if(!dying.isPlaying()) {
					isDead = true;
				}
			}
		}

		/**
		 * findPath is cleared first so the next search waits for the next arrival at a tile
		 * center.
		 */
		public void findPathAndTakeNextStep() {
			findPath = false;
			Tile start = level.getTile(gridP);
			Tile goal = level.getTile(gridT);
			// Standing on the goal tile ends the enemy and costs the base 10 health.
			if(start == goal) { //reached the goal, damage the base
				path = null;
				isDead = true; 
				baseHealth -= 10;
				return;
			}
			// The returned list runs from start to goal, so index 0 is the current tile and index
			// 1 the next step.
			path = pathfinder.findPath(start, goal); //call pathfinder method;
			if(path != null && path.size() > 1) {
				tile = path.get(1);
				// tile takes the next step even when it cannot be entered; for a wall tile gridP
				// stays put, and SceneGame uses tile to begin the attack on that wall.
				if(tile.isPassable()) {
					gridP = new Point(tile.X, tile.Y);
					canAttack = false;
				}
			}
		}

		/**
		 * Eases toward the target center by speed times the remaining gap per frame, then snaps
		 * each axis once the gap measured at the start of the frame is under 1 pixel; a 20-pixel
		 * gap at speed 0.1 shrinks 20, 18, 16.2 and snaps after about 30 frames.
		 */
		public void updateMove() {
			angleToNext(); //face the next tile
			float arriveThreshold = 1;
			// For a gridP off the map this returns (0,0).
			pixlT = level.getTileCenterAt(gridP); //gets center of tile positions
			//lerping to next location
			PVector diffPos = PVector.sub(pixlT, pixlP);
			pixlP.x += diffPos.x * speed; //lerp it with speed
			pixlP.y += diffPos.y * speed;
			if (abs(diffPos.x) < arriveThreshold) //lerp and if too close
				pixlP.x = pixlT.x; //just snap
			if (abs(diffPos.y) < arriveThreshold)
				pixlP.y = pixlT.y; 

			// Exact comparison works because the snap copies the target coordinates exactly.
			if((pixlT.x == pixlP.x) && (pixlT.y == pixlP.y)) {
				findPath = true; //when it has reached the node in between, take next step
			}
		}

		/**
		 * The 40-degree subtraction aligns the sprite with the travel angle; angle is exactly 0
		 * when the enemy stands on its target, so the previous frame's angle is used then.
		 */
		public void draw() {
			noStroke();
			pushMatrix();
			translate(pixlP.x, pixlP.y); //rotate for direction certain way
			if(angle != 0)
				rotate(angle - radians(40));
			if(angle == 0)
				rotate(prevAngle - radians(40)); //keep going at straight line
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

		/**
		 * The vector runs from the target back to the enemy, and atan2(0,0) returns 0 once the
		 * enemy sits on its target.
		 */
		public void angleToNext() { //function to define angle between current and target
			prevAngle = angle;
			float dx = pixlP.x - pixlT.x; //helper floats
			float dy = pixlP.y - pixlT.y;
			angle = atan2(dy, dx); //getting angle
		}

		/**
		 * Type table: 1 basic 100 health 0.1 speed, 2 fast 60 and 0.2, 3 tank 350 and 0.07, 4
		 * flying 150 and 0.11; speeds scale by mult, e.g. a tank on level 5 gets 0.07 * 1.8 =
		 * 0.126.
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
			speedReset = speed;
		}
	}

	/**
	 * Builds a Tile grid from a LevelDefs table and gives each tile its neighbor list for A*; the
	 * spawn and goal tiles are found later, while drawing.
	 */
	class Level {
		int[][] level;
		Tile[][] tiles;
		boolean useDiagonals = false; 
		Tile enemySpawn; 
		Tile enemyGoal;

		/**
		 * Also sets the global mult, so enemies and towers created afterwards read this level's
		 * speed factor.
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

		/**
		 * Draws every tile and records the last tile with terrain 3 as the goal and the last with
		 * terrain 6 as the spawn, in row order; both stay null until the first draw.
		 */
		public void draw() {
			noStroke();
			for (int Y = 0; Y < tiles.length; Y++)
				for (int X = 0; X < tiles[Y].length; X++) {
					tiles[Y][X].draw();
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
			// Off-map coordinates return null; the column limit uses the length of row 0 for every
			// row.
			if (X < 0 || Y < 0)
				return null;
			if (Y >= tiles.length || X >= tiles[0].length)
				return null;
			return tiles[Y][X];
		}

		public Tile getTile(Point p) {
			return getTile(p.x, p.y);
		}

		//getting center of tiles
		public PVector getTileCenterAt(Point p) {
			// Off-map points give (0,0) instead of null.
			final Tile temp = getTile(p);
			if (temp == null)
				return new PVector();
			return temp.getCenter();
		}

		/**
		 * Off-map points count as impassable.
		 */
		public boolean isPassable(Point p) {
			Tile temp = getTile(p);
			if (temp == null)
				return false;
			return temp.isPassable();
		}

		/**
		 * Rebuilds every tile from the stored table, so terrain changed by towers and walls
		 * reverts to the table's values.
		 */
		public void reloadLevel() { loadLevel(level); }
		/**
		 * Two passes: all tiles are created first so the second pass can look up neighbors that
		 * the first has already made; each inner array of the table is one row.
		 */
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

			for (int Y = 0; Y < ROWS; Y++)
				for (int X = 0; X < COLS; X++) {
					// Even columns sit half a cell lower, so their side neighbors are in rows Y
					// and Y+1; odd columns use Y-1 and Y, e.g. (2,5) touches (1,5), (1,6), (3,5)
					// and (3,6).
					if(TileHelper.isHex) {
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
						// Diagonals apply only to the square grid; the hex branch already gives
						// six neighbors.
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

		/**
		 * Flips the setting and rebuilds the grid so neighbor lists match it.
		 */
		public void toggleDiagonals() {
			useDiagonals = !useDiagonals;
			reloadLevel();
		}
	}

	/**
	 * Static map data: moveCost is indexed by terrain code and each LEVEL table by [row][column].
	 */
	static class LevelDefs {
		/**
		 * From its use in the code, terrain 1 is also set under placed towers, 4 surrounds the
		 * spawn and cannot be built on, 5 is a player wall costing 20, and 6 is the enemy spawn;
		 * A* never excludes a tile, so the 1000 cost is what keeps paths off terrain 2.
		 */
		static int[] moveCost = { 1, 4, 1000, 1, 1, 20, 1 }; // 0 path, 1 swamp, 2 impassable, 3 goal

		/**
		 * One 6 spawn in a block of 4s, one 3 goal, and columns of 2 tiles that enemies route
		 * around.
		 */
		static int[][] LEVEL1 = {
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,4,4,4,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,4,4,6,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,3,0,0,0},
			{0,4,4,4,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,4,4,4,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
		};
		static int[][] LEVEL2 = {
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,4,4,4,4,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,4,6,4,4,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,4,4,4,4,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,4,4,4,4,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,3,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
		};
		static int[][] LEVEL3 = {
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,4,4,4,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,4,6,4,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,4,4,4,4,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,4,4,4,4,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1},
			{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0,0,2,2,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,3,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
		};
		static int[][] LEVEL4 = {
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,4,4,4,4,4,4,4,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,4,4,4,6,4,4,4,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,4,4,4,4,4,4,4,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,0,0,0,0,0,0,0,0},
			{2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2},
			{0,0,0,0,0,0,0,0,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,0,0,0,0,0,0,0,0},
			{2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,3,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
		};
		static int[][] LEVEL5 = {
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0},
			{4,4,4,4,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0},
			{4,4,4,4,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,1,1,1,1,1,1,1,1,0,0,0,0,2,2,2,0,1,1,1,1,1,1,1,1,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{4,6,4,4,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,1,1,1,1,1,1,1,1,0,0,0,0,2,2,2,0,1,1,1,1,1,1,1,1,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,3,0},
			{4,4,4,4,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,1,1,1,1,1,1,1,1,0,0,0,0,2,2,2,0,1,1,1,1,1,1,1,1,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,1,1,1,1,1,1,1,1,0,0,0,0,2,2,2,0,1,1,1,1,1,1,1,1,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,2,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
		};
		static int[][] LEVEL6;
	}

  /**
   * Short-lived sprite: smoke (type "smonk") rises and fades, dust scatters and fades, and the
   * four wind types drift across the screen pushed by the global wind.
   */
  class Particle {
    float x, y;
    String type;
    PVector v = new PVector();
    PVector a = new PVector();
    float minSpeed = -100, maxSpeed = 100;
    float decay = 1;
    float maxVel = 550;
    Boolean xVelGreaterThanZero;
    Boolean yVelGreaterThanZero;
    /**
     * Used as tint alpha for smoke and dust; smoke loses 250 per second and reaches 0 from 128 in
     * about 0.51 s, dust loses 50 per second and takes about 2.56 s.
     */
    float lifespan = 128f;

    /**
     * Wind types ignore the given position and start at rest somewhere below y 150; the maxVel
     * cuts give speed caps of 550, 500, 450 and 400 for wind to wind4 and 425 for smoke.
     */
    Particle(float xPos, float yPos, String name) {
      x = xPos;
      y = yPos;
      type = name;
      
      switch(type) { //allows different conditions depending on type
        case "smonk" :
          v.x = random(-50, 50);
          // Every value is negative, so smoke always starts moving up.
          v.y = random(-200, -100);
          maxVel -= 125;
          break;
        case "dust" :
          v.x = random(minSpeed, maxSpeed);
          v.y = random(minSpeed, maxSpeed);
          break;
        case "wind" :
          x = random(0, width);
          y = random(150, height);
          v.x = 0;
          v.y = 0;
          break;
        case "wind2" :
          x = random(0, width);
          y = random(150, height);
          v.x = 0;
          v.y = 0;
          maxVel -= 50;
          break;
        case "wind3" :
          x = random(0, width);
          y = random(150, height);
          v.x = 0;
          v.y = 0;
          maxVel -= 100;
          break;
        case "wind4" :
          x = random(0, width);
          y = random(150, height);
          v.x = 0;
          v.y = 0;
          maxVel -= 150;
          break;
      }

      // Records the starting signs so dust can slow its vertical speed toward zero without
      // crossing it.
      if (v.x > 0) {
        xVelGreaterThanZero = true;
      } else {
        xVelGreaterThanZero = false;
      }
      if (v.y > 0) {
        yVelGreaterThanZero = true;
      } else {
        yVelGreaterThanZero = false;
      }
    }

    /**
     * Vertical speed of dust moves 1 toward zero each frame and stops there; wind types wrap
     * horizontally, leaving past width+10 to reappear at -5 and the reverse.
     */
    public void update() {
      switch(type) {
        case "smonk" :
          lifespan -= dt * 250;
          break;
        case "dust" :
          lifespan -= dt * 50;
          if (yVelGreaterThanZero == true) {
            v.y -= decay;
          } else {
            v.y += decay;
          }

          if (yVelGreaterThanZero == true && v.y < 0) {
            v.y = 0;
          } else if (yVelGreaterThanZero == false && v.y > 0) {
            v.y = 0;
          }
          break;
        case "wind" :
          if (x > width + 10) {
            x = -5;
          }
          if (x < -10) {
            x = width + 5;
          }
          break;
        case "wind2" :
          if (x > width + 10) {
            x = -5;
          }
          if (x < -10) {
            x = width + 5;
          }
          break;
        case "wind3" :
          if (x > width + 10) {
            x = -5;
          }
          if (x < -10) {
            x = width + 5;
          }
          break;
        case "wind4" :
          if (x > width + 10) {
            x = -5;
          }
          if (x < -10) {
            x = width + 5;
          }
          break;  
      }
      // Wind drives only x speed: with wind 20 each frame adds 50 pixels per second, so a wind
      // particle reaches its 550 cap after 11 frames.
      v.x += a.x * 2.5f;
      
      // Both axes are clamped to plus or minus maxVel before moving by dt.
      if (v.x > maxVel) {
        v.x = maxVel;
      } else if (v.x < -maxVel) {
        v.x = -maxVel;
      }
      if (v.y > maxVel) {
        v.y = maxVel;
      } else if (v.y < -maxVel) {
        v.y = -maxVel;
      }

      x += v.x * dt;
      y += v.y * dt;
    }
    
    /**
     * Dust and wind reuse the rock image scaled to 3 by 3; tint is reset to opaque after each draw
     * so later images are not faded.
     */
    public void draw(){
      switch(type) {
        case "smonk" :
          tint(255, lifespan);
          noStroke();
          fill(255, 0, 0);
          image(smonk, x, y);
          tint(255);
          break;
        case "dust" :
          tint(255, lifespan);
          noStroke();
          fill(255, 0, 0);
          image(rock, x, y, 3, 3);
          tint(255);
          break;
        case "wind" :
          tint(255, 128);
          noStroke();
          fill(255, 0, 0);
          image(rock, x, y, 3, 3);
          tint(255);
          break;
        case "wind2" :
          tint(255, 128);
          noStroke();
          fill(255, 0, 0);
          image(rock, x, y, 3, 3);
          tint(255);
          break;
        case "wind3" :
          tint(255, 128);
          noStroke();
          fill(255, 0, 0);
          image(rock, x, y, 3, 3);
          tint(255);
          break;
        case "wind4" :
          tint(255, 128);
          noStroke();
          fill(255, 0, 0);
          image(rock, x, y, 3, 3);
          tint(255);
          break;   
      }
    }
  }
  
  /**
   * A* over the Tile neighbor graph, storing costs and parent links on the tiles themselves.
   */
  class Pathfinder {
    boolean useManhattan = false;
    boolean useDiagonals = false;
    ArrayList<Tile> open = new ArrayList<Tile>();
    ArrayList<Tile> closed = new ArrayList<Tile>();

    /**
     * Runs the search, follows parent links back from end, and reverses them so index 0 is start
     * and the last entry is end.
     */
    public ArrayList<Tile> findPath(Tile start, Tile end) {
      open.clear();
      closed.clear();

      //start with a fresh tile
      start.resetParent();

      // resetParent above clears only the start tile; any other tile gets a new parent, G and F
      // when the search first reaches it.
      connectStartToEnd(start, end);
      Tile pathNode;

      ArrayList<Tile> path = new ArrayList<Tile>();
      pathNode = end;
      while (pathNode != null) {
        path.add(pathNode);
        pathNode = pathNode.parent;
      }

      ArrayList<Tile> rev = new ArrayList<Tile>(); //a reversed path created as the path is by default end to start, this flips
      int i = path.size() - 1;
      while (i >= 0) {
        rev.add(path.get(i));
        i--;
      }
      return rev;
    }

    /**
     * Repeatedly closes the open tile with the lowest F, keeping the earliest on ties, and stops
     * as soon as end is closed.
     */
    public void connectStartToEnd(Tile start, Tile end) {

      open.add(start);

      while (open.size() > 0) {

        // Tiles with F of 9999 or more are not picked by this scan.
        float F = 9999;
        int index = -1;
        // Find the best tile
        for (int j = 0; j < open.size(); j++) {
          Tile temp = open.get(j);
          if (temp.F < F) {
            F = temp.F;
            index = j;
          }
        }

        // Remove and add best tile
        Tile current = open.remove(index);
        // A closed tile is not revisited, so its parent link is fixed from here on.
        closed.add(current);

        if (current == end) {
          return;
        }

        // Iterate through neighbors of best tile
        for (int k = 0; k < current.neighbors.size(); k++) {
          Tile neighbor = current.neighbors.get(k);

          // A new neighbor gets current as parent; one already open is moved to current only if
          // that lowers its G.
          if (tileInArray(closed, neighbor) == false) {
            if (tileInArray(open, neighbor) == false) {

              open.add(neighbor);
              neighbor.setParent(current);
              neighbor.toggleHeuristics(end, useManhattan);
            } else if (neighbor.G > current.G + neighbor.getTerrainCost()) {
              // Cost example: from a tile with G 3, a wall tile (cost 20) gets G 23 and a plain
              // tile (cost 1) G 4, so paths go around walls when a detour is cheap enough.
              neighbor.setParent(current);
              neighbor.toggleHeuristics(end, useManhattan);
            }
          }
        }
      }
    }

    /**
     * Compares by identity, one linear scan per call.
     */
    public boolean tileInArray(ArrayList<Tile> a, Tile t) {
      for (int i = 0; i < a.size(); i++) {
        if (a.get(i) == t) {
          return true;
        }
      }
      return false;
    }

    /**
     * Flips between Manhattan and Euclidean estimates for later searches.
     */
    public void toggleHeuristic() {
      useManhattan = !useManhattan;
    }
  }

  /**
   * All game-screen logic and drawing for one level: waves, enemies, walls, towers, bullets,
   * placement input and the HUD, all run from update.
   */
  class SceneGame {
    Point g;
    Tile tile;
    ArrayList<Enemies> enemies = new ArrayList<Enemies>();
    ArrayList<Tower> towers = new ArrayList<Tower>();
    ArrayList<Bullet> bullets = new ArrayList<Bullet>();
    ArrayList<Wall> walls = new ArrayList<Wall>();
    ArrayList<Emitter> emitters = new ArrayList<Emitter>();
    boolean doOnce = false;
    boolean paused = false;
    /**
     * Money for building; each kill adds 1.
     */
    int currency = 15;
    /**
     * Displayed money, which steps 1 per frame toward currency.
     */
    int currencyAmount = 15;
    int wave = 0;
    boolean isInWave = false;
    boolean isSpawningEnemies = false;
    /**
     * Frames before wave 1 starts, about 8.3 s at 60 fps.
     */
    int waveTimer = 500; // first wave timer
    int spawnTimer = 0; // timer to wait between enemy spawning
    int basicEnemiesToSpawn = 0;
    int fastEnemiesToSpawn = 0;
    int tankEnemiesToSpawn = 0;
    int flyingEnemiesToSpawn = 0;
    /**
     * totalEnemiesToSpawn counts enemies still to spawn this wave; totalEnemiesSpawned is shown as
     * remaining enemies and drops with each death.
     */
    int totalEnemiesToSpawn;
    int totalEnemiesSpawned;
    /**
     * Random 0 to 4 chosen each spawning frame; 1 to 4 pick an enemy type and 0 spawns nothing.
     */
    int spawnValue = 1;
    int lowSpawnValue, highSpawnValue;
    PVector m;
    /**
     * Current wind in pixels per second, kept between -20 and 20.
     */
    float windSpeed = 20;
    Boolean add = false;
    /**
     * Split evenly over the four wind types, 50 each.
     */
    float windParticles = 200f;
    
    /**
     * Input flags are cleared so the click that opened this scene does not place anything; Tower2
     * and Tower3 start disabled until wave 4.
     */
    SceneGame() {
      totalEnemiesSpawned = 0;
      totalEnemiesToSpawn = 0;
      baseHealth = 100f;
      leftMouse = false;
      rightMouse = false;
      prevMousePressed = false;
      
      newButton("Upgrade", "Upgrade", width / 1.275f, height / 18, 240, 50, buttonRadii, true);
      newButton("Remove", "Remove", width / 1.275f, height / 6.65f, 240, 50, buttonRadii, true);
      newButton("Quit", "Quit", width - 74.5f, 74.5f, 100, 100, buttonRadii, true);

      newButton("Tower1", "$5", width / 2 - 300, 74.5f, 100, 100, buttonRadii, true);
      newButton("Tower2", "$10", width / 2 - 180, 74.5f, 100, 100, buttonRadii, false);
      newButton("Tower3", "$15", width / 2 - 60, 74.5f, 100, 100, buttonRadii, false);

      newButton("Wall", "Wall:\n$5", width / 2 + 120, 74.5f, 200, 100, buttonRadii, true);

      for (int i = 0; i < windParticles / 4; i++) {
        Particle p = new Particle(0, 0, "wind");
        particles.add(p);
      }
      for (int i = 0; i < windParticles / 4; i++) {
        Particle p = new Particle(0, 0, "wind2");
        particles.add(p);
      }
      for (int i = 0; i < windParticles / 4; i++) {
        Particle p = new Particle(0, 0, "wind3");
        particles.add(p);
      }
      for (int i = 0; i < windParticles / 4; i++) {
        Particle p = new Particle(0, 0, "wind4");
        particles.add(p);
      }
    }

		 /**
		  * Everything for this scene is drawn inside update.
		  */
		 public void draw(){

		}

		/**
		 * Circle overlap test: a bullet of radius 10 hits an enemy of radius 16 within 26 pixels
		 * center to center.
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

		/**
		 * Spawns at most one enemy per call, and only when the type picked by spawnValue still has
		 * some left; otherwise nothing happens and the timer keeps running.
		 */
		public void spawnEnemies(){

			if (basicEnemiesToSpawn > 0 && spawnValue == 1) {


				// The gridToPixel then pixelToGrid round trip returns the same grid point, e.g.
				// (3,13) goes to (60,260) and back to (3,13).
				Enemies e = new Enemies(TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemySpawn.X, level.enemySpawn.Y)), TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemyGoal.X, level.enemyGoal.Y)), 1);

				enemies.add(e);
				totalEnemiesToSpawn -= 1;
				basicEnemiesToSpawn -= 1;

				// The next spawn waits a random number of frames in [low, high), e.g. 40 to 99 in
				// wave 1 at mult 1.
				spawnTimer = parseInt(random(lowSpawnValue,highSpawnValue));

				return;
			}
			if (fastEnemiesToSpawn > 0 && spawnValue == 2) {


				Enemies e = new Enemies(TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemySpawn.X, level.enemySpawn.Y)), TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemyGoal.X, level.enemyGoal.Y)), 2);

				enemies.add(e);
				totalEnemiesToSpawn -= 1;
				fastEnemiesToSpawn -= 1;

				spawnTimer = parseInt(random(lowSpawnValue,highSpawnValue));

				return;
			}
			if (tankEnemiesToSpawn > 0 && spawnValue == 3) {


				Enemies e = new Enemies(TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemySpawn.X, level.enemySpawn.Y)), TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemyGoal.X, level.enemyGoal.Y)), 3);

				enemies.add(e);
				totalEnemiesToSpawn -= 1;
				tankEnemiesToSpawn -= 1;

				spawnTimer = parseInt(random(lowSpawnValue,highSpawnValue));

				return;
			}
			if (flyingEnemiesToSpawn > 0 && spawnValue == 4) {


				Enemies e = new Enemies(TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemySpawn.X, level.enemySpawn.Y)), TileHelper.pixelToGrid(TileHelper.gridToPixel(level.enemyGoal.X, level.enemyGoal.Y)), 4);

				enemies.add(e);
				totalEnemiesToSpawn -= 1;
				flyingEnemiesToSpawn -= 1;

				spawnTimer = parseInt(random(lowSpawnValue,highSpawnValue));

				return;
			}

		}

		/**
		 * States: counting down between waves, then setting counts once, then spawning until none
		 * remain, then back to counting once every enemy is gone; reaching wave 11 shows the win
		 * screen.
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

					// Each wave sets a spawn delay range, divided by mult, and a count per type;
					// the total is their sum.
					if (wave == 1) {


						lowSpawnValue = parseInt(40 / mult);
						highSpawnValue = parseInt(100 / mult);

						basicEnemiesToSpawn = 10;
						fastEnemiesToSpawn = 0;
						tankEnemiesToSpawn = 0;
						flyingEnemiesToSpawn = 0;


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

						// Enables every button, which unlocks the Tower2 and Tower3 buttons
						// created disabled; update does the same each frame from wave 4 on.
						setButtonsToTrue();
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

						// Waves 1 to 10 are the whole level; starting wave 11 means the player
						// won.
						fuckThoseButtons();
						fuckThoseParticles();
						switchToWin();
					}

					// The HUD counter starts at the wave total and falls as enemies die.
					totalEnemiesSpawned = totalEnemiesToSpawn;
					isSpawningEnemies = true;
				}
				else if (isSpawningEnemies == true    &&    totalEnemiesToSpawn > 0) {


					// A new type is picked every frame, so once the timer is out a spawn happens
					// on the first frame whose pick has enemies left; in wave 1 only basic enemies
					// remain, a 1-in-5 chance per frame.
					spawnValue = parseInt(random(0, 5));

					if (spawnTimer <= 0) {
						spawnEnemies();
					}
					spawnTimer -= 1;

				}
				// A wave ends only when nothing is left to spawn and every enemy is gone.
				if (enemies.size() <= 0 && totalEnemiesToSpawn <= 0 && isSpawningEnemies == true) {
					isSpawningEnemies = false;
					isInWave = false;

					// Later pauses shrink with mult, e.g. 500/1.8 gives 277 frames on level 5.
					waveTimer = parseInt(500 / mult);
				}
			}
		}

		/**
		 * Smoke for 3 s at 32 per second, about 96 particles at 60 fps or fewer at lower frame
		 * rates.
		 */
		public void spawnSmokeEmitter(float x, float y){
			Emitter e = new Emitter(x, y, "smonk", 3, 32);
			emitters.add(e);
		}

		/**
		 * Removing in place and stepping i back keeps the next emitter from being skipped.
		 */
		public void updateEmitters(){
			for(int i = 0; i < emitters.size(); i++){
				emitters.get(i).update();

				if(emitters.get(i).isDead == true){
					emitters.remove(i);
					i--;
				}
			}
		}

    /**
     * Draw order is the paint order: background, tiles, enemies, walls, towers, bullets, previews,
     * particles, top bar, buttons and text, so later items cover earlier ones; mouse state is
     * saved last.
     */
    public void update() {
     
      // switchToLoss only nulls the field, so the rest of this frame still runs on this object;
      // the applet's draw then skips this scene's draw.
      if(baseHealth <= 0.0f){
        fuckThoseButtons();
        fuckThoseParticles();
        switchToLoss();
      }

      
      if(wave >= 4){
         setButtonsToTrue();
      }
      
      // wind swings back and forth between -20 and 20
      if (windSpeed >= 20) {
        // windSpeed changes by dt per frame, 1 per second, so a swing from 20 to -20 takes about
        // 40 s.
        add = false;
      } 
      else if (windSpeed <= -20) {
        add = true;
      }
      if (add) {
        windSpeed +=  dt;
      } 
      else {
        windSpeed -=  dt;
      }

      if (windSpeed > 20) {
        windSpeed = 20;
      } 
      else if (windSpeed < -20) {
        windSpeed = -20;
      }

      // A fresh vector each frame; updateParticles reads only its x.
      wind = new PVector(windSpeed, 0.0f);

      image(bgMoon, -5, 145);

      // level.draw runs before updateWaves because it sets the spawn and goal tiles that spawning
      // reads.
      level.draw();
      updateEmitters();
      updateWaves(); //update the wave & spawning of enemies      

      g = TileHelper.pixelToGrid(new PVector(mouseX, mouseY-150)); //offset by the height of the top bar
      tile = level.getTile(g);
      // isHovered stays true until the tile's next draw clears it, so the tool checks below can
      // use it this frame; m keeps the last hovered center for the outline.
      if (tile != null) {
        tile.isHovered = true;
        
                m = tile.getCenter();
                fill(0);
        
      }

      // Each enemy is updated, drawn, matched with walls, then removed if dead, all in one pass.
      for (int i = 0; i < enemies.size(); i++) {
        enemies.get(i).update();
        if(enemies.get(i).pixlP.x == enemies.get(i).gridT.x && enemies.get(i).pixlP.y == enemies.get(i).gridT.y){
          enemies.get(i).isDead = true;
          baseHealth -= enemies.get(i).dmg;
        }
        
        enemies.get(i).draw();
        
        
        
        // An enemy whose next tile holds a wall starts attacking it; both positions come from the
        // same tile's getCenter, so exact comparison works.
        for (int j = 0; j < walls.size(); j++) {
          if(enemies.get(i).tile.getCenter().x == walls.get(j).pixlP.x && enemies.get(i).tile.getCenter().y == walls.get(j).pixlP.y){
            enemies.get(i).wall = walls.get(j);
            enemies.get(i).canAttack = true;
          } 
        } 
        
        
        // Death plays one of two sounds at random, bursts 25 dust particles and pays 1 currency; i
        // is stepped back so the next enemy is not skipped.
        if(enemies.get(i).isDead){
          if(random(0.0f, 1.0f) > 0.5f){
              death01.play();
          } else{
              death02.play();  
          }
          
          burst(enemies.get(i).pixlP.x, enemies.get(i).pixlP.y, "dust", 25.0f);  
          enemies.remove(i);
          totalEnemiesSpawned--;
          currency++;
          i--;
        }
        
      }

        try{
          for(int k = 0; k < walls.size(); k++){
            walls.get(k).update();
            walls.get(k).draw();  
            // A dead wall is removed when an enemy's next tile is its tile; that tile is reset to
            // terrain 0 without a tower so paths treat it as open ground again.
            if(walls.get(k).isDead){
              for (int i = 0; i < enemies.size(); i++) {
                if(enemies.get(i).tile.getCenter().x == walls.get(k).pixlP.x && enemies.get(i).tile.getCenter().y == walls.get(k).pixlP.y){
                  enemies.get(i).tile.TERRAIN = 0;
                  enemies.get(i).tile.hasATower = false;
                  spawnSmokeEmitter(walls.get(k).pixlP.x, walls.get(k).pixlP.y); //spawn explosion
                  walls.remove(k);
                  k--;
                  break;
                }  
              }
            }
          }         
        } catch (IndexOutOfBoundsException e){}
        

      priceToPay = ""; //each tower below sets it only while hovered with a tool
      for (int i = 0; i < towers.size(); i++) {
        towers.get(i).update();
        towers.get(i).draw();

        for (int j = 0; j < enemies.size(); j++) {
          // A ready tower fires at the first enemy in list order that is within radius plus 16 and
          // that it can target; resetting shootTimer stops it firing again this frame.
          if (towers.get(i).distanceTowerEnemy(towers.get(i), enemies.get(j)) && towers.get(i).shootTimer <= 0) { //enemy in radius

            // Spaceship towers shoot any enemy; other towers skip flying ones.
            if (towers.get(i).canHitFlying) { //can hit flying

              Bullet b = new Bullet(towers.get(i).pixlP.x, towers.get(i).pixlP.y, towers.get(i).angleToEnemy(towers.get(i), enemies.get(j)), towers.get(i).baseDamage, towers.get(i).towerType, towers.get(i).upgradeLevel);
              bullets.add(b);
              towers.get(i).shootTimer = towers.get(i).shootTimerReset;
            } //can hit flying

            else if (!towers.get(i).canHitFlying && !enemies.get(j).isFlying) { //cant hit flying and enemy not flying                 
              Bullet b = new Bullet(towers.get(i).pixlP.x, towers.get(i).pixlP.y, towers.get(i).angleToEnemy(towers.get(i), enemies.get(j)), towers.get(i).baseDamage, towers.get(i).towerType, towers.get(i).upgradeLevel);
              bullets.add(b);
              towers.get(i).shootTimer = towers.get(i).shootTimerReset;
            } //cant hit flying
          }
          
                    
          // A level-4 spaceship with its explosion ready takes 110 health from every enemy within
          // 116 pixels this frame; hasExploded then makes its next update start an 800-frame
          // cooldown and a 40-frame explosion image.
          if (towers.get(i).distanceToExplosionRadius(towers.get(i), enemies.get(j)) && towers.get(i).upgradeLevel == 4 && towers.get(i).towerType == 3 && towers.get(i).explosionTimer <= 0) {     
           enemies.get(j).health -= 110;
           spawnSmokeEmitter(enemies.get(j).pixlP.x, enemies.get(j).pixlP.y); //spawn explosion
           towers.get(i).hasExploded = true;
          }
          
          
        }

        // Hovering a tower with the upgrade tool shows the next price and a ring whose diameter is
        // twice the next level's range, e.g. 350 for a level-1 shooter going to 175.
        if (hasUpgradeTool && tile != null && tile.isHovered) {
          println(priceToPay);
          if (tile.getCenter().x == towers.get(i).pixlP.x && tile.getCenter().y == towers.get(i).pixlP.y) { //select on top of tower
            if (towers.get(i).upgradeLevel == 1) {
              if (towers.get(i).towerType == 1) { //shooter first upgrade
                priceToPay = "-$10";
                noFill();
                stroke(255, 255, 255, 100);
                circle(tile.getCenter().x, tile.getCenter().y, 350);
              } //shooter first upgrade
              else if (towers.get(i).towerType == 2) { //acid first upgrade
                priceToPay = "-$15"; 
                noFill();
                stroke(255, 255, 255, 100);
                circle(tile.getCenter().x, tile.getCenter().y, 200);
              } //acid first upgrade
              else if (towers.get(i).towerType == 3) { //spaceship first upgrade
                priceToPay = "-$20";
                noFill();
                stroke(255, 255, 255, 100);
                circle(tile.getCenter().x, tile.getCenter().y, 400);
              }//spaceship first upgrade
            }
            if (towers.get(i).upgradeLevel == 2) {
              if (towers.get(i).towerType == 1) { //shooter second upgrade
                priceToPay = "-$15";
                noFill();
                stroke(255, 255, 255, 100);
                circle(tile.getCenter().x, tile.getCenter().y, 400);
              } //shooter second upgrade
              else if (towers.get(i).towerType == 2) { //acid second upgrade
                priceToPay = "-$20";
                noFill();
                stroke(255, 255, 255, 100);   
                circle(tile.getCenter().x, tile.getCenter().y, 250);
              } //acid second upgrade
              else if (towers.get(i).towerType == 3) { //spaceship second upgrade
                priceToPay = "-$25";
                noFill();
                stroke(255, 255, 255, 100);
                circle(tile.getCenter().x, tile.getCenter().y, 450);
              }//spaceship second upgrade
            }
            if (towers.get(i).upgradeLevel == 3) {
              if (towers.get(i).towerType == 1) { //shooter third upgrade
                priceToPay = "-$20";
                noFill();
                stroke(255, 255, 255, 100);
                circle(tile.getCenter().x, tile.getCenter().y, 450);
              } //shooter third upgrade
              else if (towers.get(i).towerType == 2) { //acid third upgrade
                priceToPay = "-$25"; 
                noFill();
                stroke(255, 255, 255, 100);
                circle(tile.getCenter().x, tile.getCenter().y, 300);
              } //acid third upgrade
              else if (towers.get(i).towerType == 3) { //spaceship third upgrade
                priceToPay = "-$30";
                noFill(); 
                stroke(255, 255, 255, 100);
                circle(tile.getCenter().x, tile.getCenter().y, 500);
              }//spaceship third upgrade
            }
            if (towers.get(i).upgradeLevel == 4) { //max
              priceToPay = "MAX";
            } //max
          }
        } else if (hasRemoveTool && tile != null && tile.isHovered) {
          // Hovering with the remove tool shows the refund: 0 for a shooter, 5 for acid, 10 for a
          // spaceship.
          if (tile.getCenter().x == towers.get(i).pixlP.x && tile.getCenter().y == towers.get(i).pixlP.y) { //select on top of tower
            if (towers.get(i).towerType == 1) { //shooter tower
              priceToPay = "+$0";
            } //shooter tower
            else if (towers.get(i).towerType == 2) { //acid tower
              priceToPay = "+$5";
            } //acid tower
            else if (towers.get(i).towerType == 3) {
              priceToPay = "+$10";
            }
          }
        }
      }
      
      
      //FIND COLLISION
      try{
        // Bullets are walked backwards so removing one does not skip another; each is drawn before
        // its collision test because draw sets canDamageFlying.
        for (int i = bullets.size()-1; i >= 0; i--) {
          bullets.get(i).update();
          bullets.get(i).draw();
  
          for (int j = enemies.size()-1; j >= 0; j--) {
            
            // Enemies are walked backwards too, so the bullet hits the colliding enemy last in the
            // list.
            if (detectCollision(bullets.get(i), enemies.get(j))) {       
  
              // Every hit takes a fixed 30 health, whatever the tower's baseDamage.
              if (enemies.get(j).isFlying && bullets.get(i).canDamageFlying) {   
  
                enemies.get(j).health -= 30;
                
                // Only level-4 acid bullets slow, for slowTimerReset frames.
                if(bullets.get(i).towerType == 2 && bullets.get(i).towerUpgrade == 4){  
                    enemies.get(j).isSlowed = true; 
                    enemies.get(j).slowTimer = enemies.get(j).slowTimerReset;
                }
                
                bullets.get(i).isDead = true;
                break;
                
              } 
              else if (enemies.get(j).isFlying && !bullets.get(i).canDamageFlying) {
                //a bullet that cannot hit flying enemies passes over them
                continue;
              } 
              else if (!enemies.get(j).isFlying){
                enemies.get(j).health -= 30; //base damage
                
                if(bullets.get(i).towerType == 2 && bullets.get(i).towerUpgrade == 4){
                   enemies.get(j).isSlowed = true;
                   enemies.get(j).slowTimer = enemies.get(j).slowTimerReset;
                }
                
                bullets.get(i).isDead = true;
                break;
              }
            }
          }
          if (bullets.get(i).isDead) {
            bullets.remove(i);
          }
        }
      }catch (IndexOutOfBoundsException e) {
      }


      //SELECTION
      if (leftMouse && !prevMousePressed ) {
        // A click acts only on the frame the left button goes down, over a map tile.
        if (tile != null) {
          // Building needs a free tile, a selection, no active tool, and terrain other than 2, 3,
          // 4 or 6.
          if (!tile.hasATower && towerSelector != 0 && !hasRemoveTool && !hasUpgradeTool && tile.TERRAIN != 2 && tile.TERRAIN != 3 && tile.TERRAIN != 4 && tile.TERRAIN != 6) {  
            
            if (towerSelector == 1 && currency >= 5) {
  
              PVector tileLocation = tile.getCenter();
  
                ShooterTower t = new ShooterTower(tileLocation);
                towers.add(t);
                // Placing a tower clears the selection, so each tower needs a new button press.
                towerSelector = 0;
                currency -= 5;
                // The tower's tile becomes terrain 1, move cost 4, and stays passable.
                tile.TERRAIN = 1;
                tile.hasATower = true;
  
            } else if (towerSelector == 2 && currency >= 10) {
  
              PVector tileLocation = tile.getCenter();
  
                AcidTower t = new AcidTower(tileLocation);
                towers.add(t);
                towerSelector = 0;
                currency -= 10;
                tile.TERRAIN = 1;
                tile.hasATower = true;
            } else if (towerSelector == 3 && currency >= 15) {
              PVector tileLocation = tile.getCenter();
                SpaceshipTower t = new SpaceshipTower(tileLocation);
                towers.add(t);
                towerSelector = 0;
                currency -= 15;
                tile.TERRAIN = 1;
                tile.hasATower = true;
            }
            
            else if(towerSelector == 4 && currency >= 5){
              // The wall keeps towerSelector at 4, so walls can be placed one click after another.
              PVector tileLocation = tile.getCenter();
              Wall w = new Wall(tileLocation);
              walls.add(w);
              currency -= 5;
              // Terrain 5 is impassable and costs 20 in A*, so enemies path around walls or stop
              // and attack them.
              tile.TERRAIN = 5;
              tile.hasATower = true;
            }
            
            
            
            else { // not enough money
              // Reached when the money check fails, so the selection is dropped.
              towerSelector = 0;
              priceToPay = "";
            } //last else
            
          } else if (hasRemoveTool) {
  
            // Removing a tower refunds 0, 5 or 10 by type and restores the tile to terrain 0.
            for (int i = 0; i < towers.size(); i++) {
              if (tile.getCenter().x == towers.get(i).pixlP.x && tile.getCenter().y == towers.get(i).pixlP.y) {
                if (towers.get(i).towerType == 1) { //shooter tower
                  currency += 0;
                } //shooter tower
                else if (towers.get(i).towerType == 2) { //acid tower
                  currency += 5;
                } //acid tower 
                else if (towers.get(i).towerType == 3) {
                  currency += 10;
                } //spaceship
                
                towers.remove(i);
                tile.TERRAIN = 0; //remove terrain
                tile.hasATower = false;
                hasRemoveTool = false;
              }
            }
            // Walls on the clicked tile are removed with no refund.
            for (int i = 0; i < walls.size(); i++) {
              if (tile.getCenter().x == walls.get(i).pixlP.x && tile.getCenter().y == walls.get(i).pixlP.y) {
                walls.remove(i);
                tile.TERRAIN = 0; //remove terrain
                tile.hasATower = false;
              }
            }
            // Clicking an empty tile turns the remove tool off.
            if (!tile.hasATower) {
              hasRemoveTool = false;
            }
  
  
            
          } 
          else if (hasUpgradeTool) {
            // The upgrade tool stays on after a purchase, so a tower can be raised again with
            // further clicks.
            for (int i = 0; i < towers.size(); i++) {
              if (tile.getCenter().x == towers.get(i).pixlP.x && tile.getCenter().y == towers.get(i).pixlP.y) {
  
                // upgradeLevel begins at 1. Each purchase raises it by one, up to 4, and the price
                // grows by 5 per level for each tower type: shooter 10/15/20, acid 15/20/25,
                // spaceship 20/25/30.
                if (towers.get(i).upgradeLevel == 1) { //UPGRADE BEFORE 1, AKA 0
                  // Prices are checked per branch; a click with too little money changes nothing.
                  if (towers.get(i).towerType == 1 && currency >= 10) { //shooter tower
                    currency -= 10;
                    towers.get(i).upgradeLevel++;
                  } //shooter tower
  
                  else if (towers.get(i).towerType == 2 && currency >= 15 ) { //acid tower
                    currency -= 15;
                    towers.get(i).upgradeLevel++;
                  } //acid tower 
                  
                  else if (towers.get(i).towerType == 3 && currency >= 20) { //spaceship tower
                    currency -= 20;
                    towers.get(i).upgradeLevel++;
                  } //spaceship tower
                } 
                else if (towers.get(i).upgradeLevel == 2 && currency >= 15) { //UPGRADE BEFORE 2, AKA 1
                  if (towers.get(i).towerType == 1) { //shooter tower
                    currency -= 15;
                    towers.get(i).upgradeLevel++;
                  } //shooter tower
                  
                  else if (towers.get(i).towerType == 2 && currency >= 20 ) { //acid tower
                    currency -= 20;
                    towers.get(i).upgradeLevel++;
                  } //acid tower 
                  
                  else if (towers.get(i).towerType == 3 && currency >= 25) { //spaceship tower
                    currency -= 25;
                    towers.get(i).upgradeLevel++;
                  }
                } 
                else if (towers.get(i).upgradeLevel == 3) { //UPGRADE BEFORE 3, AKA 2
                  if (towers.get(i).towerType == 1 && currency >= 20) { //shooter tower
                    currency -= 20;
                    towers.get(i).upgradeLevel++;
                    
                  } //shooter tower
                  else if (towers.get(i).towerType == 2 && currency >= 25 ) { //acid tower
                    currency -= 25;
                    towers.get(i).upgradeLevel++;
                  } //acid tower 
                  
                  else if (towers.get(i).towerType == 3 && currency >= 30) { //spaceship tower
                    currency -= 30;
                    towers.get(i).upgradeLevel++;
                  }
                } 
                else if (towers.get(i).upgradeLevel >= 4) { //CANT UPGRADE ANY MORE, UPGRADE AFTER 4
                  // Clicking a maxed tower turns the tool off.
                  hasUpgradeTool = false;
                }
              }
            }
            if (!tile.hasATower) { 
              hasUpgradeTool = false;
            }
          }
          
           else { //clicked a blocked tile without a tool, reset the selection
             towerSelector = 0;
          }
          
          
          
          for (int i = 0; i < enemies.size(); i++) {
          }      
        }
      }
      
      
      
      //clear the price label when nothing is selected
      if (!hasUpgradeTool && !hasRemoveTool && towerSelector == 0) {
        priceToPay = "";
      }
      
      
      //check if right clicking
      if (rightMouse && !prevRightPressed) {
        // Checked against prevRightPressed, so a held right button cancels only once.
        towerSelector = 0;
        hasUpgradeTool = false;
        hasRemoveTool = false;
      }
      
      
      
      //Drawing hovered selection
      if (towerSelector == 1) { //shooter tower
        if (tile != null) {

          noStroke();
          fill(255, 0, 0);
          image(tower1, tile.getCenter().x - 7.5f, tile.getCenter().y - 7.5f, 15, 15);

          noFill();
          stroke(255, 255, 255, 100);
          circle(tile.getCenter().x, tile.getCenter().y, 300);

          
        } else {

          // Off the map the preview is a dot at the cursor.
          noStroke();
          fill(255, 0, 0);
          circle(mouseX, mouseY, 15);
        }
      } else if (towerSelector == 2) { //acid tower
       
        
        if (tile != null) {

          noStroke();
          fill(0, 255, 0);
          image(tower2, tile.getCenter().x - 7.5f, tile.getCenter().y - 7.5f, 15, 15);
          
          noFill();
          stroke(255, 255, 255, 100);
          circle(tile.getCenter().x, tile.getCenter().y, 175);
          
          
        } else {

          noStroke();
          fill(0, 255, 0);
          circle(mouseX, mouseY, 15);
        }
      } else if (towerSelector == 3) { //spaceship tower
        
        
        if (tile != null) {

          noStroke();
          fill(0, 0, 255);
          image(spaceship, tile.getCenter().x - 7.5f, tile.getCenter().y - 7.5f, 15, 15);
          

          noFill();
          stroke(255, 255, 255, 100);
          circle(tile.getCenter().x, tile.getCenter().y, 400);
          
          
        } else {

          noStroke();
          fill(0, 0, 255);
          circle(mouseX, mouseY, 15);
        }
      }

      // Moving one step per frame, e.g. spending 10 counts the display down over 10 frames.
      if (currencyAmount > currency) {
        currencyAmount--;
      } else if (currencyAmount < currency) {
        currencyAmount++;
      } else {
        currencyAmount = currency;
      }
      
      
      
      // Particles are drawn before the top bar, so the bar covers any that drift under it.
      updateParticles();
      drawParticles();
      fill(150, 28, 36);
      noStroke();
      // The bar fills y 0 to 149, matching the row the bullets stop at and the button row.
      rect(width/2, 74.5f, width, 149);
      strokeWeight(2);
      stroke(0);
      line(0, 149, width, 149);
      line(0, 74.5f, width, 74.5f);
      // Buttons are drawn before they handle presses, so a press shows its effect on the next
      // frame.
      drawButtons();
      updateButtons();
      
      
      fill(255);
      textFont(moneyFont, 24);
      text("Wave " + wave, width/20, 120.5f);

      textFont(moneyFont, 18);
      // Counts enemies left in the wave, not enemies spawned.
      text("Remaining Enemies:  " + totalEnemiesSpawned, width/10.2f, 15.5f);
      text("Base Health: " + floor(baseHealth), 100, 140.5f);

      textFont(moneyFont, 54);
      // Shows the animated currencyAmount, not currency itself.
      text("$" + currencyAmount, width/8, 73.5f);
      textFont(moneyFont, 24);
      // Price label follows the cursor, offset up and to the right.
      text(priceToPay, mouseX+20, mouseY-20);
      textFont(font, 32); 
      noFill();
      strokeWeight(2);
      stroke(0);
      if (m != null) { //no tile has been hovered yet
        polygon(m.x, m.y, TileHelper.halfW * 1.2f, 6);
      }
      // Saved last, so every edge check this frame compared against the previous frame.
      prevRightPressed = rightMouse;
      prevMousePressed = leftMouse;
    }
	}//end of scene game

	/**
	 * Title screen: splash, scaled logo, and Play and Quit buttons; update handles the buttons and
	 * draw draws them.
	 */
	class SceneTitle{
		PImage Title;
		/**
		 * Input is cleared so a held click from before does not press Play; the logo image loads
		 * each time this scene is created.
		 */
		SceneTitle(){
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
			 image(splash, 0, 0, width, height);
			pushMatrix();
			// At scale 0.2 the logo drawn at 2744 by 1326 appears as about 549 by 265 pixels, with
			// its corner at ((width-1000)*0.2, 44.2), i.e. (56, 44.2) at width 1280.
			scale(0.2f);
			image(Title, width - 1000, 221,2744, 1326);
			popMatrix();
			updateButtons();
			// Saved after the buttons so the press edge check works on the next frame.
			prevMousePressed = leftMouse;
		}
		
		
	}
	
	class SceneLevelSelect{

		boolean hoverBack = false;
		boolean hoverOne = false;
		
		float levelSize = 100;
		
		/**
		 * Five level buttons 150 pixels apart centered on the screen, plus Back; base health is
		 * reset here as well as in SceneGame.
		 */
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
			baseHealth = 100;

		}

		 public void draw(){
			drawButtons();
		}

		 public void update(){
			 background(198, 123, 92);

			 image(levelBG, 0, 0);

			 pushMatrix();
			 // Title text is drawn with whatever text alignment and font are current.
			 textSize(89);
			 fill (255, 0, 0);
			 text("Level Select", width / 2 , height/5);
			 popMatrix();


			updateButtons();
		}
		
	}

	class SceneLoss{

		
		
		int levelToLoad;

		int fillColorR;
		int fillColorG = 85;
		int fillColorB = 170;
		boolean fillcolorRed, fillcolorGreen, fillcolorBlue;

		/**
		 * Restart uses the applet's levelToLoad, not this class's field, so it replays the last
		 * chosen map.
		 */
		SceneLoss(){
			newButton("Back", "Back", width/2, height/1.25f, buttonWidth, buttonHeight, buttonRadii, true);
			newButton("Restart", "Restart", width/2, height/1.8f, buttonWidth, buttonHeight, buttonRadii, true);
		}

		/**
		 * draw does all the work for this scene, buttons included; update is empty.
		 */
		public void draw(){
			
			image(bgMars, 0, 0);

			// Each channel bounces between 0 and 255 by 1 per frame: the flag turns on at 255 so
			// the channel falls, and off at 0 so it rises, a 510-frame cycle; starting at 0, 85
			// and 170 keeps the channels out of step.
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

	// world object. helper class for tilemap
	class Tile
	{
		/**
		 * Column X and row Y in the grid, used by gridToPixel for placement and by A* for
		 * distances.
		 */
		int X;
		int Y;
		/**
		 * Terrain code indexing LevelDefs.moveCost; placing a tower sets 1 and placing a wall sets
		 * 5.
		 */
		int TERRAIN = 0;
		boolean isHovered = false;
		/**
		 * Set for towers and walls alike; blocks building on the tile until the item is removed.
		 */
		boolean hasATower = false;
		
		//Constructor:
		Tile(int X, int Y){
			this.X = X;
			this.Y = Y;
		}
		
		//draw and update methods
		//called in their respective main methods
		
		public void draw()
		{
			pushMatrix();
			stroke(0); strokeWeight(1.5f);
			if (TERRAIN == 0)  { if (!TileHelper.isHex) return; fill(198, 123, 92); /* muddy orange */ }

 			if (TERRAIN == 2) 
 			{ 
 				PVector p = getCenter();
 				if (!hasATower)
 					image(rock, p.x-10, p.y-10, 20, 20);
 			}
 			
 			if (TERRAIN == 3) 
 			{ 
 				PVector p = getCenter();
 				image(homeBase, p.x-25, p.y-25, 45, 45);
 			}
 			
 			// The spawn tile shows a 300-pixel ring around its base image.
 			if (TERRAIN == 6) 
 			{ 
 				PVector p = getCenter();
 				image(enemyBase, p.x-25, p.y-25, 45, 45);
 				
 				//display circle range
 				noFill();
 				stroke(255, 255, 255,100);
 				circle(getCenter().x, getCenter().y, 300);
 			}

			if (TileHelper.isHex)
			{
				noStroke();
			}
			else
			{
				PVector p = TileHelper.gridToPixel(X,Y);
				rect(p.x,p.y,TileHelper.W,TileHelper.H);
			}

			popMatrix();

			// Cleared after drawing; SceneGame marks the hovered tile again after level.draw each
			// frame.
			isHovered = false;
		} 
		/**
		 * Adds halfW in x and H*8 = 160 in y to the cell's top-left pixel, which places the whole
		 * map below the top bar, e.g. (2,3) maps to (40,70) and then (50,230).
		 */
		public PVector getCenter()
		{
			PVector p = TileHelper.gridToPixel(new Point(X,Y));
			p.x += TileHelper.halfW;
			p.y += TileHelper.H*8;
			return p;
		}
		/**
		 * Every terrain except a player wall counts as destructible.
		 */
		public Boolean isDestructable()
		{
			if (TERRAIN != 5)
				return true;
			return false;
		}
		/**
		 * Only terrain 2 and player walls block movement; every other code, tower tiles included,
		 * can be entered.
		 */
		public Boolean isPassable()
		{
			if (TERRAIN == 2)
				return false;
			if (TERRAIN == 5)
				return false;
			return true;
		}
		
		//***** data for A* ***********************************************************//
		ArrayList<Tile> neighbors = new ArrayList<Tile>();
		Tile parent;
		float G; // cost of travelling to this position: parent cost + terrain cost
		float F; // G + heuristic
		//*****************************************************************************//
		
		public void addNeighbors(Tile[] tiles)
		{
			// Off-map neighbors come in as null from getTile and are skipped, so edge tiles have
			// fewer neighbors.
			for (Tile t : tiles)
				if (t!=null)
					neighbors.add(t);
		}
		
		/**
		 * G adds this tile's terrain cost to the parent's, e.g. a parent at 5 and a tower tile
		 * costing 4 give 9.
		 */
		public void setParent(Tile n)
		{
			parent = n; //set by open list nodes, sorted through the pathfinder
			G = parent.G + getTerrainCost(); //accumulate move costs every time we get a parent
		}
		public void resetParent()
		{
			// set all the variables to starting value as if we've never searched a path before.
			parent = null; //default
			G = 0; //cumulative variable
			F = 0; //cumulative variable
		}
		public float getTerrainCost()  //this cost number is local to this node only
		{
			// Codes outside the table cost 0.
			if(TERRAIN >= 0 && TERRAIN < LevelDefs.moveCost.length)
				return LevelDefs.moveCost[TERRAIN];
			return 0;
			//see LevelDefs for moveCost details.
		}
		/**
		 * Grid-step distance, e.g. (0,0) to (3,4) is 7.
		 */
		public float distanceManhattan(Tile n)
		{
			return (abs(n.X - X) + abs(n.Y - Y)); //HEURISTIC
		}
		/**
		 * Straight-line distance in cells, e.g. (0,0) to (3,4) is 5; a null tile gives 0.
		 */
		public float distanceEuclidean(Tile n)
		{
			if(n!= null)
			{
				float dx = n.X - X;
				float dy = n.Y - Y;
				return sqrt(dx*dx + dy*dy);
			}
			return 0;
		}
		
		//n is usually towards the end of the path
		public void toggleHeuristics(Tile n, boolean useManhattan)
		{
			if (useManhattan) //separate estimation function type between distanceManhattan and distanceEuclidean
				F = G + distanceManhattan(n);  //G is pathfinding parent's cost. //F is G (parent's calculated total cost) + current node's distance to goal
			if (!useManhattan)
				F = G + distanceEuclidean(n);  //G is pathfinding parent's cost. //F is G (parent's calculated total cost) + current node's distance to goal
		}
	}

/**
 * Base tower: range test, aiming and a frame-counting fire timer; subclasses set stats and draw
 * themselves.
 */
public class Tower{

	boolean hasBeenPlaced = false;
	/**
	 * Range in pixels, to which enemy radius is added in distance tests.
	 */
	float radius = 150; // range of this tower
	float angle; // where tower is pointing
	float shootTimer; // how long it waits until next shot (affected by fire rate)
	float shootTimerReset; //how long we reset shoot timer to after it's gone to zero (fire rate).
	int baseDamage = 30;

	/**
	 * Explosion timers and radius, used by the spaceship tower at level 4.
	 */
	int explosionTimer = 0;
	int explosionDrawTimer = 0;
	int explosionRadius = 100;
	boolean hasExploded = false;

	/**
	 * Only the spaceship tower sets this, letting it target flying enemies.
	 */
	boolean canHitFlying = false;

	/**
	 * Starts at 1 and rises to 4 with upgrade purchases in SceneGame.
	 */
	int upgradeLevel = 1;
	
	int towerType;
	PVector pixlP = new PVector();

	/**
	 * pixlP keeps the tile-center vector, which SceneGame matches against tile centers to find the
	 * tower under the cursor.
	 */
	Tower(PVector tileLocation){
		pixlP = tileLocation;
	}

	public void draw(){

	}

	/**
	 * Counts down one per update and rests at 0, the value at which SceneGame lets the tower fire;
	 * subclasses start it at the full delay, so the first shot waits too.
	 */
	public void update(){
		if(shootTimer > 0){ //use the shootTimer to control fire rate.
		shootTimer -= 1;
		}else{
		shootTimer = 0;
		}
	}

	/**
	 * Strict test against range plus enemy radius, e.g. a base shooter reaches enemies under 166
	 * pixels away.
	 */
	public boolean distanceTowerEnemy(Tower tower, Enemies enemy){
		float dx = enemy.pixlP.x - tower.pixlP.x;
		float dy = enemy.pixlP.y - tower.pixlP.y;
		float dis = sqrt(dx * dx + dy * dy);

		if(dis < tower.radius + enemy.radius){
		return true;
		}
		return false;
	}

	/**
	 * Angle from tower to enemy, given to the bullet as its heading.
	 */
	public float angleToEnemy(Tower tower, Enemies enemy){
		float dx = enemy.pixlP.x - tower.pixlP.x;
		float dy = enemy.pixlP.y - tower.pixlP.y;
		return atan2(dy, dx);
	}
	
	/**
	 * Same test with explosionRadius, so a blast reaches enemies under 116 pixels away.
	 */
	public boolean distanceToExplosionRadius(Tower tower, Enemies enemy){
		float dx = enemy.pixlP.x - tower.pixlP.x;
		float dy = enemy.pixlP.y - tower.pixlP.y;
		float dis = sqrt(dx * dx + dy * dy);

		if(dis <tower.explosionRadius + enemy.radius){
		return true;
		}
		return false;
	}
}
/**
 * Tower with range 200, damage 40, fire every 90/mult frames and the ability to hit flyers; at
 * level 4 it adds a periodic area blast run by SceneGame.
 */
class SpaceshipTower extends Tower{

	public final PVector tileLocation = new PVector(0,0);

	SpaceshipTower(PVector tileLocation){
		super(tileLocation);
		radius = 200;
		shootTimer = (int) (90/mult);
		shootTimerReset = shootTimer;
		baseDamage = 40;
		canHitFlying = true;
	}

	public void draw()
	{
	super.draw();
	fill(0,0,255);
	towerType = 3;
		if(upgradeLevel == 4 && explosionDrawTimer > 0){
		image(explosion, pixlP.x-75,pixlP.y-75,150,150);
		}
	image(spaceship, pixlP.x-10, pixlP.y-10, 20, 20);
	}
	
	/**
	 * The explosion is ready when explosionTimer is at or below 0, so a newly upgraded tower can
	 * blast at once; after a blast it waits 800 frames and shows the explosion image for 40.
	 */
	public void update()
	{
	super.update();
	// Both timers count down each update and stop at -1.
	explosionTimer--;
	explosionDrawTimer--;

	if(explosionTimer <= -1){
	explosionTimer = -1;
	}

	if(explosionDrawTimer <= -1){
	explosionDrawTimer = -1;
	}

	// SceneGame sets hasExploded after the update for the frame, so this restarts the timers on
	// the next update.
	if(hasExploded){
	explosionTimer = 800;
	explosionDrawTimer = 40;
	hasExploded = false;
	}

	if(upgradeLevel == 2){
	radius = 200;
	baseDamage = 50;
	}
	if(upgradeLevel == 3){
	radius = 225;
	// A new delay takes effect only after the next shot, when SceneGame copies shootTimerReset
	// into shootTimer.
	shootTimerReset = (int)(60/mult);
	}
	if(upgradeLevel == 4){
	radius = 250;
	baseDamage = 60;
	}
	}
}
/**
 * Basic tower with the base range of 150 and damage 30, firing every 80/mult frames; upgrades
 * raise range and damage and at level 4 fire every 24/mult frames.
 */
class ShooterTower extends Tower{

	public final PVector tileLocation = new PVector(0,0);

	ShooterTower(PVector tileLocation){
		super(tileLocation);
		shootTimer = (int) (80/mult);
		shootTimerReset = shootTimer;
	}

	public void draw()
	{
	super.draw();
	towerType = 1; //towerType 1 = Shooter Tower.
	pushMatrix();
	if(!biggerTowers){
		image(tower1,pixlP.x-10, pixlP.y-10, 20, 20);
	}else{
		image(tower1,pixlP.x-12.5f, pixlP.y-12.5f, 25, 25);
	}
	popMatrix();
	}
	
	public void update()
	{
	super.update();

	if(upgradeLevel == 2){
	radius = 175f;
	baseDamage = 35;
	}
	if(upgradeLevel == 3){
	radius = 200f;
	baseDamage = 40;
	}
	// Level 4 fires more than three times as often as level 1, 24 frames against 80 at mult 1.
	if(upgradeLevel == 4){
	radius = 225f;
	shootTimerReset = (int)(24/mult);
	} 
	}
}
/**
 * Victory screen with Back and Restart; the win wave's presses empty the button list before this
 * constructor adds its own.
 */
class SceneWin {
	SceneWin() {
		//add buttons
		newButton("Back", "Back", width/2, height/1.25f, buttonWidth, buttonHeight, buttonRadii, true);
		newButton("Restart", "Restart", width/2, height/1.8f, buttonWidth, buttonHeight, buttonRadii, true);
	}
	
	/**
	 * Draws the scene and handles its buttons; update is empty.
	 */
	public void draw() {
		image(levelBG, 0, 0);
		//add text
		pushMatrix();
		textSize(89);
		fill(255, 0, 0);
		text("Victory", width/2, height/5);
		popMatrix();
		updateButtons();
		drawButtons();
	}
	public void update() {}
}

	/**
	 * Processing requires size to be called from settings when a sketch runs as a plain Java
	 * class, before setup.
	 */
	public void settings() {
		size(1280, 720);
	}

	/**
	 * Passes this class's name so PApplet.main creates and runs the sketch, with any command-line
	 * arguments appended.
	 */
	public static void main(String[] passedArgs) {
		String[] appletArgs = new String[] { "GalacticSkirmish" };
		if (passedArgs != null) {
			PApplet.main(concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}

}//End of Gallactic Skirmish
