import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class GalacticSkirmish extends PApplet {

	float mult = 1; // global game speed multiplier

	PImage rock;
	PImage tower1;
	PImage spaceship;
	PImage levelBG;
	PImage homeBase;
	PImage enemyBase;
	PImage wall;
	PImage explosion;

	float buttonWidth = 300;
	float buttonHeight = 100;
	float buttonRadii = 10;
	boolean biggerTowers = false;

	// grid coordinate
	class Point
	{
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

		public String toString()
		{
			return x + ", " + y;
		}
	}

	/*
	helper class to manipulate world data using 2D grid coordinates.
	*/
	static class TileHelper{
	
		static GalacticSkirmish app; // all helper methods are static but they need access to "this"
		
		static boolean isHex = true; // true -- offset rows for hexagonal grid. false -- square grid.
		
		
		// treats hexagonal world as a rectangle for simplified grid representation
		// avoids irregular grid sizes that occur due to offset coordinates
		static final int W = 20; 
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
		public static PVector gridToPixel(int X, int Y)
		{
			PVector v = new PVector(X*W, Y*H);
			// Even columns are shifted down by halfH in hex mode; e.g. (2, 3) maps to (40, 70)
			// while (3, 3) maps to (60, 60).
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
			// Only the column decides whether the hex offset applies, so x is computed first from
			// the raw pixel; e.g. pixel (45, 30) gives x = 2, an even column.
			int x = (int) (p.x/W);
			
			// Even columns are drawn half a tile lower by gridToPixel, so halfH is removed before
			// dividing by H; e.g. y 30 - 10 = 20 gives row 1 instead of 1.5 truncated the same way
			// but with a shifted boundary. This changes the caller's vector.
			if(isHex && x%2 == 0) //must come before snapping Y axis values to grid
				p.y -= halfH;
			
			int y = (int) (p.y/H);
			
			// Point is an inner class, so a static method needs the app instance to build one; app
			// must be set before this is called.
			return app.new Point(x, y);
		}
	}

	// world object. helper class for tilemap
	class Tile
	{
		int X;
		int Y;
		int TERRAIN = 0;
		boolean isHovered = false;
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
			// Plain terrain 0 draws nothing on a square grid because the method returns before
			// popMatrix; in hex mode it only sets the fill.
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
				PVector p = getCenter();
				noStroke();
			}
			else
			{
				PVector p = TileHelper.gridToPixel(X,Y);
				rect(p.x,p.y,TileHelper.W,TileHelper.H);
			}

			popMatrix();

			// Hover state lasts one frame; it must be set again before each draw to stay
			// highlighted.
			isHovered = false;
		} 
		public PVector getCenter()
		{
			PVector p = TileHelper.gridToPixel(new Point(X,Y));
			p.x += TileHelper.halfW;
			// The vertical offset is H*8 (160 px for H = 20), not halfH, so the center sits well
			// below the tile's grid pixel.
			p.y += TileHelper.H*8;
			return p;
		}
		public Boolean isDestructable()
		{
			// Every terrain except 5 counts as destructible.
			if (TERRAIN != 5)
				return true;
			return false;
		}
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
			for (Tile t : tiles)
				if (t!=null)
					neighbors.add(t);
		}
		
		public void setParent(Tile n)
		{
			parent = n; //set by open list nodes, sorted through the pathfinder
			// G builds up along the chain, so the parent's G must already be final before this is
			// called; a null parent throws here.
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
			// Terrain values outside the moveCost table cost 0 rather than throwing.
			if(TERRAIN >= 0 && TERRAIN < LevelDefs.moveCost.length)
				return LevelDefs.moveCost[TERRAIN];
			return 0;
			//see LevelDefs for moveCost details.
		}
		public float distanceManhattan(Tile n)
		{
			return (abs(n.X - X) + abs(n.Y - Y)); //HEURISTIC
		}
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
			// F = G plus the estimate to n, the path end; Manhattan on (0,0) to (3,4) gives 7,
			// Euclidean gives 5.
			if (useManhattan) //separate estimation function type between distanceManhattan and distanceEuclidean
				F = G + distanceManhattan(n);  //G is pathfinding parent's cost. //F is G (parent's calculated total cost) + current node's distance to goal
			if (!useManhattan)
				F = G + distanceEuclidean(n);  //G is pathfinding parent's cost. //F is G (parent's calculated total cost) + current node's distance to goal
		}
	}

public class Tower{

	boolean hasBeenPlaced = false;
	float radius = 150; // range of this tower
	float angle; // where tower is pointing
	float shootTimer; // how long it waits until next shot (affected by fire rate)
	float shootTimerReset; //how long we reset shoot timer to after it's gone to zero (fire rate).
	int baseDamage = 30;

	int explosionTimer = 0;
	int explosionDrawTimer = 0;
	int explosionRadius = 100;
	boolean hasExploded = false;

	boolean canHitFlying = false;

	int upgradeTool = 1;
	
	int towerType;
	PVector pixlP = new PVector();

	Tower(PVector tileLocation){
		pixlP = tileLocation;
	}

	public void draw(){

	}

	public void update(){
		// Counts down one per update call and stops at zero, so a shot is ready once it reads 0.
		if(shootTimer > 0){ //use the shootTimer to control fire rate.
		shootTimer -= 1;
		}else{
		shootTimer = 0;
		}
	}

	public boolean distanceTowerEnemy(Tower tower, Enemies enemy){
		float dx = enemy.pixlP.x - tower.pixlP.x;
		float dy = enemy.pixlP.y - tower.pixlP.y;
		float dis = sqrt(dx * dx + dy * dy);

		// Hits count once the centers are closer than both radii added; e.g. tower 150 and enemy
		// 10 reach out to 160 px.
		if(dis < tower.radius + enemy.radius){
		return true;
		}
		return false;
	}

	public float angleToEnemy(Tower tower, Enemies enemy){
		float dx = enemy.pixlP.x - tower.pixlP.x;
		float dy = enemy.pixlP.y - tower.pixlP.y;
		// Angle in radians from the tower toward the enemy, with y growing downward as in screen
		// space.
		return atan2(dy, dx);
	}
	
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
public class Wall{

	PVector pixlP = new PVector();
	float x;
	float y;
	int health = 50;
	boolean isDead = false;

	Wall(PVector tileLocation){
		pixlP = tileLocation;
		x = tileLocation.x;
		y = tileLocation.y;
	}

	public void draw(){
		image(wall, x-10, y-10, 20, 20);
	}

	public void update(){
		// Health at or below zero marks the wall dead. Nothing here sets it back.
		if(health <= 0){
		isDead = true;
		}
	}
}
class SpaceshipTower extends Tower{

	public final PVector tileLocation = new PVector(0,0);

	SpaceshipTower(PVector tileLocation){
		super(tileLocation);
		radius = 200;
		// Fire delay scales inversely with mult; at mult = 2 the 90-frame wait becomes 45. It is
		// computed once, so changing mult later has no effect on this value.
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
		if(upgradeTool == 4 && explosionDrawTimer > 0){
		image(explosion, pixlP.x-75,pixlP.y-75,150,150);
		}
	image(spaceship, pixlP.x-10, pixlP.y-10, 20, 20);
	}
	
	public void update()
	{
	super.update();
	explosionTimer--;
	explosionDrawTimer--;

	// Both timers are clamped at -1, so values below 0 mean idle.
	if(explosionTimer <= -1){
	explosionTimer = -1;
	}

	if(explosionDrawTimer <= -1){
	explosionDrawTimer = -1;
	}

	// A blast sets an 800-update cooldown and a 40-update image that draw shows only at upgrade
	// level 4.
	if(hasExploded){
	explosionTimer = 800;
	explosionDrawTimer = 40;
	hasExploded = false;
	}

	// Upgrade stats are written again on every update, so the level value alone decides them;
	// levels are not additive.
	if(upgradeTool == 2){
	radius = 200;
	baseDamage = 50;
	}
	if(upgradeTool == 3){
	radius = 225;
	// At level 3 the reset time shrinks, but shootTimer itself is not changed here.
	shootTimerReset = (int)(60/mult);
	}
	if(upgradeTool == 4){
	radius = 250;
	baseDamage = 60;
	}
	}
}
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

	if(upgradeTool == 2){
	radius = 175f;
	baseDamage = 35;
	}
	if(upgradeTool == 3){
	radius = 200f;
	baseDamage = 40;
	}
	if(upgradeTool == 4){
	radius = 225f;
	// Level 4 shortens the reset to 24/mult, e.g. 24 frames at mult = 1.
	shootTimerReset = (int)(24/mult);
	} 
	}
}
class SceneWin {
	SceneWin() {
		//add buttons
		newButton("Back", "Back", width/2, height/1.25f, buttonWidth, buttonHeight, buttonRadii, true);
		newButton("Restart", "Restart", width/2, height/1.8f, buttonWidth, buttonHeight, buttonRadii, true);
	}
	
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

	public void settings() {
		size(1280, 720);
	}

	public static void main(String[] passedArgs) {
		String[] appletArgs = new String[] { "GalacticSkirmish" };
		// Extra launch arguments go after the sketch name.
		if (passedArgs != null) {
			PApplet.main(concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}
	
}
