/*
 * Runs the game's screens as a state machine on M.GameScreen: draw picks the drawing routine for
 * the current screen, and TouchEvent sends each touch to the matching Handle method. Drawing and
 * input share mGR.mMenuSel, which a handler sets while a finger is over a button and draw reads to
 * enlarge that button. During play, DrawGamePlay calls gameLogic first, which moves the ball, pans
 * the scene through mGR.mBack1X, tests hits and hands turns over through mGR.side, setnewHit and
 * isOppChance. HandleGame aims and launches the player's shot, while throughtOppSet and
 * throughtOpp aim and launch the opponent's. Most shared state lives on mGR, and level unlocks and
 * scores are saved in the SharedPreferences file "X".
 */
package com.bratetro.game.angrygirlsprog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class Group extends Mesh {

	/**
	 * The renderer whose fields hold most game state; the constructor sets it and every method
	 * here reads or writes it.
	 */
	GameRenderer mGR=null;
	/**
	 * clicked is set once HandleGame has handled an ACTION_UP, and Powerclicked once it has
	 * handled an aiming event. DrawGamePlay clears both on every frame where mGR.isOppChance is
	 * false, so they only block repeat handling while isOppChance is true. ischeck gates the
	 * movement in checklogic.
	 */
	boolean clicked,Powerclicked,ischeck;

	float FireX,FireY;

	/**
	 * Cnt times the logo screen and, through Cnt1, the pulse of the popup titles. DieBlastCnt is
	 * zeroed on each hit and grows every seventh frame to time the blast and point sprites.
	 * Stopcount counts the waiting frames at the far end of the opening pan.
	 */
	int Cnt=0,Cnt1,hs,k,DieBlastCnt,Stopcount;
	/**
	 * 100 means no level button is pressed. HandleLevel stores 0 to 3 for the top row and 4 to 9
	 * for the lower rows, and resets it to 100 on ACTION_UP.
	 */
	int LevSel=100;
	
	final int Check=100;

	/**
	 * Both are rerolled on each handled ACTION_UP in HandleGame. rand (0 to 5) picks the bomb
	 * sprite row through rand % 4, and randV (0 to 3) picks the opponent projectile row.
	 */
	private int rand,randV;

	/**
	 * px, py, pvx, pvy and CheckAngle are read and written only by checklogic.
	 */
	float px=100,py=200;
	float pvx=0,pvy=0;
	float CheckAngle=90;
	/**
	 * Counts releases while a power is active during the player's turn. DrawGamePlay clears
	 * PowerTouched when it reaches 1 and switches the power off at 2. HandleGame sets it back to 0
	 * when a power is bought.
	 */
	byte PowerTouchCount;
	/**
	 * Becomes true when the player starts aiming and false when throughtOppSet prepares the
	 * opponent's shot. It decides which stone can bounce the ball and which ball sprite, trail and
	 * blast effects are drawn.
	 */
	boolean isPlyrThrough=false;
	/**
	 * Set while the touch is on an affordable power button, which keeps that touch from also
	 * aiming.
	 */
	boolean touchOnButton;

	public Group(GameRenderer gr) {
		mGR = gr;

	}

	/**
	 * Every in-game state, including pause and the result popups, goes through DrawGamePlay, so
	 * the scene stays drawn under the overlays.
	 */
	public void draw(GL10 gl) {
		if(mGR.DelayCnt==0)
			DrawALL(gl);
		switch (M.GameScreen) {
		case M.GameLogo:
			drawImg(gl, mGR.mTex_Logo, 0, 0);
			// Cnt is tested before it is incremented, so the logo stays for 22 frames. The test
			// first passes when Cnt is 21; Cnt is then set to 0 and goes straight to 1.
			if (Cnt > 20) {
				M.GameScreen = M.GameADD;
				Cnt = 0;

			}
			Cnt++;
			break;
		case M.GameMenu:
			DrawMenu(gl);
			break;
		case M.GameHelp: // help
		case M.GameAbtUs: // about us
		case M.GameHighScore: // high score
			DrawHelpOrScore(gl);
			break;

		case M.GameLevSel:
			DrawLevel(gl);
			break;
		case M.GamePause:// pause
		case M.GameOver:// lost
		case M.GameComplete:// complte
		case M.GamePlay:// game
		case M.Going2GameOver: // player lost, camera pans before game over
		case M.Going2GameWin:// game for levelwinning
		case M.GameStart: // camera pan before play starts
		case M.GameWin:// level complete
		case M.GameGoingComplete://win
			DrawGamePlay(gl);
			break;
		case M.GAMELoading:// Loading 
			DrawLoading(gl);
			break;
			
		case M.GameSplash:
			drawImg(gl, mGR.mTexSplash, 0, 0);
			drawImg(gl, mGR.Img_Touch2Play, 0.75f, -0.95f);
			
			break;
		case M.GameADD:
			DrawAdd(gl);
			break;

		}
		

	}
	/**
	 * When mStart.countTime passes 40, the game is reset and the opening pan starts. countTime is
	 * then set to -10 so the test does not fire again at once. The picture follows
	 * mStart.counterLoading, and values outside 0 to 2 draw nothing.
	 */
	void DrawLoading(GL10 gl){
		if(mGR.mStart.countTime > 40){
			mGR.admobFlag=false;
			System.out.println("ZZZZZZZZZZZZZZZZZZZZZZZZZZ "+M.setValue);
			mGR.GameReset();
			M.GameScreen = M.GameStart;
			if (M.setValue)
				mGR.mStart.Plysound();// Sound = true;
			else
				mGR.mStart.BgStop();
			// A negative vx1 lowers mBack1X each frame in gameLogic, so the view moves from the
			// player's end toward the far end.
			mGR.vx1=-M.Normalspeed;
			mGR.mStart.countTime=-10;
		}
		switch (mGR.mStart.counterLoading) {
		case 0:
		mGR.mTexLoading[0].drawScal(gl, 0.7f, 0.7f, 0, -0.67f);
			break;
		case 1:
			mGR.mTexLoading[1].drawScal(gl, 0.7f, 0.7f, 0, -0.67f);
				break;
		case 2:
			mGR.mTexLoading[2].drawScal(gl, 0.7f, 0.7f, 0, -0.67f);
				break;

		

		}
		
		
	}

	/**
	 * Screens without a case here ignore touches: the logo, loading, the opening pan and the win
	 * and lose pans. Every event returns true.
	 */
	public boolean TouchEvent(MotionEvent e) {

		
		switch (M.GameScreen) {

		case M.GameMenu:
			HandleMenu(e);
			break;

		case M.GameHelp:
		case M.GameAbtUs:
		case M.GameHighScore:
			HandleHelpOrScore(e);
			break;
		case M.GameLevSel:
			HandleLevel(e);
			break;
		case M.GamePause:
			HandlePause(e);
			break;
		case M.GameOver:
		case M.GameComplete:
			HandleGameOverOrComp(e);
			break;
		case M.GamePlay:
			HandleGame(e);
			break;
		case M.GameWin:
			HandleLevelComplete(e);
			break;
		case M.GameSplash:
			if (e.getAction() == MotionEvent.ACTION_UP) {
				M.GameScreen = M.GameMenu;
			}
			break;
		case M.GameADD:
			HandleADD(e);
			break;
		}

		// The click sound plays whenever the handler left mMenuSel non-zero. Handlers that clear
		// it on ACTION_UP therefore play no click for the release.
		if (mGR.mMenuSel != 0)
			M.sound5Play(mGR.mContext, R.drawable.click);

		return true;
	}

	/**
	 * Gives hover feedback: the back button is drawn at 0.8 scale and drawn again at full size on
	 * top while mMenuSel is 100.
	 */
	void DrawBackBtn(GL10 gl) {

		drawImgScale(gl, mGR.mTexBack, 0.8f, 0.88f, -0.8f);
		if (mGR.mMenuSel == 100)
			drawImgScale(gl, mGR.mTexBack, 1.0f, 0.88f, -0.8f);

	}

	/*
	 * Main menu
	 */
	void DrawMenu(GL10 gl) {

		drawImg(gl, mGR.mTexMenuBg, 0, 0);

		drawImg(gl, mGR.mTexNewGame[0], -0.4f, .5f);
		drawImg(gl, mGR.mTexHelp[0], 0.4f, .5f);
		drawImg(gl, mGR.mTexMore[0], -0.4f, -0.0f);
		drawImg(gl, mGR.mTexHighScore[0], 0.4f, -0.0f);
		drawImg(gl, mGR.mTex_AbtUs[0], 0, -0.5f);
		drawImgScale(gl, mGR.mTexRateUsBtn, .8f, 0.6f, -.6f);

		drawImgScale(gl, mGR.mTex_Cross, .8f, -0.6f, -.6f);

		// The selected button is drawn again over its idle copy with the highlight plate and its
		// pressed frame. The rate and close buttons have no pressed frame, so selecting them
		// redraws them at full scale over the 0.8-scale copy.
		switch (mGR.mMenuSel) {
		case 1:
			drawImg(gl, mGR.mImg_Button[1], -0.4f, .5f);
			drawImg(gl, mGR.mTexNewGame[1], -0.4f, .5f);

			break;
		case 2:
			drawImg(gl, mGR.mImg_Button[1], 0.4f, .5f);
			drawImg(gl, mGR.mTexHelp[1], 0.4f, .5f);

			break;
		case 3:
			drawImg(gl, mGR.mImg_Button[1], -0.4f, 0.0f);
			drawImg(gl, mGR.mTexMore[1], -0.4f, 0.0f);

			break;
		case 4:
			drawImg(gl, mGR.mImg_Button[1], .4f, 0.0f);
			drawImg(gl, mGR.mTexHighScore[1], .4f, 0.0f);

			break;

		case 5:
			drawImg(gl, mGR.mImg_Button[1], 0, -0.5f);
			drawImg(gl, mGR.mTex_AbtUs[1], 0, -0.5f);
			break;

		case 6:
			drawImg(gl, mGR.mTexRateUsBtn, 0.6f, -.6f);
			break;

		case 7:
			drawImg(gl, mGR.mTex_Cross, -.6f, -.6f);
			break;

		}
		// Each icon shows its second texture while mTwtSel or mFbSel is 1. HandleMenu sets these
		// flags on touch and clears them on release.
		if(mGR.mTwtSel==0)
			mGR.mTex_Twitter.drawScal(gl, .5f, .5f, 0.4f,-.27f);
			else
				mGR.mTex_Twitter2.drawScal(gl, .5f, .5f, 0.4f,-.27f);
		if(mGR.mFbSel==0)
			mGR.mTex_facebook.drawScal(gl, .5f, .5f, -0.4f,-.27f);
			else
				mGR.mTex_facebook2.drawScal(gl, .5f, .5f, -0.4f,-.27f);
	}

	boolean HandleMenu(MotionEvent e) {

		// All seven menu hit boxes use the new-game button's half size plus a 0.05 touch radius.
		// The boxes match the art only while the other buttons share that texture's size.
		float dx = mGR.mTexNewGame[0].width() / 2.0f;
		float dy = mGR.mTexNewGame[0].Height() / 2.0f;

		// Both icons are tested with the first icon's half size. Unlike mMenuSel, these flags are
		// not cleared on each event, so a press stays pending until ACTION_UP.
		if (CircRectsOverlap(0.4f, -0.27f,mGR.mTex_Twitter.width() / 2.0f, mGR.mTex_Twitter
				.Height()/ 2.0f,screen2worldX(e.getX()), screen2worldY(e.getY()),0.1f)) {
			System.out.println("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT");
			mGR.mTwtSel=1;
		}
		if (CircRectsOverlap(-0.4f, -0.27f,mGR.mTex_Twitter.width() / 2.0f, mGR.mTex_Twitter
				.Height()/ 2.0f,screen2worldX(e.getX()), screen2worldY(e.getY()),0.1f)) {
			mGR.mFbSel=1;
			
		}
		// mMenuSel is rebuilt on every event; where two boxes overlap, the later test wins.
		mGR.mMenuSel = 0;
		if (CircRectsOverlap(-.4f, .5f, dx, dy,
				screen2worldX(e.getX()), screen2worldY(e.getY()),
				0.05f))
			mGR.mMenuSel = 1;

		if (CircRectsOverlap(.4f, .5f, dx, dy,
				screen2worldX(e.getX()), screen2worldY(e.getY()),
				0.05f))
			mGR.mMenuSel = 2;

		if (CircRectsOverlap(-.4f, 0, dx, dy,
				screen2worldX(e.getX()), screen2worldY(e.getY()),
				0.05f))
			mGR.mMenuSel = 3;

		if (CircRectsOverlap(.4f, 0, dx, dy,
				screen2worldX(e.getX()), screen2worldY(e.getY()),
				0.05f))
			mGR.mMenuSel = 4;

		if (CircRectsOverlap(0, -.5f, dx, dy,
				screen2worldX(e.getX()), screen2worldY(e.getY()),
				0.05f))
			mGR.mMenuSel = 5;

		if (CircRectsOverlap(0.6f, -0.6f, dx, dy,
				screen2worldX(e.getX()), screen2worldY(e.getY()),
				0.05f))
			mGR.mMenuSel = 6;

		if (CircRectsOverlap(-0.6f, -0.6f, dx, dy,
				screen2worldX(e.getX()), screen2worldY(e.getY()),
				0.05f))
			mGR.mMenuSel = 7;

		// Actions fire only on release, for whatever button the finger is over at that moment.
		// mMenuSel is cleared at the end, which drops the highlight and means TouchEvent plays no
		// click for the release.
		if (e.getAction() == MotionEvent.ACTION_UP) {
			if(mGR.mTwtSel==1){
				mGR.mTwtSel=0;
				if ( mGR.mStart.isTwitterLoggedInAlready()) {
					mGR.mStart.tweet();
					System.out.println("IN IF TWTWWTWTWTTTTTTTTTTTTTTTTTTTTTT");
		        }else{
		        	mGR.mStart.loginToTwitter();
		        	System.out.println("IN ELSE TWTWWTWTWTTTTTTTTTTTTTTTTTTTTTT");
		        }
				
			}
			if(mGR.mFbSel==1){
				mGR.mStart.FB();
				mGR.mFbSel=0;
			}
			switch (mGR.mMenuSel) {

			case 1:
				M.GameScreen = M.GameLevSel;// Level Screen
				break;
			case 2:
				M.GameScreen = M.GameHelp;// Help Screen
				break;
			// Opens M.MARKETLINK through mStart with an ACTION_VIEW intent and leaves the screen
			// unchanged.
			case 3:
				Intent AbrowserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(M.MARKETLINK));
				mGR.mStart.startActivity(AbrowserIntent);
				break;
			case 4:// highscore Screen
				M.GameScreen = M.GameHighScore;// high score
				break;
			case 5:// "About us"
				M.GameScreen = M.GameAbtUs;
				break;

			// The address is M.GoogleUrl followed by this class's package name.
			case 6:// "Rate us"
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse(M.GoogleUrl
								+ this.getClass().getPackage().getName()));
				mGR.mContext.startActivity(intent);
				break;
			// Goes back to the logo screen, which moves on to GameADD after its 22 frames, and
			// calls mStart.get().
			case 7:// "close Game"
				M.GameScreen = M.GameLogo;
				mGR.mStart.get();

				break;

			}

			mGR.mMenuSel = 0;

		}

		return true;
	}

	/*
	 * Level Screen
	 */
	void DrawLevel(GL10 gl) {

		// Layout: levels 1 to 4 form a top row at y 0.55 with x = -0.5 + i*0.36, giving -0.5,
		// -0.14, 0.22 and 0.58. Levels 5 to 10 fill two rows of three at y 0 and -0.55, with x =
		// -0.3 + (i%3)*0.36.
		float dx = 0.36f;
		float sx = -.5f;
		drawImg(gl, mGR.mTexMenuBg, 0, 0);

		SharedPreferences settings = mGR.mContext.getSharedPreferences("X",
				Context.MODE_PRIVATE);

		// UnLock holds the number of open levels, and mGR.UnlockNo is used when nothing is stored.
		// Level n is drawn open when Lev >= n.
		final int Lev = settings.getInt("UnLock", mGR.UnlockNo);

		for (int i = 0; i < 4; i++) {
			if (Lev > i) {
				drawImg(gl, mGR.mTexUnLock, sx + i % 4 * dx, 0.55f);
				drawNumber(gl, i + 1, 0.01f + sx + i % 4 * dx, 0.55f,
						false);

				if (LevSel == i) {
					drawImgScale(gl, mGR.mTexUnLock, 1.2f, sx + LevSel % 4
							* dx, 0.55f);
					drawNumber(gl, i + 1, 0.01f + sx + i % 4 * dx,
							0.55f, true);
				}

			} else {

				drawImg(gl, mGR.mTexLock, sx + i % 4 * dx, 0.55f);// lock

			}
		}
		for (int i = 0; i < 6; i++) {
			float sX = -0.3f;

			if (Lev >= i + 5) {
				drawImg(gl, mGR.mTexUnLock, sX + i % 3 * dx, i < 3 ? 0
						: -0.55f);
				// Level 10 has two digits, so its number starts 0.045 further left.
				if((i + 5)>9)
				drawNumber(gl, i + 5, sX - 0.045f + i % 3 * dx, i < 3 ? 0
						: -0.55f, false);
				else
					drawNumber(gl, i + 5, sX + i % 3 * dx, i < 3 ? 0
							: -0.55f, false);
				// For the lower buttons LevSel is i + 4, so (LevSel - 1) % 3 equals i % 3 and the
				// enlarged copy lands on the same column. For level 9, i is 4 and LevSel is 8, and
				// both expressions give column 1.
				if (LevSel == i + 4) {
					drawImgScale(gl, mGR.mTexUnLock, 1.2f, sX + (LevSel - 1)
							% 3 * dx, i < 3 ? 0 : -0.55f);
					if((i + 5)>9)
					drawNumber(gl, i + 5, sX - 0.045f + i % 3 * dx, i < 3 ? 0
							: -0.55f, true);
					else
						drawNumber(gl, i + 5, 0.01f + sX + i % 3 * dx, i < 3 ? 0
								: -0.55f, true);
					
				}

			} else {

				drawImg(gl, mGR.mTexLock, sX + i % 3 * dx, i < 3 ? 0 : -0.55f);// lock
			}
		}

		DrawBackBtn(gl);
	}

	/**
	 * Uses the same button geometry as DrawLevel. The back box, however, uses the back texture's
	 * full size rather than its half size.
	 */
	boolean HandleLevel(MotionEvent e) {
		float dx = 0.36f;
		mGR.mMenuSel = 0;
		SharedPreferences settings = mGR.mContext.getSharedPreferences("X",
				Context.MODE_PRIVATE);

		final int Lev = settings.getInt("UnLock", mGR.UnlockNo);

		if (CircRectsOverlap(0.88f, -0.8f, mGR.mTexBack.width(), mGR.mTexBack
				.Height(), screen2worldX(e.getX()), screen2worldY(e.getY()),
				0.05f))
			mGR.mMenuSel = 100;

		// The top row records the pressed button whether or not that level is open. DrawLevel only
		// enlarges open buttons, and the release test checks Lev again.
		for (int i = 0; i < 4; i++) {
			if (CircRectsOverlap(-0.5f + i % 4 * dx, 0.55f, mGR.mTexUnLock
					.width() / 2.0f, mGR.mTexUnLock.Height() / 2.0f,
					screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f)) {
				mGR.mMenuSel = i + 1;
				LevSel = i;
			}

		}
		for (int i = 0; i < 6; i++) {
			if (Lev >= i + 5) {
				if (CircRectsOverlap(-0.3f + i % 3 * dx, i < 3 ? 0 : -0.55f,
						mGR.mTexUnLock.width() / 2.0f, mGR.mTexUnLock
								.Height() / 2.0f, screen2worldX(e.getX()),
						screen2worldY(e.getY()), 0.05f)) {
					mGR.mMenuSel = i + 5;
					LevSel = i + 4;
				}
			}

		}

		if (e.getAction() == MotionEvent.ACTION_UP) {

			if (CircRectsOverlap(0.88f, -0.8f, mGR.mTexBack.width(),
					mGR.mTexBack.Height(), screen2worldX(e.getX()),
					screen2worldY(e.getY()), 0.05f)) {

				M.GameScreen = M.GameMenu;// Menu Screen
			}

			for (int i = 0; i < 4; i++) {

				if (CircRectsOverlap(-0.5f + i % 4 * dx, 0.55f, mGR.mTexUnLock
						.width() / 2.0f, mGR.mTexUnLock.Height() / 2.0f,
						screen2worldX(e.getX()), screen2worldY(e.getY()),
						0.05f)) {

					// Starting a level sets mLevel, resets the game, enters the opening pan with
					// vx1 = -Normalspeed, and starts or stops the background sound according to
					// M.setValue.
					if (Lev >= i + 1) {
						mGR.mLevel = i + 1;

						mGR.GameReset();
						M.GameScreen = M.GameStart;
						if (M.setValue)
							mGR.mStart.Plysound();// Sound = true;
						else

							mGR.mStart.BgStop();
						mGR.vx1=-M.Normalspeed;
					}

				}
			}
			for (int i = 0; i < 6; i++) {
				if (CircRectsOverlap(-0.3f + i % 3 * dx, i < 3 ? 0 : -0.55f,
						mGR.mTexUnLock.width() / 2.0f, mGR.mTexUnLock
								.Height() / 2.0f, screen2worldX(e.getX()),
						screen2worldY(e.getY()), 0.05f)) {

					if (Lev >= i + 5) {
						mGR.mLevel = i + 5;
						mGR.mStart.countTime=-10;
						mGR.GameReset();
						M.GameScreen = M.GameStart;
						if (M.setValue)
							mGR.mStart.Plysound();// Sound = true;
						else

							mGR.mStart.BgStop();
						mGR.vx1=-M.Normalspeed;
					}

				}
			}
			// Setting LevSel back to 100 removes the enlarged button after the release.
			mGR.mMenuSel = 0;
			LevSel = 100;

		}
		return true;
	}

	/*
	 * Draw help, about us or high score screen
	 */

	void DrawHelpOrScore(GL10 gl) {
		drawImg(gl, mGR.mTexMenuBg, 0, 0);
		switch (M.GameScreen) {
		case M.GameHelp:
			drawImg(gl, mGR.mTexhelpTxt, 0, 0);
			break;
		case M.GameAbtUs:
			drawImg(gl, mGR.ImgAboutUsTxt, 0, 0);
			break;
		case M.GameHighScore:
			// Centres the number by taking dx as half the total digit width. A 4-digit score with
			// digit width w starts its first digit at 0.05 - 2w.
			String hs = "" + mGR.Hscore;
			float dx = hs.length() * mGR.mTex_Font[0].width() / 2.0f;
			drawImg(gl, mGR.ImgHighScore, 0, 0);
			
				SharedPreferences settings = mGR.mContext.getSharedPreferences("X",
				Context.MODE_PRIVATE);

				settings.edit();
				// The stored Score read here is only logged; the screen shows mGR.Hscore.
				final int lScore = settings.getInt("Score", mGR.mScore);
				System.out.println("AAAAAAAAAAAAAAAA "+ lScore);
				
			drawNumber(gl, mGR.Hscore, 0.05f - dx, -.451f,false);
			break;

		}
		DrawBackBtn(gl);
	}

	/**
	 * Hovering over the back box sets mMenuSel to 100, and a release while it is 100 returns to
	 * the menu.
	 */
	boolean HandleHelpOrScore(MotionEvent e) {
		mGR.mMenuSel = 0;

		if (CircRectsOverlap(0.88f, -0.8f, mGR.mTexBack.width(), mGR.mTexBack
				.Height(), screen2worldX(e.getX()), screen2worldY(e.getY()),
				0.05f))
			mGR.mMenuSel = 100;

		if (e.getAction() == MotionEvent.ACTION_UP) {
			if (mGR.mMenuSel == 100) {
				M.GameScreen = M.GameMenu;// Menu Screen

			}
			mGR.mMenuSel = 0;
		}

		return true;
	}

	// ---------------------------------------------------------------------------------------------------------

	/*
	 * Game play update
	 */
	public void gameLogic() {
		
		// Advances one frame of play in this order: timers, the pan with clamping, ball motion,
		// hits on players and then on opponents, stone bounces, and turn changes driven by
		// mGR.side. Side 0 means the ball is in play, 1 and 3 mean the opponent's shot is pending,
		// and 2 means the player's turn is pending.
		mGR.Count4all++;
		// Count4all ticks every frame. Every 7th frame advances Cnt, blastCount, DieBlastCnt and
		// counter4; every 8th frame advances counter4 again, and counter2 as well when counter4
		// lands on a multiple of 4. At frame 56 both fire and counter4 rises by 2.
		if (mGR.Count4all%7==0) {
			Cnt++;
			mGR.blastCount++;
			DieBlastCnt++;
			mGR.counter4++;

		}
		if (mGR.Count4all%8==0){
			mGR.counter4++;
			if(mGR.counter4%4==0)
				mGR.counter2++;
		}


		// The pan offset stays between M.mMaxX - mTotalLengh (far end in view) and 0 (player's end
		// in view). If the next step would cross a bound, the pan stops and mBack1X is pinned 0.05
		// past it, which makes the bound test further down fire. With mMaxX 480 and mTotalLengh
		// 1200, the far pin is -720.05.
		if (mGR.vx1 < 0 && mGR.mBack1X + mGR.vx1 < M.mMaxX - mGR.mTotalLengh) {
			mGR.vx1 = 0;//
			mGR.mBack1X = M.mMaxX - mGR.mTotalLengh-0.05f;

		}
		if (mGR.vx1 > 0 && mGR.mBack1X + mGR.vx1 > 0) {
			mGR.vx1 = 0;//
			mGR.mBack1X = 0.05f;

		}
		// Runs after clamping, so a stopped pan adds zero.
		mGR.mBack1X += mGR.vx1;

		mGR.sBall[0].x += mGR.sBall[0].vx;
		mGR.sBall[0].y += mGR.sBall[0].vy;
		if (mGR.mSpeed!=0)// gravity only while the ball is in flight
			mGR.sBall[0].vy += M.gravity;
		// Records the trail only while the ball moves right, which is the player's throw; once dotx
		// and doty are full, the last entry follows the ball. A leftward or still ball clears the
		// trail.
		if(mGR.sBall[0].vx>0){
			if(mGR.TravelDis < mGR.dotx.length - 1)
			mGR.TravelDis++;
			mGR.dotx[mGR.TravelDis]=mGR.sBall[0].x;
			mGR.doty[mGR.TravelDis]=mGR.sBall[0].y;
		}else
		mGR.TravelDis=0;

		// Players are tested only while setnewHit is 1, which is during the opponent's shot. Both
		// centres add mBack1X, which cancels out. The body's half size in game units and the ball
		// radius are each reduced by 5.
		for (int j = 0; j < mGR.mNoUser; j++) {

			if ((mGR.setnewHit == 1)) {

				if (mGR.player[j].isKill == 0) {
					if (CircRectsOverlap(mGR.player[j].x + mGR.mBack1X,
							mGR.player[j].y, (getWidth(mGR.Img_userBody[0].width() / 2.0f) - 5),
							getHeight(mGR.Img_userBody[0].Height() / 2.0f) - 5,
							mGR.sBall[0].x + mGR.mBack1X, mGR.sBall[0].y,
							(getWidth(mGR.Bomb[0][0].width() / 2.0f) - 5))) {

						int p = 0;
						mGR.blastx = mGR.player[j].x + mGR.mBack1X;
						mGR.blasty = mGR.player[j].y;
						
						DieBlastCnt=0;

						mGR.player[j].ang = 0;
						M.sound1Play(mGR.mContext, R.drawable.blast);
						// Moves the ball above the top of the screen and zeroes its vertical
						// speed.
						mGR.sBall[0].y = -100;
						mGR.sBall[0].vy = 0;
					
						mGR.player[j].life--;
						if(mGR.player[j].life<=0)
						mGR.player[j].isKill++;

						// Searches from the last index for a living player and makes it the
						// shooter, mGR.ply. p stays 0 only when every player is dead, and then the
						// game-over pan starts if that shooter's life is also 0.
						for (int p1 = mGR.mNoUser - 1; p1 >= 0; p1--) {
							if (mGR.player[p1].isKill == 0) {
								mGR.ply = p1;
								p++;
								break;
							}

						}
						if (p == 0)
							if((mGR.player[mGR.ply].life<=0))
							{
								M.GameScreen = M.Going2GameOver;mGR.mStart.BgStop();}
							
							// The loop stops after the first hit, so a shot damages at most one
							// player per frame.
							break;
						}

				}
			}
		}
		
		// Opponents are tested only during the player's shot, when setnewHit is 0.
		for (int j = 0; j < mGR.mNoOpp; j++) {
			if (mGR.setnewHit == 0) {

				if (mGR.Opp[j].isKill == 0) {
					if (CircRectsOverlap(mGR.Opp[j].x + mGR.mBack1X,
							mGR.Opp[j].y,
							(getWidth(mGR.Img_opoBody[0].width() / 2.0f) - 5),
							getHeight(mGR.Img_opoBody[0].Height() / 2.0f) - 5,
							mGR.sBall[0].x + mGR.mBack1X, mGR.sBall[0].y,
							(getWidth(mGR.Bomb[0][0].width() / 2.0f) - 5))) {

						M.sound1Play(mGR.mContext, R.drawable.blast);

						int p = 0;
						mGR.blastx = mGR.Opp[j].x + mGR.mBack1X;
						mGR.blasty = mGR.Opp[j].y;
						mGR.Opp[j].ang = 0;
						DieBlastCnt=0;

						mGR.sBall[0].y = -100;
						mGR.sBall[0].vy = 0;

						// Power 2 kills the target for 500. Otherwise life drops by 1, and without
						// power 3 a hit that leaves the target alive pays 100, 300 or 500 for
						// mGR.points 0, 1 or 2. For example, life 2 with points 1 becomes life 1
						// and +300; the next plain hit brings life to 0 and pays +500 in the check
						// below.
						if(mGR.Power2On){
							System.out.println("1111111111111ZZZZZZZZZZZZZZZZZZZZZZ "+ mGR.points);
							mGR.mScore += 500;
							mGR.Opp[j].life=0;
						}else{
							mGR.Opp[j].life--;
							if(!mGR.Power3On)
								if(mGR.Opp[j].life>0){
									System.out.println("ZZZZZZZZZZZZZZZZZZZZZZ "+ mGR.points);
									switch(mGR.points)
									{
									case 0:
										mGR.mScore += 100;
										break;
									case 1:
										mGR.mScore += 300;
										break;
									case 2:
										mGR.mScore += 500;
										break;
										
									
										
									}
									}
						}
						
						
						// Power 3 kills every opponent and pays 500 each, so three opponents give
						// 1500. j and oppo are then set to 0, so the kill check below runs on the
						// first opponent.
						if(mGR.Power3On){
							for (int p1 = mGR.mNoOpp - 1; p1 >= 0; p1--) {
								System.out.println("2222222222ZZZZZZZZZZZZZZZZZZZZZZ "+ mGR.points);
								mGR.Opp[p1].isKill++;
								mGR.Opp[p1].life=0;
								mGR.mScore += 500;
								
							}
						j = 0;
						mGR.oppo = j;
						}
						if(mGR.Opp[j].life<=0){
							System.out.println("333333333333ZZZZZZZZZZZZZZZZZZZZZZ "+ mGR.points);
							if(!mGR.Power3On)
								if(!mGR.Power2On)
								mGR.mScore += 500;
						
						mGR.Opp[j].isKill++;
						}
						// Makes the last living opponent the next thrower. p stays 0 only when
						// none is left.
						for (int p1 = mGR.mNoOpp - 1; p1 >= 0; p1--) {
							if (mGR.Opp[p1].isKill == 0) {
								mGR.oppo = p1;
								p++;
								break;
							}

						

						}
						// Runs after every opponent hit. Hscore rises to mScore, Score is written
						// when mScore beats the stored value, HighScore is written every time, and
						// the editor commits.
						SharedPreferences settings = mGR.mContext.getSharedPreferences("X",
								Context.MODE_PRIVATE);

						SharedPreferences.Editor editor = settings.edit();
						int lScore = settings.getInt("Score", mGR.mScore);

						System.out.println("QQQQQQQQQQQQ lScore= "+lScore+ " mGR.mScore= "+mGR.mScore);
						if(mGR.mScore>mGR.Hscore){
							mGR.Hscore=mGR.mScore;
							
						}
						if(mGR.mScore>lScore)
							editor.putInt("Score", mGR.mScore);

						editor.putInt("HighScore", mGR.Hscore);
						editor.commit();
						

						// The level is won when no opponent lives. UnLock becomes mLevel + 1
						// unless the stored count is already past this level; for example, a
						// stored 3 after winning level 3 becomes 4. Levels below 10 go to the win
						// pan and level 10 to the completion pan. The second commit is needed
						// because the UnLock write happens after the first commit.
						if (p == 0)
							if (mGR.Opp[mGR.oppo].life <= 0) {
								
								final int UnLevel = settings.getInt("UnLock",
										mGR.UnlockNo);

								if (UnLevel <= mGR.mLevel) {
									mGR.UnlockNo = mGR.mLevel;
									editor.putInt("UnLock", mGR.UnlockNo + 1);
								}

								if (mGR.mLevel < 10)
									M.GameScreen = M.Going2GameWin;
								else {
									M.GameScreen = M.GameGoingComplete;// level Win Screen
									
								}
								mGR.mStart.BgStop();
								editor.commit();

							}
						break;

					}

				}
			}
		}

		// A stone reverses the ball and keeps a quarter of its horizontal speed, so vx 8 becomes
		// -2. During the player's shot every opponent stone counts; during the opponent's shot
		// only PlayerStone[0] does. Each stone box is centred a quarter of its height lower than
		// the sprite and is 10 units narrower on each side.
		for (int j = 0; j < mGR.mNoStone; j++) {
			if (isPlyrThrough)
				if (CircRectsOverlap(mGR.OppStone[j].x + mGR.mBack1X,
						mGR.OppStone[j].y
								+ getHeight(mGR.Img_oppStone.Height() / 4.0f),
						(getWidth(mGR.Img_oppStone.width() / 2.0f) - 10),
						getHeight(mGR.Img_oppStone.Height() / 2.0f),
						mGR.sBall[0].x + mGR.mBack1X, mGR.sBall[0].y,
						(getWidth(mGR.Bomb[0][0].width() / 2.0f) - 5))) {
					mGR.sBall[0].vx = -mGR.sBall[0].vx / 4.0f;

				}
		}

		if (!isPlyrThrough)
			if (CircRectsOverlap(
					mGR.PlayerStone[0].x + mGR.mBack1X,
					mGR.PlayerStone[0].y
							+ getHeight(mGR.Img_userStand.Height() / 4.0f),
					(getWidth(mGR.Img_userStand.width() / 2.0f) - 10),
					getHeight(mGR.Img_userStand.Height() / 2.0f),
					mGR.sBall[0].x + mGR.mBack1X, mGR.sBall[0].y,
					(getWidth(mGR.Bomb[0][0].width() / 2.0f) - 5))) {
				mGR.sBall[0].vx = -mGR.sBall[0].vx / 4.0f;

			}

		// Counts frames since the ball last left the bottom; DrawGamePlay starts the follow-up pan
		// when it reaches 4.
		mGR.counter5++;

		// When the ball drops below mMaxY outside the opening pan, the pan stops and side records
		// whose turn follows: 1 after the player's shot, 2 after the opponent's.
		if ((mGR.sBall[0].y > M.mMaxY) && mGR.side == 0 && M.GameScreen != M.GameStart) {

			mGR.counter5 = 0;
			if (mGR.setnewHit == 0) {
				mGR.vx1 = 0;
				mGR.side = 1;
			} else {
				mGR.vx1 = 0;
				mGR.side = 2;
			}
		}

		// This is true only while mBack1X is pinned past a bound, which means a pan has just
		// ended. In the opening pan, reaching the player's end starts play. At the far end,
		// Stopcount waits 51 frames, is then set to 100 so this branch fires once, and the pan
		// turns back at topspeed.
		if (mGR.mBack1X < M.mMaxX - mGR.mTotalLengh || mGR.mBack1X > 0) {

			if (M.GameScreen == M.GameStart) {
				if (mGR.mBack1X > 0) {
					M.GameScreen = M.GamePlay;
					mGR.vx1 = 0;
				}
				
				else {
					Stopcount++;
					if (Stopcount > 50 && Stopcount < 100) {
						Stopcount = 100;
						mGR.vx1 = M.topspeed;
					}
				}

			}

			else
				mGR.vx1 = 0;
			// The opponent's turn waits 21 frames. On the first frame (Counter 1), throughtOppSet
			// puts the ball at the opponent's gun; when Counter passes 20, throughtOpp launches
			// it. The death animations in DrawGamePlay keep zeroing Counter, which holds the throw
			// back until they end.
			if (mGR.side == 1) {
				mGR.Counter++;
				if (mGR.Counter > 20) {
					mGR.side = 0;
					throughtOpp();
					mGR.Counter = 0;
				} else if (mGR.Counter < 2) {

					throughtOppSet();
				}
			} else if (mGR.side == 2) {

				// Side 2 hands the turn back to the player at once.
				mGR.side = 0;
				SetBall();

			}

		}
		
		// On the losing pan, once the offset is above -100 and the ball sits at y -100, the scene
		// pans toward the far end at topspeed. This waits until every player's isKill has reached
		// 20; pl counts players still below 20.
		if(M.GameScreen==M.Going2GameOver){
			if( mGR.mBack1X>(-1)*100 && mGR.sBall[0].y==-100){
				int pl=0;
				
				
				for (int p1 = 0; p1 <mGR. mNoUser; p1++) {
					
					if(mGR.player[p1].isKill<20){
						pl++;
						break;
						}
				
				}
				if(pl==0){
					mGR.vx1=-M.topspeed;
				}
				}
		}

		// A ball past the left edge during play ends the shot, and SetBall gives the turn to the
		// player.
		if (mGR.sBall[0].x < 0)
			if (M.GameScreen == M.GamePlay)
				SetBall();
		if(M.GameScreen==M.Going2GameOver)
			if( mGR.mBack1X>mGR.mTotalLengh){
				
				mGR.vx1=0;
				}

		// A ball beyond the far end sets side 3. This is handled every frame, not only at a pan
		// bound, with the same 21-frame delay as side 1.
		if ((mGR.sBall[0].x > mGR.mTotalLengh)) {
			mGR.side = 3;
		}
if(mGR.side==3){
	mGR.Counter++;
			if (mGR.Counter > 20) {
				mGR.side = 0;
				throughtOpp();
				mGR.Counter = 0;
			} else if (mGR.Counter < 2) {

				throughtOppSet();
			}
}
	}

	/**
	 * Resets to the player's turn. isOppChance false lets HandleGame aim again, the view returns
	 * to the player's end, mSpeed 0 turns gravity off, and the ball is parked at (-100, -100) with
	 * no speed.
	 */
	void SetBall() {
		mGR.isOppChance = false;
		mGR.mBack1X=0;
		mGR.mSpeed = 0;
		mGR.vx1 = 0;
		mGR.setnewHit = 0;
		mGR.sBall[0].vx = mGR.sBall[0].vy = 0;
		mGR.sBall[0].x = -100;

		mGR.sBall[0].y = -100;

	}

	/**
	 * Launches the player's shot from the drag vector. speed*cos and speed*sin of the atan2 angle
	 * reduce to vx = dx / M.PlrSpeed and vy = -dy / M.PlrSpeed, where the sign flip turns world y
	 * (up) into game y (down). The muzzle is the gun point minus a 30-unit offset rotated by
	 * Pangle + 42 degrees. With Pangle 48 the angle is 90, sx is -30 and sy is 30, so the ball
	 * starts 30 right of and 30 above the gun point.
	 */
	void ballThrought(float x, float y, float x2, float y2) {
		float dx = x - x2;
		float dy = y - y2;
		float speed = (float) Math.sqrt(dx * dx + dy * dy) / M.PlrSpeed;
		double ang = Math.atan2(dy, dx);
		mGR.sBall[0].vx = (float) (speed * Math.cos(ang));
		mGR.sBall[0].vy = -(float) (speed * Math.sin(ang));
		if(mGR.HitCouunt>0)
			mGR.HitCouunt--;

		if(mGR.Pangle<=40)
			mGR.Pangle=40;
		if(mGR.Pangle>=90)
			mGR.Pangle=90;
		
		float tempAng = 42;
		float DisX = 30;

		// Original GunX,gunY of player

		float gunX = mGR.player[mGR.ply].x + M.PlayerGunX[mGR.ply];
		float gunY = mGR.player[mGR.ply].y + M.PlayerGunY[mGR.ply];

		float sx = (float) (DisX * Math.cos(Math.toRadians(mGR.Pangle + tempAng)) - DisX
				* Math.sin(Math.toRadians(mGR.Pangle + tempAng)));
		float sy = (float) (DisX * Math.cos(Math.toRadians(mGR.Pangle + tempAng)) + DisX
				* Math.sin(Math.toRadians(mGR.Pangle + tempAng)));
		 FireX=gunX-sx;
		 FireY=gunY-sy;
		 
		// Trail point 0 is the launch point, and gameLogic appends the later points.
		mGR.dotx[0] = mGR.sBall[0].x = gunX -sx;
		mGR.doty[0] = mGR.sBall[0].y = gunY - sy;
		
		// Pans the scene against the ball's horizontal velocity so the view follows the shot.
		mGR.vx1 = -mGR.sBall[0].vx;

		
		mGR.side = 0;
		mGR.killVy=-20;
			M.sound2Play(mGR.mContext, R.drawable.hit);// hit
	}

	/**
	 * Builds the aiming preview from the same muzzle point as ballThrought. PathDis is the drag
	 * length over M.PlrSpeed, truncated to int, and serves as both the step count and the step
	 * speed, so a longer drag gives a longer and faster curve. Each dot adds the velocity to the
	 * previous one, and gravity is applied once before the first step. With PathDis 0 or 1 only
	 * dot 0 is written.
	 */
	void CalulatePath(float x, float y, float x2, float y2) {
		float dx = x - x2;
		float dy = y - y2;
		mGR.PathDis = (int) (Math.sqrt(dx* dx + dy*dy) / M.PlrSpeed);
		double ang = Math.atan2(dy, dx);
		mGR.dot1vx = (float) (mGR.PathDis * Math.cos(ang));
		mGR.dot1vy = -(float) (mGR.PathDis * Math.sin(ang));

		if(mGR.Pangle<=40)
			mGR.Pangle=40;
		if(mGR.Pangle>=90)
			mGR.Pangle=90;
		
		float tempAng = 42;
		float DisX = 30;

		// Original GunX,gunY of player

		float gunX = mGR.player[mGR.ply].x + M.PlayerGunX[mGR.ply];
		float gunY = mGR.player[mGR.ply].y + M.PlayerGunY[mGR.ply];

		float sx = (float) (DisX * Math.cos(Math.toRadians(mGR.Pangle + tempAng)) - DisX
				* Math.sin(Math.toRadians(mGR.Pangle + tempAng)));
		float sy = (float) (DisX * Math.cos(Math.toRadians(mGR.Pangle + tempAng)) + DisX
				* Math.sin(Math.toRadians(mGR.Pangle + tempAng)));
	
		mGR.dot1x[0] =  gunX -sx;
		mGR.dot1y[0] = gunY - sy;
		mGR.dot1vy += M.gravity;
		for (int i = 1; i < mGR.PathDis; i++) {
			mGR.dot1x[i] = mGR.dot1x[i - 1] + mGR.dot1vx;
			mGR.dot1y[i] = mGR.dot1y[i - 1] + mGR.dot1vy;
			mGR.dot1vy += M.gravity;
		}
		
	}
	

	/**
	 * Prepares the opponent's shot without moving it. setnewHit 1 makes gameLogic test players
	 * instead of opponents, the ball is stopped, and Oangle is drawn from 158 to 165 degrees. The
	 * gun offset tables are indexed modulo their length, so any oppo value fits. The muzzle angle
	 * is 180 - Oangle - 35 degrees, which for Oangle 160 is -15.
	 */
	void throughtOppSet() {

		mGR.setnewHit = 1;
		mGR.mSpeed=0;
		 mGR.sBall[0].vx=0;
		 mGR.sBall[0].vy=0;
		 mGR.Oangle=0;
		 isPlyrThrough=false;
		 mGR.Oangle=RandomRange(158, 165);
		 
			float tempAng = -35, DisX = 30;
			

			// Enemy Gun Cordinate
			float gunX = mGR.Opp[ mGR.oppo].x +  M.EnemeyGunX[ mGR.oppo %  M.EnemeyGunX.length];
			float gunY = mGR.Opp[ mGR.oppo].y +  M.EnemeyGunY[ mGR.oppo %  M.EnemeyGunY.length];

			float sx = (float) (DisX
					* Math.cos(Math.toRadians(180 - mGR.Oangle + tempAng)) - DisX
					* Math
							.sin(Math.toRadians(180 - mGR.Oangle + tempAng)));
			float sy = (float) (DisX
					* Math.cos(Math.toRadians(180 - mGR.Oangle + tempAng)) + DisX
					* Math
							.sin(Math.toRadians(180 - mGR.Oangle + tempAng)));
				
			mGR.sBall[0].x =  (gunX - sx);
			mGR.sBall[0].y = (gunY -  sy);
			 FireX= (gunX - sx);
			 FireY= (gunY -  sy);
}
	/**
	 * Launches the opponent's shot. mSpeed takes counterdd and counterdd then grows, so each throw
	 * is one step faster until SpeedLimit caps it. With Oangle 160 and mSpeed 10 the angle is 20
	 * degrees, giving vx about -9.40 and vy about -3.42: leftward and, through YPos, toward the
	 * top of the screen.
	 */
	void throughtOpp() {
		mGR.isPahadIntersect=false;
		mGR.blastCount = 0;

		mGR.mSpeed = mGR.counterdd++;
		
		if (mGR.mSpeed > mGR.SpeedLimit)
			mGR.mSpeed = mGR.SpeedLimit;
		
		mGR.sBall[0].vx = -(float) (mGR.mSpeed * Math
				.cos(Math.toRadians(180 - mGR.Oangle)));
		mGR.sBall[0].vy = -(float) (mGR.mSpeed * Math
				.sin(Math.toRadians(180 - mGR.Oangle)));

		mGR.vx1 = -mGR.sBall[0].vx;

		// The view jumps to the far end and vx1 = -vx pans back with the ball. In the win pans the
		// ball's reset() is called and the view pans to the player's end instead, and the hit
		// sound is skipped during Going2GameWin.
		mGR.mBack1X= M.mMaxX - mGR.mTotalLengh;
		if(M.GameScreen==M.Going2GameWin||M.GameScreen==M.GameGoingComplete){
			mGR.vx1=M.topspeed;
			mGR.sBall[0].reset();
		}
		mGR.killVy=-20;
		if(M.GameScreen!=M.Going2GameWin)
		M.sound2Play(mGR.mContext, R.drawable.hit);// hit
	}

	/**
	 * Inclusive at both ends: (158, 165) gives nextInt(8) + 158. The range must be positive for
	 * nextInt, so Max below Min makes it throw.
	 */
	int RandomRange(int Min, int Max) {
		int range = (Max - Min) + 1;
		return mGR.mRand.nextInt(range) + Min;
	}

	/**
	 * While ischeck is set, steps the ball by pvx and pvy and adds gravity. Once px is negative or
	 * py is past mMaxY, it zeroes that velocity and sets CheckAngle to 180. This method changes
	 * neither px nor py.
	 */
	void checklogic() {
		if (ischeck) {
			mGR.sBall[0].x += pvx;
			mGR.sBall[0].y += pvy;

			pvy += M.gravity;

		}
		if (px < 0 || py > M.mMaxY) {

			pvy = 0;
			pvx = 0;
			CheckAngle = 180;

		}
	}

	/**
	 * Trail points are scene positions, so mBack1X is added to them; DrawPath2 draws its preview
	 * points as stored.
	 */
	void DrawPath(GL10 gl) {
		for(int i=0;i<mGR.TravelDis;i++)
		DrawTexture(gl, mGR.mImgdot, mGR.dotx[i] + mGR.mBack1X, mGR.doty[i]);
	}
	void DrawPath2(GL10 gl) {
		for(int i=0;i<mGR.PathDis;i++)
		DrawTexture(gl, mGR.mImgdot, mGR.dot1x[i], mGR.dot1y[i]);
	}
	/**
	 * Runs gameLogic first unless paused, so pause freezes the simulation but keeps the scene on
	 * screen. Drawing then goes background, power and score display, muzzle flash, ball and paths,
	 * players, opponents, and finally the overlay or transition for the current screen.
	 */
	void DrawGamePlay(GL10 gl) 
	{
		if(M.GameScreen!=M.GamePause)
		gameLogic();
		

		DrawBG(gl);
		
		// Power 1 is always drawn lit. Powers 2 and 3 light up at 1000 and 2000 points, which are
		// the prices HandleGame charges. The active power is drawn at 1.4 scale until the first
		// release after buying it.
		drawImg(gl, mGR.mTexPower1[1], -0.8f, 0.55f);
		

		
		drawImg(gl, mGR.mTexPower2[0], -0.6f, 0.55f);
		
		drawImg(gl, mGR.mTexPower3[0], -0.4f, 0.55f);
		
		
		if(mGR.mScore>=1000)
			drawImg(gl, mGR.mTexPower2[1], -0.6f, 0.55f);
		
		if(mGR.mScore>=2000)
			drawImg(gl, mGR.mTexPower3[1], -0.4f, 0.55f);
		
		
		
		if (PowerTouchCount==0)
		
		if(mGR.Power2On)
			drawImgScale(gl, mGR.mTexPower2[1], 1.4f, -0.6f, 0.55f);
	
		if (PowerTouchCount==0)
		if(mGR.Power3On)
			drawImgScale(gl, mGR.mTexPower3[1], 1.4f, -0.4f, 0.55f);
		// Clears both touch gates on each frame while isOppChance is false, so they only hold from
		// the player's launch until SetBall.
		if(!mGR.isOppChance){
		clicked=false;
		Powerclicked=false;}

		
		float x=-0.9f;
		// The score digits start 0.04 right of the label's right edge, and both label and digits
		// are then moved 0.05 left.
		float dx = x+mGR.Img_Score.width()/2.0f+0.04f;
		drawImg(gl, mGR.Img_Score, x-0.05f, 0.34f);
		drawNumberSmall(gl, mGR.mScore, dx-0.05f, 0.34f);
		
		float x1=.73f;
		float dx1 = x1+mGR.Img_Level.width()/2.0f+0.04f;
		
		drawImg(gl, mGR.Img_Level, .945f, 0.55f);
		drawNumberSmall(gl,mGR.mLevel,dx1-0.029f,0.55f);
		
		// Draw GunBlast
		if(mGR.StartCnt!=0)
		{
			
			
			// StartCnt is 10 while aiming and 5 after release. It counts down only below 20, and
			// the muzzle sprites show below 5, so after a release they show for five frames as it
			// falls from 4 to 0.
			if(mGR.StartCnt<20)
			mGR.StartCnt--;
			
			
			if(mGR.StartCnt<5){
				
			DrawTexture(gl, mGR.Img_GunBlast[mGR.blastCount
							% mGR.Img_GunBlast.length], FireX+ mGR.mBack1X,FireY
							+ M.intY);
			
			// The side sprite is placed left of the muzzle when the muzzle is more than 300 units
			// across the screen, and right of it otherwise.
			if(FireX+ mGR.mBack1X>300)
			DrawTexture(gl, mGR.Img_Dieblast[mGR.blastCount% mGR.Img_GunBlast.length], FireX+ mGR.mBack1X-70,FireY
					+ M.intY-40);
			else
				DrawTexture(gl, mGR.Img_TextFlip[mGR.blastCount% mGR.Img_GunBlast.length], FireX+ mGR.mBack1X+50,FireY
						+ M.intY-60);
			}
			
			
		}

		if (mGR.side == 0){
			if(isPlyrThrough){
				// The first release after buying clears PowerTouched, so buying again charges the
				// price again. The second release turns the power off.
				if(PowerTouchCount==1)
					if(mGR.Power2On || mGR.Power3On)
						mGR.PowerTouched=false;
					
				if(PowerTouchCount==2){
					if(mGR.Power2On )
					{
					mGR.PowerTouched=false;
					mGR.Power2On=false;
					}
					if(mGR.Power3On){
						mGR.PowerTouched=false;
						mGR.Power3On=false;}
				}
				
				// The ball sprite row is 4 for power 2, 5 for power 3, and rand % 4 otherwise; the
				// frame is counter4 % 4.
				if(mGR.Power2On)
					DrawTexture(gl, mGR.Bomb[4][mGR.counter4%4],
							mGR.sBall[0].x + mGR.mBack1X, mGR.sBall[0].y
									+ M.intY);
				else if(mGR.Power3On)
					DrawTexture(gl, mGR.Bomb[5][mGR.counter4%4],
							mGR.sBall[0].x + mGR.mBack1X, mGR.sBall[0].y
									+ M.intY);
				else if((!mGR.Power2On && !mGR.Power3On))	
					DrawTexture(gl, mGR.Bomb[rand%4][mGR.counter4%4],
							mGR.sBall[0].x + mGR.mBack1X, mGR.sBall[0].y
									+ M.intY);
				
				DrawPath(gl);
				DrawPath2(gl);
			}
			else{
				DrawTexture(gl, mGR.VillenObj[randV][mGR.counter4%4],
						mGR.sBall[0].x + mGR.mBack1X, mGR.sBall[0].y
								+ M.intY);
				
			}}

		// Fires once, four frames after the ball leaves the bottom, because counter5 is then
		// pushed to 5. Side 1 pans toward the far end and side 2 back toward the player's end,
		// except during the win pans.
		if (mGR.counter5 == 4) {
			mGR.counter5++;

			if(M.GameScreen!=M.Going2GameWin&&M.GameScreen!=M.GameGoingComplete )
			if (mGR.side == 1) {
				mGR.vx1 = -M.topspeed;
			} else if (mGR.side == 2) {
				mGR.vx1 = M.topspeed;
			}
		}
		

		// With power 3, the blast sprite is drawn at the last hit point while DieBlastCnt is below
		// 4, which is about 28 frames after the hit.
		if (isPlyrThrough)
			if (DieBlastCnt < 4) {
				if(mGR.Power3On){
				if(mGR.Count4all%4==0)
					DrawTexture(gl, mGR.Img_Balloonlast[DieBlastCnt
									% mGR.Img_Balloonlast.length], mGR.blastx,
							mGR.blasty + M.intY);
				
					DrawTexture(gl, mGR.Img_Balloonlast[DieBlastCnt
							         					% mGR.Img_Balloonlast.length], mGR.blastx,
							         			mGR.blasty + M.intY);
					DrawTexture(gl, mGR.Img_Balloonlast[DieBlastCnt
							         					% mGR.Img_Balloonlast.length], mGR.blastx,
							         			mGR.blasty + M.intY);
				}
			}

				
				
			

		if (M.GameScreen == M.GamePlay) {
			
			// Sound texture 0 shows while M.setValue is true. The button HandleGame marks in
			// mMenuSel (1 or 2) is drawn at 1.2 scale.
			drawImg(gl, mGR.mTexSound[M.setValue ? 0 : 1], -0.9f, -0.85f);
			drawImg(gl, mGR.mTexPause[0], 0.9f, -0.85f);
			switch (mGR.mMenuSel) {
			case 1:
				drawImgScale(gl, mGR.mTexSound[M.setValue ? 0 : 1], 1.2f, -0.9f, -0.85f);
				break;
			case 2:
				drawImgScale(gl, mGR.mTexPause[0], 1.2f, 0.9f, -0.85f);
				break;
			}
		}
		// Living players are drawn with their body and life bar. A dead player is drawn for 19
		// more frames while isKill climbs from 1 to 19, turning 5 degrees per frame from the 0 set
		// at the hit to -95.
		for (int j = 0; j < mGR.mNoUser; j++) {
			
			if (mGR.player[j].isKill == 0 && mGR.player[j].life>0) {
				
				
				
				DrawTexture(gl, mGR.Img_userBody[mGR.player[j].type],
						mGR.player[j].x + mGR.mBack1X, mGR.player[j].y
								+ M.intY);
				
				DrawTexture(gl,mGR.Img_playerLifeBarGreen,
						mGR.player[j].x + mGR.mBack1X, mGR.player[j].y-mGR.player[j].dy-5);
				// Red segments cover the green bar as life drops: two at life 1, one at life 2,
				// and none otherwise.
				int life=mGR.player[j].life;
				switch(life){
				case 1:	DrawTexture(gl,mGR.Img_playerLifeBarRed,
						mGR.player[j].x + mGR.mBack1X-17, mGR.player[j].y-mGR.player[j].dy-5);
			 		   DrawTexture(gl,mGR.Img_playerLifeBarRed,
						mGR.player[j].x + mGR.mBack1X-2, mGR.player[j].y-mGR.player[j].dy-5);
								break;
				case 2:DrawTexture(gl,mGR.Img_playerLifeBarRed,
						mGR.player[j].x + mGR.mBack1X-17, mGR.player[j].y-mGR.player[j].dy-5);
						break;
						
						}
			} else if(mGR.player[j].isKill<20){
				
				// Zeroing Counter on every animation frame keeps the opponent's throw, which needs
				// Counter above 20, from firing until the death animation ends.
				mGR.Counter = 0;
				mGR.player[j].isKill++;
				mGR.killVy += 3;
				mGR.player[j].ang -= 5;
				drawImgRot(gl, mGR.Img_userDie[mGR.player[j].type],
						mGR.player[j].ang, XPos(mGR.player[j].x
								+ mGR.mBack1X), YPos(mGR.player[j].y+M.intY));
			}
		}

		for (int j = 0; j < mGR.mNoOpp; j++) {
			if (mGR.Opp[j].isKill == 0) {
					
				DrawTexture(gl, mGR.Img_opoBody[mGR.Opp[j].type],
						mGR.Opp[j].x + mGR.mBack1X, mGR.Opp[j].y + M.intY);
				DrawTexture(gl,mGR.Img_oppLifeBarGreen,
						mGR.Opp[j].x + mGR.mBack1X, mGR.Opp[j].y-mGR.Opp[j].dy-8);
				int life=mGR.Opp[j].life;
				switch(life){
				case 1:	
					DrawTexture(gl,mGR.Img_oppLifeBarRed,
							mGR.Opp[j].x + mGR.mBack1X-17, mGR.Opp[j].y-mGR.Opp[j].dy-8);
		 		    DrawTexture(gl,mGR.Img_oppLifeBarRed,
							mGR.Opp[j].x + mGR.mBack1X-2, mGR.Opp[j].y-mGR.Opp[j].dy-8);
		 		   // The point sprite for mGR.points rises 9 units per DieBlastCnt tick above the
		 		   // last blast. It shows only during the player's shot and when the blast is more
		 		   // than 150 units across.
		 		   if(isPlyrThrough)
		 			   if(mGR.blastx>150){
		 				   System.out.println("222222XXXXXXXXX mGR.blastx= "+mGR.blastx);
		 		  DrawTexture(gl,mGR.Img_point[mGR.points],
		 								mGR.blastx, mGR.blasty-70-DieBlastCnt*9);
		 		   }
		 		
									break;
				case 2:DrawTexture(gl,mGR.Img_oppLifeBarRed,
						mGR.Opp[j].x + mGR.mBack1X-17, mGR.Opp[j].y-mGR.Opp[j].dy-8);	
						if(isPlyrThrough)
			 			   if(mGR.blastx>150){
			 				   System.out.println("111111XXXXXXXXX mGR.blastx= "+mGR.blastx);
			 		  DrawTexture(gl,mGR.Img_point[mGR.points],
			 								mGR.blastx, mGR.blasty-70-DieBlastCnt*9);
			 		   }
									break;
						
						
				}
			
				
				// Counter above 10 means the opponent's throw is due within 10 frames, so the
				// opponent's muzzle flash is drawn at FireX, FireY.
				if (mGR.Counter > 10) {

					DrawTexture(gl, mGR.Img_GunBlast[mGR.blastCount
							% mGR.Img_GunBlast.length], FireX+ mGR.mBack1X,FireY
							+ M.intY);
					
					if(FireX+ mGR.mBack1X>300)
					DrawTexture(gl, mGR.Img_Dieblast[mGR.blastCount% mGR.Img_GunBlast.length], FireX+ mGR.mBack1X-70,FireY
							+ M.intY-40);
					else
						DrawTexture(gl, mGR.Img_TextFlip[mGR.blastCount% mGR.Img_GunBlast.length], FireX+ mGR.mBack1X+50,FireY
								+ M.intY-60);
					
				}

			} else if(mGR.Opp[j].isKill<20){// Rotate Dead body of opponet

				mGR.Counter = 0;
				mGR.Opp[j].isKill++;

				mGR.Opp[j].ang += 5;
				mGR.killVy += 3;
				drawImgRot(gl, mGR.Img_OpoDie[mGR.Opp[j].type],
						mGR.Opp[j].ang, XPos(mGR.Opp[j].x
								+ mGR.mBack1X), YPos(mGR.Opp[j].y+M.intY));
				// A dying opponent sets points to 2, which lasts until the next release in
				// HandleGame rerolls it.
				mGR.points=2;
				if(isPlyrThrough)
	 			   if(mGR.blastx>150){
	 				   System.out.println("3333333XXXXXXXXX mGR.blastx= "+mGR.blastx);
	 				  DrawTexture(gl,mGR.Img_point[2], mGR.Opp[j].x+ mGR.mBack1X, mGR.blasty-70-DieBlastCnt*9);
	 			   }
			}

		}

		// The transitions end when the next pan step would reach the end of the scene. The losing
		// pan switches to GameOver just before passing the far end. The win pans switch at the
		// player's end, to GameWin for levels below 10 and to GameComplete otherwise.
		switch (M.GameScreen) {
		case M.GamePause:
			DrawPause(gl);
			break;
		case M.GameOver:
		case M.GameComplete:
			DrawGameoverOrComp(gl);
			break;
		case M.Going2GameOver:
			if( mGR.mBack1X+mGR.vx1<M.mMaxX-mGR.mTotalLengh){
				M.sound3Play(mGR.mContext, R.drawable.gameover);
				M.GameScreen=M.GameOver;
				}
			break;
		case M.Going2GameWin:
		case M.GameGoingComplete:
			if(mGR.mBack1X+mGR.vx1>=0){
				M.sound4Play(mGR.mContext, R.drawable.levelwin);
			if(M.GameScreen==M.Going2GameWin)
				M.GameScreen = M.GameWin;
			else
				M.GameScreen=M.GameComplete;}
			break;
			
		case M.GameWin:
		DrawLevelWin(gl);
		break;
		}

	}

	/**
	 * Tiles the background across the whole scene, stepping by Img_BG's width in game units with
	 * every copy shifted 50 to the left. With that width at 240 and mTotalLengh 960, k runs from 0
	 * to 4 and places copies at -50, 190, 430, 670 and 910, plus mBack1X. The field k is reused as
	 * the loop counter, and mBG then picks the middle layer and the stone art.
	 */
	private void DrawBG(GL10 gl){
		
		for(k=0;k*getWidth(mGR.Img_BG.width())<=mGR.mTotalLengh;k++ ){
			DrawBg(gl, mGR.Img_BG3, k*getWidth(mGR.Img_BG.width())-50 + mGR.mBack1X, 0);
		}
		
		switch (mGR.mBG) {
		case 0:
			for(k=0;k*getWidth(mGR.Img_BG.width())<=mGR.mTotalLengh;k++ ){
			DrawBg(gl, mGR.Img_BG, k*getWidth(mGR.Img_BG.width())-50 + mGR.mBack1X, 0);
		}
		DrawTexture(gl, mGR.Img_userStandbg11, mGR.PlayerStone[0].x
				+ mGR.mBack1X, mGR.PlayerStone[0].y + M.intY-10);
		
		for (k = 0; k < mGR.mNoStone; k++) {
	
			if(mGR.OppStone[k].type==M.StoneNormal){
			DrawTexture(gl, mGR.Img_userStandbg12, mGR.OppStone[k].x
					+ mGR.mBack1X, mGR.OppStone[k].y + M.intY-2);}
			else{
				DrawTexture(gl, mGR.Img_userStandbg12, mGR.OppStone[k].x
						+ mGR.mBack1X, mGR.OppStone[k].y + M.intY-2);
				
			}
			
			
					
		}
		break;
case 1:
	
	for(k=0;k*getWidth(mGR.Img_BG.width())<=mGR.mTotalLengh;k++ ){
		DrawBg(gl, mGR.Img_BG3, k*getWidth(mGR.Img_BG.width())-50 + mGR.mBack1X, 0);
	}
		if (mGR.mLevel == 5 || mGR.mLevel == 7
				|| mGR.mLevel == 9)
			DrawTexture(gl, mGR.Img_userStandbg31,
					mGR.PlayerStone[0].x + mGR.mBack1X - 31, mGR.PlayerStone[0].y
							+ M.intY + 8);
		else
			DrawTexture(gl, mGR.Img_userStandbg31,
					mGR.PlayerStone[0].x + mGR.mBack1X - 20, mGR.PlayerStone[0].y
							+ M.intY + 8);
	
		DrawTexture(gl, mGR.Img_userStand,
				mGR.PlayerStone[0].x + mGR.mBack1X, mGR.PlayerStone[0].y + M.intY);
		if ( mGR.mLevel == 5 || mGR.mLevel == 4
				|| mGR.mLevel == 6)
			DrawTexture(gl, mGR.Img_userStandbg32,
					mGR.OppStone[0].x + mGR.mBack1X - 50, mGR.OppStone[0].y
							+ M.intY + 9);
		else
			DrawTexture(gl, mGR.Img_userStandbg32,
					mGR.OppStone[0].x + mGR.mBack1X - 130, mGR.OppStone[0].y
							+ M.intY - 25);

		break;

	case 2:
		for(k=0;k*getWidth(mGR.Img_BG.width())<=mGR.mTotalLengh;k++ ){
			DrawBg(gl, mGR.Img_BG2, k*getWidth(mGR.Img_BG.width())-50 + mGR.mBack1X, 0);
		
		}
		DrawTexture(gl, mGR.Img_userStandbg21,
				mGR.PlayerStone[0].x + mGR.mBack1X + 30,
				mGR.PlayerStone[0].y + M.intY - 105);
		
			DrawTexture(gl, mGR.Img_userStandbg22,
					mGR.OppStone[0].x + mGR.mBack1X - 180,mGR.OppStone[0].y + M.intY - 30);
			
	}

	}

	/**
	 * Turns a play touch into a button press, aiming or a launch. x and y are raw pixels, with y
	 * shifted by M.intY, while gunX and gunY are the current shooter's gun point in game units.
	 */
	boolean HandleGame(MotionEvent e) {
		
		int x=(int)e.getX();
		int y=(int)e.getY()-M.intY;
		float gunX = mGR.player[mGR.ply].x + M.PlayerGunX[mGR.ply];
		float gunY = mGR.player[mGR.ply].y + M.PlayerGunY[mGR.ply];
		
		mGR.mMenuSel = 0;
		if (CircRectsOverlap(-0.9f, -0.85f, mGR.mTexSound[0].width() / 2.0f, mGR.mTexSound[0]
		.Height() / 2.0f, screen2worldX(e.getX()),
		screen2worldY(e.getY()), 0.05f))
			mGR.mMenuSel = 1;

		if (CircRectsOverlap(0.9f, -0.85f, mGR.mTexPause[0].width() / 2.0f, mGR.mTexPause[0].Height()
				/ 2.0f, screen2worldX(e.getX()),
				screen2worldY(e.getY()), 0.05f))
			mGR.mMenuSel = 2;
		
		
		// The power buttons respond only once the score covers their price.
		if (mGR.mScore>=1000 && CircRectsOverlap(-0.6f, 0.55f, mGR.mTexPower2[0].width() / 2.0f, mGR.mTexPower2[0].Height()
					/ 2.0f, screen2worldX(e.getX()),
					screen2worldY(e.getY()), 0.05f)){
				mGR.mMenuSel = 3;
				touchOnButton=true;
				}else{
					touchOnButton=false;
				}
		if (mGR.mScore>=2000 && CircRectsOverlap(-0.4f, 0.55f, mGR.mTexPower3[0].width() / 2.0f, mGR.mTexPower3[0].Height()
					/ 2.0f, screen2worldX(e.getX()),
					screen2worldY(e.getY()), 0.05f)){
				mGR.mMenuSel = 4;
				touchOnButton=true;}
			else{
				touchOnButton=false;
			}
		
		
		
		
		// Button actions and the rerolls run once per release, after which clicked blocks further
		// releases until DrawGamePlay clears it. The rerolls give points 0 or 1, randV 0 to 3, and
		// rand 0 to 5.
		if(e.getAction() == MotionEvent.ACTION_UP && !clicked ){
			mGR.points=mGR.mRand.nextInt(2);
				randV=mGR.mRand.nextInt(4);
				rand= mGR.mRand.nextInt(6);
		
		switch (mGR.mMenuSel) {
		
		case 1:
			M.setValue = !M.setValue;
			if (M.setValue)
				mGR.mStart.Plysound();// Sound = true;
			else
				mGR.mStart.BgStop();// Sound = false;
			break;
		
		
		case 2:
			mGR.mStart.BgStop();
			M.GameScreen = M.GamePause;
			break;
		case 3:
			// Buying a power cancels the other one and charges its price unless PowerTouched is
			// still set from an earlier purchase. PowerTouchCount restarts at 0.
			if(mGR.mScore>=1000){
				mGR.Power3On=false;
			mGR.Power2On=true;
			if (!mGR.PowerTouched)
			mGR.mScore-=1000;
			 PowerTouchCount=0;
			 
			 
			 touchOnButton=true;
			 mGR.PowerTouched=true;
			}
			
			break;
		case 4:
			if(mGR.mScore>=2000){
				mGR.Power2On=false;
				mGR.Power3On=true;
				if (!mGR.PowerTouched)
				mGR.mScore-=2000;
				 PowerTouchCount=0;
				 touchOnButton=true;
				 mGR.PowerTouched=true;
				
			}
			
			break;
		
		}
		
			mGR.mMenuSel = 0;
			clicked=true;
		}
		// Touches above world y -0.45 aim and shoot, while lower ones only clear the preview.
		// Powerclicked limits this to one event per frame during the player's turn.
		if(mGR.mMenuSel == 0 && !touchOnButton){
			if(screen2worldY(e.getY())>-0.45f){
				if(!Powerclicked){
				switch (e.getAction()) {
	 			case MotionEvent.ACTION_DOWN:
	 			case MotionEvent.ACTION_MOVE:
	 				if ( !mGR.isOppChance )
	 				{mGR.StartCnt=10;
	 				isPlyrThrough=true;
	 				if(mGR.Pangle>=40 && mGR.Pangle<=90 ){
	 				// atan2 takes x first here, so the angle is measured from straight up. A touch
	 				// directly right of the gun gives 90 degrees and one directly above gives 0,
	 				// which the clamp raises to 40. The angle is recomputed only while it lies in
	 				// 40 to 90, which the clamp at the end maintains.
	 				mGR.Pangle = (float) Math.atan2(
	 						screen2worldX(x) - XPos(gunX),
	 						screen2worldY(y) - YPos(gunY));
	 				mGR.Pangle = (float) Math.toDegrees(mGR.Pangle);
	 				}
	 				mGR.player[mGR.ply].isTongue=true;
	 				
	 				CalulatePath(screen2worldX(x),screen2worldY(y), XPos(gunX), YPos(gunY));
	 				
	 				}
	 				break;
	 			case  MotionEvent.ACTION_UP:
	 				if(mGR.Power2On || mGR.Power3On)
	 					if (isPlyrThrough)
	 						PowerTouchCount++;
	 				
	 				// A release launches only during the player's turn and while StartCnt is above
	 				// 0, as aiming leaves it. mSpeed is the distance from the gun over 20 using
	 				// integer division, so 200 gives 10 and anything under 20 gives 0, which
	 				// leaves gravity off. isOppChance then blocks aiming until SetBall.
	 				if(!mGR.isOppChance)
	 					if(mGR.StartCnt>0)
	 					{mGR.isPahadIntersect=false;
	 					// Gun Power of player
	 					int dis = (int) Math.sqrt((x - gunX) * (x - gunX)
	 							+ (y - gunY) * (y - gunY));
	 					
	 					
	 					mGR.mSpeed = dis / 20;
	 					mGR.isOppChance = true;
	 					ballThrought(screen2worldX(x),screen2worldY(y), XPos(gunX), YPos(gunY));
	 					mGR.StartCnt=5;
	 					mGR.blastCount=0;
	 					mGR.player[mGR.ply].isTongue=false;
	 					// Setting PathDis to 0 hides the preview dots.
	 					mGR.PathDis=0;
	 					
	 				}
	 				
	 				mGR.mMenuSel = 0;
	 				break;
	 			
	 			
	 			}
				Powerclicked=true;
				}				
			}
			else{
				mGR.PathDis=0;
				
				
			}
 		
		
	 		if(mGR.Pangle<=40)
				mGR.Pangle=40;
			if(mGR.Pangle>=90)
				mGR.Pangle=90;
			
		}
		
		return true;
	}

	/*
	 * Lost Game or Complete Game
	 */

	void DrawGameoverOrComp(GL10 gl) {
		// Cnt1 steps every 8 frames and picks a title scale of 0.8, 0.9 or 1.0 from Cnt1 %
		// Img_GameOver.length, which makes the title pulse; that length is used for both titles.
		// While Cnt1 is a multiple of 8, Count4all also advances.
		Cnt++;
		if (Cnt%8==0)
			Cnt1++;
		if (Cnt1%8==0)
			mGR.Count4all++;

		drawImg(gl, mGR.Img_Popup, 0, 0.2f);
		if (M.GameScreen == M.GameOver){
			// The score is zeroed on every game-over frame.
			mGR.mScore = 0;
			switch (Cnt1 % mGR.Img_GameOver.length) {
			case 0:
				drawImgScale(gl,mGR.Img_GameOver[0],0.8f ,0 ,-0.05f);
				break;
			case 1:
				drawImgScale(gl,mGR.Img_GameOver[0],0.9f ,0 ,-0.05f);
						break;
			default:
				drawImgScale(gl,mGR.Img_GameOver[0],1.0f ,0 ,-0.05f);
				break;
	}
	}
		else{
			switch (Cnt1 % mGR.Img_GameOver.length) {
			case 0:
				drawImgScale(gl,mGR.Img_Congret[0],0.8f ,0 ,-0.05f);
				break;
			case 1:
				drawImgScale(gl,mGR.Img_Congret[0],0.9f ,0 ,-0.05f);
						break;
			default:
				drawImgScale(gl,mGR.Img_Congret[0],1.0f ,0 ,-0.05f);
				break;
	}
			}
		drawImgScale(gl,mGR.Img_MenuBtn,0.8f ,-0.3f ,-0.3f);
		drawImgScale(gl,mGR.Img_ReplayBtn,0.8f ,0.3f ,-0.3f);
		
		
		if(mGR.mMenuSel==1)
			drawImg(gl, mGR.Img_MenuBtn,  -0.3f,-0.3f);
		else if(mGR.mMenuSel==2)
			drawImg(gl, mGR.Img_ReplayBtn,  0.3f,-0.3f);
	}

	/**
	 * The menu and replay hit boxes use the back texture's half size. Both buttons reset the game
	 * and zero StartCnt so no muzzle flash is left pending.
	 */
	boolean HandleGameOverOrComp(MotionEvent e) {
		mGR.mMenuSel = 0;

		if (CircRectsOverlap(-0.3f, -0.3f,mGR.mTexBack.width() / 2.0f, mGR.mTexBack
				.Height()/ 2.0f,screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f))
			mGR.mMenuSel = 1;

		if (CircRectsOverlap(0.3f, -0.3f,mGR.mTexBack.width() / 2.0f, mGR.mTexBack
				.Height()/ 2.0f,screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f))
			mGR.mMenuSel = 2;
		if (e.getAction() == MotionEvent.ACTION_UP) {
			if (mGR.mMenuSel == 1) {
				M.GameScreen = M.GameMenu;
				mGR.GameReset();
				mGR.StartCnt=0;
				
			} else if (mGR.mMenuSel == 2) {
				if (M.setValue)
					mGR.mStart.Plysound();// Sound = true;
				else
					mGR.mStart.BgStop();// Sound = false;
				
				mGR.GameReset();
				mGR.StartCnt=0;
				M.GameScreen = M.GameStart;
			}

			mGR.mMenuSel = 0;
		}

		return true;
	}

	/**
	 * Level-complete popup with the same pulse timing as DrawGameoverOrComp and three buttons
	 * (menu, replay and next); mMenuSel 1 to 3 from HandleLevelComplete enlarges one of them.
	 */
	void DrawLevelWin(GL10 gl) {
		/*
		 * "Level Complete "
		 */
		Cnt++;
		if (Cnt%8==0)
			Cnt1++;
		if (Cnt1%8==0)
			mGR.Count4all++;
		drawImg(gl, mGR.Img_Popup, 0, 0.2f);
		switch (Cnt1 % mGR.Img_GameOver.length) {
		case 0:
			drawImgScale(gl,mGR.Img_LevelClr[0],0.8f ,0 ,-0.05f);
			break;
		case 1:
			drawImgScale(gl,mGR.Img_LevelClr[0],0.9f ,0 ,-0.05f);
					break;
		default:
			drawImgScale(gl,mGR.Img_LevelClr[0],1.0f ,0 ,-0.05f);
			break;
			
		}
		drawImgScale(gl,mGR.Img_MenuBtn,0.8f ,-0.3f ,-0.3f);
		drawImgScale(gl,mGR.Img_ReplayBtn,0.8f ,0.0f ,-0.3f);
		drawImgScale(gl,mGR.Img_NextBtn,0.8f ,0.3f ,-0.3f);
		switch(mGR.mMenuSel){
		case 1:
			drawImg(gl,mGR.Img_MenuBtn,-0.3f ,-0.3f );
			break;
		case 2:
			drawImg(gl,mGR.Img_ReplayBtn, 0.0f,-0.3f );
			break;
		case 3:
			drawImg(gl,mGR.Img_NextBtn, 0.3f,-0.3f );
			break;

		
		}
	}

	/**
	 * All three hit boxes use the menu button's height. Menu leads to level select, and next acts
	 * only below level 10, adding one to mLevel before the reset.
	 */
	boolean HandleLevelComplete(MotionEvent e) {
		mGR.mMenuSel = 0;

		if (CircRectsOverlap(-0.3f, -0.3f,mGR.Img_MenuBtn.width() / 2.0f, mGR.Img_MenuBtn
				.Height()/ 2.0f,screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f))
			mGR.mMenuSel = 1;

		if (CircRectsOverlap(0.00f, -0.3f,mGR.Img_ReplayBtn.width() / 2.0f, mGR.Img_MenuBtn
				.Height()/ 2.0f,screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f))
			mGR.mMenuSel = 2;
		if (CircRectsOverlap(0.3f, -0.3f,mGR.Img_NextBtn.width() / 2.0f, mGR.Img_MenuBtn
				.Height()/ 2.0f,screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f))
			mGR.mMenuSel = 3;

		if (e.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mMenuSel) {
			case 1:
				M.GameScreen = M.GameLevSel;
				break;
			case 2:
				if (M.setValue)
					mGR.mStart.Plysound();// Sound = true;
				else
					mGR.mStart.BgStop();
				
				mGR.GameReset();
				M.GameScreen = M.GameStart;
				break;
			case 3:
				if(mGR.mLevel<10){
					if (M.setValue)
						mGR.mStart.Plysound();// Sound = true;
					else
						mGR.mStart.BgStop();
					
				mGR.mLevel++;
				mGR.GameReset();
				M.GameScreen = M.GameStart;
				}
				break;

			}

			mGR.mMenuSel = 0;
		}

		return true;
	}
	// DRAW PAUSE
	void DrawPause(GL10 gl) {
		// Cnt, Cnt1 and Count4all advance the same way as in the other popups.
		Cnt++;
		if (Cnt%8==0)
			Cnt1++;
		if (Cnt1%8==0)
			mGR.Count4all++;
		drawImg(gl, mGR.Img_Popup, 0, 0.2f);
		drawImg(gl, mGR.Img_Pause[0], 0, -0.05f);
		drawImgScale(gl,mGR.Img_MenuBtn,0.8f ,-0.3f ,-0.3f);
		drawImgScale(gl,mGR.Img_CntBtn,0.8f ,0.3f ,-0.3f);
		
		
		if(mGR.mMenuSel==1)
			drawImg(gl, mGR.Img_MenuBtn,  -0.3f,-0.3f);
		else if(mGR.mMenuSel==2)
			drawImg(gl, mGR.Img_CntBtn,  0.3f,-0.3f);
	}
	/**
	 * Menu goes to level select. Continue restarts or stops the background sound according to
	 * M.setValue and returns to GamePlay, where DrawGamePlay runs gameLogic again.
	 */
	boolean HandlePause(MotionEvent e) {
		mGR.mMenuSel = 0;

		if (CircRectsOverlap(-0.3f, -0.3f,mGR.Img_MenuBtn.width() / 2.0f, mGR.Img_MenuBtn
				.Height()/ 2.0f,screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f))
			mGR.mMenuSel = 1;

		if (CircRectsOverlap(0.3f, -0.3f,mGR.Img_CntBtn.width() / 2.0f, mGR.Img_CntBtn
				.Height()/ 2.0f,screen2worldX(e.getX()), screen2worldY(e.getY()), 0.05f))
			mGR.mMenuSel = 2;

		if (e.getAction() == MotionEvent.ACTION_UP) {
			if (mGR.mMenuSel == 1)
				M.GameScreen = M.GameLevSel;
			else if (mGR.mMenuSel == 2){
				if (M.setValue)
				mGR.mStart.Plysound();
				else
					mGR.mStart.BgStop();
				M.GameScreen = M.GamePlay;}

			mGR.mMenuSel = 0;
		}

		return true;
	}


	/**
	 * The skip button is enlarged by 0.2 while the finger is over it.
	 */
	void DrawAdd(GL10 gl) {

		drawImg(gl, mGR.mTexAdd, 0, 0);

		drawImgScale(gl, mGR.mTexSkip, 1.0f + (mGR.mMenuSel == 1 ? 0.2f : 0),
				0.80f, -0.85f);

	}

	/**
	 * The skip box uses the skip texture's full size plus a 0.10 radius. On release, the box leads
	 * to the splash screen, and a release anywhere else opens the fixed address with an
	 * ACTION_VIEW intent.
	 */
	boolean HandleADD(MotionEvent e) {

		mGR.mMenuSel = 0;

		if (CircRectsOverlap(0.80f, -0.85f, mGR.mTexSkip.width(), mGR.mTexSkip
				.Height(), screen2worldX(e.getX()), screen2worldY(e.getY()),
				0.10f))
			mGR.mMenuSel = 1;

		if (e.getAction() == MotionEvent.ACTION_UP) {
			if (CircRectsOverlap(0.80f, -0.85f, mGR.mTexSkip.width(),
					mGR.mTexSkip.Height(), screen2worldX(e.getX()),
					screen2worldY(e.getY()), 0.10f)) {
				M.GameScreen = M.GameSplash;
			} else {
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				intent
						.setData(Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.game.valentinefever"));
				mGR.mContext.startActivity(intent);

			}

			mGR.mMenuSel = 0;
		}
		return true;
	}

	// Convert screen cordinate into world cordinate
	// Screen(0,0 to ScreenWidth,ScreenHieght) to world(-1,-1 to 1,1)

	float screen2worldX(float sX) {
		// Pixel 0 maps to -1 and ScreenWidth to 1; with ScreenWidth 800, pixel 600 gives (0.75 -
		// 0.5) * 2 = 0.5.
		return (sX / M.ScreenWidth - 0.5f) * 2.0f;
	}

	float screen2worldY(float sY) {
		// The factor -2 flips the axis, so pixel row 0 maps to 1 at the top and ScreenHieght to
		// -1.
		return (sY / M.ScreenHieght - 0.5f) * -2.0f;
	}

	/**
	 * x and y are the low corners and dx and dy the full sizes. The comparisons are strict, so
	 * boxes that only touch do not count.
	 */
	boolean Rect2RectIntersection(float x1, float y1, float dx1, float dy1,
			float x2, float y2, float dx2, float dy2) {
		return (x1 + dx1 > x2) && (y1 + dy1 > y2) && (x2 + dx2 > x1)
				&& (y2 + dy2 > y1);
	}

	/**
	 * Reports overlap when the distance between centres is below the sum of the radii.
	 */
	boolean CirCir(double CircleCentX1, double CircleCentY1, double Radius1,
			double CircleCentX2, double CircleCentY2, double Radius2) {
		float bVectMag = (float) Math.sqrt((CircleCentX1 - CircleCentX2)
				* (CircleCentX1 - CircleCentX2) + (CircleCentY1 - CircleCentY2)
				* (CircleCentY1 - CircleCentY2));
		return (bVectMag < Radius1 + Radius2);
	}

	/**
	 * Treats the circle as a square by adding the radius to each half extent and testing the axes
	 * separately, so near corners it reports hits a true circle would miss. A rectangle with half
	 * size 0.1 at (0,0) and a touch at (0.14,0.14) with radius 0.05 passes, although the corner is
	 * 0.057 away.
	 */
	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY,
			double centerX, double centerY, double radius) {
		return Math.abs(centerX - CRX) <= CRDX + radius
				&& Math.abs(centerY - CRY) <= CRDY + radius;
	}

	/**
	 * Same test, but the rectangle is given by its low corner and full size, so its centre is
	 * computed first.
	 */
	boolean intersectCircleRect(float centerX, float centerY, float radius,
			float RectX, float RectY, float RectDX, float RectDY) {

		return Math.abs(centerX - (RectX + RectDX / 2)) <= RectDX / 2 + radius
				&& Math.abs(centerY - (RectY + RectDY / 2)) <= RectDY / 2
						+ radius;
	}

	/**
	 * The same strict box overlap as Rect2RectIntersection.
	 */
	public boolean check_coll(float BX1, float BY1, float BDX1, float BDY1,
			float BX2, float BY2, float BDX2, float BDY2) {
		if ((BX1 + BDX1) > BX2 && (BX1 < (BX2 + BDX2)) && (BY1 + BDY1) > BY2
				&& (BY1 < (BY2 + BDY2))) {
			return true;
		} else
			return false;
	}

	// Draw Number on Screen
	// x cordinate = sX = offset+gap*count

	void drawNumber(GL10 gl, int no, float x, float y,boolean isScl) {
		// Digits are laid out left to right one font width apart, starting at x, so 305 puts 3 at
		// x, 0 at x + w and 5 at x + 2w. A minus sign gives a negative index and is skipped. isScl
		// draws each digit at 1.2 scale with the same spacing.
		float dx = mGR.mTex_Font[0].width();
		String strs = "" + no;
		for (int i = 0; i < strs.length(); i++) {
			final int k = strs.charAt(i) - '0';

			if (k >= 0 && k < mGR.mTex_Font.length) {
if(isScl){
				mGR.mTex_Font[k]
						.drawScal(gl,1.2f, 1.2f,i * dx + x, y);}
else{
	mGR.mTex_Font[k].drawPos(gl, i * dx + x, y);}

			}
		}

	}
	void drawNumberSmall(GL10 gl, int no, float x, float y) {
		// Same layout as drawNumber, using the small font and no scaling.
		float dx = mGR.mTex_Font1[0].width();
		String strs = "" + no;
		for (int i = 0; i < strs.length(); i++) {
			final int k = strs.charAt(i) - '0';

			if (k >= 0 && k < mGR.mTex_Font1.length) {

				mGR.mTex_Font1[k].drawPos(gl, i * dx + x, y);

			}
		}

	}
	public float get_rand_speed() {
		int m;
		// nextInt() can be negative and % keeps the sign, so m is in -44 to 44 and the result in
		// -43 to 45.
		m = mGR.mRand.nextInt() % 45;
		return m + 1;

	}

	void drawImg(GL10 gl, SimplePlane tex, float x, float y) {
		tex.drawPos(gl, x, y);
	}

	void drawImgRotate(GL10 gl, SimplePlane tex, float ang, float roateX,
			float rotateY, float x, float y) {
		tex.drawRotetAtPoint(gl, ang, roateX, rotateY, x, y);
	}

	void drawImgRot(GL10 gl, SimplePlane tex, float ang, float x, float y) {
		tex.drawRotet(gl, ang, x, y);
	}

	void drawImgScale(GL10 gl, SimplePlane tex, float Scal, float x, float y) {
		tex.drawScal(gl, Scal, Scal, x, y);
	}

	void drawTransPerent(GL10 gl, SimplePlane tex, float x, float y) {
		tex.drawTransprent(gl, x, y);

	}

	// world size to 480x320 game units
	float getWidth(float iW) {

		// A full screen spans 2 world units, so 240 per world unit gives game units on a 480-wide
		// field; a texture 0.5 wide is 120 units. getHeight does the same with 160 for a 320-high
		// field.
		return 240.0f * iW;
	}

	float getHeight(float iH) {
		return 160.0f * iH;
	}

	void DrawTexture(GL10 gl, SimplePlane tex, float x, float y) {
		// x and y are sprite centres in game units. The sprite is skipped when its x lies more
		// than one width left of the field or more than half a width beyond mMaxX; there is no
		// vertical culling.
		if (x > (0 - getWidth(tex.width())) && x <= (M.mMaxX + getWidth(tex.width() / 2.0f)) )
		tex.drawPos(gl, XPos(x), YPos(y));

	}

	void DrawBg(GL10 gl, SimplePlane tex, float x, float y) {
		// x and y name the tile's top-left corner in game units, and the tile is drawn centred
		// half its size in from there. The left cull bound allows an extra 50 units, matching the
		// -50 shift that DrawBG applies.
		if (x > (-50 - getWidth(tex.width())) && x < (M.mMaxX + getWidth(tex.width() / 2.0f)) )
		tex.drawTransprent(gl,  XPos(getWidth(tex.width() / 2.0f) + x), YPos(getHeight(tex.Height() /2.0f) + y));

	}

	float XPos(float pX) {
		// Scales game units to pixels by ScreenWidth / M.mMaxX and then converts to world units.
		// With ScreenWidth 960 and mMaxX 480, x 240 becomes pixel 480 and then world 0.
		return screen2worldX((M.ScreenWidth/M.mMaxX) * pX);

	}

	float YPos(float pY) {
		// Same conversion on the vertical axis, with the flip from screen2worldY, so larger game y
		// is lower on screen.
		return screen2worldY((M.ScreenHieght/M.mMaxY) * pY);
	}

	/**
	 * Has an empty body; draw calls it on frames where mGR.DelayCnt is 0.
	 */
	void DrawALL(GL10 gl) {
	}
}
