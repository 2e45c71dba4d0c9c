/*
 * Full-screen activity that shows an intro picture, fades it out and then plays video.mp4 through
 * VideoView. It also finishes SplashScreen 2000 ms after it starts. onCreate sets an empty frame
 * as content and keeps the screen on. When isShowVideoPre is true, it adds the picture to the
 * decor view and schedules removeAndshowPrePic; otherwise the video plays at once. With
 * floattextTimems at 0, the slide-in step is skipped, the picture stays 1500 ms, and then it fades
 * over 1000 ms before playback.
 */
package com.talnenix.t1190;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHandler;

public class VideoActivity extends Activity {

	/**
	 * Set in onCreate along with instance. The picture helpers reach the window and resources
	 * through instance rather than this.
	 */
	private static Context sContext               = null;

	private static final String TAG = VideoActivity.class.getSimpleName();
	private Cocos2dxGLSurfaceView mGLSurfaceView;
	private Cocos2dxHandler mHandler;
	public static VideoActivity instance = null;
	public static boolean isShowVideoPre=true;
	private VideoView videoView = null;
	private ImageView imageView = null;
	private ImageView imageView1 = null;
	private ImageView imageView2 = null;
	
	/**
	 * Slide-in duration. A value of 0 turns off the second picture and the slide animation in
	 * addPrePic.
	 */
	private long floattextTimems = 0;
	/**
	 * Fraction of the screen height below its final place at which the first picture starts its
	 * slide.
	 */
	private float offsetradio = 0.6f;
	private long floattextStayTimems = 1500;
	private long floattextFadeOutTimems = 1000;
	
	
	public static Context getContext() {
		return sContext;
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    if (videoView != null) {
	    	
	    	videoView.removeView();
	    }
	    
	 }

	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// request an 8-bit stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		sContext = this;
		instance=this;
		init();
		
		// The splash is closed 2000 ms later rather than at once. The null check covers a splash
		// that never ran.
		new Handler().postDelayed(new Runnable() {
			@Override public void run() {
				 if(SplashScreen.instance != null){
					 SplashScreen.instance.finish();
				 }
			}
		}, 2000);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,  
		                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		 videoView = new VideoView(this);
		 if(isShowVideoPre)
		 {
			 addPrePic();
			 new Handler().postDelayed(new Runnable() {
					@Override public void run() {
						// Runs after slide time plus stay time, which is 0 + 1500 = 1500 ms with
						// the current fields.
						removeAndshowPrePic();
					}
				}, floattextTimems+floattextStayTimems);
		 }
		 else
		 {
			 videoView.playVideo("video.mp4",0);
		 }
	}

	public Bitmap drawable2Bitmap(Drawable drawable) {
		Bitmap bitmap = null;
		// A BitmapDrawable hands back its own bitmap. A NinePatchDrawable is drawn into a new
		// bitmap of its intrinsic size, ARGB_8888 unless it is opaque, in which case RGB_565. Any
		// other drawable type yields null.
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			bitmap = bitmapDrawable.getBitmap();
		} else if (drawable instanceof NinePatchDrawable) {
			bitmap = Bitmap
					.createBitmap(
							drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight(),
							drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
									: Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			drawable.draw(canvas);
		}
		return bitmap;
	}
	
	
	private void removeAndshowPrePic()
	{
		ViewGroup parent2 = (ViewGroup) instance.getWindow().getDecorView();
		// Each removed view is nulled, so a repeat call skips it.
		if(imageView != null)
		{
			parent2.removeView(imageView);
			imageView = null;
		}
		
		if(imageView2 != null)
		{
			parent2.removeView(imageView2);
			imageView2 = null;
		}
		// Without a first picture there is no fade, so this path never starts the video.
		if(imageView1 != null)
		{
		// Fades from full opacity to 10% over floattextFadeOutTimems, which is 1000 ms.
		AlphaAnimation aa = new AlphaAnimation(1.0f,0.1f);
		aa.setDuration(floattextFadeOutTimems);  //设置动画持续时间  
	        imageView1.startAnimation(aa);  
	           
	        aa.setAnimationListener(new Animation.AnimationListener() {   //设置动画监听事件  
	                   
	                        @Override  
	                        public void onAnimationStart(Animation animation) {  
	                            System.out.println("文字渐变动画开始...");
	                       
	                        }  
	                           
	                        @Override  
	                        public void onAnimationRepeat(Animation animation) {  
	                            System.out.println("文字渐变动画重复...");  
	                                                  
	                        }  
	                           
	                        @Override  
	                        public void onAnimationEnd(Animation animation) {  
	                            System.out.println("文字渐变动画结束...");  

	                            // The picture is removed only once the fade ends, and the video
	                            // starts right after.
	                            ViewGroup parent1 = (ViewGroup) instance.getWindow().getDecorView();
		  						parent1.removeView(imageView1);
		  						imageView1 = null;
		  						videoView.playVideo("video.mp4",0);
	                                                   
	                        }  
	                       
	           });   
		}
		
	}
	
	private void addPrePic()
	{  
		DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	int width = dm.widthPixels; 
    	int height = dm.heightPixels; 
    	
    	// Start offset for the slide: on a screen 1920 pixels high, 1920 × 0.6 = 1152 pixels.
    	float offsety = height*offsetradio;
    	Log.i(TAG, "*************offsety:" + offsety);
    	
		 Drawable drawable1 = instance.getResources().getDrawable( R.drawable.pre2 );
		 Bitmap bitmap1 = drawable2Bitmap(drawable1);
		 imageView1 = new ImageView(getContext());
		 imageView1.setImageBitmap(bitmap1);
		 ViewGroup parent1 = (ViewGroup) instance.getWindow().getDecorView();
		 // Index 0 makes the picture the decor view's first child, so it is drawn beneath the
		 // others.
		 parent1.addView(imageView1, 0);
		 
		 if (floattextTimems != 0)
		 {	 
		Drawable drawable2 = instance.getResources().getDrawable( R.drawable.pre3 );
		Bitmap bitmap2 = drawable2Bitmap(drawable2);
		imageView2 = new ImageView(getContext());
		 imageView2.setImageBitmap(bitmap2);
		int bmpheight = bitmap2.getHeight();
		// Centres the picture vertically, then lowers it 30 pixels: height 1920 and bitmap height
		// 400 give 960 - 200 + 30 = 790.
		int img2Y = height/2 - bmpheight/2 + 30;
		imageView2.setY(img2Y);
		Log.i(TAG, "*************bmpheight:" + bmpheight);
		
		ViewGroup parent2 = (ViewGroup) instance.getWindow().getDecorView();
		// Index 1 places it just above the first picture.
		parent2.addView(imageView2, 1);
		Animation translateAnimation  = new TranslateAnimation( 0 , 0 , offsety , 0 );   
        translateAnimation.setDuration(floattextTimems);
        // Keeps the first picture at its end position after the slide.
        translateAnimation.setFillAfter(true);
        imageView1.startAnimation(translateAnimation);
	}
	}
    public void init() {

		Log.i(TAG, "init()");

		ViewGroup.LayoutParams framelayout_params = new ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);

		// This empty frame is the content view, while the pictures go on the decor view.
		FrameLayout framelayout = new FrameLayout(this);

		framelayout.setLayoutParams(framelayout_params);

		ViewGroup.LayoutParams edittext_layout_params = new ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		setContentView(framelayout);

	}
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {

			// As in SplashScreen, returning false without calling super skips the default back
			// handling.
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				return false;
			}
			return super.onKeyDown(keyCode, event);
	 }
}
