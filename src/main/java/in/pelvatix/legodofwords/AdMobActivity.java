/*
 * Abstract game activity that builds its own content view: a full-window RelativeLayout holding
 * the render surface with a banner AdView laid over its top edge. Ad changes after setup go
 * through Runnables posted to a Handler owned by this activity. Subclasses and their sprites share
 * the adStarted, adsEnabled and horizontalGravity fields. setAdVisible clears adStarted and
 * enableAds sets it, so CountdownTimer can use the flag to enable ads only once per round.
 */
package in.pelvatix.legodofwords;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class AdMobActivity extends BaseGameActivity {

	// Google MobAd code
	protected AdView adView;
	/**
	 * g() overwrites this from the game mode before applying it to adView, so any value set before
	 * g() runs is lost.
	 */
	protected int horizontalGravity = Gravity.LEFT;

	protected boolean adStarted = false;
	protected boolean adsEnabled = true;

	/**
	 * A Handler created without a Looper binds to the thread constructing the activity, so every
	 * posted ad Runnable runs on that thread.
	 */
	private Handler handler = new Handler();

	final Runnable enableAdRunnable = new AdShowTask(this);

	final Runnable showAdRunnable = new AdShowRequestTask(this);

	final Runnable hideAdRunnable = new AdHideTask(this);

	// Set ads visible or not
	protected void setAdVisible(boolean visible) {

		// Clearing the flag here lets the 45-second check in CountdownTimer call enableAds again
		// later.
		adStarted = false;
		
		if(visible)
		{
			handler.post(showAdRunnable);
		}

		else
		{
			handler.post(hideAdRunnable);
		}
	}

	@Override
	protected void g() {

		// Mode 'T' starts the banner left-aligned; other modes start right-aligned.
		if (GameData.gameMode == 'T')
		{
			horizontalGravity = Gravity.LEFT;
		}

		else
		{
			horizontalGravity = Gravity.RIGHT;
		}
		
		RelativeLayout layout = new RelativeLayout(this);

		// The root layout fills the whole window in both directions.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		// Create the adView
		adView = new AdView(this, com.google.ads.g.a, "YOUR_ADMOB_PUBLISHER_ID");
		adView.refreshDrawableState();

		// Set ads enabled or not
		if(adsEnabled)
		{
			adView.setVisibility(View.VISIBLE);
			// Initiate a generic request to load it with an ad
			com.google.ads.d adRequest = new com.google.ads.d();
			adView.a(adRequest);
		}
		
		b_3 = new RenderSurfaceView(this);
		b_3.a(a);

		RelativeLayout.LayoutParams surfaceViewLayout = new RelativeLayout.LayoutParams(super.h());
		RelativeLayout.LayoutParams adLayout = new RelativeLayout.LayoutParams(super.h());

		// The banner is pinned to the top, spans the full width and takes only its own height.
		adLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		adView.setHorizontalGravity(horizontalGravity);
		
		adLayout.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

		adLayout.width = RelativeLayout.LayoutParams.FILL_PARENT;

		// The surface is added before the ad, so the RelativeLayout draws the ad on top of the
		// game.
		layout.addView(b_3, surfaceViewLayout);

		layout.addView(adView, adLayout);

		this.setContentView(layout, layoutParams);
	}

	protected void enableAds()
	{
		adStarted = true;
		// Posting moves the work onto the handler's thread, because CountdownTimer calls this from
		// its per-frame update.
		handler.post(enableAdRunnable);

	}
}
