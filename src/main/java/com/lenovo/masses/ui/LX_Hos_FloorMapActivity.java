/*
 * Runs the floor navigation screen, which has two panes: a tappable floor image whose hot areas
 * come from assets, and a text list of floor entries found by a keyword search over an XML asset.
 * On start, a search condition passed in the launching intent, if not blank, switches to the list
 * pane and runs the search at once. The image's hot areas load afterwards in every case. The
 * search parses FloorInfo.xml with a SAX handler given the upper-cased, trimmed keyword, splits
 * each match into floor and description, and binds the pairs to the list. Click and editor-action
 * listeners, each built with this activity, are attached in initEvents.
 */
package com.lenovo.masses.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.parser.FloorXmlHandler;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.utils.StreamUtils;
import com.lenovo.masses.view.HotClickView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * 
 * 模块名称:医院导航-楼层导航-楼层搜索
 * 
 */
@SuppressLint({ "DefaultLocale", "HandlerLeak" })
public class LX_Hos_FloorMapActivity extends BaseActivity {
	// 楼层索引
	public static final String CONDITION = "condition";
	/**
	 * 楼层图片文件
	 */
	private static final String imgUri = "floor.png";
	/**
	 * xml文件目录
	 */
	private static final String xmlUri = "Floor.xml";

	private static final int CLICK_TYPE = 1;

	public static ListView lvfloorinfo;
	TextView tvOut, tvOutDetail;
	Button btnNew, btnOld;
	EditText etSearch;
	private Button ibSearch;
	private HotClickView mHotView;
	RelativeLayout imgfloor, textfloor;
	/** 所要查找的楼层 **/
	public List<String> floors = new ArrayList<String>();
	private Intent intent = null;// 启动时传入的数据

	protected Handler mHandler = new FloorMapHotAreaHandler(this);

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_daohang_floor_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("楼层导航");

		mHotView = (HotClickView) findViewById(R.id.floorImg);
		btnNew = (Button) findViewById(R.id.btnNew);
		btnOld = (Button) findViewById(R.id.btnold);
		imgfloor = (RelativeLayout) findViewById(R.id.imgfloor);
		textfloor = (RelativeLayout) findViewById(R.id.rltextfloor);
		etSearch = (EditText) findViewById(R.id.search_et);
		// 获得该Activity对应的Intent，其内含有该Activity的启动信息
		intent = getIntent();
		// 获取传入的搜索条件
		etSearch.setText(intent.getStringExtra(CONDITION));
		ibSearch = (Button) findViewById(R.id.search_btn);
		lvfloorinfo = (ListView) findViewById(R.id.lvfloorinfo);
		// A missing intent extra leaves the field empty, so this check skips the automatic search,
		// and a whitespace-only condition is skipped too.
		if (etSearch.getText() != null && !"".equalsIgnoreCase(etSearch.getText().toString().trim())) {
			// 切换到科室列表后查找一下楼层
			officeInfoClick();
			search();// 搜索
		}

		// Runs whether or not a search happened, so the image pane is always ready when the user
		// switches back.
		initDatas();
	}

	@Override
	protected void initEvents() {
		btnNew.setOnClickListener(new FloorMapShowSearchClickListener(this));
		btnOld.setOnClickListener(new FloorMapOfficeInfoClickListener(this));

		ibSearch.setOnClickListener(new FloorMapSearchClickListener(this));
		etSearch.setOnEditorActionListener(new FloorMapSearchEditorActionListener(this));
	}

	/**
	 * 搜索楼层
	 */
	final void search() {
		try {
			// Reads FloorInfo.xml, a different asset from the Floor.xml used for the image hot
			// areas.
			InputStream xmlData = BaseActivity.currentActivity.getAssets().open("FloorInfo.xml");
			// The keyword is normalised before matching, for example " b2 " becomes "B2".
			floors = readXmlBySAX(xmlData, etSearch.getText().toString().toUpperCase().trim());
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			String[] strs = null;
			// A null result takes the toast branch. An empty but non-null list still takes this
			// branch and shows an empty list with no toast.
			if (floors != null) {
				for (String s : floors) {
					// Each match must have the form floor:description, for example "3F:Radiology"
					// becomes Floor "3F：" and Introduce "Radiology". A match with no ':' throws
					// here and ends in the catch below. Parts after the second one are ignored.
					strs = s.split(":");
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("Floor", strs[0] + "：");
					map.put("Introduce", strs[1]);
					list.add(map);
				}
				SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.lx_daohang_floor_row, new String[] { "Floor", "Introduce" }, new int[] { R.id.tvOut, R.id.tvOutDetail });
				lvfloorinfo.setAdapter(adapter);
				InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
				// If no view has focus, getCurrentFocus() returns null and the exception lands in
				// the catch below. The adapter is already set by then, so the results stay
				// visible.
				imm.hideSoftInputFromWindow(LX_Hos_FloorMapActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} else {
				CommonUtils.showToast("未找到您所输入的科室", false);
			}
		} catch (Exception e) {
			// A missing asset or a parse error is only printed, and the list keeps whatever
			// adapter it had before.
			e.printStackTrace();
		}
	}

	/**
	 * 楼层检索
	 * 
	 * @param inputStream
	 * @param keyword
	 */
	private List<String> readXmlBySAX(InputStream inputStream, String keyword) throws IOException, ParserConfigurationException, SAXException  {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// FloorXmlHandler matches on localName, which only a namespace-aware parser fills in.
		factory.setNamespaceAware(true);
		SAXParser parser = factory.newSAXParser();
		XMLReader reader = parser.getXMLReader();
		// The handler collects matches during parse(), and they are read only after parse()
		// returns, so the list is complete. Any exception propagates to search().
		FloorXmlHandler articleListHandler = new FloorXmlHandler(keyword);
		reader.setContentHandler(articleListHandler);
		InputSource is = new InputSource(inputStream);
		reader.parse(is);
		return articleListHandler.getMatches();
	}

	// The image and hot-area XML are read into the HotClickView, and the click handler is
	// registered only if loading did not throw. The streams are closed as soon as loadHotAreas
	// returns, so it must consume them before returning.
	protected void initDatas() {
		// Both streams start as null so the finally block can reference them even when an open
		// throws.
		InputStream imgData = null;
		InputStream xmlData = null;
		try {
			AssetManager assets = getResources().getAssets();
			imgData = assets.open(imgUri);
			xmlData = assets.open(xmlUri);
			mHotView.loadHotAreas(xmlData, imgData, imgUri);

			mHotView.setClickHandler(mHandler);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(imgData);
			StreamUtils.closeQuietly(xmlData);
		}
	}

	/**
	 * 切换到科室信息列表
	 */
	final void officeInfoClick() {
		// btnOld is highlighted as the pressed tab while the list pane is shown, and btnNew is
		// reset to normal.
		imgfloor.setVisibility(View.GONE);
		textfloor.setVisibility(View.VISIBLE);
		btnOld.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
		btnNew.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
	}

}
