/*
 * Shared static game state: screen-state codes, physics and layout constants, per-character offset
 * tables, one MediaPlayer for the background and five for effects, and small file-backed settings.
 * The sound methods create each player lazily and play only while setValue is true. stop releases
 * the five effect players and nulls them so the next play call rebuilds them, while BgStop only
 * pauses the background player. WriteSettings and ReadSettings store one string in an app-private
 * file named by the caller; both need an Activity as their Context.
 */
package com.bratetro.game.angrygirlsprog;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class M {
	public static final float gravity = 0.25f;
	public static final int GamePause = 4;
	public static final int GamePlay = 7;
	public static final int StoneNormal = 0;
	public static final int StoneFlip = 1;
	public static final int Villain1 = 0;
	public static final int Villain2 = 1;
	public static final int Villain3 = 2;
	public static final int Hero1 = 0;
	public static final int Hero2 = 1;
	public static final int GameHelp = 2;
	public static final int GameMenu = 1;
	public static final int GameLevSel = 3;
	public static final int GameSplash = 9;
	public static final int GameADD = 10;
	public static final int GameAbtUs = 11;
	public static final int GameHighScore = 12;
	public static final int GameOver = 5;
	public static final int GameComplete = 6;
	public static final int Going2GameOver = 14;
	public static final int Going2GameWin = 15;
	public static final int GameGoingComplete = 19;
	public static final int GAMELoading = 20;
	public static final int GameLogo = 0;
	public static final int GameStart = 17;
	public static final int GameWin = 18;
	public static final float mMaxX = 480.0f;
	public static final float mMaxY = 320.0f;
	/**
	 * Starts at 0, the same value as GameLogo; several code groups reuse small values (GameLogo,
	 * Villain1, Hero1 and StoneNormal are all 0), so compare a value only against its own group.
	 */
	public static int GameScreen = 0;
	public static final String MY_AD_UNIT_IDBD = "YOUR_AD_UNIT_ID_BD";
	public static final String MY_AD_UNIT_IDBU = "YOUR_AD_UNIT_ID_BU";
	public static final String MY_AD_UNIT_IDR = "YOUR_AD_UNIT_ID_R";
	public static final float PlrSpeed =0.082f;
	public static final String score = "score";
	public static final String MARKETLINK = "https://play.google.com/store/apps/developer?id=Example%20Studio";
	public static final String GoogleUrl = "https://market.android.com/details?id=";
	private static MediaPlayer mp = null, mpEffect = null, mpEffect2 = null,mpEffect3 = null, mpEffect4 = null, mpEffect5 = null;
	public static boolean setValue = true, BgsetValue = true, pause = false;
	public static float ScreenWidth;
	public static float ScreenHieght;
	
	/**
	 * Each of the three shot tables has 12 entries, so an index into them must stay in 0..11; the
	 * byte type limits every offset to -128..127.
	 */
	static byte userShotX[] = new byte[]{31,33,34,35,36,39,39,41,42,42,42,42};
	static byte userShotY[] = new byte[]{-17,-13,-7,-3,0,7,11,16,20,24,30,33};
	static byte OppShotX[] = new byte[]{-12,-13,-15,-17,-17,-19,-20,-21,-21,-21,-21,-21};

	/**
	 * The player tables have 2 entries and the enemy tables 3, the same counts as the Hero and
	 * Villain constants (0..1 and 0..2).
	 */
	static int[] PlayerEyeX=new int[]{7,3};
	static int[] PlayerEyeY=new int[]{2,-3};
	static int[] PlayerGunX=new int[]{15,15};
	static int[] PlayerGunY=new int[]{30,28};
	static int[] EnemeyEyeX=new int[]{-10,-5,0};
	static int[] EnemeyEyeY=new int[]{-15,-20,5};
	static int[] EnemeyGunX=new int[]{-10,-6,0};
	static int[] EnemeyGunY=new int[]{18,12,31};        
	
/**
 * Only players that are still null are created, so repeated calls keep existing ones; an exception
 * abandons the remaining creations silently and leaves those slots for the soundNPlay methods to
 * fill on demand.
 */
public static void loadSound(Context con) {
	try{
		if (mp== null) mp=MediaPlayer.create(con, R.drawable.bg);
		if (mpEffect== null) mpEffect=MediaPlayer.create(con, R.drawable.blast);
		if (mpEffect2== null) mpEffect2=MediaPlayer.create(con, R.drawable.hit);
		if (mpEffect3== null) mpEffect3=MediaPlayer.create(con, R.drawable.gameover);
		if (mpEffect4== null) mpEffect4=MediaPlayer.create(con, R.drawable.levelwin);
		if (mpEffect5== null) mpEffect5=MediaPlayer.create(con, R.drawable.click);
	}catch(Exception e) {
		
	}
}

/**
 * The resource j is used only while mp is still null; once a player exists, later calls restart
 * that same track whatever j they pass.
 */
public static void BGplay(Context con,int j) {
	try{
	if (setValue) {
		if (mp== null) {
			mp= MediaPlayer.create(con, j);
		}
		// Starting only when the player is idle keeps repeated calls from restarting the track,
		// and after BgStop's pause, start resumes from the paused position.
		if (!mp.isPlaying()) {
			if(j==R.color.com_facebook_picker_search_bar_background)
				
				;
			else 
			mp.setLooping(true);
			mp.start();
		}
	}

	 }catch (Exception e) {
	 }
}

/**
 * Pauses instead of releasing, so mp stays allocated and a later BGplay can resume it.
 */
public static void BgStop() {
	try{
		if (mp!=null) {
			mp.setLooping(false); 
			mp.pause();			
		}
	}
	catch (Exception e) {
	}
}

/**
 * The background player mp is not touched here; each effect player is nulled after release so that
 * no later call works on a released instance.
 */
public static void stop(Context e) {
	try{
		if (mpEffect!=null) {
			mpEffect.stop();
			mpEffect.release();
			mpEffect = null;			
		}
		if (mpEffect2!=null) {
			mpEffect2.stop();
			mpEffect2.release();
			mpEffect2 = null;			
		}
		
		if (mpEffect3!=null) {
			mpEffect3.stop();
			mpEffect3.release();
			mpEffect3 = null;			
		}
		
		if (mpEffect4!=null) {
			mpEffect4.stop();
			mpEffect4.release();
			mpEffect4 = null;			
		}
		if (mpEffect5!=null) {
			mpEffect5.stop();
			mpEffect5.release();
			mpEffect5 = null;			
		}
	}
	catch (Exception aExcep) {
	}
}

/**
 * Each soundNPlay method owns one slot: aSoundId is applied only when the slot is created, so
 * later calls replay the sound first loaded there, and a call made while that sound is still
 * playing is ignored instead of restarting it.
 */
public static void sound1Play(Context aContext, int aSoundId) {
	if (setValue) {
		try {
			if (mpEffect == null) {
				mpEffect = MediaPlayer.create(aContext, aSoundId);
			}
			if (!mpEffect.isPlaying()) {
				mpEffect.start();
			}
		}  catch (Exception e) {
			
		}
	}

}

public static void sound2Play(Context aContext, int aSoundId) {
	if (setValue) 
		try {

			if (mpEffect2 == null) {
				mpEffect2 = MediaPlayer.create(aContext, aSoundId);
			}
			if (!mpEffect2.isPlaying() && setValue) {
				mpEffect2.start();
			}

		}  catch(Exception e) {

		}


}

public static void sound3Play(Context aContext, int aSoundId) {
	if (setValue)
		try {

			if (mpEffect3 == null) {
				mpEffect3 = MediaPlayer.create(aContext, aSoundId);
			}
			if (!mpEffect3.isPlaying() && setValue) {
				mpEffect3.start();
			}

		}  catch(Exception e) {

		}


}

public static void sound4Play(Context aContext, int aSoundId) {
	if (setValue) 
		try {

			if (mpEffect4 == null) {
				mpEffect4 = MediaPlayer.create(aContext, aSoundId);
			}
			if (!mpEffect4.isPlaying() && setValue) {
				mpEffect4.start();
			}

		}  catch(Exception e) {

		}

}
public static void sound5Play(Context aContext, int aSoundId) {
	if (setValue) 
		try {

			if (mpEffect5 == null) {
				mpEffect5 = MediaPlayer.create(aContext, aSoundId);
			}
			if (!mpEffect5.isPlaying() && setValue) {
				mpEffect5.start();
			}
		}  catch(Exception e) {

		}
	
}
public static int topspeed=30,Normalspeed=10,intY=-100;


 /**
  * Mode 0 is Context.MODE_PRIVATE, which replaces any earlier contents instead of appending; a
  * non-Activity context makes the cast throw, and the catch below logs that.
  */
 public static void WriteSettings(Context context, String Settings, String data) {

     FileOutputStream fOut = null;
     OutputStreamWriter osw = null;

     try {
         fOut = ((Activity) context).openFileOutput(Settings,0);
         osw = new OutputStreamWriter(fOut); 
         osw.write(data);
         osw.flush();
     } catch(Exception e) {
         Log.d(e.toString(), "EWEEEEEEEEEEEEEEEEEEEEEE");
     } finally {
         // osw is closed before fOut so its buffered bytes reach the stream first.
         try {
             if (osw != null) osw.close();
             if (fOut != null) fOut.close(); 
         } catch (IOException e) {
             e.printStackTrace();
         }
     }
 } 

 /**
  * The context must be an Activity. Reads the whole file and decodes it with the platform default
  * charset; a missing file ends in the fallback below.
  */
 public static String ReadSettings(Context context, String Settings) {

     FileInputStream fIn = null;

     String data = null;
     byte[] inputBuffer1;

     try {
         fIn = ((Activity)context).openFileInput(Settings); 
         if ( fIn != null ) {
             // The buffer is sized from available(); an empty file gives an empty string, which is
             // not null and therefore skips the "0" fallback below.
             int available = fIn.available();
             inputBuffer1 = new byte[available];
             fIn.read(inputBuffer1);
             data = new String(inputBuffer1, 0, available);
           }

     } catch (Exception ex) {
         ex.printStackTrace();
     } finally {
         try {
			if (fIn!=null)fIn.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
     }
     // Nothing could be read: fall back to "0"
     if(data == null){
         data="0";
         return data;
         }
     else{
         return data;
         }
 } 
 
 
}
