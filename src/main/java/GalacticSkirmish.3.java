import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class GalacticSkirmish extends PApplet {
  Enemies enemies;
  float dt;
  boolean rightMouse = false;
  boolean leftMouse = false;
  boolean prevMousePressed = false;
  PImage rock, smonk;
  float baseHealth = 100f;
  float buttonRadii = 10;
  ArrayList<Particle> particles = new ArrayList<Particle>();
  
  class Emitter {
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
      timer = 0;
    }

    public void update() {
      timer += dt;
      lifetime -= dt;
      // Once lifetime goes below zero the emitter is dead and never bursts again, even though
      // timer keeps growing.
      if (lifetime < 0) {
        isDead = true;
      } else if (isDead == false) {
        // Emits at most one particle per update, so with frequency 20 the spacing is 0.05 s, and a
        // frame longer than that leaves the remainder in timer to catch up on later frames. A
        // frequency of 0 makes 1 / frequency infinite, so nothing is emitted.
        if (timer >= 1 / frequency) {
          // The 10 pixel offset moves the burst point up and left of the emitter position.
          burst(x - 10, y - 10, type, 1);
          timer -= 1 / frequency;
        }
      }
    }
  }
  
  public class Wall {
    PVector pixlP = new PVector();
    float x, y;
    int health = 50;
    boolean isDead = false;

    Wall(PVector tileLocation) {
      pixlP = tileLocation;
      x = pixlP.x;
      y = pixlP.y;
    }

    public void draw() {
      // 20x20 image centred on the wall's position
      image(wall, x - 10, y - 10, 20, 20);
    }
    
    public void update() {
      if (health <= 0) {
        isDead = true;
      }
    }
  }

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
    float lifespan = 128f;

    Particle(float xPos, float yPos, String name) {
      x = xPos;
      y = yPos;
      type = name;
      
      switch(type) { //allows different conditions depending on type
        case "smonk" :
          v.x = random(-50, 50);
          // random(-100, -200) is given high before low, but every value is still negative, so
          // smoke always starts moving up.
          v.y = random(-100, -200);
          maxVel -= 125;
          break;
        case "dust" :
          v.x = random(minSpeed, maxSpeed);
          v.y = random(minSpeed, maxSpeed);
          break;
        case "wind" :
          // Wind particles ignore the given position and are scattered across the width below y =
          // 150, starting at rest.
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

      // The sign of the starting velocity is fixed here and never changes. Dust uses it to know
      // which way to decay v.y toward zero.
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

    public void update() {
      switch(type) {
        case "smonk" :
          // Smoke fades five times faster than dust. From 128, smoke reaches zero after about 0.51
          // s and dust after about 2.56 s, since lifespan is the tint alpha used in draw.
          lifespan -= dt * 250;
          break;
        case "dust" :
          lifespan -= dt * 50;
          // Each update pulls v.y one decay step toward zero and clamps it at zero, so it never
          // crosses sign. At 1 per update, an initial v.y of 80 reaches zero after 80 updates.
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
          // Wind wraps horizontally with a 5 pixel overlap, so it leaves past one edge and
          // reappears just past the other without looping at the boundary.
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
      // Only the x acceleration is applied, so wind particles are pushed only horizontally.
      v.x += a.x * 2.5f;
      
      // Clamps each axis separately to plus or minus maxVel. Smoke uses 550 - 125 = 425, and wind4
      // uses 550 - 150 = 400.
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
    
    public void draw(){
      switch(type) {
        case "smonk" :
          // Any tint set here is reset to 255 afterwards so later images are not faded.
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
  
  class Pathfinder {
    boolean useManhattan = false;
    boolean useDiagonals = false;
    ArrayList<Tile> open = new ArrayList<Tile>();
    ArrayList<Tile> closed = new ArrayList<Tile>();

    public ArrayList<Tile> findPath(Tile start, Tile end) {
      // Both lists are fields reused across calls, so they must be emptied before each search.
      open.clear();
      closed.clear();

      //start with a fresh tile
      start.resetParent();

      connectStartToEnd(start, end);
      Tile pathNode;

      ArrayList<Tile> path = new ArrayList<Tile>();
      pathNode = end;
      // Follows parent links back from end; this relies on the parent chain ending in null, which
      // is why start's parent is reset above.
      while (pathNode != null) {
        path.add(pathNode);
        pathNode = pathNode.parent;
      }

      // Example: a path collected as [end, b, a, start] comes out as [start, a, b, end].
      ArrayList<Tile> rev = new ArrayList<Tile>(); //a reversed path created as the path is by default end to start, this flips
      int maxIndex = path.size() - 1;
      int i = maxIndex;
      while (i >= 0) {
        rev.add(path.get(i));
        i--;
      }
      return rev;
    }

    public void connectStartToEnd(Tile start, Tile end) {

      open.add(start);

      // Best-first search over Tile.F: repeatedly takes the open tile with the lowest F, closes it
      // and stops once end is closed. If open empties first, end keeps whatever parent it had and
      // findPath walks that chain instead.
      while (open.size() > 0) {

        // Sentinel upper bound; a tile is only picked if its F is strictly below 9999. If every
        // open tile has F of 9999 or more, index stays -1 and open.remove(-1) throws.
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
        closed.add(current);

        if (current == end) {
          return;
        }

        // Iterate through neighbors of best tile
        for (int k = 0; k < current.neighbors.size(); k++) {
          Tile neighbor = current.neighbors.get(k);

          // Closed tiles are never revisited or re-parented, so a cheaper route found later to a
          // closed tile is ignored.
          if (tileInArray(closed, neighbor) == false) {
            if (tileInArray(open, neighbor) == false) {

              open.add(neighbor);
              neighbor.setParent(current);
              neighbor.toggleHeuristics(end, useManhattan);
            } else if (neighbor.G > current.G + neighbor.getTerrainCost()) {
              neighbor.setParent(current);
              neighbor.toggleHeuristics(end, useManhattan);
            }
          }
        }
      }
    }

    public boolean tileInArray(ArrayList<Tile> a, Tile t) {
      for (int i = 0; i < a.size(); i++) {
        if (a.get(i) == t) {
          return true;
        }
      }
      return false;
    }

    public void toggleHeuristic() {
      useManhattan = !useManhattan;
    }
  }
  
  class Point {
    int x = 0, y = 0;

    Point() {
    }

    Point(int x, int y) {
      this.x = x;
      this.y = y;
    }

    public Point get() {
      return new Point(x, y);
    }

    public Point getUp() {
      return new Point(x, y - 1);
    }
    
    public Point getDown() {
      return new Point(x, y + 1);
    }
    
    public Point getLeft() {
      return new Point(x - 1, y);
    }
    
    public Point getRight() {
      return new Point(x + 1, y);
    }

    public String toString() {
      return x + ", " + y;
    }
  }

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
    int currency = 15;
    int currencyAmount = 15;
    int wave = 0;
    boolean isInWave = false;
    boolean isSpawningEnemies = false;
    int waveTimer = 500; // first wave timer
    int spawnTimer = 0; // timer to wait between enemy spawning
    int basicEnemiesToSpawn = 0;
    int fastEnemiesToSpawn = 0;
    int tankEnemiesToSpawn = 0;
    int flyingEnemiesToSpawn = 0;
    int totalEnemiesToSpawn;
    int totalEnemiesSpawned;
    int spawnValue = 1;
    int lowSpawnValue, highSpawnValue;
    PVector m;
    float windSpeed = 20;
    Boolean add = false;
    float windParticles = 200f;
    
    SceneGame() {
      totalEnemiesSpawned = 0;
      totalEnemiesToSpawn = 0;
      // Constructing a scene resets the game-wide base health and mouse state.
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

      // 200 / 4 = 50 particles of each of the four wind types, 200 in all. They go into the shared
      // particles list, so they are added again each time a SceneGame is created.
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
  }
}
