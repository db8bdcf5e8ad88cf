/*
 * Shows a set of verses one at a time in a text view while an audio track plays, with buttons that
 * control playback and volume and swipes that page through the verses. onCreate reads each text
 * node of an XML resource into slokList, shows entry i, sizes the buttons to fractions of the
 * screen width, creates and starts the player, and wires every button. Play/Pause and Sound/Mute
 * work as pairs that swap visibility, and that visibility is the state read later by onResume and
 * by Play after Stop. Only the swipe listener changes the shared index i. The lifecycle methods
 * pause, resume and release the single player mp and pass pause and resume to the ad object.
 */
package krishna.madhurashtakameng;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MainActivity extends Activity {
	
	/**
	 * Shows the current verse or the info text, and receives the touches that are turned into
	 * swipes.
	 */
	TextView myTextView ;
	RelativeLayout relLayout;
	String stringXmlContent;
	ImageButton playBtn   ;
	ImageButton pauseBtn ;
	ImageButton stopBtn ;
	ImageButton soundBtn ;
	ImageButton muteBtn ;
	ImageButton btnl ;
	ImageButton infoBtn;
	
	Resources res ;
	Drawable drawable ;
    XmlResourceParser xpp;
	MediaPlayer mp ;
	
	ArrayList<String> slokList = new ArrayList<String>();
	// initializations
	int i=0;
	/**
	 * Stop sets this to true and Pause sets it to false; Play reads it to decide between resuming
	 * and building a new player.
	 */
	boolean isStopped=false;
	private StartAppAd startAppAd ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initializes the ad and search SDKs before the ad object is created; startAppAd later
		// receives the activity's onPause and onResume calls.
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		StartAppSearch.init(this, "YOUR_DEVELOPER_ID","YOUR_APP_ID");
		startAppAd = new StartAppAd(this);
		
		setContentView(R.layout.activity_main);
		StartAppSearch.showSearchBox(this);
		res = getResources();
		drawable = res.getDrawable(R.drawable.bg4);
		xpp = res.getXml(R.xml.test);
		stringXmlContent="";
			
		// collect every text node of the xml resource as one verse
		try {
			while(xpp.next()!= XmlPullParser.END_DOCUMENT){
				
				if(xpp.getEventType()==XmlPullParser.TEXT){
					stringXmlContent = xpp.getText();
					slokList.add(stringXmlContent);
				}
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		xpp.close();
		 myTextView = (TextView) findViewById (R.id.myTextView);
		 // The XML resource must yield at least one text node, or get(0) throws
		 // IndexOutOfBoundsException.
		 myTextView.setText(slokList.get(i));
		 playBtn = (ImageButton)findViewById(R.id.playBtn);
		 pauseBtn = (ImageButton)findViewById(R.id.pauseBtn);
		 stopBtn = (ImageButton)findViewById(R.id.stopBtn);
		 soundBtn =(ImageButton)findViewById(R.id.soundBtn);
		 muteBtn =(ImageButton)findViewById(R.id.muteBtn);
		 infoBtn =(ImageButton)findViewById(R.id.infoBtn);
	    
	    
	    // widths of the buttons
	    DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // On a screen 1080 pixels wide, the five control buttons each get 1080/5 = 216 pixels and
        // the info button gets 1080/3 = 360.
        int width = displaymetrics.widthPixels;
    	
        ViewGroup.LayoutParams playparams =playBtn.getLayoutParams() ;
        ViewGroup.LayoutParams pauseparams =pauseBtn.getLayoutParams();
        ViewGroup.LayoutParams stopparams =stopBtn.getLayoutParams();
        ViewGroup.LayoutParams soundparams =soundBtn.getLayoutParams();
        ViewGroup.LayoutParams muteparams =muteBtn.getLayoutParams();
        ViewGroup.LayoutParams infoparams =infoBtn.getLayoutParams();
        
        muteparams.width =width/5;
        infoparams.width =width/3;
        
        soundparams.width =width/5;
        stopparams.width =width/5;
        pauseparams.width =width/5;
        playparams.width =width/5;
        
        
        // The widths are applied when each changed params object is assigned back to its button.
        playBtn.setLayoutParams(playparams);
        pauseBtn.setLayoutParams(pauseparams);
        stopBtn.setLayoutParams(stopparams);
        soundBtn.setLayoutParams(soundparams);
        muteBtn.setLayoutParams(muteparams);
        infoBtn.setLayoutParams(infoparams);
        
		
        // setting background for the text
        myTextView.setBackgroundDrawable(drawable);
        
		mp = new MediaPlayer();
		mp = MediaPlayer.create(this, R.raw.madhurashtakam);
		try {
           mp.prepare();
        } catch (Exception e)
        	{
            e.printStackTrace();
        	}
		
		mp.start();
		playBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Stop only pauses and sets isStopped, so Play after Stop releases that player and
				// builds a new one that starts from the beginning, muted if Mute is shown.
				if(isStopped){mp.release();
				mp = MediaPlayer.create(MainActivity.this, R.raw.madhurashtakam);
				// A new player starts at full volume, so the muted state is restored from
				// whichever button is showing.
				if(muteBtn.getVisibility()==View.VISIBLE)mp.setVolume(0, 0);
				mp.start();
				// Enables Stop again, since the Stop handler disabled it.
				stopBtn.setClickable(true);}
				else mp.start();
				pauseBtn.setVisibility(View.VISIBLE);
				playBtn.setVisibility(View.INVISIBLE);
			}
			
		});
		
		pauseBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Clearing the flag makes the next Play resume from the paused position.
				isStopped=false;
				mp.pause();
				playBtn.setVisibility(View.VISIBLE);
				pauseBtn.setVisibility(View.INVISIBLE);
			}
			
		});
		
		stopBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				isStopped=true;
				mp.pause();
				playBtn.setVisibility(View.VISIBLE);
				pauseBtn.setVisibility(View.INVISIBLE);
				// Disabling Stop means pressing it again does nothing until Play enables it.
				stopBtn.setClickable(false);					
			}
			
		});
		
		soundBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Volume 0 on both channels mutes; the visible Mute button then marks the muted
				// state.
				mp.setVolume(0, 0);
				
				soundBtn.setVisibility(View.INVISIBLE);
				muteBtn.setVisibility(View.VISIBLE);
			}
			
		});
		
		
		muteBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Restores full volume, 1.0 on both channels.
				mp.setVolume(1, 1);
				soundBtn.setVisibility(View.VISIBLE);
				muteBtn.setVisibility(View.INVISIBLE);
				
			}
			
		});
		infoBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The verse index i is unchanged, so the next swipe shows the verse after or
				// before i rather than i itself.
				myTextView.setText(R.string.hello_world);
				
			}
			});
		// Touches on the text view go to this listener's detector, which calls back into onFling.
		gestureListener = new SwipeGestureListener(MainActivity.this);
		myTextView.setOnTouchListener(gestureListener);
		
	}
	        
	
	//implementing fling
	
	class SwipeGestureListener extends SimpleOnGestureListener implements
			View.OnTouchListener {
        
		Context context;
		GestureDetector gDetector;
		/**
		 * A fling counts as a swipe from horizontal distance alone: a move from x=300 to x=240
		 * covers 60 > 45 pixels and is a left swipe.
		 */
		static final int SWIPE_MIN_DISTANCE = 45;
		static final int SWIPE_MAX_OFF_PATH = 250;
		static final int SWIPE_THRESHOLD_VELOCITY = 230;

		/**
		 * Leaves gDetector null, so onTouch needs one of the other constructors to have run.
		 */
		public SwipeGestureListener() {
			super();
		}
		

		public SwipeGestureListener(Context context) {
			this(context, null);
		}
		

		/**
		 * With no detector passed in, builds one that reports to this object, tying onTouch to
		 * onFling.
		 */
		public SwipeGestureListener(Context context, GestureDetector gDetector) {

			if (gDetector == null)
				gDetector = new GestureDetector(context, this);

			this.context = context;
			this.gDetector = gDetector;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE) {

				// A left swipe advances first, wrapping from 7 back to 0, and then shows the entry at i.
				// slokList must hold at least eight entries, 0 to 7.
				if(i==7){i=0;myTextView.setText(slokList.get(i));}
				else{
					i++;
					myTextView.setText(slokList.get(i));}
			}

			else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE) {

				// A right swipe goes back one entry, wrapping from 0 to 7.
				if(i==0){i=7;//Right Swipe
				myTextView.setText(slokList.get(i));}
				else{i--;myTextView.setText(slokList.get(i));}
			}

			// SimpleOnGestureListener returns false here, so the fling is reported as not
			// consumed.
			return super.onFling(e1, e2, velocityX, velocityY);
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			return gDetector.onTouchEvent(event);
		}

		public GestureDetector getDetector() {
			return gDetector;
		}

	}

	/**
	 * Holds the listener built in onCreate.
	 */
	SwipeGestureListener gestureListener;
	
	
	
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true shows the inflated menu.
		return true;
	}
	@Override
	public void onPause(){
		// Playback pauses whenever the activity leaves the foreground; onResume decides whether it
		// restarts.
		mp.pause();
		super.onPause();
		startAppAd.onPause();
	}
	@Override
	public void onResume() {

	    // Playback starts again on resume unless the user had paused or stopped it.
	    if(pauseBtn.getVisibility()==View.VISIBLE)mp.start();
	    super.onResume();
	    startAppAd.onResume();
	    
	}
	@Override
	public void onDestroy(){
		// The player is released here and must not be used after this point.
		mp.stop();
		mp.release();
		super.onDestroy();
		
	}

}
