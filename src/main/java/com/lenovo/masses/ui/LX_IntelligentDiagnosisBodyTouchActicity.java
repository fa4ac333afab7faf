/*
 * Shows a body image whose tappable hot areas come from an image asset and an XML asset. They are
 * loaded once in onCreate into a HotClickView, and clicks go to a handler built with this
 * activity. The handler is registered only when loading does not throw.
 */
package com.lenovo.masses.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.StreamUtils;
import com.lenovo.masses.view.HotClickView;

import java.io.InputStream;

/**
 * 
 * 模块名称:智能导诊-身体触摸
 * 
 */
@SuppressLint("HandlerLeak")
public class LX_IntelligentDiagnosisBodyTouchActicity extends Activity {

	private static final int CLICK_TYPE = 1;
	/**
	 * 图片目录
	 */
	private static final String imgUri = "man_body_down.png";
	/**
	 * xml文件目录
	 */
	private static final String xmlUri = "men_down.xml";

	private HotClickView mHotView;

	protected Handler mHandler = new BodyTouchHotAreaHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intelligent_diagnosis_main_activity);
		mHotView = (HotClickView) findViewById(R.id.bodyImg);
		initDatas();
		
	}

	protected void initDatas() {
		// Both streams start as null so the finally block can close them even when an open fails.
		InputStream imgData = null;
		InputStream xmlData = null;
		try {
			AssetManager assets = getResources().getAssets();
			imgData = assets.open(imgUri);
			xmlData = assets.open(xmlUri);
            mHotView.loadHotAreas(xmlData, imgData, imgUri);
            mHotView.setClickHandler(mHandler); 
		} catch (Exception e) {  
            // A load failure is only printed, and setClickHandler is then skipped because it
            // follows loadHotAreas in the try block.
            e.printStackTrace();  
		} finally {
		  	StreamUtils.closeQuietly(imgData);
		  	StreamUtils.closeQuietly(xmlData);
		}
	}
}
