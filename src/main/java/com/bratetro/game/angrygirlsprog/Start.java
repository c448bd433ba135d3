/*
 * An activity that stores the screen size in M, creates the two social clients and the
 * GameRenderer, and places two overlay views, sized in dp, over a GLSurfaceView. Touches go
 * straight to the renderer's root. While M.GameScreen is GAMELoading, a 100 ms Handler tick counts
 * loading time and cycles counterLoading through 0, 1, 2. Pausing stops the tick, the GL view and
 * all sound; resuming restarts the tick and the GL view.
 */
package com.bratetro.game.angrygirlsprog;

import android.app.Activity;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import social.SocialService;

public class Start extends Activity {
	GLSurfaceView mGLView;
	GameRenderer mGR;
	// plain views stand in for the ad banner and the rectangle ad
	View adView, adViewRect;
	int countTime, counterLoading;
	SocialService mTwitter, mFacebook;
	private final Handler mTimer = new Handler();
	/**
	 * Reposts itself every 100 ms from onResume until onPause removes it. It runs on the main
	 * looper, not on the GL thread.
	 */
	private final Runnable mTick = new Runnable() {
		public void run() {
			if (M.GameScreen == M.GAMELoading) {
				countTime++;
				// Cycles 0, 1, 2, 0, and so on: after 4 ticks it is 1.
				counterLoading = (counterLoading + 1) % 3;
			}
			mTimer.postDelayed(this, 100);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		M.ScreenWidth = dm.widthPixels;
		M.ScreenHieght = dm.heightPixels;
		mTwitter = new SocialService(this, "Twitter");
		mFacebook = new SocialService(this, "Facebook");
		mGR = new GameRenderer(this);
		mGLView = new GLSurfaceView(this);
		mGLView.setPreserveEGLContextOnPause(true);
		mGLView.setRenderer(mGR);
		float dp = dm.density;
		adView = new View(this);
		adView.setBackgroundColor(Color.argb(64, 200, 200, 200));
		adViewRect = new View(this);
		adViewRect.setBackgroundColor(Color.argb(64, 200, 200, 200));
		adViewRect.setVisibility(View.INVISIBLE);
		FrameLayout layout = new FrameLayout(this);
		layout.addView(mGLView);
		// Sizes are dp multiplied by density: at density 2 the banner is 640 by 100 pixels.
		layout.addView(adView, new FrameLayout.LayoutParams((int) (320 * dp), (int) (50 * dp),
				Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		layout.addView(adViewRect, new FrameLayout.LayoutParams((int) (300 * dp), (int) (250 * dp),
				Gravity.CENTER));
		setContentView(layout);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The activity returns whatever the root handler reports and does no touch handling of its
		// own.
		return mGR.root.TouchEvent(event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
		mTimer.post(mTick);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This removal pairs with the post in onResume, so only one tick chain runs at a time.
		mTimer.removeCallbacks(mTick);
		mGLView.onPause();
		M.BgStop();
		M.stop(this);
	}

	void Plysound() {
		M.BGplay(this, R.drawable.bg);
	}

	void BgStop() {
		M.BgStop();
	}

	void get() {
		finish();
	}

	boolean isTwitterLoggedInAlready() {
		return mTwitter.isLoggedIn();
	}

	void loginToTwitter() {
		mTwitter.login();
	}

	void tweet() {
		post(mTwitter);
	}

	void FB() {
		// Signs in first when needed and then posts in the same call, unlike loginToTwitter and
		// tweet, which are separate calls.
		if (!mFacebook.isLoggedIn())
			mFacebook.login();
		post(mFacebook);
	}

	/**
	 * Shared by tweet and FB. An Exception from the service is logged and dropped, so a failed
	 * post never reaches the caller.
	 */
	private void post(SocialService service) {
		try {
			// The text is the best score, then M.GoogleUrl followed by this package name.
			service.post("My best score is " + mGR.Hscore + "! " + M.GoogleUrl + getPackageName());
		} catch (Exception e) {
			Log.d("post", e.toString());
		}
	}
}
