/*
 * Loads every texture the game draws, restores the saved level, unlock count and high score, and
 * places stones, players and opponents for the current level. Sprite strips are cut into
 * equal-width frames, and each frame becomes a SimplePlane whose size is its pixel size divided by
 * M.mMaxX and M.mMaxY. The constructor must set mStart and root before init runs, because init
 * ends in GameReset and then ResetLevel, which both use root. On each frame, drawing is handed to
 * root, the visibility of two ad views on the Start activity is changed through Handlers, and the
 * thread sleeps so that frames are spaced about 33 ms apart.
 */
package com.bratetro.game.angrygirlsprog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Acts as the GLSurfaceView renderer and also holds the game's shared state, which root (built
 * with this instance) and M read and change.
 */
public class GameRenderer implements GLSurfaceView.Renderer {

	public String UserId;
	public String UserName;
	/**
	 * Used for assets, preferences and sound loading; the constructor casts it to Start, so any
	 * other Context type fails there with a ClassCastException.
	 */
	Context mContext;
	public boolean admobFlag;
	/**
	 * Scene group that receives this renderer when it is built; onDrawFrame hands all drawing to
	 * it, and GameReset writes its Stopcount.
	 */
	final Group root;
	Random mRand = new Random();
	float Oangle, Pangle;
	SimplePlane Img_Balloonlast[];
	/**
	 * Six rows of four animation frames, each row cut from its own strip image in init.
	 */
	SimplePlane Bomb[][];
	/**
	 * Four rows of four frames cut from the heart and lips strips under opo/.
	 */
	SimplePlane VillenObj[][];
	/**
	 * Sized in init for at most two players on the player's side, two stones and four opponents;
	 * ResetLevel fills only the first mNoUser players and the first mNoOpp opponents and stones
	 * for a level.
	 */
	Ball player[];
	Ball PlayerStone[];
	Ball OppStone[];
	Ball Opp[];
	/**
	 * A single thrown ball; GameReset zeroes its velocity and parks it at (-100, -100).
	 */
	ThroughBall sBall[];
	/************ End about Game *****************/
	SimplePlane Img_opoBody[], Img_OpoDie[], Img_OpoDieEye[],
			Img_userBody[];
	SimplePlane Img_Pause[], Img_Popup, Img_userStand2, Img_userStand, Img_userStand22,
			Img_userStandbg12, Img_userStandbg11, Img_userStandbg22,
			Img_userStandbg21, Img_userStandbg32, Img_userStandbg31,
			Img_GunBlast[];
	SimplePlane Img_oppLifeBarGreen, Img_playerLifeBarGreen,
			Img_oppLifeBarRed, Img_playerLifeBarRed;
	SimplePlane Img_oppStone, Img_oppStone1;
	SimplePlane mImgdot, Img_LevelClr[], Img_Congret[], Img_GameOver[];
	SimplePlane Img_CntBtn, Img_ReplayBtn, Img_NextBtn, Img_MenuBtn,
			Img_Touch2Play, ImgAboutUsTxt, ImgHighScore,
			ImgButtonONOff[];
	SimplePlane Img_Level, Img_Score, Img_LevelIcon, Img_ScoreIcon;
	SimplePlane[] ImgBoard, Img_PlayerTongue, Img_Textr, Img_opoEye, img_back, mImg_Button;
	boolean isOppChance, isPahadIntersect = false;
	int Count4all, PathDis;
	/**
	 * ResetLevel sets oppLife back to 3 on every level start; lifePlayer is not reset in the code
	 * shown here.
	 */
	int lifePlayer = 3, oppLife = 3;
	float mSpeed = 0;
	int DelayCnt = 0, mNoStone;
	int mMenuSel = 0;
	int blastCount = 0, TravelDis;
	boolean PowerTouched = false;
	int killVy = -20;
	int Counter = 0;
	int mTotalLengh = 0,side = 0;
	/**
	 * counterdd is set per level in ResetLevel, from 16 on level 1 up to 25 on level 9.
	 */
	int counter2, counter4, counter5 = 10, counterdd, StartCnt, Hscore;
	float blastx = 0, blasty = 0;
	public int mFbSel,mTwtSel;

	/**
	 * mStart and root are assigned before init because init finishes with GameReset, which reads
	 * root.Stopcount and, through ResetLevel, calls root.getHeight and root.getWidth.
	 */
	public GameRenderer(Context context) {
		mContext = context;
		mStart = (Start) mContext;
		root = new Group(this);
		init();
	}

	/**
	 * Everything runs inside one try block, so an exception at any step skips every later step,
	 * including the preference reads and GameReset, and the caught exception is dropped with no
	 * log.
	 */
	void init() {
		DelayCnt = 0;
		try {
			mTexLoading = new SimplePlane[3];
			mTexLoading[0] = add("loading0.png");
			mTexLoading[1] = add("loading1.png");
			mTexLoading[2] = add("loading2.png");
			this.mTex_facebook = add("facebook.png");
			this.mTex_Twitter = add("Twitter-icon.png");

			this.mTex_facebook2 = add("facebook2.png");
			this.mTex_Twitter2 = add("Twitter-icon_2.png");
			this.Img_Level = add("level.png");
			this.Img_Score = add("score.png");
			mTex_Logo = add("bratetro.png");
			mTexAdd = add("add.png");
			mTexSkip = add("skip.png");
			this.Img_BG = add("bg.png");
			this.Img_BG2 = add("bg2.jpg");
			this.Img_BG3 = add("bg3.png");

			Img_Dieblast = new SimplePlane[5];
			for (int i = 0; i < 5; i++)
				Img_Dieblast[i] = add("text_" + i + ".png");
			Img_TextFlip = new SimplePlane[5];
			for (int i = 0; i < 5; i++)
				Img_TextFlip[i] = add("ftext_" + i + ".png");

			// Each strip is cut into four equal columns: frame i starts at i*W/4 and is W/4 wide;
			// a 400 px strip gives frames at x = 0, 100, 200 and 300, each 100 px wide.
			Bitmap b = LoadImgfromAsset("sendil1.png");
			Bomb = new SimplePlane[6][];
			Bomb[0] = new SimplePlane[4];
			Bomb[1] = new SimplePlane[4];
			Bomb[2] = new SimplePlane[4];
			Bomb[3] = new SimplePlane[4];
			Bomb[4] = new SimplePlane[4];
			Bomb[5] = new SimplePlane[4];
			for (int i = 0; i < 4; i++) {
				Bomb[0][i] = addBitmap(Bitmap.createBitmap(b, i * b.getWidth()
						/ 4, 0, b.getWidth() / 4, b.getHeight(), null, true));
			}
			// The strip is recycled only after all four slices have been passed to addBitmap, and
			// before b is pointed at the next strip.
			b.recycle();
			b = LoadImgfromAsset("sendil2.png");
			for (int i = 0; i < 4; i++) {
				Bomb[1][i] = addBitmap(Bitmap.createBitmap(b, i * b.getWidth()
						/ 4, 0, b.getWidth() / 4, b.getHeight(), null, true));
			}
			b.recycle();
			b = LoadImgfromAsset("sendil3.png");
			for (int i = 0; i < 4; i++) {
				Bomb[2][i] = addBitmap(Bitmap.createBitmap(b, i * b.getWidth()
						/ 4, 0, b.getWidth() / 4, b.getHeight(), null, true));
			}
			b.recycle();
			b = LoadImgfromAsset("sendil4.png");
			for (int i = 0; i < 4; i++) {
				Bomb[3][i] = addBitmap(Bitmap.createBitmap(b, i * b.getWidth()
						/ 4, 0, b.getWidth() / 4, b.getHeight(), null, true));
			}
			b.recycle();
			b = LoadImgfromAsset("ston.png");
			for (int i = 0; i < 4; i++) {
				Bomb[4][i] = addBitmap(Bitmap.createBitmap(b, i * b.getWidth()
						/ 4, 0, b.getWidth() / 4, b.getHeight(), null, true));
			}
			b.recycle();
			b = LoadImgfromAsset("baloon.png");
			for (int i = 0; i < 4; i++) {
				Bomb[5][i] = addBitmap(Bitmap.createBitmap(b, i * b.getWidth()
						/ 4, 0, b.getWidth() / 4, b.getHeight(), null, true));
			}
			b.recycle();
			Img_Balloonlast = new SimplePlane[4];
			for (int i = 0; i < 4; i++) {
				// These are the assets named 0.png to 3.png at the top of the assets folder.
				Img_Balloonlast[i] = add(""+i+".png");
			}
			
			
			VillenObj = new SimplePlane[4][];
			VillenObj[0] = new SimplePlane[4];
			VillenObj[1] = new SimplePlane[4];
			VillenObj[2] = new SimplePlane[4];
			VillenObj[3] = new SimplePlane[4];
			b = LoadImgfromAsset("opo/heart0.png");
			for (int i = 0; i < 4; i++) {
				VillenObj[0][i] = addBitmap(Bitmap.createBitmap(b, i
						* b.getWidth() / 4, 0, b.getWidth() / 4, b.getHeight(),
						null, true));
			}
			b.recycle();
			b = LoadImgfromAsset("opo/heart1.png");
			for (int i = 0; i < 4; i++) {
				VillenObj[1][i] = addBitmap(Bitmap.createBitmap(b, i
						* b.getWidth() / 4, 0, b.getWidth() / 4, b.getHeight(),
						null, true));
			}
			b.recycle();

			b = LoadImgfromAsset("opo/lips.png");
			for (int i = 0; i < 4; i++) {
				VillenObj[2][i] = addBitmap(Bitmap.createBitmap(b, i
						* b.getWidth() / 4, 0, b.getWidth() / 4, b.getHeight(),
						null, true));
			}
			b.recycle();
			b = LoadImgfromAsset("opo/lips1.png");
			for (int i = 0; i < 4; i++) {
				VillenObj[3][i] = addBitmap(Bitmap.createBitmap(b, i
						* b.getWidth() / 4, 0, b.getWidth() / 4, b.getHeight(),
						null, true));
			}
			b.recycle();

			Img_opoBody = new SimplePlane[3];
			Img_opoBody[0] = add("opo/villain1.png");
			Img_opoBody[1] = add("opo/villain2.png");
			Img_opoBody[2] = add("opo/villain3.png");
			

			Img_OpoDie = new SimplePlane[3];
			// Death poses use fixed sizes given in units of 1/320 rather than the bitmap's own
			// pixel size; see addRotate.
			Img_OpoDie[0] = addRotate("opo/villain1.png", 53, 69);
			Img_OpoDie[1] = addRotate("opo/villain2.png", 61, 84);
			Img_OpoDie[2] = addRotate("opo/villain3.png", 43, 79);

			Img_OpoDieEye = new SimplePlane[4];

			Img_oppStone = add("opo/Ston2.png");
			// Decoded a second time because FlipHorizontal builds a new mirrored bitmap from its
			// input, so Img_oppStone1 is the left-right mirror of Img_oppStone.
			b = LoadImgfromAsset("opo/Ston2.png");
			b = FlipHorizontal(b);
			Img_oppStone1 = addBitmap(b);

			Img_userBody = new SimplePlane[2];
			Img_userBody[0] = add("user/Player1.png");
			Img_userBody[1] = add("user/Player2.png");
			Img_playerLifeBarGreen = add("user/playerlifebargreen.png");
			Img_playerLifeBarRed = add("user/playerlifebarred.png");

			Img_point = new SimplePlane[3];
			Img_point[0] = add("point_100.png");
			Img_point[1] = add("point_300.png");
			Img_point[2] = add("point_500.png");

			Img_oppLifeBarGreen = add("opo/opplifebargreen.png");
			Img_oppLifeBarRed = add("opo/opplifebarred.png");
			Img_userDie = new SimplePlane[2];

			Img_userDie[0] = addRotate("user/Player1.png", 52, 85);
			Img_userDie[1] = addRotate("user/Player2.png", 45, 73);

			Img_userStandbg11 = add("user/Stonbg111.png");
			Img_userStandbg12 = add("opo/Stonbg122.png");
			Img_userStandbg31 = add("user/Stonbg211.png");
			Img_userStandbg32 = add("opo/Stonbg222.png");
			Img_userStandbg21 = add("user/Stonbg311.png");
			Img_userStandbg22 = add("opo/Stonbg322.png");
			Img_userStand2 = add("user/Ston11.png");
			Img_userStand22 = add("opo/Ston22.png");

			Img_userStand = add("user/Ston1.png");

			Img_GunBlast = new SimplePlane[4];

			for (int i = 0; i < Img_GunBlast.length; i++)
				Img_GunBlast[i] = add("Gunblast/" + i + ".png");

			this.mImgdot = add("dot.png");

			// UI textures are loaded before the Ball objects and prefs are set up, but nothing
			// here depends on that order.
			LoadUiImages();

			// These array sizes set the upper limits for mNoUser (2) and mNoOpp and mNoStone (4)
			// that ResetLevel may use.
			player = new Ball[2];
			PlayerStone = new Ball[2];
			Opp = new Ball[4];
			OppStone = new Ball[4];

			player[0] = new Ball(0, 0, 0, 0);
			player[1] = new Ball(0, 0, 0, 0);
			PlayerStone[0] = new Ball(0, 0, 0, 0);
			PlayerStone[1] = new Ball(0, 0, 0, 0);
			Opp[0] = new Ball(0, 0, 0, 0);
			Opp[1] = new Ball(0, 0, 0, 0);
			Opp[2] = new Ball(0, 0, 0, 0);
			Opp[3] = new Ball(0, 0, 0, 0);
			OppStone[0] = new Ball(0, 0, 0, 0);
			OppStone[1] = new Ball(0, 0, 0, 0);
			OppStone[2] = new Ball(0, 0, 0, 0);
			OppStone[3] = new Ball(0, 0, 0, 0);

			sBall = new ThroughBall[1];
			sBall[0] = new ThroughBall();
			// All 200 dot positions start at (-100, -100); dot1x and dot1y are left at Java's
			// default of 0.
			dotx = new float[200];
			doty = new float[200];
			for (int i = 0; i < dotx.length; i++) {
				dotx[i] = -100;
				doty[i] = -100;
			}
			dot1x = new float[50];
			dot1y = new float[50];
			font();

			M.loadSound(mContext);
			// Preferences file "X" opened with mode 0, the private mode; each read uses the
			// current field value as its default.
			SharedPreferences prefs = mContext.getSharedPreferences("X", 0);
			SharedPreferences.Editor editor;
			editor = prefs.edit();
			/************************** about Game *********************/
			mLevel = prefs.getInt("Level", mLevel);
			UnlockNo = prefs.getInt("UnLock", UnlockNo);
			Hscore = prefs.getInt("HighScore", Hscore);
			// On a first run no keys exist, so mLevel stays 0, and this branch reads again with
			// defaults of 1, giving level 1 with one unlocked; if a 0 was actually stored, the
			// read returns 0 again and ResetLevel takes its default branch.
			if (mLevel == 0) {
				mLevel = prefs.getInt("Level", 1);
				UnlockNo = prefs.getInt("UnLock", 1);
			}

			// Must follow the preference reads, because ResetLevel chooses its layout by mLevel.
			GameReset();
			/******************************************/
			editor.commit();

		} catch (Exception e) {
		}
	}

	/**
	 * Each menu button array holds the label in slot 0 and the Button2.png background in slot 1,
	 * and every array decodes Button2.png separately; mImg_Button only gets slot 1.
	 */
	void LoadUiImages() {
		this.mTexMenuBg = add("menu.jpg");
		mTexSplash = add("splash.jpg");
		mImg_Button = new SimplePlane[2];
		mImg_Button[1] = add("Button2.png");
		mTexNewGame = new SimplePlane[2];
		mTexNewGame[0] = add("newgame.png");
		mTexNewGame[1] = add("Button2.png");
		mTexHelp = new SimplePlane[2];
		mTexHelp[0] = add("help.png");
		mTexHelp[1] = add("Button2.png");
		mTexHighScore = new SimplePlane[2];
		mTexHighScore[0] = add("highscore.png");
		mTexHighScore[1] = add("Button2.png");
		mTexMore = new SimplePlane[2];
		mTexMore[0] = add("moregames.png");
		mTexMore[1] = add("Button2.png");
		mTex_AbtUs = new SimplePlane[2];
		mTex_AbtUs[0] = add("aboutus.png");
		mTex_AbtUs[1] = add("Button2.png");
		mTexRateUsBtn = add("rateus.png");
		mTex_Cross = add("crossbutton.png");
		mTexhelpTxt = add("helptext.png");

		mTexLock = add("lock.png");
		mTexUnLock = add("unlock.png");

		mTexBack = add("back.png");
		mTexSound = new SimplePlane[2];
		mTexSound[0] = add("soundon.png");
		mTexSound[1] = add("soundoff.png");

		mTexPause = new SimplePlane[2];
		mTexPause[0] = add("pause.png");
		mTexPower1 = new SimplePlane[2];
		mTexPower1[0] = add("power1deselect.png");
		mTexPower1[1] = add("power1select.png");

		mTexPower2 = new SimplePlane[2];
		mTexPower2[0] = add("power2deselect.png");
		mTexPower2[1] = add("power2select.png");

		mTexPower3 = new SimplePlane[2];
		mTexPower3[0] = add("power3deselect.png");
		mTexPower3[1] = add("power3select.png");
		/********************** Game Screen *******************/
		Img_Popup = add("Popupbar.png");
		Img_LevelClr = new SimplePlane[2];
		Img_LevelClr[0] = add("nextlevel1.png");

		Img_Congret = new SimplePlane[2];
		Img_Congret[0] = add("congrat.png");

		Img_GameOver = new SimplePlane[2];
		Img_GameOver[0] = add("gameover.png");

		Img_Pause = new SimplePlane[2];
		Img_Pause[0] = add("pause_1.png");

		Img_LevelIcon = add("levelicon.png");
		Img_ScoreIcon = add("scoreicon.png");

		Img_CntBtn = add("playbtn.png");
		Img_ReplayBtn = add("retrybtn.png");
		Img_NextBtn = add("nextlevelbtn.png");
		Img_MenuBtn = add("menubtn.png");

		this.ImgButtonONOff = new SimplePlane[2];
		ImgButtonONOff[0] = (add("buttonon.png"));
		ImgButtonONOff[1] = (add("buttonoff.png"));

		this.Img_Touch2Play = add("TouchToplay.png");
		this.ImgAboutUsTxt = add("aboutustxt.png");
		this.ImgHighScore = add("high_score.png");

	}

	/**
	 * Both font strips are cut into ten equal columns, so glyph i is the slice starting at i*W/10;
	 * for a 500 px strip, glyph 3 starts at 150 and is 50 px wide.
	 */
	void font() {
		mTex_Font = new SimplePlane[10];
		mTex_Font1 = new SimplePlane[10];
		Bitmap b = LoadImgfromAsset("fontstrip.png");
		for (int i = 0; i < mTex_Font.length; i++) {
			mTex_Font[i] = addBitmap(Bitmap.createBitmap(b, i * b.getWidth()
					/ mTex_Font.length, 0, b.getWidth() / mTex_Font.length,
					b.getHeight(), null, true));
		}
		b = LoadImgfromAsset("fontstripscore.png");
		for (int i = 0; i < mTex_Font1.length; i++) {
			mTex_Font1[i] = addBitmap(Bitmap.createBitmap(b, i * b.getWidth()
					/ mTex_Font1.length, 0, b.getWidth() / mTex_Font1.length,
					b.getHeight(), null, true));
		}

	}

	boolean power2Collected = false, power3Collected = false;
	boolean Power2On, Power3On;
	/************************** about Game *********************/

	int points;
	float vx1;
	int setnewHit,SpeedLimit;
	/**
	 * mLevel starts at 0 so that init can tell when no saved level exists.
	 */
	int HitCouunt = 100,mLevel = 0,mScore=0,oppo = 1;

	/**
	 * Resets the per-run counters, puts the thrown ball and blast at negative coordinates, sets
	 * vx1 to the negative of M.Normalspeed, and then rebuilds the level layout through ResetLevel.
	 */
	void GameReset() {
		M.intY=0;
		Counter = 0;
		side = 0;
		Pangle = 90;
		mBack1X = 0;
		HitCouunt = 100;
		blastCount = 0;
		blastx=-500;
		blasty=-500;
		counter5=100;
		sBall[0].vx = sBall[0].vy = 0;
		sBall[0].x = sBall[0].y = -100;
		vx1 = -M.Normalspeed;
		root.Stopcount = 0;
		ResetLevel();
	}

	int ply = 1;
	int mNoUser = 0, mNoOpp = 0;
	int UnlockNo;
	int mBG;

	/**
	 * Works out half-extents of the stone, player and opponent sprites in root's units, puts
	 * PlayerStone[0] on the left, then sets this level's counts, counterdd, SpeedLimit and field
	 * length mTotalLengh, and places figures on stones.
	 */
	private void ResetLevel() {

		oppLife = 3;
		// Picks background 0, 1 or 2 at random on every reset.
		mBG = mRand.nextInt(3);
		// Each half-extent is root's conversion of half the plane's size; the placements below add
		// and subtract these values.
		float StoneDy = root.getHeight(Img_userStand.Height() / 2);
		float PlayerDy = root.getHeight(Img_userBody[0].Height() / 2);
		float PlayerDx = root.getWidth(Img_userBody[0].width() / 2);
		float oppdy = root.getHeight(Img_opoBody[0].Height() / 2);
		float oppdx = root.getWidth(Img_opoBody[0].width() / 2);

		float stonedx = root.getWidth(Img_oppStone.width() / 2);

		// x is half the stone width, so the stone's centre sits one half-width from x = 0; y is
		// M.mMaxY minus half the stone height.
		PlayerStone[0].set(0 + root.getWidth(Img_userStand.width() / 2),
				M.mMaxY - StoneDy, 0, 0, M.StoneNormal);

		switch (mLevel) {
		case 1:
			// ply and oppo are the last valid indices, count minus one; on level 4, mNoUser 1 and
			// mNoOpp 2 give ply 0 and oppo 1.
			mNoStone = mNoUser = mNoOpp = 1;
			ply = mNoUser - 1;
			oppo = mNoOpp - 1;
			counterdd = 16;
			SpeedLimit=19;
			mTotalLengh = 1200;

			// The player is stacked on the stone, with y lowered by the stone and player
			// half-heights less an 8-unit overlap; with stone y 300, StoneDy 20 and PlayerDy 30, y
			// = 300 - 42 = 258.
			player[0].set(PlayerStone[0].x, PlayerStone[0].y
					- (StoneDy + PlayerDy - 8), PlayerDx, PlayerDy, M.Hero1);

			// The first opponent stone is measured back from the field's far end: with mTotalLengh
			// 1200 and stonedx 30, x = 1170.
			OppStone[0].set(mTotalLengh - stonedx, M.mMaxY - StoneDy, 0, 0, M.StoneNormal);
			Opp[0].set(
					OppStone[0].x,
					OppStone[0].y 
							- (StoneDy + oppdy - 5), oppdx,
					oppdy, M.Villain1);

			break;
		case 2:
			mNoStone = mNoUser = mNoOpp = 1;
			ply = mNoUser - 1;
			oppo = mNoOpp - 1;
			counterdd = 20;
			SpeedLimit=24;
			mTotalLengh = 1300;
			
			player[0].set(PlayerStone[0].x, PlayerStone[0].y
					- (StoneDy + PlayerDy - 15), PlayerDx, PlayerDy, M.Hero2);

			OppStone[0].set(mTotalLengh - stonedx, M.mMaxY - StoneDy / 2, 0, 0, M.StoneNormal);
			Opp[0].set(
					OppStone[0].x,
					OppStone[0].y-(StoneDy + oppdy), oppdx,
					oppdy, M.Villain2);

			break;

		case 3:
			mNoStone = mNoUser = mNoOpp = 1;
			ply = mNoUser - 1;
			oppo = mNoOpp - 1;
			counterdd = 20;
			SpeedLimit=25;
			mTotalLengh = 1400;

			player[0].set(PlayerStone[0].x, PlayerStone[0].y
					- (StoneDy + PlayerDy - 8), PlayerDx, PlayerDy, M.Hero1);

			OppStone[0].set(mTotalLengh - stonedx, M.mMaxY - StoneDy, 0, 0, M.StoneNormal);
			Opp[0].set(
					OppStone[0].x,
					OppStone[0].y 
							- (StoneDy + oppdy), oppdx,
					oppdy, M.Villain3);

			break;
		case 4:
			mNoStone = 2;
			mNoUser = 1;
			mNoOpp = 2;

			ply = mNoUser - 1;
			oppo = mNoOpp - 1;
			counterdd = 20;
			SpeedLimit=26;
			mTotalLengh = 1500;
			player[0].set(PlayerStone[0].x, PlayerStone[0].y
					- (StoneDy + PlayerDy - 8), PlayerDx, PlayerDy, M.Hero1);

			OppStone[0].set(mTotalLengh - stonedx, M.mMaxY - StoneDy, 0, 0, M.StoneNormal);
			Opp[0].set(
					OppStone[0].x,
					OppStone[0].y 
							- (StoneDy + oppdy), oppdx,
					oppdy, M.Villain2);

			// The second stone's centre is 2*stonedx, one full stone width, to the left of the
			// first stone's centre.
			OppStone[1].set(mTotalLengh - 3 * stonedx, M.mMaxY - StoneDy / 2, 0, 0,
					M.StoneNormal);
			Opp[1].set(
					OppStone[1].x,
					OppStone[1].y 
							- (StoneDy + oppdy - 5), oppdx,
					oppdy, M.Villain1);

			break;
		case 5:
			mNoStone = mNoUser = mNoOpp = 2;
			ply = mNoUser - 1;
			oppo = mNoOpp - 1;
			counterdd = 22;
			SpeedLimit=27;
			mTotalLengh = 1600;

			// Two players share PlayerStone[0]: one moves left by 1.5 half-widths, the other right
			// by one half-width, and their vertical overlaps differ (10 and 14).
			player[0].set(
					PlayerStone[0].x -  3*PlayerDx / 2,
					PlayerStone[0].y
							 - (StoneDy + PlayerDy - 10), PlayerDx, PlayerDy,
					M.Hero2);

			player[1].set(
					PlayerStone[0].x  + PlayerDx, PlayerStone[0].y
							- (StoneDy + PlayerDy - 14), PlayerDx, PlayerDy,
					M.Hero1);
			OppStone[0].set(mTotalLengh - stonedx, M.mMaxY - StoneDy, 0, 0, M.StoneNormal);
			Opp[0].set(
					OppStone[0].x,
					OppStone[0].y
							- (StoneDy + oppdy), oppdx,
					oppdy, M.Villain2);

			OppStone[1].set(mTotalLengh - 3 * stonedx, M.mMaxY - StoneDy / 2, 0, 0,
					M.StoneNormal);
			Opp[1].set(
					OppStone[1].x,
					OppStone[1].y
							- (StoneDy + oppdy - 5), oppdx,
					oppdy, M.Villain3);

			break;

		case 6:
			mNoStone = 2;
			mNoUser = 1;
			mNoOpp = 2;

			ply = mNoUser - 1;
			oppo = mNoOpp - 1;
			counterdd = 22;
			SpeedLimit=28;						
			mTotalLengh = 1700;
			player[0].set(PlayerStone[0].x, PlayerStone[0].y
					- (StoneDy + PlayerDy - 10), PlayerDx, PlayerDy, M.Hero1);

			OppStone[0].set(mTotalLengh - stonedx, M.mMaxY - StoneDy, 0, 0, M.StoneNormal);
			Opp[0].set(
					OppStone[0].x,
					OppStone[0].y-(StoneDy + oppdy), oppdx,
					oppdy, M.Villain3);

			// Uses the M.StoneFlip kind and is shifted 10 left and 10 down from where a plain
			// 2*stonedx offset with a half-height lift would put it.
			OppStone[1].set(mTotalLengh - (2*stonedx) - 10, M.mMaxY - ((StoneDy / 2)-10), 0, 0,
					M.StoneFlip);
			Opp[1].set(
					OppStone[1].x,
					OppStone[1].y-(StoneDy + oppdy-5), oppdx,
					oppdy, M.Villain1);

			break;
		case 7:
			mNoStone =3;
			mNoUser = 2;
			mNoOpp = 3;

			ply = mNoUser - 1;
			oppo = mNoOpp - 1;
			counterdd = 24;
			SpeedLimit=30;						
			mTotalLengh = 1800;
			player[0].set(PlayerStone[0].x - (3 *  PlayerDx / 2 ), PlayerStone[0].y
					- (StoneDy + PlayerDy - 10), PlayerDx, PlayerDy, M.Hero2);
			player[1].set(
					PlayerStone[0].x  + PlayerDx , PlayerStone[0].y
							- (StoneDy + PlayerDy - 14), PlayerDx, PlayerDy,
					M.Hero1);
			// On levels 7 to 10, flipped stones are raised by only a quarter of the stone height,
			// while normal ones use the full StoneDy.
			OppStone[0].set(mTotalLengh - stonedx, M.mMaxY - StoneDy/4, 0, 0, M.StoneFlip);
			Opp[0].set(
					OppStone[0].x,
					OppStone[0].y-(StoneDy + oppdy), oppdx,
					oppdy, M.Villain3);

			OppStone[1].set(mTotalLengh - (3*stonedx) +10, M.mMaxY - StoneDy, 0, 0, M.StoneNormal);
			Opp[1].set(
					OppStone[1].x,
					OppStone[1].y-(StoneDy + oppdy-5), oppdx,
					oppdy, M.Villain2);
			OppStone[2].set(mTotalLengh - (4*stonedx) , M.mMaxY - StoneDy/4, 0, 0, M.StoneFlip);
			Opp[2].set(
					OppStone[2].x,
					OppStone[2].y - (StoneDy + oppdy-5), oppdx,
					oppdy, M.Villain1);
			break;
		case 8:
			mNoStone =3;
			mNoUser = 1;
			mNoOpp = 3;

			ply = mNoUser - 1;
			oppo = mNoOpp - 1;
			counterdd = 23;
			SpeedLimit=30;						
			mTotalLengh = 1800;
			player[0].set(PlayerStone[0].x, PlayerStone[0].y
					- (StoneDy + PlayerDy - 10), PlayerDx, PlayerDy, M.Hero1);
			OppStone[0].set(mTotalLengh - stonedx, M.mMaxY - StoneDy/4, 0, 0, M.StoneFlip);
			Opp[0].set(
					OppStone[0].x,
					OppStone[0].y-(StoneDy + oppdy), oppdx,
					oppdy, M.Villain3);

			OppStone[1].set(mTotalLengh - (3*stonedx) +10, M.mMaxY - StoneDy, 0, 0, M.StoneNormal);
			Opp[1].set(
					OppStone[1].x,
					OppStone[1].y-(StoneDy + oppdy-5), oppdx,
					oppdy, M.Villain2);
			OppStone[2].set(mTotalLengh - (4*stonedx) , M.mMaxY - StoneDy/4, 0, 0, M.StoneFlip);
			Opp[2].set(
					OppStone[2].x,
					OppStone[2].y - (StoneDy + oppdy-5), oppdx,
					oppdy, M.Villain1);
			break;

		case 9:
			mNoStone =4;
			mNoUser = 2;
			mNoOpp = 4;

			ply = mNoUser - 1;
			oppo = mNoOpp - 1;
			counterdd = 25;
			SpeedLimit=29;						
			mTotalLengh = 2200;
			player[0].set(PlayerStone[0].x - (3 *  PlayerDx / 2 ), PlayerStone[0].y
					- (StoneDy + PlayerDy - 10), PlayerDx, PlayerDy, M.Hero2);
			player[1].set(
					PlayerStone[0].x  + PlayerDx , PlayerStone[0].y
							- (StoneDy + PlayerDy - 14), PlayerDx, PlayerDy,
					M.Hero1);
			OppStone[0].set(mTotalLengh - stonedx, M.mMaxY - StoneDy/4, 0, 0, M.StoneFlip);
			Opp[0].set(
					OppStone[0].x,
					OppStone[0].y-(StoneDy + oppdy), oppdx,
					oppdy, M.Villain3);

			OppStone[1].set(mTotalLengh - (3*stonedx) +10, M.mMaxY - StoneDy, 0, 0, M.StoneNormal);
			Opp[1].set(
					OppStone[1].x,
					OppStone[1].y-(StoneDy + oppdy), oppdx,
					oppdy, M.Villain2);
			OppStone[2].set(mTotalLengh - (4*stonedx) , M.mMaxY - StoneDy/4, 0, 0, M.StoneFlip);
			Opp[2].set(
					OppStone[2].x,
					OppStone[2].y - (StoneDy + oppdy-5), oppdx,
					oppdy, M.Villain2);
			// The fourth stone sits 6*stonedx back from the far end, three stone widths, and its
			// opponent is set on the same line.
			OppStone[3].set(mTotalLengh -6* stonedx , M.mMaxY - StoneDy, 0, 0, M.StoneNormal);
			Opp[3].set(OppStone[3].x, OppStone[3].y - (StoneDy + oppdy-5), oppdx, oppdy, M.Villain1);break;
		case 10:
			mNoStone =4;
			mNoUser = 1;
			mNoOpp = 4;

			ply = mNoUser - 1;
			oppo = mNoOpp - 1;
			counterdd = 24;
			SpeedLimit=30;						
			mTotalLengh = 2200;
			player[0].set(PlayerStone[0].x, PlayerStone[0].y
					- (StoneDy + PlayerDy - 10), PlayerDx, PlayerDy, M.Hero1);
			OppStone[0].set(mTotalLengh - stonedx, M.mMaxY - StoneDy/4, 0, 0, M.StoneFlip);
			Opp[0].set(
					OppStone[0].x,
					OppStone[0].y-(StoneDy + oppdy), oppdx,
					oppdy, M.Villain3);

			OppStone[1].set(mTotalLengh - (3*stonedx) +10, M.mMaxY - StoneDy, 0, 0, M.StoneNormal);
			Opp[1].set(
					OppStone[1].x,
					OppStone[1].y-(StoneDy + oppdy), oppdx,
					oppdy, M.Villain2);
			OppStone[2].set(mTotalLengh - (4*stonedx) , M.mMaxY - StoneDy/4, 0, 0, M.StoneFlip);
			Opp[2].set(
					OppStone[2].x,
					OppStone[2].y - (StoneDy + oppdy-5), oppdx,
					oppdy, M.Villain1);
			OppStone[3].set(mTotalLengh -6* stonedx , M.mMaxY - StoneDy, 0, 0, M.StoneNormal);
			Opp[3].set(OppStone[3].x, OppStone[3].y - (StoneDy + oppdy-5), oppdx, oppdy, M.Villain1);break;

		// Any level outside 1 to 10, including 0, changes no counts or positions, so values from
		// the previous reset, or the zeroed Balls from init, stay in place; oppLife, mBG and
		// PlayerStone[0] were already reset above.
		default:
		
			break;
		}

	}

	/**
	 * Returns a uniform value in [start, end): for start 2 and end 6, a nextFloat of 0.25 gives
	 * 0.25*4 + 2 = 3.
	 */
	float getRandm(float start, float end) {
		return (mRand.nextFloat() * (end - start)) + start;

	}

	/**
	 * Enables depth testing with LEQUAL, so a plane drawn at the same depth as an earlier one
	 * still passes, and enables back-face culling.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glDisable(GL10.GL_DITHER);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glClearColor(0, 0, 0, 0);

		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);

	}

	/**
	 * Clears colour and depth, draws the whole scene through root, syncs the ad views with the
	 * current screen, then sleeps to cap the frame rate.
	 */
	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();
		root.draw(gl);
		int inv;
		// adViewRect is shown only on the loading screen, and adView is hidden only on the GameADD
		// screen; a view set to GONE matches neither check and is left as it is.
		if (mStart.adViewRect != null) {
			if (M.GameScreen == M.GAMELoading) {
				inv = mStart.adViewRect.getVisibility();
				if (inv == View.INVISIBLE) {
					try {
						// The change is posted to a Handler rather than made here, because
						// onDrawFrame runs on the GL thread and views must be changed on the
						// thread that owns them; until that handler runs, later frames may post
						// the same value again.
						handlerRect.sendEmptyMessage(View.VISIBLE);
					} catch (Exception e) {

					}
				}

			} else {
				inv = mStart.adViewRect.getVisibility();
				if (inv == View.VISIBLE) {
					try {
						handlerRect.sendEmptyMessage(View.INVISIBLE);
					} catch (Exception e) {

					}
				}
			}
		}
		if (mStart.adView != null) {
			if (M.GameScreen == M.GameADD) {
				inv = mStart.adView.getVisibility();
				if (inv == View.VISIBLE) {
					try {
						handler.sendEmptyMessage(View.INVISIBLE);
					} catch (Exception e) {

					}
				}

			} else {
				inv = mStart.adView.getVisibility();
				if (inv == View.INVISIBLE) {
					try {
						handler.sendEmptyMessage(View.VISIBLE);
					} catch (Exception e) {

					}
				}
			}
		}
		// cap the frame rate at roughly 30 fps
		long dt = System.currentTimeMillis() - startTime;
		if (dt < 33) {
			try {
				Thread.sleep(33 - dt);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		startTime = System.currentTimeMillis();
	}

	/**
	 * Bound to the looper of the thread that built this renderer; msg.what carries View.VISIBLE or
	 * View.INVISIBLE, passed straight to setVisibility.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			mStart.adView.setVisibility(msg.what);
		}
	};

	private Handler handlerRect = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			mStart.adViewRect.setVisibility(msg.what);
		}
	};

	public void onAccelerationChanged(float x, float y, float z) {
	}

	public void onShake(float force) {

	}

	/**
	 * Set when the object is created, so the first frame's dt counts from construction.
	 */
	long startTime = System.currentTimeMillis();

	/**
	 * Leaves both matrices as identity, so planes are drawn in the default -1 to 1 clip space with
	 * no aspect correction.
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

	}

	SimplePlane mTexhelpTxt, mTexBack;

	SimplePlane mTexMenuBg, mTexRateUsBtn, mTex_Cross, mTexLock, mTexUnLock,
			mTex_Font[], mTex_Font1[];
	SimplePlane mTex_facebook, mTex_Twitter, mTex_facebook2,
			mTex_Twitter2;
	SimplePlane[] mTexHelp, mTexHighScore, mTex_AbtUs;
	SimplePlane[] mTexLoading, mTexNewGame, mTexSound, mTexPause, mTexMore;
	SimplePlane mTexSplash, mTexAdd, mTexSkip, mTex_Logo;
	Start mStart;
	float mBack1X;

	/**
	 * Sizes the plane as the bitmap's width over M.mMaxX and height over M.mMaxY; if decoding
	 * failed, b is null, the call on it throws, and null is returned; if loadBitmap throws, the
	 * plane already built is returned.
	 */
	SimplePlane add(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(b.getWidth() / M.mMaxX,
					b.getHeight() / M.mMaxY);
			SP.loadBitmap(b);
		} catch (Exception e) {

		}
		return SP;
	}

	/**
	 * Sizes the plane from the given Width and Height divided by 320, ignoring the bitmap's pixel
	 * size; for Width 53 and Height 69, the plane is 0.166 by 0.216.
	 */
	SimplePlane addRotate(String ID, float Width, float Height) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(Width / 320, Height / 320);
			SP.loadBitmap(b);
		} catch (Exception e) {

		}
		return SP;
	}

	/**
	 * Always builds a 1 by 1 plane, whatever the bitmap's size.
	 */
	SimplePlane add1(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(1, 1);
			SP.loadBitmap(b);
		} catch (Exception e) {

		}
		return SP;
	}

	/**
	 * Same sizing as add, but for a bitmap already in memory, such as a slice cut from a strip.
	 */
	SimplePlane addBitmap(Bitmap b) {
		SimplePlane SP = null;
		try {
			SP = new SimplePlane(b.getWidth() / M.mMaxX,
					b.getHeight() / M.mMaxY);
			SP.loadBitmap(b);
		} catch (Exception e) {

		}
		return SP;
	}

	/**
	 * The float casts keep the fractional part, so a 160 px wide bitmap gives a width of 0.5.
	 */
	SimplePlane addBitmapRotate(Bitmap b) {
		SimplePlane SP = null;
		try {
			SP = new SimplePlane((float) b.getWidth() / 320,
					(float) b.getHeight() / 320);
			SP.loadBitmap(b);
		} catch (Exception e) {

		}
		return SP;
	}

	/**
	 * try-with-resources closes the asset stream on every path; a missing asset is logged with its
	 * path as the tag and gives null, and decodeStream also returns null for data it cannot
	 * decode.
	 */
	Bitmap LoadImgfromAsset(String ID) {
		Bitmap bitmap;
		try (InputStream in = mContext.getAssets().open(ID)) {
			bitmap = BitmapFactory.decodeStream(in);

		} catch (Exception e) {
			bitmap = null;
			Log.d("" + ID, "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
					+ e.getMessage());
		}
		return bitmap;
	}

	/**
	 * Builds a new bitmap of the same size with the x axis negated; the input bitmap is not
	 * recycled.
	 */
	Bitmap FlipHorizontal(Bitmap bitmapOrg) {

		// create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// mirror horizontally
		matrix.postScale(-1, 1);
		matrix.postRotate(0);

		// create a new bitmap from the original using the matrix to modify it
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,
				bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * Scales to the requested size and then rotates by Angle degrees: for 100x50 to 200x25 the
	 * scales are 2 and 0.5; createBitmap enlarges the output so that the rotated content fits.
	 */
	Bitmap resizeImg(Bitmap bitmapOrg, float newWidth, float newHeight,
			float Angle) {
		// get the width and height of the source bitmap
		float width = bitmapOrg.getWidth();
		float height = bitmapOrg.getHeight();
		// calculate the scale
		float scaleWidth = newWidth / width;
		float scaleHeight = newHeight / height;
		// create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);
		// rotate the Bitmap
		matrix.postRotate(Angle);

		// create a new bitmap from the original using the matrix to modify it
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, (int) width,
				(int) height, matrix, true);
		return resizedBitmap;
	}

	SimplePlane mTexPower1[];
	SimplePlane mTexPower2[];
	SimplePlane mTexPower3[];
	SimplePlane[] Img_userDie;
	/**
	 * Holds 200 x positions, all parked at -100 by init.
	 */
	float[] dotx;
	float[] doty;
	SimplePlane Img_point[];
	SimplePlane[] Img_Dieblast,Img_TextFlip;
	SimplePlane Img_BG, Img_BG2, Img_BG3;
	/**
	 * Holds 50 positions, allocated in init but left at 0 there.
	 */
	float[] dot1x;
	float[] dot1y;
	float dot1vx;
	float dot1vy;
	
}
