import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import processing.awt.PGraphicsJava2D;
import processing.core.PApplet;

/** Runs the sketch headless, one draw() a frame, with the mouse set as mousePressed() sets it. */
class GalacticSkirmishTest {
    GalacticSkirmish app;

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
        Field sketchPath = PApplet.class.getDeclaredField("sketchPath");
        sketchPath.setAccessible(true);
        sketchPath.set(app, System.getProperty("user.dir"));
        pg.beginDraw();
        app.setup();
        app.draw();
    }

    void click(float x, float y) {
        app.mouseX = (int) x;
        app.mouseY = (int) y;
        app.leftMouse = true;
        app.draw();
        app.leftMouse = false;
        app.draw();
    }

    GalacticSkirmish.Button button(String tag) {
        for (GalacticSkirmish.Button b : app.buttons) {
            if (b.desc.equals(tag)) {
                return b;
            }
        }
        return null;
    }

    List<String> tags() {
        List<String> tags = new ArrayList<>();
        for (GalacticSkirmish.Button b : app.buttons) {
            tags.add(b.desc);
        }
        return tags;
    }

    void press(String tag) {
        GalacticSkirmish.Button b = button(tag);
        click(b.x, b.y);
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
}
