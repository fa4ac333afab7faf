/*
 * Full-screen viewer that loads one image from the path in its FILEPATH extra and shows it centred
 * in a ZoomImageView on a black, code-built layout. The image is first scaled to the screen width.
 * Background taps go to ImageDetailCloseListener, and the ZoomImageView is given a layout
 * listener, a callback and this activity. The back key and a failed load both finish the activity.
 */
package com.lenovo.masses.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lenovo.masses.base.BaseApp;
import com.lenovo.masses.utils.BitmapCache;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.ZoomImageView;

public class SpaceImageDetailActivity extends Activity {
	public static final String FILEPATH = "FILEPATH";
	private String fileName = "";
	private RelativeLayout rlImageDetail;
	ZoomImageView imageView;
	
	private Bitmap bitmap;
	private ViewTreeObserver viewTreeObserver;
	
	int state_height;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		fileName = getIntent().getStringExtra(FILEPATH);

		
		float width = CommonUtils.getScreenWidth();
		// Height is passed only to the layout listener; the bitmap scaling below uses the width
		// alone.
		float height = BaseApp.AppContext.getResources().getDisplayMetrics().heightPixels;
		
		rlImageDetail = new RelativeLayout(this);
		rlImageDetail.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		rlImageDetail.setBackgroundColor(Color.BLACK);
		rlImageDetail.setOnClickListener(new ImageDetailCloseListener(this));
		imageView = new ZoomImageView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		

		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageView.setLayoutParams(params);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setBackgroundColor(Color.BLACK);
		
		if (fileName.indexOf("WZHospital") < 0)
			bitmap = BitmapCache.loadStreamBitmap(fileName);
		else
			bitmap = BitmapCache.loadBitmap(fileName);
		
		if(bitmap == null){
			// Returning here keeps onCreate from using a null bitmap; setContentView is never
			// reached, so the activity closes without showing anything.
			finish();
			return;
		}
		
		// Scale to the screen width before showing
		imageView.setImageBitmap(getBitmap(bitmap,(int)width,bitmap.getHeight()));
		imageView.setActivity(this);
		
		viewTreeObserver = imageView.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new ImageDetailLayoutListener(this,
				height,
				width));
		imageView.setCallBack(new ImageDetailCallBack(this));
		rlImageDetail.addView(imageView);
		setContentView(rlImageDetail);	
		

	}
	
	public Bitmap getBitmap(Bitmap bm,int newWidth,int newHeight){
		int width = bm.getWidth();
		int height = bm.getHeight();
		Matrix matrix = new Matrix();
		// One factor b = newWidth / width scales both axes, so the aspect ratio is kept and
		// newHeight is never used; e.g. an 800×600 bitmap on a 1080-pixel-wide screen gets b =
		// 1.35 and becomes 1080×810.
		float b = (float)newWidth/width;
		matrix.postScale(b, b);
		// Passing true for filter smooths the resampling; a factor below 1 shrinks images wider
		// than the screen.
		Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
		return newbm;
	}
	
	private void exit(){
		finish();
	}
	
	@Override
	public void onBackPressed() {
		exit();
	}
}
