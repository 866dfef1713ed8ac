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
    SceneTitle sceneTitle;
    SceneLevelSelect sceneSelect;
    SceneLoss sceneLoss;
    SceneWin sceneWin;
    Level level;
    Enemies enemies;
    Pathfinder pathfinder;

    float currTime;
    float prevTime = 0;
    float dt;
    int towerSelector = 0;
    float mult = 1; // speed multiplier
    int levelToLoad = 1;

    String priceToPay = "";

    boolean rightMouse = false;
    boolean leftMouse = false;
    boolean prevMousePressed = false;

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

    float baseHealth = 100;
    float buttonWidth = 300;
    float buttonHeight = 100;
    float buttonRadii = 10;
    ArrayList<Button> buttons = new ArrayList<Button>();

    boolean extraDeaths = true;
    boolean biggerTowers = false;

    ArrayList<Particle> particles = new ArrayList<Particle>();

    PFont font;
    PFont moneyFont;

    PVector wind;

    SoundFile hoverSFX;
    SoundFile pressSFX;
    SoundFile bgmSFX;
    SoundFile dying;
    SoundFile death01;
    SoundFile death02;
    SoundFile shoot;

    public void setup() {
        // TileHelper is static and builds Point through this instance, so it must be set before
        // any grid conversion.
        TileHelper.app = this;
        pathfinder = new Pathfinder();
        rectMode(CENTER);
        // The title scene is created before the images, fonts and sounds below are loaded, so its
        // constructor must not use them.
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
        // The fonts are set before any scene draws text.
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
        shoot.amp(0.15f);
    }

    public void draw() {
        dt = calcDeltaTime();

        // Exactly one scene field is non-null at a time; the switchTo methods create one and clear
        // the other four, and the first non-null scene in this order is the only one run this
        // frame.
        if (sceneTitle != null) {
            sceneTitle.update();
            // The scene's own update may switch scenes and null this field, so it is checked again
            // before drawing.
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
        currTime = millis();
        // For example, frames at 1000 ms and 1016 ms give 0.016 s.
        float deltaTime = (currTime - prevTime) / 1000.0f;
        prevTime = currTime;
        return deltaTime;
    }

    public void newButton(String tag, String title, float x, float y, float w, float h, float r, boolean isActive) {
        Button b = new Button(tag, title, x, y, w, h, r, isActive);
        buttons.add(b);
    }

    public void updateButtons() {
        for (int i = 0; i < buttons.size(); i++) {
            Button b = buttons.get(i);
            b.update();
        }
    }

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

    public void fuckThoseButtons() {
        for (int i = buttons.size() - 1; i >= 0; i--) {
            buttons.remove(i);
        }
    }

    public void fuckThoseParticles() {
        for (int i = particles.size() - 1; i >= 0; i--) {
            particles.remove(i);
        }
    }

    public void burst(float x, float y, String type, float amount) {
        // amount is a float, so a fractional value rounds up; 2.5 makes 3 particles.
        for (int i = 0; i < amount; i++) {
            Particle p = new Particle(x, y, type);
            particles.add(p);
        }
    }

    public void updateParticles() {
        for (int i = 0; i < particles.size(); i++) {
            Particle p = particles.get(i);
            // Wind replaces each particle's horizontal acceleration every frame; wind must be set
            // before particles are updated.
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

    public void polygon(float x, float y, float radius, int npoints) {
        float angle = TWO_PI / npoints;
        beginShape();
        // Steps by TWO_PI / npoints until a full turn; float rounding can add one extra vertex
        // close to the start point for some npoints.
        for (float theta = 0; theta < 2 * PI; theta += angle) {
            float sx = x + cos(theta) * radius;
            float sy = y + sin(theta) * radius;
            vertex(sx, sy);
        }
        endShape(CLOSE);
    }

    static class TileHelper {
        static GalacticSkirmish app;

        static boolean isHex = true;

        static final int W = 20;
        static final int H = 20;
        static final int halfW = W / 2;
        static final int halfH = H / 2;

        public static PVector gridToPixel(Point p) {
            return gridToPixel(p.x, p.y);
        }

        public static PVector gridToPixel(int X, int Y) {
            PVector v = new PVector(X * W, Y * H);
            // Even columns are shifted down by half a tile to form the hex layout; with W = H =
            // 20, cell (2, 3) maps to pixel (40, 70) and (1, 3) to (20, 60).
            if (isHex && (X % 2 == 0)) {
                v.y += halfH;
            }
            return v;
        }

        public static Point pixelToGrid(PVector p) {
            int x = (int) (p.x / W);
            // Undoes the half-tile shift of even columns before dividing. This changes p.y of the
            // vector passed in.
            if (isHex && (x % 2 == 0)) {
                p.y -= halfH;
            }
            int y = (int) (p.y / H);
            return app.new Point(x, y);
        }
    }

    class AcidTower extends Tower {
        public final PVector tileLocation = new PVector(0, 0);
        int poisonTimer = 50;
        int poisonReset = poisonTimer;
        boolean hasPoisoned = false;

        AcidTower(PVector tileLocation) {
            super(tileLocation);
            radius = 75;
            baseDamage = 10;
            // The shot interval is divided by the speed multiplier when the tower is built; with
            // mult = 2 it is 37 frames, and a later change to mult does not affect it.
            shootTimer = parseInt(75 / mult);
            shootTimerReset = shootTimer;
        }

        public void draw() {
            super.draw();
            fill(0, 255, 0);
            towerType = 2;
            image(tower2, pixlP.x - 10, pixlP.y - 10, 20, 20);

        }

        public void update() {
            super.update();

            if (hasPoisoned) {
                poisonTimer--;
            }

            // After a poison hit the timer counts down one per frame; at 0 it is reset to 50 and
            // poisoning is allowed again.
            if (poisonTimer <= 0) {
                poisonTimer = poisonReset;
                hasPoisoned = false;
            }

            // Upgrade levels set absolute stats; level 4 raises only the radius and keeps level
            // 3's damage of 20.
            if (upgradeTool == 2) {
                radius = 100;
                baseDamage = 15;
            }

            if (upgradeTool == 3) {
                radius = 125;
                baseDamage = 20;
            }

            if (upgradeTool == 4) {
                radius = 150;
            }
        }

    }

    class Bullet {
        float x, y;
        float angle;
        float speed = 500;
        float radius = 10;
        boolean isDead = false;
        int damage;
        int towerType;
        int towerUpgrade;
        boolean canDamageFlying = false;

        Bullet(float posX, float posY, float angleT, int baseDamage, int tType, int uType) {
            x = posX;
            y = posY;
            angle = angleT;
            damage = baseDamage;
            towerType = tType;
            towerUpgrade = uType;

            shoot.play();
        }

        public void update() {
            // Movement is scaled by dt, so bullets cover 500 pixels per second whatever the frame
            // rate.
            x += cos(angle) * speed * dt;
            y += sin(angle) * speed * dt;

            if (x < -100) {
                isDead = true;
            }
            if (x > width + 100) {
                isDead = true;
            }
            // The top limit is 160 rather than a margin past the edge, so bullets die once they
            // rise into the band above that line.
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
                // Only type 3 bullets set this flag, and it is set when they are first drawn, not
                // when they are built.
                canDamageFlying = true;
            }

            popMatrix();
        }
    }

    class Button {
        float inc = 2.5f;
        float x, y, w, h, r;
        String name;
        String desc;
        int relPos;
        Boolean deleteThisShit = false;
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

            // relPos checks the left half first, so any x below width/2 gets 1 and the middle band
            // from 2/5 to 3/5 can only yield 2 for x between width/2 and 3/5 of the width.
            if (x < width / 2) {
                relPos = 1;
            } else if (x > width * 2 / 5 && x < width * 3 / 5) {
                relPos = 2;
            } else {
                relPos = 3;
            }

            canBePressed = isActive;
        }

        public void update() {
            // A press needs the left button down now but not on the previous frame, so holding the
            // button does not fire again each frame.
            if (isHovered() && leftMouse && !prevMousePressed && canBePressed) {
                press();
            }
        }

        public void draw() {
            stroke(255);
            strokeWeight(4);

            if (isHovered()) {
                fill(237, 28, 36);
            } else {
                fill(0);
            }

            // Tags are compared with ==, so these checks hold only when desc refers to the same
            // String instance as the literal, as happens when it was passed as a literal.
            if (hasRemoveTool && desc == "Remove") {
                fill(237, 28, 36);
            }

            if (hasUpgradeTool && desc == "Upgrade") {
                fill(237, 28, 36);
            }

            // Drawing also rewrites the label and the shared price text: the selected tower's
            // button shows no label and sets priceToPay, while the others show their cost.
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

            if (!canBePressed) {
                fill(50);
            }

            rect(x, y, w, h, r);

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
            textSize(48);
            text(name, x, y);
        }

        /**
         * Returns true while the cursor is inside the centered rectangle. The hover sound plays
         * once on entry; sfxReady is re-armed only after the cursor leaves.
         */
        public Boolean isHovered() {
            float left = x - w / 2;
            float right = x + w / 2;
            float top = y - h / 2;
            float bot = y + h / 2;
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
                case "Quit":
                    if (sceneGame == null) {
                        exit();
                    } else {
                        fuckThoseButtons();
                        // Clearing buttons and particles before the scene switch keeps the old
                        // scene's buttons from being updated or drawn by the new one.
                        fuckThoseParticles();
                        switchToTitle();
                        break;
                    }
                    // after exit() this falls through into loading level 1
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
                case "Restart":
                    fuckThoseButtons();
                    fuckThoseParticles();
                    level = new Level();
                    switchToGame();
                    break;
            }
        }
    }
}
