/*
 * Runs a cricket batting game on a Nokia phone, with a menu, help pages, best-score pages and a
 * game screen where each delivery is timed and scored. A 100 ms timer task calls either the menu
 * canvas's scroll or the game canvas's scroll on every tick, and each scroll asks for a repaint.
 * Key handlers mostly just set flags or fields, and the paint methods both draw and move the game
 * on by one frame. All shared state lives in fields of the MIDlet: state picks the screen (0
 * loading, 1 intro, 2 menu, 3 to 6 pages, 7 exit, 10 game), and the delivery fields are read and
 * written by the game canvas. When the target is reached or the batsman is out, End shows a
 * results screen, which stores the lowest ball count for each target in its own record store.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

//-------------------------------Main Class--------------------//
 public class fifties extends MIDlet implements SoundListener
 {
	/**
	 * Set in the constructor and used to switch between the intro/menu canvas, the game canvas and
	 * the results canvas.
	 */
	Display display;
	/**
	 * Field initialisers run before this body, so the sounds are already loaded and the mover task
	 * already exists by the time the canvases are built here.
	 */
	public fifties()
		{
		// Intro is an inner class, so it reads and writes this MIDlet's fields directly and does
		// not keep the argument.
		intro=new Intro(this);
		// GameCanvas is a static nested class, so it keeps this instance as owner. Its constructor
		// also sets highscorecheck to true and highscoretext to false.
		gameCanvas=new GameCanvas(this);
		display=Display.getDisplay(this);
		}






/**
 * The 15 does not last: the Gameover constructor calls PlayAgain, whose resetVariables sets state
 * back to 0 straight away.
 */
public void End()   {	state = 15;
			// A new results canvas is built for each finished innings. Its constructor plays the
			// over sound and resets the per-delivery fields.
			gameover=new Gameover(this); 
			display.setCurrent(gameover); 
			}



	//variables//
	Intro intro;
	/**
	 * Shown when the menu sets state 10. It stays the current display until the left soft key or
	 * End replaces it.
	 */
	GameCanvas gameCanvas;
	Gameover gameover;
	/**
	 * A new Random is created for each spot choice and for each coin toss, and these fields hold
	 * the latest one.
	 */
	private Random mRandom, nRandom;
	/**
	 * The task scheduled in startApp is a local one made there, because a TimerTask can be
	 * scheduled only once.
	 */
	FieldMover mover = new FieldMover(this); 
	/**
	 * Replaced in startApp, because a cancelled Timer cannot take new tasks.
	 */
	Timer timer = new Timer();
	public Image stump, alphabat, out,b1,b2,bat1,ball,scoreboard;
	/**
	 * Batsman frames: img[i] is drawn at (manx[i], many[i]) in the delivery animation.
	 */
	public Image [] img=new Image[12];
	/**
	 * Bowler frames: index 2 is the run-up, drawn plain and mirrored in turn, index 1 is the next
	 * stride, and index 0 is the standing and follow-through pose.
	 */
	public Image [] bowler=new Image[3];

	/**
	 * click is 0 between deliveries, 1 while one runs and 2 after the shot. shot goes 0, 1, 2.
	 * bold 1 means out, and stroke 1 means the shot connected.
	 */
	int stage, ranspot, click, targetRuns, bold, ballspd, bally, bowlery, bcount, shot,ballIndex,ballBase,total,outTimer,scoreTimer,lastBallRuns,coin,tballs,
	sx,sy,len,od,stroke,sbx,sby,scount,helpPage;

	/**
	 * Makes the results screen compare and store the ball count only on its first paint. PlayAgain
	 * sets it back to true.
	 */
	public boolean highscorecheck=true;
	public boolean highscoretext=false;
	public boolean highscoretext100=false;
	public Image loading,imgmenu,imgintro,imgbg,imggameover1,imggameover2,imgjoy,bg2,text;
	/**
	 * selecty is the y of the menu highlight, 32 for item 1 and 20 px lower for each item after
	 * it. selectno is the highlighted item, 1 to 7. up, down and fire are 0/1 flags set by keys
	 * and cleared by scroll. soundMuted 0 means sound on.
	 */
	int state,count,introcnt,introReady,selectx,selecty,selectno,up,down,fire,soundMuted;
	/**
	 * gameend is 1 after an innings has ended. game is 1 once the game canvas has painted and 0
	 * again after the results screen. Together they pick the menu's first label.
	 */
	int  gameend,game,score,screenWidth,screenHeight;

	/**
	 * Each store holds a single one-byte record with the best ball count, read as 0 to 255.
	 */
	static final String DBNAME="Fifties";
	/**
	 * The store for the 100-run target, read and written the same way as DBNAME.
	 */
	static final String DBNAME100="Hundreds";
	// 0-11 Boundary Nos
	//Boundary X
int [] spotx = new int[]{90, 105, 120, 78, 96, 114, 69, 89, 110, 53, 77, 105 };
	//Boundary Y
int [] spoty = new int[]{119, 119, 119, 128, 128, 128, 140, 140, 140, 154, 154, 154 };
	//Boundary Width is the width (w) of the rectangle (under the boundaries). 
int [] width = new int[]{9, 9, 9, 12, 12, 12, 14, 14, 14, 17, 17, 17};
	// Boundary Height is the height (h) of the rectangle (under the boundaries)
int [] height = new int[]{6, 6, 6, 8, 8, 8, 10, 10, 10, 12, 12, 12};
	// manX is the main positions for Xs on screen 
int [] manx={53,65,62,63,70,59,70,31,9,59,73,54};
	// manY is the main position for Ys 
int [] many={72,69,65,40,36,73,65,86,64,73,45,74};
	// Positions for ball
int [] bx={124, 108, 92, 84, 76, 69, 69, 53, 124, 116, 107, 107, 96, 91, 85, 79, 124, 121, 122,
120, 118, 115, 114, 112, 124, 110, 98, 88, 81, 72, 92, 53, 124, 116, 105, 99, 93, 87, 83, 79, 124, 120, 119, 118,
113, 108, 95, 82, 124, 105,91, 82, 73, 73, 75, 76, 124, 111, 105, 98, 93, 87, 70, 72, 124, 122, 120, 118, 115,
111, 108, 106, 124, 103, 91, 80, 69, 58, 49, 40, 124, 115, 103, 97, 88, 83, 78, 70, 124, 121, 119, 116, 113, 111, 106,
100, 200};
/**
 * The y values for bx, index for index.
 */
int [] by={66,86,117,120,122,132,142,151,66,87,118,120,122,125,131,137,66,90,119,121,121,130,
142,171,66,86,101,115,128,127,129,141,66,87,108,129,131,133,141,149,66,87,107,127,130,132,152,171,66,90,112,127,
142,146,150,154,66,96,109,124,141,144,151,165,66,88,108,127,142,150,156,172,66,88,104,124,140,155,152,
149,66,87,105,123,139,155,155,152,66,87,102,119,136,156,159,158,200};
	// positions of the shadows xs
int [] bsx={-20,109, 92, 84, 76, 69, 62, 55, -20, 116, 107, 102, 96, 91, 84, 78, -20, 127, 122, 120,
118, 116, 113, 111, -20, 110, 99, 89, 81,73, 64, 55, -20, 116, 106, 100, 93, 87, 83, 79, -20, 120, 119, 118, 113,
108, 95, 81, -20, 104, 90, 81, 72, 73, 74, 76, -20, 111, 106, 99, 93, 87, 81, 75, -20, 120, 119, 118, 115, 111,
107, 105, -20, 103, 90, 80, 69, 58, 49, 40, -20, 115, 105, 98, 90, 83, 79, 69, -20, 121, 119, 116, 113, 111, 107,
99, 200};
	//positions of shadowys
int [] bsy={-20,101,120,136,152,171,189,207,-20,104,121,132,144,155,179,203,-20,106,121,137,152,167,184,200,-20,110,
119,125,130,152,174,196,-20,110,122,131,151,170,185,199,-20,111,121,130,148,167,183,199,-20,115,130,137,145,164,184,201,-20,
121,128,137,144,171,187,202,-20,115,130,137,145,164,181,200,-20,115,126,136,147,157,181,204,-20,110,127,138,148,158,185,212,-20,114,125,139,149,158,
178,205,200};

/**
 * True while the game is paused. GameCanvas.scroll then stops repainting, and because all game
 * movement happens in paint, the game freezes.
 */
public boolean checkPause;
	//Sound classes
	byte [] soundBuffer = new byte[50];
	/**
	 * Each tone file becomes a Sound, or null if loading fails. Every play call is wrapped in try,
	 * so a null sound is skipped.
	 */
	Sound clickSound = loadSound(this, "/click.ott", soundBuffer);
	Sound introSound = loadSound(this, "/intro.ott", soundBuffer);
	Sound outSound = loadSound(this, "/out.ott", soundBuffer);
	Sound overSound = loadSound(this, "/over.ott", soundBuffer);
	Sound sixSound = loadSound(this, "/six.ott", soundBuffer);
	/**
	 * Loads every image, sets the fixed screen size, resets state, starts the tick timer and shows
	 * the intro canvas in its loading state.
	 */
	public void startApp()
		{
			// All loads share one try block, so the first failure leaves that image and every
			// image after it null, with no message.
			try {
				imgbg=Image.createImage("/bg.gif");
				imgjoy=Image.createImage("/joystick.png");
				imgmenu=Image.createImage("/menu.gif");
				stump=Image.createImage("/stump.gif");
				alphabat=Image.createImage("/alfa.gif");
				bg2=Image.createImage("/bg01.gif");
				text=Image.createImage("/text.gif");
				scoreboard=Image.createImage("/scoreboard.gif");
				imggameover1=Image.createImage("/lost.gif");
				imggameover2=Image.createImage("/win11.gif");

				// Entries 0 to 8 and 10 are drawn in the delivery animation.
				img[0]=Image.createImage("/01.gif");
				img[1]=Image.createImage("/02.gif");
				img[2]=Image.createImage("/03.gif");
				img[3]=Image.createImage("/04.gif");
				img[4]=Image.createImage("/05.gif");
				img[5]=Image.createImage("/06.gif");
				img[6]=Image.createImage("/07.gif");
				img[7]=Image.createImage("/09.gif");
				img[8]=Image.createImage("/11.gif");
				img[9]=Image.createImage("/12.gif");
				img[10]=Image.createImage("/13.gif");
				img[11]=Image.createImage("/00.gif");
				out=Image.createImage("/out.gif");

				// Drawn by the game canvas during the bowler's run-up and after the ball is
				// released.
				bowler[0]=Image.createImage("/b1.gif");
				bowler[1]=Image.createImage("/b2.gif");
				bowler[2]=Image.createImage("/b3.gif");
				bat1=Image.createImage("/bat1.gif");
				ball=Image.createImage("/ball.gif");
				}
			catch(Exception exception){	}

			
			// Fixed at 176x208. This must come before resetVariables, which sets sbx to
			// screenWidth/2, i.e. 88.
			screenWidth=176;
			screenHeight=208;
			// Runs and balls start at zero here. resetVariables keeps them, and only the results
			// screen's key handler clears them again.
			tballs = 0; total = 0;
			resetVariables();
			// A new task is made on each start because a TimerTask that has been scheduled cannot
			// be scheduled again.
			FieldMover mover = new FieldMover(this);
	    		// One tick every 100 ms drives everything: Intro.scroll for menu input and
	    		// repaint, or GameCanvas.scroll while state is 10. pauseApp cancels this timer, and
	    		// startApp runs again on resume and starts a new one.
	    		timer = new Timer();
	    		// Runs first with no delay, then every 100 ms on the timer's own thread rather
	    		// than the UI thread.
	    		timer.schedule(mover, 0, 100);
			// state is 0 after resetVariables, so the intro canvas begins with the loading bar.
			display.setCurrent(intro);
		}

	public void pauseApp()
		{	timer.cancel();	}

	/**
	 * Nothing is released. Exit from the menu goes through notifyDestroyed in the intro's paint.
	 */
	public void destroyApp(boolean unconditional)
		{	}
	//----------------------Highscore----------------//
public boolean HighScore(int score)
{
// Writes score as the only record of the 50-run store, whatever value is already there. The caller
// decides whether the score is a new best. The record read first is not used.
RecordStore db=null;
boolean flag=false;
byte b1[]=new byte[1];

try{
            db=RecordStore.openRecordStore(DBNAME,true);
            try{
                b1=db.getRecord(1);
            }
            catch(InvalidRecordIDException e)
            { 
               b1[0]=0;
            }
            // The store is closed before it is deleted, because a store that is still open cannot
            // be deleted.
            db.closeRecordStore();
            db=null;    
            // Deleting and recreating the store makes the new record get ID 1 again, since a store
            // does not reuse record IDs. This keeps getRecord(1) valid for the readers.
            RecordStore.deleteRecordStore(DBNAME);
            db=RecordStore.openRecordStore(DBNAME,true);
            byte b[]=new byte[1];
            // Only the low byte is kept, so the readers get values 0 to 255. For example, 300
            // balls would read back as 44.
            b[0]=(byte)score;
            db.addRecord(b,0,b.length);
	    db.closeRecordStore(); 
            flag=true;
            }
catch(RecordStoreException e)
{flag=false;}
// True only if every store step succeeded. Any RecordStoreException gives false.
return flag;
}
public int HighScoreDisplayDB()
{
// Returns the stored best for the 50-run target. It returns 0 when the store has no record or
// cannot be opened, and callers treat 0 as "not yet scored".
RecordStore db=null;
byte b1[]=new byte[1];
try 
{
// Passing true creates an empty store on first use, so the first read falls into
// InvalidRecordIDException and gives 0.
db=RecordStore.openRecordStore(DBNAME,true);
try{  
b1=db.getRecord(1);
       db.closeRecordStore();
       db=null;
       // Masking with 0xFF turns the signed byte into 0 to 255. For example, a stored byte of -56
       // reads as 200.
       return b1[0]&0xFF;
   }
   catch(InvalidRecordIDException e)
   {
        b1[0]=0;
        db.closeRecordStore();
        db=null;
        return 0;
    }
                
      
    }
catch(RecordStoreException e)
{
 return 0;
}
}



/**
 * Uses the same delete-and-recreate write as HighScore, but on the 100-run store. A
 * RecordStoreException is caught, and the method returns true in every case.
 */
public boolean HighScore100(int score)
{
	RecordStore db=null;
	byte b1[]=new byte[1];
	try{
	db=RecordStore.openRecordStore(DBNAME100,true);
	try{
		b1=db.getRecord(1);
		}
		catch(InvalidRecordIDException e){
			b1[0]=0;
			}
			db.closeRecordStore();
			db = null;
			RecordStore.deleteRecordStore(DBNAME100);
			db=RecordStore.openRecordStore(DBNAME100,true);

			byte b[]=new byte[1];
			b[0]=(byte)score;
			db.addRecord(b,0,b.length);
			db.closeRecordStore();	
			}
		catch (RecordStoreException e){}
		return true;
		}

	/**
	 * Same read as HighScoreDisplayDB, but on the 100-run store. It returns 0 to 255, with 0 for
	 * no record or an error.
	 */
	public int HighScoreDisplayDB100()
		{
		RecordStore db=null;
		byte b1[]=new byte[1];
		try{
			db=RecordStore.openRecordStore(DBNAME100,true);
			try{
			b1=db.getRecord(1);
			db.closeRecordStore();
			db=null;
			return b1[0]&0xFF;
			}
		catch(InvalidRecordIDException e){
			b1[0]=0;
			db.closeRecordStore();
			db=null;
			return 0;
			}
		}
	catch(RecordStoreException e)
		{
		return 0;
		}
	}


	/**
	 * Called from the results screen's constructor. It re-arms the one-time best-score check for
	 * that screen and resets menu and delivery state.
	 */
	public void PlayAgain()
		{
		highscorecheck=true;
		highscoretext=false;
		resetVariables();
		}


/**
 * Resets menu and per-delivery state. total, tballs, bold and targetRuns are left alone because
 * Gameover.paint still reads them; Gameover's key handler clears them. soundMuted is left alone
 * too, so the player's sound choice lasts from game to game.
 */
public void resetVariables()
		{
		// This puts state back to loading, but the results screen's keys set state to 2 before
		// showing the intro again, so the loading screen does not run a second time.
		state=0;
		count = 0; up=0; down =0; fire = 0;
		// Puts the highlight back on item 1, whose text row is at y 32.
		selectx=20;
		selecty=32;
		selectno=1;

		stage=0;   // selecting mode type
		click=0;  
		// bally starts at the top of the timing range on the bat, 106. bowlery 51 is the top of
		// the run-up.
		bally=106; bowlery=51;
		bcount=1; shot=0; ballIndex=0; outTimer=0; scoreTimer = 0; lastBallRuns = 0; 
		// The scoreboard is centred and hidden above the screen at y -55. sx, sy and len at 0 mean
		// no flight dot is drawn yet.
		sx=0; sy=0; len=0; od=0; stroke=0; sbx=(screenWidth)/2; sby=-55; scount=0;
		}
	/**
	 * Draws the loading bar, intro, menu, help, how-to-play, best-score and about pages, chosen by
	 * state. Its scroll method, called on each tick, turns key flags into state changes.
	 */
	public class Intro extends FullCanvas
		{
		public Intro(fifties m)		{			}
		public void paint(Graphics g)
			{
			// DirectGraphics is needed only for the filled triangles that mark help-page
			// scrolling.
			DirectGraphics dg = DirectUtils.getDirectGraphics(g);
			// Loading bar: count grows by 3 per paint and the bar is count*10 px wide, so 30, 60
			// and 90 of the 105 px track before the intro starts. count is also the game's frame
			// counter, so only the loading screen moves it.
			if(state==0)
				{
				count=count+3;
				try
				    {
				     // The loading image is created again on each of the three loading paints, and
				     // it is set to null once loading ends.
				     loading=Image.createImage("/loading.gif");
				    }
					catch(Exception ex)
					{
					}
				g.drawImage(loading,0,0,Graphics.TOP | Graphics.LEFT);
				g.setColor(255,0,0);
				g.fillRect(39,194,105,8);
				g.setColor(0,0,0);
				g.fillRect(39,194,count*10,8);
				// On the third paint (count 3, 6, 9) the intro starts.
				if(count>=9)
					{
					// count is set back to 0 because the game canvas uses count 0 to mean "pick a
					// new spot".
					state=1;	count=0;	introReady=0;	loading=null;
				    	try
						{
						imgintro=Image.createImage("/intro.gif");
						}
					catch(Exception ex)
						{					}
					if(soundMuted == 0)
						{
						try
						    	{
							introSound.play(1);
					     		}
						 catch(Exception exc)
					 		{    		}
						 }
					}
				}
			else if(state==1){
                                 // Intro screen. introReady is set to 5 on each paint, so scroll
                                 // accepts FIRE only once the intro has been drawn at least once.
                                 g.drawImage(bg2,0,0,Graphics.TOP | Graphics.LEFT);
				 g.drawImage(imgintro,0,20,Graphics.TOP | Graphics.LEFT);
				 g.drawImage(text,screenWidth/2,150,Graphics.TOP | Graphics.HCENTER);
                                 g.setColor(0,0,0);
				 
				 g.fillRect(39,194,105,8);
                                 g.setColor(255,255,255);
                                 // The joystick hint blinks: introcnt runs 3 to 11 and then drops
                                 // to 2, and the hint is hidden at 5 and 10, so it goes off twice
                                 // in every nine ticks.
                                 introcnt++;
                                 if(introcnt%5!=0)
                                  	g.drawImage(imgjoy,39,194,Graphics.TOP | Graphics.LEFT);
                                 if(introcnt>10)
                                  	 introcnt=2;
                                 introReady=5;
                                	}


else if(state==2)
                                {
				 // The intro-only images are released once the menu is drawn. helpPage goes back
				 // to 0 so the help always opens on its first page.
				 imgjoy=null;
                                 imgintro=null;
				 helpPage=0;
                                 g.setColor(250,176,122);
                                 g.fillRect(0,0,screenWidth,screenHeight);
				 g.drawImage(imgbg,0,0,Graphics.TOP | Graphics.LEFT);
                                 g.setColor(255,204,0);
				 // The highlight bar and red dot follow selecty, which scroll moves in steps of 20
				 // px in step with selectno.
				 g.fillRect(40,selecty-1,105,13);
				 g.setColor(255,0,0);
				 g.fillArc(45,selecty+1,8,8,0,360);
				 g.setColor(0,0,0);
                                 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                                 // First item label: "Continue2play" while game is 1, otherwise
                                 // "Play Again" after an ended innings or "Start2Play" before any.
                                 // The selected item is red and the others white.
                                 if(gameend==1)
                                            {
                                            if( game==1  )
                                                {
                                                  if(selectno ==1)
                                                       {
                                                          g.setColor(255,0,0);
                                                          g.drawString("Continue2play",63,32,Graphics.TOP | Graphics.LEFT);
                                                       }
                                                  else  { 
                                                              g.setColor(255,255,255);
                                                              g.drawString("Continue2play",63,32,Graphics.TOP | Graphics.LEFT);
                                                        }
                                                 }
                                            else  {  if(selectno == 1)
                                                         {
                                                      	  g.setColor(255,0,0);
                                                      	  g.drawString("Play Again",63,32,Graphics.TOP | Graphics.LEFT);
                                                         } 
						    else  { 
							  g.setColor(255,255,255);
                                                          g.drawString("Play Again",63,32,Graphics.TOP | Graphics.LEFT);
                                                        }
							 }
                                          }
                                 if(gameend!=1)
                                    {
                                        if(game == 1)
                                           {
                                                if(selectno == 1)
                                                    {
                                                       g.setColor(255,0,0);
                                                       g.drawString("Continue2play",63,32,Graphics.TOP | Graphics.LEFT);
                                                    }
                                                 else  { 
                        				        g.setColor(255,255,255);
					       			g.drawString("Continue2play",63,32,Graphics.TOP | Graphics.LEFT);
                                                      }
						 }
                                         else  { 
                                                  if(selectno == 1)
                                                    {
                                       			    g.setColor(255,0,0);
							    g.drawString("Start2Play",63,32,Graphics.TOP | Graphics.LEFT);
                                                     }
                                                 else  { 
                                                               g.setColor(255,255,255);
                                                               g.drawString("Start2Play",63,32,Graphics.TOP | Graphics.LEFT);
                                                           }
                                                }

                                   }


				 // The other items sit at y 52, 72, 92, 112, 132 and 152, which are the selecty
				 // values for selectno 2 to 7.
				 if(selectno == 2)
					      {
						 g.setColor(255,0,0);
						 g.drawString("Game2play",63,52,Graphics.TOP | Graphics.LEFT);
					      }
				else  { 
                                     		g.setColor(255,255,255);
				                g.drawString("Game2play",63,52,Graphics.TOP | Graphics.LEFT);
					      }

				 if(selectno == 3)
					      {
						g.setColor(255,0,0);
                        		        g.drawString("How2play",63,72,Graphics.TOP | Graphics.LEFT);
					      }
                                 else { 
						g.setColor(255,255,255);
					 	g.drawString("How2play",63,72,Graphics.TOP | Graphics.LEFT);
                                      }


                                // The label shows the current sound setting, which scroll flips
                                // when item 4 is chosen.
                                if(soundMuted == 0)
                                  { 
                                        if(selectno == 4)
                                        	{
                                        		g.setColor(255,0,0);
							g.drawString("Sound(on)",63,92,Graphics.TOP | Graphics.LEFT);
					 	 	}
                                        else { 
						     g.setColor(255,255,255);
					 	     g.drawString("Sound(on)",63,92,Graphics.TOP | Graphics.LEFT);
                                             }
				  }
                                else    {
                                                 if(selectno == 4)
                                                    {
                                                       g.setColor(255,0,0);
                                                       g.drawString("Sound(off)",63,92,Graphics.TOP | Graphics.LEFT);
                                                    }
                                                 else 
						    { 
						    	 g.setColor(255,255,255);
					 		 g.drawString("Sound(off)",63,92,Graphics.TOP | Graphics.LEFT);
                                                    }
                                         }


				if(selectno == 5)
                                 {
                                       	g.setColor(255,0,0);
                                     	g.drawString("Top Score",63,112,Graphics.TOP | Graphics.LEFT);
                                  }
                                else  { 
                                                  g.setColor(255,255,255);
					 	  g.drawString("Top Score",63,112,Graphics.TOP | Graphics.LEFT);
                                        }


                                if(selectno == 6)
					   {
						g.setColor(255,0,0);
					 	g.drawString("About",63,132,Graphics.TOP | Graphics.LEFT);
					   }
                                else  { 
                                  			g.setColor(255,255,255);
					 		g.drawString("About",63,132,Graphics.TOP | Graphics.LEFT);
                                      }

                                if(selectno == 7)
                                     {
                                       		g.setColor(255,0,0);
                                     		g.drawString("Exit",63,152,Graphics.TOP | Graphics.LEFT);
                                     }
                                else { 
                                  		g.setColor(255,255,255);
					 	g.drawString("Exit",63,152,Graphics.TOP | Graphics.LEFT);
                                     }
                               	}
			else if(state==3)
                           	  {
					// Help text over two pages. UP and DOWN in keyPressed move helpPage between 0
					// and 1.
					g.drawImage(imgbg,0,0,Graphics.TOP | Graphics.LEFT);
					g.setColor(0xEF7A05);
					g.fillRect(2,2,172,204);
					g.setColor(255,255,0);
					g.drawRect(2,2,172,204);
					g.setColor(0,0,0);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

					if(helpPage==0)
						{
						g.setColor(0xFFFFFF);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
						g.drawString("Game2play ",screenWidth/2,5,Graphics.TOP | Graphics.HCENTER);
						g.drawString("Break all the World",10,25,Graphics.TOP | Graphics.LEFT);
						g.drawString("Records by playing the",10,40,Graphics.TOP | Graphics.LEFT);
						g.drawString("the Fastest 50 or Fastest",10,55,Graphics.TOP | Graphics.LEFT);
						g.drawString("100. Select the one you",10,70,Graphics.TOP | Graphics.LEFT);
						g.drawString("want to play. And without",10,85,Graphics.TOP | Graphics.LEFT);
						g.drawString("losing your wicket score",10,100,Graphics.TOP | Graphics.LEFT);
						g.drawString("Fastest 50 or 100 that",10,115,Graphics.TOP | Graphics.LEFT);
						g.drawString("you've selected. See the",10,130,Graphics.TOP | Graphics.LEFT);
						g.drawString("target of the ball where",10,145,Graphics.TOP | Graphics.LEFT);
						g.drawString("it's going to pitch and",10,160,Graphics.TOP | Graphics.LEFT);
						g.drawString("then time your shot by",10,175,Graphics.TOP | Graphics.LEFT);
						// Down arrow at the bottom of page 0, meaning more text follows.
						dg.fillTriangle(screenWidth/2,screenHeight-6,(screenWidth/2)-4,screenHeight-11,(screenWidth/2)+4,screenHeight-11,0xff000000);
					}
					else if(helpPage==1)
					  {		
						// Up arrow at the top of page 1, meaning earlier text exists.
						dg.fillTriangle(screenWidth/2,10,(screenWidth/2)-4,15,(screenWidth/2)+4,15,0xff000000);
						g.setColor(0xFFFFFF);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
						g.drawString("selecting the middle of",10,30,Graphics.TOP | Graphics.LEFT);
						g.drawString("the bat. Set the World",10,45,Graphics.TOP | Graphics.LEFT);
						g.drawString("Record by achieving your",10,60,Graphics.TOP | Graphics.LEFT);
						g.drawString("target in minimum balls.",10,75,Graphics.TOP | Graphics.LEFT);

					}
				}
				else if(state==4)
					 {
						g.drawImage(imgbg,0,0,Graphics.TOP | Graphics.LEFT);
						g.setColor(0xEF7A05);
						g.fillRect(2,2,172,204);
						g.setColor(255,255,0);
						g.drawRect(2,2,172,204);
						g.setColor(0xFFFFFF);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
						g.drawString("How2play ",screenWidth/2,15,Graphics.TOP | Graphics.HCENTER);
						g.drawString("Press FIRE to face the bowler.",5,30,Graphics.TOP | Graphics.LEFT);
						g.drawString("Press FIRE again to target",5,45,Graphics.TOP | Graphics.LEFT);
						g.drawString("the ball on your bat.",5,60,Graphics.TOP | Graphics.LEFT);
						g.drawString("Press FIRE again to play",5,75,Graphics.TOP | Graphics.LEFT);
						g.drawString("your shot.",5,90,Graphics.TOP | Graphics.LEFT);
						

					  }
				 else if(state==5)
                                                      {
							// Best-score page. Each store is read twice per paint, once for the
							// test and once for the text.
							g.drawImage(imgbg,0,0,Graphics.TOP | Graphics.LEFT);
							g.setColor(0xEF7A05);
							g.fillRect(30,45,118,122);
							g.setColor(255,255,0);
							g.drawRect(30,45,118,122);
							g.setColor(0xFFFFFF);
                          				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
							g.drawString("Fastest 50:",getWidth()/2,(getHeight()/2)-40,Graphics.TOP | Graphics.HCENTER);
							// 0 is what the reader returns for no record or an error, so it is
							// shown as "Not Yet Scored".
							if(HighScoreDisplayDB()>0)
								{
								g.drawString("In "+ HighScoreDisplayDB() +" Balls",getWidth()/2,(getHeight()/2)-20,Graphics.TOP | Graphics.HCENTER);
								}
							else  {
								g.drawString("Not Yet Scored",getWidth()/2,(getHeight()/2)-20,Graphics.TOP | Graphics.HCENTER);
							      }

							g.drawString("Fastest 100:",getWidth()/2,(getHeight()/2)+20,Graphics.TOP | Graphics.HCENTER);
							if(HighScoreDisplayDB100()>0)
								{
								g.drawString("In "+ HighScoreDisplayDB100() +" Balls",getWidth()/2,(getHeight()/2)+40,Graphics.TOP | Graphics.HCENTER);
								}
							else {
								g.drawString("Not Yet Scored",getWidth()/2,(getHeight()/2)+40,Graphics.TOP | Graphics.HCENTER);
							      }
																				
						      }



			    	else if(state==6)
                                            {
							// A static information page. FIRE on item 6 returns to the menu.
							g.drawImage(imgbg,0,0,Graphics.TOP | Graphics.LEFT);
							g.setColor(0xEF7A05);
							g.fillRect(2,2,172,204);
							g.setColor(255,255,0);
							g.drawRect(2,2,172,204);
							g.setColor(0xFFFFFF);
							g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
							g.drawString("About",screenWidth/2,40,Graphics.TOP | Graphics.HCENTER);
                          				g.drawString("Copyright \u00a9 Example Games Ltd. ",5,60,Graphics.TOP | Graphics.LEFT);
        	                                g.drawString("For any enquiries, send an",5,75,Graphics.TOP | Graphics.LEFT);
                	                        g.drawString("email to",5,90,Graphics.TOP | Graphics.LEFT);
                        	                g.drawString("support@examplegames.example",5,105,Graphics.TOP | Graphics.LEFT);
						g.drawString("Visit us at",5,120,Graphics.TOP | Graphics.LEFT);				 	
						g.drawString("www.examplegames.example",5,135,Graphics.TOP | Graphics.LEFT);				 	
					    }
			else if(state==7)
                                            {
                                                // Exit is done inside paint once scroll has set
                                                // state 7. The fire flag is left set.
                                                destroyApp(false);
                	                        notifyDestroyed();  

						
	                                    }

			else if(state==10)
					  {
						// gameend is cleared when a game starts or resumes. The menu then shows
						// "Continue2play" because game becomes 1 on the game canvas's first paint.
						if(gameend==1)
						  {
							gameend=0;
						  }
						// From here on the timer task sends ticks to GameCanvas.scroll, because
						// state is 10.
						display.setCurrent(gameCanvas);
					  }	
			 
			}		  
	/**
	 * Called on each timer tick. It handles up/down wrap-around, then at most one FIRE action
	 * through the else-if chain, then repaints.
	 */
	public void scroll()
		{
			 // Up from item 1 wraps to item 7 at y 152. Down from item 7 wraps to item 1 at y 32.
			 // Otherwise selecty moves 20 px per step.
			 if(up==1 && state==2 && selectno >1)
                                      {
                                        selectno=selectno-1;
                                        up=0;
					selecty = selecty - 20;

				      }
                          else if(up==1 &&state==2 &&selectno ==1)
                                       {
                                        selectno=7;
					up=0;
					selecty = 152;
                                       }

                    	     if(down==1&&state==2&&selectno<7)
                                        {
                                         selectno++;
					 down=0;
					 selecty = selecty +20;
					}
                           else if(down==1&&state==2&&selectno==7)
                                         {
                                          selectno=1;
					  down=0;
					  selecty = 32;
                                
					  }

			// fire stays set until a branch uses it. A FIRE pressed during loading is therefore
			// kept and moves to the menu on the first tick after the intro is drawn. The intro
			// sound stops here.
			if(fire==1&&introReady==5)
                           {
				state=2;
                                introReady=0;
                                fire=0;
                                if(soundMuted == 0)
                                        {
                                                try {
                                                        introSound.stop();
                                                    }
                                                catch(Exception exc){}
                                        }

                            }


                   else if(fire==1&&state==2&&selectno == 1)
                                {
                                 // The intro's next paint sees state 10 and switches the display
                                 // to the game canvas.
                                 state=10;
				 fire=0;
                                }


                   else if(fire==1&&state==2&&selectno == 2)
                                {
                                                  // Each page returns to the menu only when selectno
                                                  // matches it. selectno cannot change off the menu,
                                                  // because up and down are set only in state 2.
                                                  state=3;
				 		  fire=0;
                                }
                  else if(fire==1&&state==3&&selectno == 2)
                                    {
                                                   state=2;
                                                   fire=0;
                                     }
                   else if(fire == 1 && state == 2 && selectno == 3 )
                            {
				 		state = 4;
                                                fire=0;
                            }

		   else if(fire==1&&state==4&&selectno == 3)
                               {
				 state=2; fire=0;
                                }

       		   else if(fire==1&&state==2&&selectno == 4 && soundMuted == 0)
                               {   soundMuted = 1; fire=0;  }


                    else if(fire==1&&state==2&&selectno == 4 && soundMuted == 1)
                               {  soundMuted = 0;  fire=0;    }


                    else if(fire==1&&state==2&&selectno ==5 )
                               {
                                state=5;
                                fire=0;
                                }
                   else if(fire==1&&state==5&&selectno ==5 )
																{
                                state=2;
                                fire=0;
                                }


                    else if(fire==1&&state==2&&selectno ==6)
                                {
                                 state=6;
                                 fire=0;
                                }
		   else if(fire==1&&state==6&&selectno ==6)
                                {
                                 state=2;
                                 fire=0;
                                }

                  else if(fire==1&&state==2&&selectno ==7){  state=7; }
					// Repaints on every tick, so the menu redraws about ten times a second.
					repaint();
		}

		//key events
		public void keyPressed(int keyCode)
			{
			// Maps device keys to game actions so that arrow keys and joystick directions work
			// alike.
			int key=getGameAction(keyCode);
			switch(key)
				{
				case UP:
					// Keys only raise flags here; scroll acts on them at the next tick. up and
					// down are raised only on the menu (state 2), the one state where scroll
					// acts on them and clears them.
					if(up==0 && state==2)
						up=1;
				     // helpPage is kept between 0 and 1 whatever the number of presses.
				     if(state == 3)
					{
						helpPage = helpPage-1;
						if(helpPage <= 0)
						helpPage = 0;
					}
				     break;
				case DOWN:
					if(down==0 && state==2)
						down=1;
					if(state == 3)
					{
						helpPage = helpPage+1;
						if (helpPage >= 2)
						helpPage = 1;
					}
		
					break;


				case FIRE:
					if(fire==0)
						fire=1;
				     break;

				default:
					// The raw code -6, the left soft key on Nokia phones, also counts as FIRE on
					// these screens.
					if(keyCode==-6 && fire == 0)
						fire = 1;
					break;

				}
			}
	} //intro

	//sound
	public static Sound loadSound(MIDlet mid, String filename, byte [] soundBuffer) 
		 				{
		 				// Reads the resource in a single read of at most the buffer's 50 bytes and
		 				// copies exactly the bytes read into a new array for the Sound. A missing
		 				// resource or an empty one (read gives -1, so the array size is negative)
		 				// ends in the catch and returns null.
		 				try {
                                                         DataInputStream stream = new DataInputStream(mid.getClass().getResourceAsStream(filename));
                                                         byte [] buffer = new byte[stream.read(soundBuffer)];
                                                         System.arraycopy(soundBuffer, 0, buffer, 0, buffer.length);
                                                         Sound sound = new Sound(buffer, Sound.FORMAT_TONE);
                                                         stream.close();
                                                        return sound;
                                                     	}
							catch (Exception ex) 
			    				{  ex.printStackTrace(); return null;
                                             				}

		 				}

/**
 * Sound events need no handling here.
 */
public void soundStateChanged(Sound sound, int event) {
		}

/**
 * The tick task. It runs on the timer thread and sends each tick to the game canvas while state is
 * 10 and to the intro canvas otherwise.
 */
static class FieldMover extends TimerTask {
		 private final fifties owner;
		 FieldMover(fifties instance) {
		 owner = instance;
		 }
		 public void run() {
		 if (owner.state == 10) {
		 owner.gameCanvas.scroll ();
		 }
		 else  { 
		 owner.intro.scroll();
		 }
		 }
		}

/**
 * The game screen. Each paint draws the field and also moves the current delivery on one frame.
 * scroll only repaints, or pauses when the canvas is hidden, and keyPressed picks the target and
 * records the three FIRE presses of a delivery.
 */
public static class GameCanvas extends FullCanvas
 {
 
	private final fifties owner;
			 public GameCanvas(fifties instance) {
			 owner = instance;
			 owner.highscorecheck=true;
			 owner.highscoretext=false;

			 }
			public void paint(Graphics g)
			 {
				DirectGraphics dg = DirectUtils.getDirectGraphics(g);
				// The background is redrawn each frame, so everything after it is drawn fresh on
				// every paint.
				g.drawImage(owner.imgbg,0,0,Graphics.TOP | Graphics.LEFT);

   				// stage 1 means a target has been chosen and play is running. stage 0 shows the
   				// target choice.
   				if(owner.stage==1)
					{
					  g.setColor(0xFF0000);
					  // The red flight dot of a hit ball. It is moved off screen to -20 at the end
					  // of each delivery, and len 0 before the first hit draws nothing.
					  g.fillArc(owner.sx,owner.sy,owner.len,owner.len,0,360);
							  // Scoreboard slide: scount 0 starts it, sby rises 5 px a frame from
							  // -55 to 0 (11 frames), holds while scount counts 1 to 21, then
							  // rises back to -55. scount -1 then parks it until a delivery ends
							  // and sets scount 0 again.
							  if(owner.click==0 && owner.scount==0)
                                        				       {		owner.scount=1;		}
                                                        
		                                        if(owner.scount==1 && owner.sby<0 )
                                        		{
                        	                       		 owner.sby=owner.sby+5;
		                                        }
		                                        else if(owner.scount>=1 && owner.sby>=0&& owner.scount<=20)
                                                      {
                                                        owner.scount=owner.scount+1;
                                                      }
                                                     else if(owner.scount>=21 && owner.sby>-55)
                                                      {
                                                        owner.sby=owner.sby-5;
                                                      }
                                                    else if(owner.scount>=21 && owner.sby<= -55)
                                           				       owner.scount=-1;
						    g.drawImage(owner.scoreboard,owner.sbx,owner.sby,Graphics.TOP | Graphics.HCENTER);
						    g.setColor(255,255,255);
						    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
						    g.drawString("Runs: "+ owner.total,(owner.screenWidth)/2, owner.sby+5, Graphics.TOP | Graphics.HCENTER);
						    g.drawString("Balls: "+ owner.tballs,(owner.screenWidth)/2,owner.sby+20, Graphics.TOP | Graphics.HCENTER);
						      if(owner.tballs!=0)
							{
							g.drawString("Previous Ball:"+owner.lastBallRuns,(owner.screenWidth)/2, owner.sby+35, Graphics.TOP | Graphics.HCENTER);
							}
						// scoreTimer counts up one per frame after a scored delivery ends. From 1
						// it reaches 20 after 19 frames, and only then is the target checked, so
						// the last ball's result shows on the scoreboard first.
						if(owner.scoreTimer>=1 && owner.bold==0)
							{
							owner.scoreTimer++;
							if(owner.scoreTimer>=20)
							   {
							owner.scoreTimer=0;
							// targetRuns is 50 or 100. A final boundary can take total past
							// it, hence >=.
							if(owner.targetRuns==50 && owner.total>=50 || owner.targetRuns==100 && owner.total>=100)
							      {
							       owner.gameend=1;				 
								owner.End();
							      return;
							      }
						 	   }

			// Runs are settled one frame after a delivery ends. The end-of-animation code sets
			// lastBallRuns to 1 as a "bat met ball" flag and sets scoreTimer to 1. The increment
			// above makes scoreTimer 2, and this block then swaps the flag for the real run value
			// and adds it to total exactly once. A delivery that ended with lastBallRuns 0 adds
			// nothing.
			if (owner.lastBallRuns != 0 && owner.scoreTimer == 2)
				{				// runs depend on where the ball meets the bat
				// bally is the frozen timing marker from the first shot press. For example, a
				// freeze at 125 gives 2 runs, and 142 or more goes to the coin toss. bally only
				// moves while a delivery runs with shot 0, so it still holds that value here.
				if(owner.bally>=106 && owner.bally<=118) {owner.lastBallRuns = 1; }
				else if(owner.bally>=119 && owner.bally<=130) {owner.lastBallRuns = 2;}
				else if(owner.bally>=131 && owner.bally<=141) {owner.lastBallRuns = 3;}
				else if(owner.bally>=142)
				   {
					owner.nRandom = new Random();
					// nextInt % 2 gives -1, 0 or 1, so after taking the absolute value coin is 0
					// or 1. Coin 1 gives four. Coin 0 gives six only when od is 0; shots that
					// passed through the od=1 range get four instead.
					owner.coin = (owner.nRandom.nextInt() % 2);
					if (owner.coin < 0) owner.coin = -owner.coin;
					if (owner.coin == 1) { owner.lastBallRuns = 4; }
					else
						{
						if(owner.od==0)
							{
							if(owner.soundMuted == 0)
							  {
							 try {owner.sixSound.play(1); }
							 catch (Exception exc) {}
							  }
							 owner.lastBallRuns = 6;}
						else  {  owner.lastBallRuns = 4; }
				      	    }
				   }
	  		owner.total = owner.total + owner.lastBallRuns;
					}
							}
			// Between deliveries: batsman at rest, bowler standing at the top of the run-up and
			// the next pitch spot blinking.
			if(owner.click == 0)
				 {
					g.drawImage(owner.alphabat,54,72,Graphics.TOP | Graphics.LEFT);
			
					g.drawImage(owner.bowler[0],128,owner.bowlery,Graphics.TOP | Graphics.LEFT);
					// count 0 means a new delivery is due. The spot is the absolute value of
					// nextInt % 12, so 0 to 11, and the path starts at spot*8. ballspd is the
					// absolute value of nextInt % 5 plus 2, so 2 to 6.
					if(owner.count==0)
                                                            {
                                                             owner.mRandom = new Random();
                                                             owner.ranspot =(owner.mRandom.nextInt() % 12);
                                  	                     if(owner.ranspot < 0) { owner.ranspot = -owner.ranspot; }
					     
						    
							owner.ballIndex = owner.ranspot*8;
                            				owner.ballBase = owner.ballIndex;
							owner.ballspd = (owner.mRandom.nextInt() % 5);
                                                        if(owner.ballspd <= 0) { owner.ballspd = owner.ballspd * -1; }
							owner.ballspd = owner.ballspd + 2;
							}
	                               owner.count++;
				       			// Blink cycle: the spot box is yellow at count 1 and 2, black at 3
				       			// to 5, and count goes back to 1 after 6. count stays nonzero
				       			// here, so the spot does not change until the delivery ends.
				       			if(owner.count <3)
							 {	g.setColor(255,255,0); }
							else
								{
					       			g.setColor(0,0,0);
					       			if(owner.count>5)  owner.count=1;
							 	}
                                                        g.drawRect(owner.spotx[owner.ranspot],owner.spoty[owner.ranspot],owner.width[owner.ranspot],owner.height[owner.ranspot]);
				}
			else if(owner.click>=1)	{
                                      			if(owner.shot == 0 && owner.bold == 0)
								{
								// The marker steps by ballspd and wraps to 106 when it passes 152.
								// For example, at speed 4 a marker at 150 goes to 154, which is
								// over 152, so it wraps to 106.
								owner.bally = owner.bally + owner.ballspd;
                                                                if(owner.bally > 152) {owner.bally = 106;}
								}
							// The spot box stays visible until the ball is released at bcount 5.
							if(owner.bcount!=5){g.drawRect(owner.spotx[owner.ranspot],owner.spoty[owner.ranspot],owner.width[owner.ranspot],owner.height[owner.ranspot]);}
								// Run-up: bcount alternates 1 and 2, drawing the plain and
								// mirrored frame, and bowlery drops 3 px every second frame. From
								// 51 it passes 64 at 66 after five cycles, and then the release
								// frames 3, 4 and 5 follow.
								if(owner.bcount==1)
	                                        			{
		                                        		 g.drawImage(owner.bowler[2],128,owner.bowlery,Graphics.TOP | Graphics.LEFT);
									 owner.bcount=2;
                                                                               }
                                                    			else if(owner.bcount==2)
                                                                	{
                                                        			dg.drawImage(owner.bowler[2],128,owner.bowlery,Graphics.TOP | Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                                                         			owner.bowlery=owner.bowlery+3;
                                                         			if(owner.bowlery>64) {owner.bcount=3;}
                                                     			else {owner.bcount=1;}
                                                                	}
                                                else if(owner.bcount==3)
                                                       {
                                                        g.drawImage(owner.bowler[1],132 ,owner.bowlery,Graphics.TOP | Graphics.LEFT);
                                                        owner.bcount=4;
                                                       }
                                                else if(owner.bcount==4)
                                                       {
                                                        g.drawImage(owner.bowler[0],132 ,owner.bowlery,Graphics.TOP | Graphics.LEFT);
                                                        owner.bcount=5;
                                                       }
                                                 else if(owner.bcount==5)
                                                       {
                                                        g.drawImage(owner.bowler[0],128,owner.bowlery,Graphics.TOP | Graphics.LEFT);
				
                                                          // After release the ball moves one path point per
                                                          // frame. Points base+1 to base+6 are drawn, and
                                                          // base+7 and base+12 mark the stump check and the
                                                          // end of the delivery.
                                                          owner.ballIndex++;


                                                         if(owner.ballIndex < owner.ballBase + 7)
                                                            {
                                                              g.setColor(255,0,0);
                                                                g.fillArc(owner.bx[owner.ballIndex],owner.by[owner.ballIndex],4,4,0,360);
                                                            g.setColor(0,0,0);
                                                                g.fillArc(owner.bsx[owner.ballIndex],owner.bsy[owner.ballIndex],4,4,0,360);
                                                            }

                                                         // Spots 4, 7 and 10 lead to the stumps. Reaching
                                                         // point base+7 with stroke 0 sets out. Otherwise,
                                                         // once shot is 2, a coin of 0 sets out.
                                                         if(owner.ballIndex == owner.ballBase + 7 && owner.stroke == 0  &&
(owner.ranspot==4 || owner.ranspot==7 || owner.ranspot==10) )
                                                          {
                                                             owner.bold=1;
                                                          }
                                                         else if(owner.ballIndex == owner.ballBase + 7 && owner.shot == 2   &&
(owner.ranspot==4 || owner.ranspot==7 || owner.ranspot==10))
                                                           {
                                                              owner.nRandom = new Random();
                                                                      owner.coin = (owner.nRandom.nextInt() % 2);
                                                                      if(owner.coin < 0) owner.coin = -owner.coin;
                                                              if(owner.coin == 0){owner.bold=1;}
                                                           }
                                                         else if( owner.ballIndex == owner.ballBase + 12 && owner.shot !=2 && owner.bold != 1)
                                                             {
                                                              owner.click=0;
                              owner.count=0; owner.bold = 0; owner.shot = 0;
                                       owner.bowlery=51;  owner.bcount=1; owner.stroke=0;owner.scount=0;
                                          owner.lastBallRuns = 0;
                                                                }
                                                 	}
	                                        // Once the shot is played after release, count drives
	                                        // the batsman animation. A connected stroke moves
	                                        // ballIndex to base+12, so the ball leaves the drawn
	                                        // path.
	                                        if(owner.shot == 2 && owner.bcount == 5 ) 
							{
                                                         	if(owner.stroke==1 )
                                                          	{
					                                owner.ballIndex = owner.ballBase + 12;
                                                                }
							owner.count++;
							}
					   	// Batsman animation by count: 0 to 2 stance, 3 to 5 swing. At count 5 the
					   	// count jumps to the start of a follow-through range chosen by spot, and
					   	// for spots 7, 8 and 10 also by bally against 83.
					   	if(owner.count < 3)
							{
              						g.drawImage(owner.img[0],owner.manx[0],owner.many[0],Graphics.TOP | Graphics.LEFT);

							}
                   		else if(owner.count >= 3 && owner.count<6)
					   {
                                    			g.drawImage(owner.img[1],owner.manx[1],owner.many[1],Graphics.TOP | Graphics.LEFT);
					   		owner.od=0;

				       			// Jump table: spots 0, 1, 3 and 4 go to 70, spots 2 and 5 to 80,
				       			// spot 6 to 30, spot 9 to 60, and spot 11 to 40. Spots 7, 8 and 10
				       			// go to 10 or 20, 50 or 40, and 20 or 40. The range reached
				       			// decides whether the delivery can score.
				       			if(owner.count==5)
						   		{
					   			// The bat sound plays only for a connected stroke.
					   			if(owner.soundMuted==0 && owner.stroke==1)
				   		   			{
					   			try {
									owner.clickSound.play(1);
					 			   }
					    			catch(Exception exc){}
							   		}

						   		if(owner.ranspot==0)
				   				{
									owner.count = 70;
				   				}
						   		else if(owner.ranspot==1)
						   			{
									owner.count = 70;
						   			}
                                   				else if(owner.ranspot==2)
						   				{
										owner.count = 80;
						   				}
								 else if(owner.ranspot==3)
						   			{
									owner.count = 70;
						   			}
								else if(owner.ranspot==4)
						   			{
									owner.count = 70;
						   			}
								else if(owner.ranspot==5)
					   				{
									owner.count = 80;
					   				}
							   	else if(owner.ranspot==6)
							   		{
						   			owner.count = 30;
							   		}
								else if(owner.ranspot==7 && owner.bally<=83)
						   			{
										owner.count = 10;
						   			}
								else if(owner.ranspot==7 && owner.bally>83)
						   			{
		   								owner.count = 20;
						   			}
								else if(owner.ranspot==8 && owner.bally<=83)
						   			{
								 		owner.count = 50;
						   			}
								else if(owner.ranspot==8 && owner.bally>83)
						   			{
									owner.count = 40;
						   			}
						   		else if(owner.ranspot==9)
						   			{
									owner.count = 60;
						   			}
						   		else if(owner.ranspot==10 && owner.bally<=83)
						   			{
									owner.count = 20;
						   			}
								else if(owner.ranspot==10 && owner.bally>83)
								   	{
					   				owner.count = 40;
							   		}
							else if(owner.ranspot==11)
								{
								owner.count = 40;
							 	}
								}
						}
                   		else if(owner.count>=10&&owner.count<15)
							{
						// In each range the flight dot is drawn large and near for the first
						// frames and smaller and further away after that, but only for a connected
						// stroke with the batsman not out.
						if(owner.count<11 && owner.bold==0 && owner.stroke==1)
							{
								owner.sx=136;owner.sy=114;owner.len=5;
							}
						else if(owner.count>=11 && owner.bold==0 && owner.stroke==1)
							{
								owner.sx=150;owner.sy=103;owner.len=3;
							}
                                  		 	      g.drawImage(owner.img[2],owner.manx[2],owner.many[2],Graphics.TOP | Graphics.LEFT);

                                    				if(owner.count==14)
							   {
									// End of this range. click 0 lets a new spot be picked, scount
									// 0 slides the scoreboard in again, and scoreTimer 1 starts
									// the run settlement. lastBallRuns is left at 0 here, so this
									// range never scores.
									owner.scount =0;
                                                         		owner.count = 0; owner.shot = 0;
									owner.bowlery = 51; owner.click = 0;
									owner.bcount = 1;
									owner.scoreTimer = 1;
									owner.lastBallRuns = 0;
									owner.sx=-20; owner.sy=-20;owner.stroke=0;
							   }
							}
	                		else if(owner.count>=20&&owner.count<25)
                                                	{
							// Range 20 to 24 ends a scoring delivery.
							if(owner.count<22 && owner.bold==0 && owner.stroke==1)
							{
								owner.sx=106;owner.sy=66;owner.len=5;
							}
							else if(owner.count>=22 && owner.bold==0 && owner.stroke==1)
							{
								owner.sx=106;owner.sy=29;owner.len=3;
							}
							      // Example: at spot 7 with bally over 83 the count jumps to 20,
							      // and at count 24 a connected stroke leaves lastBallRuns 1 for
							      // settlement in the next frame.
							      g.drawImage(owner.img[3],owner.manx[3],owner.many[3],Graphics.TOP | Graphics.LEFT);

                                    			      if(owner.count==24) 
								{
			   						owner.scount =0;  owner.count = 0;
			   						owner.shot = 0;   owner.bowlery = 51;
				   					owner.click = 0;  owner.bcount = 1;
				   					owner.scoreTimer = 1;
				   					owner.sx=-20; owner.sy=-20;
				   					// lastBallRuns 1 only marks that the bat met the ball; the real
				   					// runs replace it when scoreTimer reaches 2.
				   					if(owner.stroke == 1) { owner.lastBallRuns = 1; owner.stroke=0; }
				   					else if(owner.stroke == 0) { owner.lastBallRuns = 0; }
						       		 	}
                                              		}
                                 	else if(owner.count>=30&&owner.count<32)
                                            		{
						      // Range 30 to 31 only shows a frame, and then the count runs on into
						      // 32 to 36. Spot 6 takes seven frames from 30 to 36 before it can
						      // score.
						      g.drawImage(owner.img[2],owner.manx[2],owner.many[2],Graphics.TOP | Graphics.LEFT);
                                            		}
                                 	else if(owner.count>=32&&owner.count<37)
                                          		{
							if(owner.count<34 && owner.bold==0 && owner.stroke==1)
                                                        	{
                                                                owner.sx=86;owner.sy=66;owner.len=5;
								}
                                                        else if(owner.count>=34 && owner.bold==0 && owner.stroke==1)
                                                        	{
                                                                owner.sx=86;owner.sy=36;owner.len=3;
								}
	                                 			 g.drawImage(owner.img[4],owner.manx[4],owner.many[4],Graphics.TOP | Graphics.LEFT);

						      		if(owner.count==36)             
								{
			   						owner.count = 0; owner.scount =0;
			   						owner.shot = 0; owner.bowlery = 51;
			   						owner.click = 0; owner.bcount = 1;
			   						owner.scoreTimer = 1;
			   						owner.sx=-20; owner.sy=-20;
			   						if(owner.stroke == 1) { owner.lastBallRuns = 1; owner.stroke=0; }
			   						else if (owner.stroke == 0) { owner.lastBallRuns = 0; }
                                         					}

                                                    
					      			}
                                  	else if(owner.count>=40&&owner.count<42)
                                             		{
							// od 1 marks shots through this range, so a marker at 142 or more
							// scores four, never six. The swing frames set od back to 0 on every
							// delivery.
							owner.od=1;
							g.drawImage(owner.img[5],owner.manx[5],owner.many[5],Graphics.TOP | Graphics.LEFT);
                                             		}
                                   	else if(owner.count>=42&&owner.count<47)
                                               		{
							if(owner.count<45 && owner.bold==0 && owner.stroke==1)
                                                		{
									owner.sx=139;owner.sy=66;owner.len=5;
                                                		}
                                                     else if(owner.count>=45 && owner.bold==0 && owner.stroke==1)
                                                		{
									owner.sx=159;owner.sy=45;owner.len=3;
                                                		}
								      // Range 42 to 46 follows 40 to 41 and ends a scoring
								      // delivery.
								      g.drawImage(owner.img[6],owner.manx[6],owner.many[6],Graphics.TOP | Graphics.LEFT);

                                          			if(owner.count==46)           
                                                 		{
				           					owner.count=0;
				           					owner.shot=0;
				           				owner.scount =0; owner.bowlery=51;
				           					owner.click=0;
				           					owner.bcount=1;
                                         					owner.scoreTimer = 1;
				           					owner.sx=-20; owner.sy=-20;
				           					if(owner.stroke== 1) { owner.lastBallRuns = 1; owner.stroke=0; }
				           					else if(owner.stroke == 0){ owner.lastBallRuns = 0; }
                                               				}
                                        		}
                                 	else if(owner.count>=50&&owner.count<55)
                                      			{
							// Range 50 to 54 draws the ball's flight but gives no runs.
							if(owner.count<53 && owner.bold==0 && owner.stroke==1)
                                                		{
									owner.sx=136;owner.sy=114;owner.len=4;
                                                		}
                                             		else if(owner.count>=53 && owner.bold==0 && owner.stroke==1)
                                                		{
									owner.sx=150;owner.sy=103;owner.len=2;
                                                		}
                                			      g.drawImage(owner.img[5],owner.manx[5],owner.many[5],Graphics.TOP | Graphics.LEFT);

                                    				if(owner.count==54)              
                                        				{
				   						owner.count = 0;
				   						owner.shot = 0;
				   						owner.scount =0; owner.bowlery = 51;
				   						owner.click = 0;
				   						owner.bcount = 1;
				   						// scoreTimer starts at 2 here, so the next increment gives
				   						// 3 and the settlement at 2 is skipped. With lastBallRuns 0
				   						// as well, this range never scores.
				   						owner.scoreTimer = 2;
				   						owner.lastBallRuns = 0;
										owner.sx=-20; owner.sy=-20;owner.stroke=0;
                                           				}
                                      			}
                              		else if(owner.count>=60&&owner.count<68)
					   		{
								// Range 60 to 67 ends a scoring delivery and is reached from spot
								// 9.
								if(owner.count<64 && owner.bold==0 && owner.stroke==1)
									{
									owner.sx=26;owner.sy=79;owner.len=4;
									}
								else if(owner.count>=64 && owner.bold==0 && owner.stroke==1)
									{
									owner.sx=3;owner.sy=51;owner.len=2;
									}    	
                                          			g.drawImage(owner.img[7],owner.manx[7],owner.many[7],Graphics.TOP | Graphics.LEFT);

                                     				if(owner.count==67)            
						   				{
				   						owner.count=0; owner.scount=0;
										owner.shot=0; owner.bowlery= 51;
										owner.click=0; owner.bcount=1;
									        owner.scoreTimer=1;
										owner.sx=-20; owner.sy=-20;
										if(owner.stroke==1) { owner.lastBallRuns = 1; owner.stroke=0; }
				   						else if(owner.stroke == 0){ owner.lastBallRuns = 0; }	
						   				}

                              			   	}
                               	else if(owner.count>=70&&owner.count<77)
                                       		{
							// Range 70 to 76 is reached from spots 0, 1, 3 and 4 and ends a
							// scoring delivery.
							if(owner.count<74 && owner.bold==0 && owner.stroke==1)
								{
								owner.sx=12;owner.sy=68;owner.len=4;
								}
							else if(owner.count>=74 && owner.bold==0 && owner.stroke==1)
								{
								owner.sx=1;owner.sy=58;owner.len=2;
							   	}
                                          			g.drawImage(owner.img[8],owner.manx[8],owner.many[8],Graphics.TOP | Graphics.LEFT);

                                     				if(owner.count==76)            
                                         				{
				   						owner.count=0;owner.shot=0;
				   						owner.scount =0; owner.bowlery= 51;
				   						owner.click=0;
				   						owner.bcount=1;
					   					owner.scoreTimer=1;
				   						owner.sx=-20; owner.sy=-20;
				   						if(owner.stroke==1) { owner.lastBallRuns = 1;  owner.stroke=0;}
				   						else if(owner.stroke == 0){owner.lastBallRuns = 0;}
                                           				}
                           				}
                               	else if(owner.count>=80&&owner.count<85)
					   		{
							// Range 80 to 84 is reached from spots 2 and 5 and ends a scoring
							// delivery.
							if(owner.count<83 && owner.bold==0 && owner.stroke==1)
                                                 	{
								owner.sx=146;owner.sy=77;owner.len=4;
                                                 	}
                                              		else if(owner.count>=83 && owner.bold==0 && owner.stroke==1)
                                                 	{owner.sx=166;owner.sy=41;owner.len=2;
							 	}
                                  				g.drawImage(owner.img[10],owner.manx[10],owner.many[10],Graphics.TOP | Graphics.LEFT);

                                    				if(owner.count==84)             
                                        				{
				   						owner.count = 0;
				   						owner.shot = 0;
				   						owner.scount =0; owner.bowlery = 51;
				   						owner.click = 0;
				   						owner.bcount = 1;
				   						owner.scoreTimer = 1;
				   						owner.sx=-20; owner.sy=-20;
				   						if(owner.stroke == 1) { owner.lastBallRuns = 1; owner.stroke=0; }
				   						else if(owner.stroke == 0) { owner.lastBallRuns = 0; }
                                           					}
                            					}            	
					// The ball image beside the bat at y bally is the timing marker that the
					// player freezes with the first shot press.
					g.drawImage(owner.bat1,3,78,Graphics.TOP | Graphics.LEFT);
					g.drawImage(owner.ball,6,owner.bally,Graphics.TOP | Graphics.LEFT);
					}
			// When out (bold 1), the out image stays up for a few frames: the out sound plays at
			// outTimer 2 and the game ends at outTimer 10. resetVariables clears outTimer.
			if(owner.bold==0)
				g.drawImage(owner.stump,76,139,Graphics.TOP | Graphics.LEFT);
			else if(owner.bold==1)
			{
				 // The out image replaces the stumps for as long as bold is 1, which lasts until
				 // End.
				 g.drawImage(owner.out,72,130,Graphics.TOP | Graphics.LEFT);
				owner.outTimer++;
				if(owner.outTimer==2)
						    {
						      if(owner.soundMuted==0)
							  {
							    try {owner.outSound.play(1); }
							    catch (Exception exc) {}
							  }
						      }
				else if(owner.outTimer>=10)
	                                    {
					// gameend 1 makes the menu show "Play Again" once the player leaves the
					// results screen.
					owner.gameend=1;
				      	owner.End();
				      	return;
	                                    }
			}
			// The FIRE prompt shows only between deliveries while the target has not yet been
			// reached.
			if((owner.targetRuns==50 && owner.total<50 || owner.targetRuns==100 && owner.total<100)&&owner.click==0)
                                {
                                g.setColor(0,0,0);
                                g.fillRect(0,owner.screenHeight-18,owner.screenWidth,18);
                                g.setColor(255,255,255);
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                                g.drawString("Press 'FIRE' to continue",owner.screenWidth/2,owner.screenHeight-15,Graphics.TOP | Graphics.HCENTER);
                                }

			}
			 else if(owner.stage==0)
				{
				  	// Target choice panel. count and scount are held at 0 every frame, so the
				  	// first delivery picks a new spot and slides the scoreboard in.
				  	g.setColor(0xEF7A05);
	   				g.fillRect(30,45,118,122);
	   				g.setColor(255,255,0);
	   				g.drawRect(30,45,118,122);
	   				g.drawLine(30,(owner.screenHeight/2)-30,148,(owner.screenHeight/2)-30);
	   				owner.count=0; owner.scount=0;
                   			g.setColor(255,255,255);
	                      		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                       			g.drawString("Select Game",owner.screenWidth/2,(owner.screenHeight/2)-50,Graphics.TOP | Graphics.HCENTER);
			        	g.drawString("Press LEFT",owner.screenWidth/2,(owner.screenHeight/2)-15,Graphics.TOP | Graphics.HCENTER);
			    		g.drawString("Fastest 50",owner.screenWidth/2,(owner.screenHeight/2),Graphics.TOP | Graphics.HCENTER);
			    		g.drawString("Press RIGHT",owner.screenWidth/2,(owner.screenHeight/2)+30,Graphics.TOP | Graphics.HCENTER);
			    		g.drawString("Fastest 100",owner.screenWidth/2,(owner.screenHeight/2)+45,Graphics.TOP | Graphics.HCENTER);
			    	}

			 // The pause banner is drawn over the frame. While paused, scroll stops repainting, so
			 // this frame stays on screen.
			 if(owner.checkPause == true)
				 {
                                    		g.setColor(0);
		                                g.fillRect(0,(owner.screenHeight/2)+13,owner.screenWidth,15);
                                    		g.setColor(255,255,255);
                               	    		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                                            	g.drawString("Game Paused",owner.screenWidth/2,(owner.screenHeight/2)+15,Graphics.TOP | Graphics.HCENTER);
					}
				// Any paint of this canvas sets game to 1, which makes the menu offer
				// "Continue2play". The results screen sets it back to 0.
				owner.game = 1;
			}
			/**
			 * Called on each tick while state is 10.
			 */
			public void scroll(){
				 
				   // If the canvas is hidden while a game is running, for example by a system
				   // screen, play is paused. The right soft key resumes it.
				   if(!isShown()&& owner.game == 1)
	                                {
						// Stops the game
        	              		owner.checkPause = true;
                        		}
				   else  if(owner.checkPause == false) 
                                       {
				// Repainting is the only thing that moves play forward, because paint advances the
				// delivery.
				repaint();
				}
			}//scroll
			public void keyPressed(int keyCode)
				{
				// Maps key codes to game actions. Raw soft-key codes are handled in the default
				// case.
				int key=getGameAction(keyCode);
				switch(key)
				{
				case UP:
				case DOWN:
					break;
				// LEFT picks the 50-run target and RIGHT the 100-run target. Both work only before
				// play starts and while not paused.
				case LEFT:
					if(owner.stage == 0 && owner.checkPause == false)
					   {
					    owner.stage = 1;
					    owner.targetRuns = 50;
					   }
					break;
				case RIGHT:
					if(owner.stage == 0 && owner.checkPause == false)
					   {
					    owner.stage = 1;
					    owner.targetRuns = 100;
					   }
					break;

				case FIRE:
					// A delivery takes three FIRE presses. The first starts it and counts a ball
					// in tballs, even if the batsman is later out. The second sets shot 1, which
					// freezes the marker. The third sets shot 2 and click 2, after which FIRE is
					// ignored until the delivery ends.
					if(owner.click == 0 && owner.bold == 0 && owner.checkPause == false)
				   	    {
						if(owner.targetRuns == 50 && owner.total < 50 || owner.targetRuns == 100 && owner.total < 100)
						   {
						    	owner.tballs++;
						    	owner.click = 1;
						    	owner.count = 0;
					    	   }
			    		    }
					else if(owner.click == 1 && owner.bold == 0 && owner.checkPause == false)
						{
						// count is reset on each press, so the swing animation starts from the
						// stance frame.
						owner.count = 0;
						if(owner.shot == 0) 
						   {
						    owner.shot = 1; 
						   }
						else if(owner.shot == 1) 
						   {	
						     owner.shot = 2; 
						     owner.click = 2;
						     // A stroke connects only when the ball is at path points base+2 to
						     // base+5. For example, spot 3 (base 24) connects at indices 26 to 29.
						     if(owner.bold == 0 && owner.ballIndex >= owner.ballBase + 2 && owner.ballIndex <= owner.ballBase + 5)
							{  owner.stroke = 1; }
						   }
						}
					break;	
				default:
					// The left soft key, -6, returns to the menu with all game fields kept, so
					// "Continue2play" resumes the same innings. The right soft key, -7, toggles
					// pause, and while paused every other key is ignored.
					if(keyCode == -6 && owner.checkPause == false)
						{
						 owner.state = 2;
		                       		 owner.display.setCurrent(owner.intro);
						 return;
						}
					else if(keyCode == -7 && owner.checkPause == true)
                                                {
                                                 owner.checkPause = false; repaint();
                                                }

                              		 else if(keyCode == -7 && owner.checkPause == false)
                                                {
                                                 owner.checkPause = true; repaint();
                                                }
					break;
				}
				}

	 }
 
 /**
  * Results screen built by End. Its constructor resets the menu and delivery fields but keeps
  * total, tballs, bold and targetRuns for this paint, and its keys clear them when returning to
  * the menu.
  */
 public static class Gameover extends FullCanvas
 {
			
			private final fifties owner;

																	 	
		public Gameover(fifties instance)
				{
				owner = instance;
				// game 0 stops the menu from offering to continue a finished innings.
				owner.game = 0;
				owner.PlayAgain();
				  
				 if(owner.soundMuted == 0)
					  {
					   try
						{
						owner.overSound.play(1);
						}
					    catch(Exception exc){}
					  }
				}
			public void paint(Graphics g)
				{
					g.setColor(0);
					g.fillRect(0,0,owner.screenWidth,owner.screenHeight);
					g.setColor(255,255,255);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					g.drawImage(owner.bg2,owner.screenWidth/2,0,Graphics.TOP | Graphics.HCENTER);
				// bold 1 shows the out screen. Otherwise the target was reached and the runs and
				// balls are shown.
				if(owner.bold == 1)
						{
							g.drawImage(owner.imggameover1,owner.screenWidth/2,31,Graphics.TOP | Graphics.HCENTER);
							g.drawString("You Are OUT!",owner.screenWidth/2,10,Graphics.TOP | Graphics.HCENTER);
						}
				else if(owner.bold == 0)
						{
							g.drawImage(owner.imggameover2,owner.screenWidth/2,31,Graphics.TOP | Graphics.HCENTER);
							g.drawString("You Scored "+ owner.total +" Runs",owner.screenWidth/2,5,Graphics.TOP | Graphics.HCENTER);
							g.drawString("In "+ owner.tballs +" Balls",owner.screenWidth/2,20,Graphics.TOP | Graphics.HCENTER);

							// Runs on the first paint only. A lower ball count is better, and a
							// stored 0 means no record yet. For example, with a stored 40 a finish
							// in 35 balls writes 35, and a finish in 45 writes nothing.
							if(owner.highscorecheck)
                                                                   {
                                                                    if(owner.targetRuns==50 && (owner.tballs<owner.HighScoreDisplayDB() || owner.HighScoreDisplayDB()==0))
                                                                      {
                                                                        owner.highscoretext=owner.HighScore(owner.tballs);
                                                                       }
                                                                    else if(owner.targetRuns==100 && (owner.tballs<owner.HighScoreDisplayDB100() || owner.HighScoreDisplayDB100()==0))
                                                                            {
                                                                             owner.highscoretext100=owner.HighScore100(owner.tballs);
                                                                       	     }
                                                                    owner.highscorecheck=false;                      
                                                             	    }
                   				
						}
				}
			public void keyPressed(int keyCode)
				{
				int key=getGameAction(keyCode);
				switch(key)
				{

				// Back to the menu. The innings totals and target are cleared here because
				// resetVariables leaves them for this screen.
				case FIRE:
					// state 2 makes the intro canvas draw the menu rather than the loading screen.
					owner.state = 2;
					owner.tballs = 0;
					owner.total = 0;
					owner.bold = 0;
					owner.targetRuns = 0;
			                owner.display.setCurrent(owner.intro);
					break;

				default:
					// The left soft key returns to the menu and clears the same fields as FIRE.
					if(keyCode == -6)
						{
						owner.state = 2;
						owner.tballs = 0;
						owner.total = 0;
						owner.bold = 0;
						owner.targetRuns = 0;
						owner.display.setCurrent(owner.intro);
		

						}
				}
				}
  }
	}
//-------------------------------End Main Class--------------------//
