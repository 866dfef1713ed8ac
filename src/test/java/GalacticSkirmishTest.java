/*
 * Drives the game sketch headless under JUnit by calling setup() and then draw() directly, one
 * call per frame. Clicks are faked by setting mouseX, mouseY and the leftMouse or rightMouse flag
 * around a draw. Helpers find buttons by their desc tag, click or hover tile centres, and run
 * frames until a condition holds. Tests set scene fields such as wave, waveTimer and currency to
 * reach a state quickly, then assert on scene lists, tiles, prices and button tags. play() must
 * run before any helper that reads app.level or app.sceneGame, because both are set only once a
 * level is loaded.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import processing.awt.PGraphicsJava2D;
import processing.core.PApplet;
import processing.core.PVector;

/** Runs the sketch headless, one draw() a frame, with the mouse set as mousePressed() sets it. */
class GalacticSkirmishTest {
    /**
     * The five level arrays in button order, so MAPS[n - 1] is what button "n" should load;
     * assertSame checks that the same array is used, not an equal one.
     */
    static final int[][][] MAPS = { GalacticSkirmish.LevelDefs.LEVEL1, GalacticSkirmish.LevelDefs.LEVEL2,
            GalacticSkirmish.LevelDefs.LEVEL3, GalacticSkirmish.LevelDefs.LEVEL4, GalacticSkirmish.LevelDefs.LEVEL5 };
    /**
     * Rebuilt by start() before every test, so no game state carries over between tests.
     */
    GalacticSkirmish app;
    /** Milliseconds a frame lasts in runUntil; fights take the game's 60 frames a second, as bullets move by dt. */
    int frameMillis = 0;

    /**
     * Sets up an offscreen 1280 by 720 Java2D renderer as the sketch's graphics, with width and
     * height matching, since no window is opened.
     */
    @BeforeEach
    void start() throws Exception {
        app = new GalacticSkirmish();
        PGraphicsJava2D pg = new PGraphicsJava2D();
        pg.setParent(app);
        pg.setPrimary(false);
        pg.setSize(1280, 720);
        app.g = pg;
        app.width = 1280;
        app.height = 720;
        // sketchPath is private in PApplet, so reflection sets it; the sketch's file loads then
        // resolve against the working directory the tests run from.
        Field sketchPath = PApplet.class.getDeclaredField("sketchPath");
        sketchPath.setAccessible(true);
        sketchPath.set(app, System.getProperty("user.dir"));
        // Opens the renderer before setup() so that drawing calls in setup() and draw() have a
        // target.
        pg.beginDraw();
        app.setup();
        // One frame draws the title scene, so its Play and Quit buttons exist before any test
        // reads them.
        app.draw();
    }

    /**
     * Coordinates are truncated to whole pixels, so 12.7 becomes 12. The first frame sees the
     * button down and the second sees it up, as after a real press and release.
     */
    void click(float x, float y) {
        app.mouseX = (int) x;
        app.mouseY = (int) y;
        app.leftMouse = true;
        app.draw();
        app.leftMouse = false;
        app.draw();
    }

    /**
     * Linear search by tag; returns null when no button matches, so press() on an absent tag fails
     * with a NullPointerException on b.x.
     */
    GalacticSkirmish.Button button(String tag) {
        for (GalacticSkirmish.Button b : app.buttons) {
            if (b.desc.equals(tag)) {
                return b;
            }
        }
        return null;
    }

    /**
     * Keeps the order of app.buttons, which the tests compare against exact lists.
     */
    List<String> tags() {
        List<String> tags = new ArrayList<>();
        for (GalacticSkirmish.Button b : app.buttons) {
            tags.add(b.desc);
        }
        return tags;
    }

    /**
     * Clicks the button's stored x and y, which the tests rely on lying inside the button.
     */
    void press(String tag) {
        GalacticSkirmish.Button b = button(tag);
        click(b.x, b.y);
    }

    /**
     * Needs the title scene showing: the first click opens level select, the second loads level n
     * and opens the game scene.
     */
    GalacticSkirmish.SceneGame play(int level) {
        press("Play");
        press(String.valueOf(level));
        return app.sceneGame;
    }

    GalacticSkirmish.Tile tile(int x, int y) {
        return app.level.getTile(x, y);
    }

    /**
     * Clicks the tile's centre; the last test expects tile (2, 1) to centre at (50, 190).
     */
    void clickTile(int x, int y) {
        PVector c = tile(x, y).getCenter();
        click(c.x, c.y);
    }

    /**
     * One frame with the mouse moved and no button down, so hover state such as priceToPay and
     * sceneGame.tile updates without any build or tool acting.
     */
    void hoverTile(int x, int y) {
        PVector c = tile(x, y).getCenter();
        app.mouseX = (int) c.x;
        app.mouseY = (int) c.y;
        app.draw();
    }

    /** Runs frames, the mouse resting on the top bar, until the condition holds or the frames run out. */
    boolean runUntil(int frames, BooleanSupplier done) throws InterruptedException {
        app.mouseX = 640;
        app.mouseY = 140;
        // The condition is checked before each frame, so no frame runs when it already holds;
        // frames caps the number of draw() calls.
        for (int f = 0; f < frames && !done.getAsBoolean(); f++) {
            app.draw();
            Thread.sleep(frameMillis);
        }
        // Checked again because the loop can end on the frame count after the last frame has met
        // the condition.
        return done.getAsBoolean();
    }

    /**
     * Enemies is an inner class, so it is built through app; new Points are made from the spawn
     * and goal coordinates. Adding the enemy to the scene's list lets the next frame move it
     * without waiting for a wave.
     */
    GalacticSkirmish.Enemies enemyAtSpawn(GalacticSkirmish.SceneGame s, int type) {
        GalacticSkirmish.Level l = app.level;
        GalacticSkirmish.Enemies e = app.new Enemies(app.new Point(l.enemySpawn.X, l.enemySpawn.Y),
                app.new Point(l.enemyGoal.X, l.enemyGoal.Y), type);
        s.enemies.add(e);
        return e;
    }

    @Test
    void startOpensTitleWithPlayAndQuit() {
        assertNotNull(app.sceneTitle);
        assertNull(app.sceneGame);
        assertEquals(List.of("Play", "Quit"), tags());
    }

    @Test
    void playOpensLevelSelectAndBackReturnsToTitle() {
        press("Play");
        assertNotNull(app.sceneSelect);
        assertNull(app.sceneTitle);
        assertEquals(List.of("1", "2", "3", "4", "5", "Back"), tags());

        press("Back");
        assertNotNull(app.sceneTitle);
        assertNull(app.sceneSelect);
        assertEquals(List.of("Play", "Quit"), tags());
    }

    @Test
    void eachLevelButtonLoadsItsMapAndOpensTheGame() {
        // Levels 4 and 5 are expected to scale by 1.3 and 1.8; the others by 1.
        float[] mult = { 1, 1, 1, 1.3f, 1.8f };
        for (int n = 1; n <= 5; n++) {
            GalacticSkirmish.SceneGame s = play(n);
            assertNotNull(s);
            assertSame(MAPS[n - 1], app.level.level);
            // Tiles are indexed [row][column]: 28 rows of 64 columns.
            assertEquals(28, app.level.tiles.length);
            assertEquals(64, app.level.tiles[0].length);
            assertEquals(6, app.level.enemySpawn.TERRAIN);
            assertEquals(3, app.level.enemyGoal.TERRAIN);
            assertEquals(mult[n - 1], app.mult);
            assertEquals(15, s.currency);
            assertEquals(100, app.baseHealth);
            assertEquals(List.of("Upgrade", "Remove", "Quit", "Tower1", "Tower2", "Tower3", "Wall"), tags());
            // Both stay locked until wave 4, as the wave test checks.
            assertFalse(button("Tower2").canBePressed);
            assertFalse(button("Tower3").canBePressed);
            press("Quit");
        }
    }

    @Test
    void aWaveWalksAroundRockToTheBaseAndCostsItHealth() throws Exception {
        GalacticSkirmish.SceneGame s = play(5);
        // Up to 600 frames for the wave timer to start wave 1.
        assertTrue(runUntil(600, () -> s.enemies.size() > 0), "wave 1 spawns after the wave timer");
        assertEquals(1, s.wave);
        // This count falls by one as each enemy of the wave leaves, so it reads 9 once the first
        // enemy has reached the base.
        assertEquals(10, s.totalEnemiesSpawned);
        GalacticSkirmish.Enemies first = s.enemies.get(0);
        assertSame(app.level.enemySpawn, app.level.getTile(first.gridP));
        // The assertion inside the condition runs every frame, so one frame with the enemy on
        // terrain 2 fails the test at once.
        assertTrue(runUntil(3000, () -> {
            assertNotEquals(2, app.level.getTile(first.gridP).TERRAIN, "an enemy never stands on rock");
            return !s.enemies.contains(first);
        }));
        // One arrival costs the base 10 health: 100 becomes 90.
        assertEquals(90, app.baseHealth);
        assertEquals(9, s.totalEnemiesSpawned);
    }

    @Test
    void wavesLoadTheirCountsAndWave4UnlocksTheOtherTowers() {
        GalacticSkirmish.SceneGame s = play(1);
        int[] sizes = { 10, 20, 25, 30, 45, 60, 65, 65, 80, 130 };
        for (int w = 1; w <= 10; w++) {
            // Puts the scene one wave back, out of a wave, with the timer about to expire, so a
            // single draw() starts wave w.
            s.wave = w - 1;
            s.waveTimer = 1;
            s.isInWave = false;
            s.isSpawningEnemies = false;
            app.draw();
            assertEquals(w, s.wave);
            assertEquals(sizes[w - 1], s.totalEnemiesSpawned, "wave " + w);
            assertEquals(w >= 4, button("Tower2").canBePressed && button("Tower3").canBePressed, "wave " + w);
        }
    }

    @Test
    void buildingATowerOrAWallPaysForItAndTakesTheTile() {
        GalacticSkirmish.SceneGame s = play(1);
        press("Tower1");
        clickTile(6, 11);
        assertEquals(1, s.towers.size());
        // A Tower1 costs 5 (15 to 10) and a wall another 5 (10 to 5); after a build the selection
        // goes back to 0.
        assertEquals(10, s.currency);
        assertEquals(1, tile(6, 11).TERRAIN);
        assertTrue(tile(6, 11).hasATower);
        assertEquals(0, app.towerSelector);

        press("Wall");
        clickTile(8, 11);
        assertEquals(1, s.walls.size());
        assertEquals(5, s.currency);
        assertEquals(5, tile(8, 11).TERRAIN);
        assertFalse(tile(8, 11).isPassable());
    }

    @Test
    void buildsAreRefusedOnBlockedTilesWithoutMoneyAndByRightClick() {
        GalacticSkirmish.SceneGame s = play(1);
        int[][] blocked = { { 15, 4 }, { 60, 13 }, { 3, 13 }, { 2, 12 } }; // rock, base, spawn, no-build
        for (int[] t : blocked) {
            press("Tower1");
            clickTile(t[0], t[1]);
            // A refused build also drops the selection to 0.
            assertEquals(0, app.towerSelector);
        }
        press("Wall");
        clickTile(6, 11);
        press("Tower1");
        clickTile(6, 11);
        assertEquals(0, app.towerSelector, "a wall's tile takes no tower");
        assertEquals(0, s.towers.size());

        // One below the 5 a Tower1 costs.
        s.currency = 4;
        press("Tower1");
        clickTile(10, 11);
        assertEquals(0, s.towers.size());
        assertEquals(0, app.towerSelector, "too little money drops the selection");

        press("Tower1");
        // The right button held for one frame cancels a selection, with no click on a tile.
        app.rightMouse = true;
        app.draw();
        app.rightMouse = false;
        assertEquals(0, app.towerSelector);
    }

    @Test
    void aTowerKillsAnEnemyForOneDollar() throws Exception {
        // About 60 frames a second, so each frame's dt matches the game's expected rate.
        frameMillis = 16;
        GalacticSkirmish.SceneGame s = play(1);
        // Both enemies start at the same spawn point, so the two bullets placed at a's position
        // lie on both.
        GalacticSkirmish.Enemies a = enemyAtSpawn(s, 1), b = enemyAtSpawn(s, 1);
        int both = a.health + b.health;
        for (int k = 0; k < 2; k++) {
            s.bullets.add(app.new Bullet(a.pixlP.x, a.pixlP.y, 0, 0, 1, 1));
            s.bullets.get(k).speed = 0; // stays on the enemies whatever the frame's dt
        }
        app.draw();
        assertTrue(s.bullets.isEmpty(), "two bullets on two enemies are both spent");
        // Each bullet damages one enemy by 30 and is spent, so the sum falls by 60 and no enemy
        // takes both bullets.
        assertEquals(both - 60, a.health + b.health, "each hits once");
        s.enemies.clear();

        press("Tower1");
        clickTile(6, 12);
        s.waveTimer = 1;
        assertTrue(runUntil(200, () -> s.enemies.size() > 0));
        // Exactly one 30-point hit kills it, so the next dollar comes from this kill.
        s.enemies.get(0).health = 30; // one hit
        assertTrue(runUntil(600, () -> s.currency > 10));
        // The kill pays 1: 10 becomes 11, and the wave count falls from 10 to 9.
        assertEquals(11, s.currency);
        assertEquals(100, app.baseHealth, "the dollar is for a kill, not an arrival");
        assertEquals(9, s.totalEnemiesSpawned);
        assertTrue(app.particles.stream().anyMatch(p -> p.type.equals("dust")));
    }

    @Test
    void onlyTowersThatCanHitFlyingHurtFlyingEnemies() throws Exception {
        frameMillis = 16;
        GalacticSkirmish.SceneGame s = play(1);
        // Plenty of money and a timer far off, so no wave starts during the test.
        s.currency = 100;
        s.waveTimer = 100000;
        press("Tower1");
        clickTile(5, 12);
        // Type 4 is the flying enemy; the Tower1 at (5, 12) should never fire at it.
        GalacticSkirmish.Enemies flyer = enemyAtSpawn(s, 4);
        assertFalse(runUntil(150, () -> !s.bullets.isEmpty()), "the shooter fires at no flyer");
        assertEquals(150, flyer.health);
        GalacticSkirmish.Enemies walker = enemyAtSpawn(s, 1);
        int health = walker.health;
        GalacticSkirmish.Enemies over = enemyAtSpawn(s, 4);
        // The bullet sits on the walker and the flyer together, and should hit only the walker.
        s.bullets.add(app.new Bullet(walker.pixlP.x, walker.pixlP.y, 0, 0, 1, 1));
        s.bullets.get(0).speed = 0;
        app.draw();
        assertEquals(150, over.health);
        assertEquals(health - 30, walker.health, "the bullet passes over the flyer to the enemy below it");

        s.enemies.clear();
        // Wave 4 plus one frame unlocks Tower3; the Tower1 stays at index 0, so the new tower is
        // at index 1.
        s.wave = 4;
        app.draw();
        press("Tower3");
        clickTile(7, 12);
        GalacticSkirmish.Tower ship = s.towers.get(1);
        // Waits until the ship's shot timer has run down, so it can fire as soon as a flyer
        // appears.
        assertTrue(runUntil(200, () -> ship.shootTimer <= 0));
        GalacticSkirmish.Enemies next = enemyAtSpawn(s, 4);
        assertTrue(runUntil(200, () -> next.health < 150), "the spaceship's bullets hit flyers");
    }

    @Test
    void topLevelAcidSlowsAndTopLevelSpaceshipExplodes() throws Exception {
        frameMillis = 16;
        GalacticSkirmish.SceneGame s = play(1);
        s.currency = 100;
        s.wave = 4;
        app.draw();
        press("Tower2");
        clickTile(5, 12);
        // Set straight to the top level rather than bought through the Upgrade tool.
        s.towers.get(0).upgradeLevel = 4;
        GalacticSkirmish.Enemies tank = enemyAtSpawn(s, 3);
        assertTrue(runUntil(600, () -> tank.isSlowed));
        // One more frame after the slow takes hold, so the speed has been updated to half of
        // speedReset.
        app.draw();
        assertEquals(tank.speedReset * 0.5f, tank.speed, 1e-6);

        press("Tower3");
        clickTile(5, 14);
        GalacticSkirmish.Tower ship = s.towers.get(1);
        ship.upgradeLevel = 4;
        int health = tank.health;
        int emitters = s.emitters.size();
        app.draw();
        // One frame of a top-level ship near the tank takes at least 110 health and adds emitters.
        assertTrue(tank.health <= health - 110, "the blast hits every enemy in its radius");
        assertTrue(s.emitters.size() > emitters);
        assertTrue(ship.hasExploded || ship.explosionTimer > 0);
    }

    @Test
    void theUpgradeToolShowsThePriceAndRaisesTheLevelToMax() {
        GalacticSkirmish.SceneGame s = play(1);
        s.currency = 100;
        press("Tower1");
        clickTile(6, 11);
        press("Tower1");
        // A second tower is built, so the first tower in the list must still show its own price.
        clickTile(10, 11);
        press("Upgrade");
        String[] prices = { "-$10", "-$15", "-$20" };
        float[] ranges = { 175, 200, 225 };
        // Each upgrade costs 10, 15, then 20 and widens the range to 175, 200, then 225; from 100,
        // spending 5 + 5 + 10 + 15 + 20 leaves 45.
        for (int level = 1; level <= 3; level++) {
            hoverTile(6, 11);
            assertEquals(prices[level - 1], app.priceToPay, "the price shows on the first tower too");
            clickTile(6, 11);
            assertEquals(level + 1, s.towers.get(0).upgradeLevel);
            assertEquals(ranges[level - 1], s.towers.get(0).radius);
        }
        assertEquals(45, s.currency);
        hoverTile(8, 11);
        assertEquals("", app.priceToPay, "no price off a tower");
        hoverTile(6, 11);
        assertEquals("MAX", app.priceToPay);
        // A click at level 4 changes nothing and turns the Upgrade tool off.
        clickTile(6, 11);
        assertEquals(4, s.towers.get(0).upgradeLevel);
        assertFalse(app.hasUpgradeTool);
    }

    @Test
    void theRemoveToolRefundsAndFreesTheTile() {
        GalacticSkirmish.SceneGame s = play(1);
        s.currency = 100;
        s.wave = 4;
        app.draw();
        String[] kinds = { "Tower1", "Tower2", "Tower3" };
        // Removing a Tower1, Tower2 or Tower3 refunds 0, 5 or 10, shown beforehand as "+$" and the
        // amount.
        int[] refunds = { 0, 5, 10 };
        for (int k = 0; k < 3; k++) {
            press(kinds[k]);
            clickTile(6, 11);
            int money = s.currency;
            press("Remove");
            hoverTile(6, 11);
            assertEquals("+$" + refunds[k], app.priceToPay);
            clickTile(6, 11);
            assertTrue(s.towers.isEmpty());
            assertEquals(money + refunds[k], s.currency);
            assertEquals(0, tile(6, 11).TERRAIN);
            assertFalse(tile(6, 11).hasATower, "the tile takes a new build");
        }
        press("Wall");
        clickTile(6, 11);
        press("Remove");
        clickTile(6, 11);
        assertTrue(s.walls.isEmpty());
        assertEquals(0, tile(6, 11).TERRAIN);
    }

    @Test
    void anEnemyAttacksAWallInItsWayUntilItFalls() throws Exception {
        // Walls on rows 22 to 27 of column 16 close the passage, so enemies must attack a wall to
        // get through.
        GalacticSkirmish.SceneGame s = play(2);
        s.currency = 100;
        press("Wall");
        for (int y = 22; y < 28; y++) {
            clickTile(16, y); // closes the only gap in the rock at column 16
        }
        assertEquals(6, s.walls.size());
        s.waveTimer = 1;
        assertTrue(runUntil(2000, () -> s.enemies.stream().anyMatch(e -> e.canAttack)));
        GalacticSkirmish.Enemies e = s.enemies.stream().filter(x -> x.canAttack).findFirst().get();
        GalacticSkirmish.Tile walled = e.tile;
        assertEquals(5, walled.TERRAIN);
        // Where the attacker stands; its position is compared by text after the wall falls.
        GalacticSkirmish.Point stand = e.gridP.get();
        assertTrue(runUntil(200, () -> s.walls.size() < 6));
        assertEquals(stand.toString(), e.gridP.toString(), "it stood still while attacking");
        // A fallen wall leaves terrain 0 and a smonk emitter.
        assertEquals(0, walled.TERRAIN);
        assertFalse(walled.hasATower);
        assertTrue(s.emitters.stream().anyMatch(m -> m.type.equals("smonk")));
    }

    @Test
    void quitInTheGameReturnsToTheTitle() {
        play(3);
        press("Quit");
        assertNotNull(app.sceneTitle);
        assertNull(app.sceneGame);
        assertEquals(List.of("Play", "Quit"), tags());
    }

    @Test
    void baseHealthZeroOpensTheLossScreenWhereRestartReplaysTheLevel() {
        play(3);
        // Zero base health opens the loss screen on the next frame.
        app.baseHealth = 0;
        app.draw();
        assertNotNull(app.sceneLoss);
        assertEquals(List.of("Back", "Restart"), tags());
        press("Restart");
        assertNotNull(app.sceneGame);
        // Restart reloads the same level array with full base health.
        assertSame(GalacticSkirmish.LevelDefs.LEVEL3, app.level.level);
        assertEquals(100, app.baseHealth);

        app.baseHealth = 0;
        app.draw();
        press("Back");
        assertNotNull(app.sceneTitle);
    }

    @Test
    void clearingWave10OpensTheVictoryScreen() throws Exception {
        GalacticSkirmish.SceneGame s = play(4);
        // Wave 10 in progress with nothing left to spawn, so clearing it should open the win
        // screen.
        s.wave = 10;
        s.isInWave = true;
        s.isSpawningEnemies = true;
        s.totalEnemiesToSpawn = 0;
        assertTrue(runUntil(500, () -> app.sceneWin != null));
        assertEquals(List.of("Back", "Restart"), tags());
        press("Restart");
        assertSame(GalacticSkirmish.LevelDefs.LEVEL4, app.level.level);
        // Restart begins the level again from wave 0.
        assertEquals(0, app.sceneGame.wave);
    }

    @Test
    void thePathfinderGoesAroundRockAndPrefersCheaperTerrain() {
        play(1);
        for (int[][] map : MAPS) {
            app.level.loadLevel(map);
            app.level.draw();
            // Every path must start at the spawn, end at the goal, step only between neighbours
            // and never enter terrain 2.
            List<GalacticSkirmish.Tile> path = app.pathfinder.findPath(app.level.enemySpawn, app.level.enemyGoal);
            assertSame(app.level.enemySpawn, path.get(0));
            assertSame(app.level.enemyGoal, path.get(path.size() - 1));
            for (int i = 1; i < path.size(); i++) {
                assertTrue(path.get(i - 1).neighbors.contains(path.get(i)), "each step goes to a neighbour");
                assertNotEquals(2, path.get(i).TERRAIN);
            }
        }
        // A 3 by 7 map with terrain 1 on the straight row from spawn to goal; the path is expected
        // to go through rows 0 and 2 around it.
        app.level.loadLevel(new int[][] {
                { 0, 0, 0, 0, 0, 0, 0 },
                { 6, 1, 1, 1, 1, 1, 3 },
                { 0, 0, 0, 0, 0, 0, 0 } });
        List<GalacticSkirmish.Tile> path = app.pathfinder.findPath(tile(0, 1), tile(6, 1));
        assertTrue(path.stream().noneMatch(t -> t.TERRAIN == 1), "the swamp costs more than the way round");
    }

    @Test
    void tileHelperConvertsBetweenGridAndPixels() {
        // The expected values put even columns 10 pixels lower than odd ones: column 2 of row 3
        // gives y 70, column 3 gives 60.
        assertEquals(new PVector(40, 70), GalacticSkirmish.TileHelper.gridToPixel(2, 3));
        assertEquals(new PVector(60, 60), GalacticSkirmish.TileHelper.gridToPixel(3, 3));
        assertEquals("2, 3", GalacticSkirmish.TileHelper.pixelToGrid(new PVector(45, 75)).toString());
        assertEquals("3, 3", GalacticSkirmish.TileHelper.pixelToGrid(new PVector(65, 75)).toString());
        play(1);
        // A tile's centre is expected 10 pixels right of and 160 pixels below its gridToPixel
        // point: (2, 1) maps to (40, 30), then to (50, 190).
        assertEquals(new PVector(50, 190), tile(2, 1).getCenter());
        assertEquals(new PVector(70, 180), tile(3, 1).getCenter());
        // Tile (62, 27) is in an even column: 540 + 10 + 160 gives 710, so its lower half ends at
        // 720.
        assertEquals(710, tile(62, 27).getCenter().y, "the last row ends at the window's foot");
        hoverTile(7, 20);
        // Hovering updates the game scene's current tile to the one under the mouse.
        assertSame(tile(7, 20), app.sceneGame.tile);
    }
}
