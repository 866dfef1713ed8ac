import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.core.PVector;
import processing.sound.SoundFile;

public class GalacticSkirmish extends PApplet {

  Level level;
  Enemies enemies;
  float dt;
  int towerSelector = 0;
  String priceToPay = "";
  boolean rightMouse = false;
  boolean leftMouse = false;
  boolean prevMousePressed = false;
  boolean hasRemoveTool = false;
  boolean hasUpgradeTool = false;
  PImage tower1;
  PImage tower2;
  PImage spaceship;
  PImage wall;
  PImage bgMoon;
  float baseHealth = 100.0f;
  PFont font;
  PFont moneyFont;
  PVector wind;
  SoundFile death01;
  SoundFile death02;


  /**
   * Converts between grid cells and pixel positions on a hex-style layout. Cells are W by H
   * pixels, and every even column is pushed down by half a cell. app must be set before
   * pixelToGrid is called, because it builds each Point through the outer instance.
   */
  static class TileHelper {

    static GalacticSkirmish app;
    static boolean isHex = true;
    final static int W = 20;
    final static int H = 20;
    final static int halfW = W/2;
    final static int halfH = H/2;

    public static PVector gridToPixel(Point p) {
      return TileHelper.gridToPixel(p.x, p.y);
    }

    /**
     * Returns the top-left of the cell, not its centre. For example, (2,3) gives (40,70) because
     * column 2 is even, while (3,3) gives (60,60).
     */
    public static PVector gridToPixel(int X, int Y) {
      PVector v = new PVector(X*W, Y*H);
      if (isHex && X%2 == 0) 
        v.y += halfH;
      return v;
    }

    /**
     * This is the reverse of gridToPixel, and it changes p.y in place on even columns. Callers
     * must pass a vector they do not need afterwards. For example, (45,75) gives column 2, which
     * is even, so y becomes 65 and the row is 3.
     */
    public static Point pixelToGrid(PVector p) {
      int x = (int)(p.x / W);
      if (isHex && x%2 == 0) 
        p.y -= halfH;
      int y = (int)(p.y / H);
      return app.new Point(x, y);
    }
  }


  /**
   * A blocking tile bought with tower selector 4. pixlP keeps the tile centre it was built on, and
   * enemies and the remove tool match against that centre exactly.
   */
  public class Wall{

    PVector pixlP = new PVector();
    float x, y;
    int health = 50;
    boolean isDead = false;

    Wall(PVector tileLocation) {
      pixlP = tileLocation;
      this.x = tileLocation.x;
      this.y = tileLocation.y;
    }
    public void draw() {
      // The sprite is 20x20, centred on the tile centre.
      image(wall, x-10, y-10, 20, 20);
    }
   
    public void update() {
    // Health at or below zero marks the wall dead. The game loop then removes it and resets its
    // tile.
    if (this.health <= 0) {
      isDead =  true;
    }
    
  }
  }



  class SceneGame {

    Point g;
    Tile tile;
    ArrayList<Enemies> enemies = new ArrayList<Enemies>();
    ArrayList<Tower> towers = new ArrayList<Tower>();
    ArrayList<Bullet> bullets = new ArrayList<Bullet>();
    ArrayList<Wall> walls = new ArrayList<Wall>();
      
    int currency = 15;
    int currencyAmount = 15;
    int wave = 0;
    int totalEnemiesSpawned = 0;
    PVector m;
    float windSpeed = 20;
    Boolean add = false;

    /**
     * Runs one frame of play. The order matters: world state and enemies are updated first, then
     * towers, then bullets, then clicks, and the top bar is drawn last so it stays over the
     * playfield.
     */
    public void update() {
     
      // Losing the base clears the buttons and particles before switching scenes.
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
        add = false;
      } 
      else if (windSpeed <= -20) {
        add = true;
      }
      // The wind moves by dt each frame, so a full swing from -20 to 20 takes 40 seconds' worth of
      // dt. The clamp below stops a large dt from carrying it past the bounds.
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

      wind = new PVector(windSpeed, 0.0f);

      image(bgMoon, -5, 145);

      level.draw();
      updateEmitters();
      updateWaves(); //update the wave & spawning of enemies      

      // Mouse y is shifted up by 150, the height of the top bar, so that grid row 0 starts just
      // under it.
      g = TileHelper.pixelToGrid(new PVector(mouseX, mouseY-150)); //offset by the height of the top bar
      tile = level.getTile(g);
      if (tile != null) {
        // m keeps the last hovered centre, so the hex outline stays on screen even after the mouse
        // leaves the grid.
        tile.isHovered = true;
        
                m = tile.getCenter();
                fill(0);
        
      }

      for (int i = 0; i < enemies.size(); i++) {
        enemies.get(i).update();
        // Exact float equality with the target means an enemy only counts as arriving if its
        // movement lands precisely on gridT. An arriving enemy damages the base by its dmg and
        // then dies like a killed one.
        if(enemies.get(i).pixlP.x == enemies.get(i).gridT.x && enemies.get(i).pixlP.y == enemies.get(i).gridT.y){
          enemies.get(i).isDead = true;
          baseHealth -= enemies.get(i).dmg;
        }
        
        enemies.get(i).draw();
        
        
        
        for (int j = 0; j < walls.size(); j++) {
          // An enemy standing on a wall's tile centre takes that wall as its target and may start
          // attacking it.
          if(enemies.get(i).tile.getCenter().x == walls.get(j).pixlP.x && enemies.get(i).tile.getCenter().y == walls.get(j).pixlP.y){
            enemies.get(i).wall = walls.get(j);
            enemies.get(i).canAttack = true;
          } 
        } 
        
        
        if(enemies.get(i).isDead){
          if(random(0.0f, 1.0f) > 1.0f){
              death01.play();
          } else{
              death02.play();  
          }
          
          // Each removed enemy lowers the remaining count and pays out 1 currency.
          burst(enemies.get(i).pixlP.x, enemies.get(i).pixlP.y, "dust", 25.0f);  
          enemies.remove(i);
          totalEnemiesSpawned--;
          currency++;
        }
        
      }

        try{
          for(int k = 0; k < walls.size(); k++){
            walls.get(k).update();
            walls.get(k).draw();  
            if(walls.get(k).isDead){
              for (int i = 0; i < enemies.size(); i++) {
                if(enemies.get(i).tile.getCenter().x == walls.get(k).pixlP.x && enemies.get(i).tile.getCenter().y == walls.get(k).pixlP.y){
                  // A destroyed wall frees its tile again, so towers can be built there and the
                  // tile is no longer blocked.
                  enemies.get(i).tile.TERRAIN = 0;
                  enemies.get(i).tile.hasATower = false;
                  spawnSmokeEmitter(walls.get(k).pixlP.x, walls.get(k).pixlP.y); //spawn explosion
                  walls.remove(k);
                }  
              }
            }
          }         
        } catch (IndexOutOfBoundsException e){}
        

      for (int i = 0; i < towers.size(); i++) {
        towers.get(i).update();
        towers.get(i).draw();

        for (int j = 0; j < enemies.size(); j++) {
          // A tower fires only when its shootTimer has run down. Firing resets the timer, so each
          // tower can fire at most one bullet per frame.
          if (towers.get(i).distanceTowerEnemy(towers.get(i), enemies.get(j)) && towers.get(i).shootTimer <= 0) { //enemy in radius

            if (towers.get(i).canHitFlying) { //can hit flying

              Bullet b = new Bullet(towers.get(i).pixlP.x, towers.get(i).pixlP.y, towers.get(i).angleToEnemy(towers.get(i), enemies.get(j)), towers.get(i).baseDamage, towers.get(i).towerType, towers.get(i).upgradeTool);
              bullets.add(b);
              towers.get(i).shootTimer = towers.get(i).shootTimerReset;
            } //can hit flying

            else if (!towers.get(i).canHitFlying && !enemies.get(j).isFlying) { //cant hit flying and enemy not flying                 
              Bullet b = new Bullet(towers.get(i).pixlP.x, towers.get(i).pixlP.y, towers.get(i).angleToEnemy(towers.get(i), enemies.get(j)), towers.get(i).baseDamage, towers.get(i).towerType, towers.get(i).upgradeTool);
              bullets.add(b);
              towers.get(i).shootTimer = towers.get(i).shootTimerReset;
            } //cant hit flying
          }
          
                    
          // The area blast belongs only to a spaceship tower (type 3) at the top upgrade level 4.
          // It deals a flat 110 to every enemy in the explosion radius.
          if (towers.get(i).distanceToExplosionRadius(towers.get(i), enemies.get(j)) && towers.get(i).upgradeTool == 4 && towers.get(i).towerType == 3 && towers.get(i).explosionTimer <= 0) {     
           enemies.get(j).health -= 110;
           spawnSmokeEmitter(enemies.get(j).pixlP.x, enemies.get(j).pixlP.y); //spawn explosion
           towers.get(i).hasExploded = true;
          }
          
          
        }

        if (hasUpgradeTool && tile != null && tile.isHovered) {
          println(priceToPay);
          // The cost label and range circle appear only when the hovered tile centre matches this
          // tower's position exactly. Each range circle shows the diameter the tower would have
          // after the next upgrade.
          if (tile.getCenter().x == towers.get(i).pixlP.x && tile.getCenter().y == towers.get(i).pixlP.y) { //select on top of tower
            if (towers.get(i).upgradeTool == 1) {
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
            if (towers.get(i).upgradeTool == 2) {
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
            if (towers.get(i).upgradeTool == 3) {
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
            // Level 4 is the highest, so no price is shown.
            if (towers.get(i).upgradeTool == 4) { //max
              priceToPay = "MAX";
            } //max
          } else { //does not select on top of tower
            priceToPay = "";
          }
        } else if (hasRemoveTool && tile != null && tile.isHovered) {
          // The refund labels match the amounts paid back on removal: 0, 5 and 10 for tower types
          // 1, 2 and 3.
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
          } else {
            priceToPay = "";
          }
        } else {
          priceToPay = "";
        }
      }
      
      
      //FIND COLLISION
      try{
        // Bullets are walked from the end so that removing one does not shift the indices still to
        // be visited.
        for (int i = bullets.size()-1; i >= 0; i--) {
          bullets.get(i).update();
          bullets.get(i).draw();
  
          for (int j = enemies.size()-1; j >= 0; j--) {
            
            if (detectCollision(bullets.get(i), enemies.get(j))) {       
  
              if (enemies.get(j).isFlying && bullets.get(i).canDamageFlying) {   
  
                // Every hit deals a flat 30, whatever the tower's baseDamage is. Only a fully
                // upgraded acid tower (type 2, level 4) also slows the target.
                enemies.get(j).health -= 30;
                
                if(bullets.get(i).towerType == 2 && bullets.get(i).towerUpgrade == 4){  
                    enemies.get(j).isSlowed = true; 
                    enemies.get(j).slowTimer = enemies.get(j).slowTimerReset;
                }
                
                bullets.remove(i);
                
              } 
              else if (enemies.get(j).isFlying && !bullets.get(i).canDamageFlying) {
                //a bullet that cannot hit flying enemies ends the update for this frame
                return;
              } 
              else if (!enemies.get(j).isFlying){
                enemies.get(j).health -= 30; //base damage
                
                if(bullets.get(i).towerType == 2 && bullets.get(i).towerUpgrade == 4){
                   enemies.get(j).isSlowed = true;
                   enemies.get(j).slowTimer = enemies.get(j).slowTimerReset;
                }
                
                bullets.remove(i);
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
        if (tile != null) {
          // A tile accepts a new build only if it is empty, a build type is chosen, no tool is
          // active, and its TERRAIN is not one of the blocked values 2, 3, 4 or 6.
          if (!tile.hasATower && towerSelector != 0 && !hasRemoveTool && !hasUpgradeTool && tile.TERRAIN != 2 && tile.TERRAIN != 3 && tile.TERRAIN != 4 && tile.TERRAIN != 6) {  
            
            // Build costs are 5, 10 and 15 for tower types 1 to 3, and 5 for a wall. A tower marks
            // its tile with TERRAIN 1, and a wall marks it with TERRAIN 5.
            if (towerSelector == 1 && currency >= 5) {
  
              PVector tileLocation = tile.getCenter();
  
                ShooterTower t = new ShooterTower(tileLocation);
                towers.add(t);
                towerSelector = 0;
                currency -= 5;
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
              PVector tileLocation = tile.getCenter();
              Wall w = new Wall(tileLocation);
              walls.add(w);
              currency -= 5;
              tile.TERRAIN = 5;
              tile.hasATower = true;
            }
            
            
            
            else { // not enough money
              // If currency is too short, the selection is dropped instead of waiting for funds.
              towerSelector = 0;
              priceToPay = "";
            } //last else
            
          } else if (hasRemoveTool) {
  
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
                hasRemoveTool = false;
              }
            }
            for (int i = 0; i < walls.size(); i++) {
              if (tile.getCenter().x == walls.get(i).pixlP.x && tile.getCenter().y == walls.get(i).pixlP.y) {
                walls.remove(i);
                tile.TERRAIN = 0; //remove terrain
              }
            }
            if (!tile.hasATower) {
              hasRemoveTool = false;
            }
  
  
            
          } 
          else if (hasUpgradeTool) {
            for (int i = 0; i < towers.size(); i++) {
              if (tile.getCenter().x == towers.get(i).pixlP.x && tile.getCenter().y == towers.get(i).pixlP.y) {
  
                // upgradeTool begins at 1. Each purchase raises it by one, up to 4, and the price
                // grows by 5 per level for each tower type: shooter 10/15/20, acid 15/20/25,
                // spaceship 20/25/30.
                if (towers.get(i).upgradeTool == 1) { //UPGRADE BEFORE 1, AKA 0
                  if (towers.get(i).towerType == 1 && currency >= 10) { //shooter tower
                    currency -= 10;
                    towers.get(i).upgradeTool++;
                  } //shooter tower
  
                  else if (towers.get(i).towerType == 2 && currency >= 15 ) { //acid tower
                    currency -= 15;
                    towers.get(i).upgradeTool++;
                  } //acid tower 
                  
                  else if (towers.get(i).towerType == 3 && currency >= 20) { //spaceship tower
                    currency -= 20;
                    towers.get(i).upgradeTool++;
                  } //spaceship tower
                } 
                else if (towers.get(i).upgradeTool == 2 && currency >= 15) { //UPGRADE BEFORE 2, AKA 1
                  if (towers.get(i).towerType == 1) { //shooter tower
                    currency -= 15;
                    towers.get(i).upgradeTool++;
                  } //shooter tower
                  
                  else if (towers.get(i).towerType == 2 && currency >= 20 ) { //acid tower
                    currency -= 20;
                    towers.get(i).upgradeTool++;
                  } //acid tower 
                  
                  else if (towers.get(i).towerType == 3 && currency >= 25) { //spaceship tower
                    currency -= 25;
                    towers.get(i).upgradeTool++;
                  }
                } 
                else if (towers.get(i).upgradeTool == 3) { //UPGRADE BEFORE 3, AKA 2
                  if (towers.get(i).towerType == 1 && currency >= 20) { //shooter tower
                    currency -= 20;
                    towers.get(i).upgradeTool++;
                    
                  } //shooter tower
                  else if (towers.get(i).towerType == 2 && currency >= 25 ) { //acid tower
                    currency -= 25;
                    towers.get(i).upgradeTool++;
                  } //acid tower 
                  
                  else if (towers.get(i).towerType == 3 && currency >= 30) { //spaceship tower
                    currency -= 30;
                    towers.get(i).upgradeTool++;
                  }
                } 
                else if (towers.get(i).upgradeTool >= 4) { //CANT UPGRADE ANY MORE, UPGRADE AFTER 4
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
      if (rightMouse && !prevMousePressed) {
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

      // The displayed money moves one unit per frame toward the real value, so spending 15 counts
      // down over 15 frames.
      if (currencyAmount > currency) {
        currencyAmount--;
      } else if (currencyAmount < currency) {
        currencyAmount++;
      } else {
        currencyAmount = currency;
      }
      
      
      
      updateParticles();
      drawParticles();
      fill(150, 28, 36);
      noStroke();
      // The top bar is 149 px tall and fills the strip that the 150 px mouse offset leaves out of
      // the grid.
      rect(width/2, 74.5f, width, 149);
      strokeWeight(2);
      stroke(0);
      line(0, 149, width, 149);
      line(0, 74.5f, width, 74.5f);
      drawButtons();
      updateButtons();
      
      
      fill(255);
      textFont(moneyFont, 24);
      text("Wave " + wave, width/20, 120.5f);

      textFont(moneyFont, 18);
      text("Remaining Enemies:  " + totalEnemiesSpawned, width/10.2f, 15.5f);
      text("Base Health: " + floor(baseHealth), 100, 140.5f);

      textFont(moneyFont, 54);
      text("$" + currencyAmount, width/8, 73.5f);
      textFont(moneyFont, 24);
      text(priceToPay, mouseX+20, mouseY-20);
      textFont(font, 32); 
      noFill();
      strokeWeight(2);
      stroke(0);
      if (m != null) { //no tile has been hovered yet
        // The hover outline is a hexagon with a radius of halfW * 1.2, which is 12 px.
        polygon(m.x, m.y, TileHelper.halfW * 1.2f, 6);
      }
      // This records the button state for edge detection, so that a held click acts only once.
      prevMousePressed = rightMouse;
      prevMousePressed = leftMouse;
    }
  }
}
