/*
 * Shows one first-aid entry's HTML text and fills in its images as they download. initViews reads
 * the title and id extras and requests the text in the background. The completion method takes the
 * text from DetailCache, strips the "content=" marker and renders it with Html.fromHtml. For each
 * image tag, PlaceholderImageGetter returns a placeholder drawable and starts an ImageLoadTask.
 * That task downloads the bitmap, sizes it to the screen width, swaps it into the same drawable
 * and resets the TextView text so the new bounds are laid out.
 */
package com.lenovo.masses.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DetailCache;
import com.lenovo.masses.domain.HealthFirstaidClassDetailText;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class LX_HealthJKBKFirstaidClassDetailTextActivity extends BaseActivity{

	/**
	 * Extra keys; the list and search screens put their values under the literal strings
	 * "firstaidName" and "Id".
	 */
	public static final String Firstaid_NAME = "firstaidName";
	public static final String ID = "Id";

    private String Id;
    private String depertmentName;

    private TextView tvName;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_firstaid_searchclassdetailtext_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);

		Intent intent = getIntent();
		depertmentName = intent.getStringExtra(LX_HealthJKBKFirstaidClassDetailTextActivity.Firstaid_NAME);
		mTopBar.setTitle(depertmentName);
		Id = intent.getStringExtra(LX_HealthJKBKFirstaidClassDetailTextActivity.ID);
		tvName = (TextView)findViewById(R.id.jkbk_firstaidclassdetailtext_tv);
		getHealthFirstaidClassDetailTextData();
	}

	@Override
	protected void initEvents() {

	}

	private void getHealthFirstaidClassDetailTextData() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("getHealthFirstaidClassDetailTextDataFinished", OperateCode.i_getHealthFirstaidClassDetailTextData);
		msg.setStringData1(Id);
		this.sendToBackgroud(msg);
	}

	public void getHealthFirstaidClassDetailTextDataFinished(ThreadMessage msg){
		hideProgressDialog();
		// The text comes from DetailCache, not from msg; a null entry ends with the failure toast.
		HealthFirstaidClassDetailText hfc = DetailCache.getDetailText();
		if(hfc == null)
		{
			CommonUtils.showToast("获取数据失败！",false);
			return ;
		}
		String content = hfc.getJJXQ();
		// replaceAll treats its first argument as a regex, but this one has no special characters,
		// so every literal occurrence is removed.
		content = content.replaceAll("content=","");
		// A blank body leaves the TextView as it was.
		if(CommonUtils.isBlank(content)){
			return;
		}
		// Html.fromHtml calls the getter once per img tag, so one download starts per image.
		tvName.setText(Html.fromHtml(content, new PlaceholderImageGetter(LX_HealthJKBKFirstaidClassDetailTextActivity.this), null));
	}

	/**
	 * Supplies a placeholder for each image tag and starts its download; ImageLoadTask later
	 * updates that same LevelListDrawable object in place.
	 */
	final class PlaceholderImageGetter implements Html.ImageGetter {
		private Context context;

		public PlaceholderImageGetter(Context context) {
			this.context = context;
		}

		@Override
		public final Drawable getDrawable(String source) {
			LevelListDrawable drawable = new LevelListDrawable();
			Drawable empty = this.context.getResources().getDrawable(
					R.drawable.no_picture);
			// Level 0 shows the no_picture placeholder, and ImageLoadTask later adds level 1 with
			// the real bitmap and switches to it. Bounds come from the placeholder so the text can
			// be laid out before the download ends.
			drawable.addLevel(0, 0, empty);
			drawable.setBounds(0, 0, empty.getIntrinsicWidth(),
					empty.getIntrinsicHeight());
			// The task receives the URL and the drawable in an Object array, in that order, and
			// loadBitmap casts them back.
			new ImageLoadTask().execute(new Object[] { source, drawable });
			return drawable;
		}

	}

	final class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {

		/**
		 * Set on the background thread by loadBitmap and read in onPostExecute, which AsyncTask
		 * runs after doInBackground returns.
		 */
		private LevelListDrawable drawable;

		@Override
		protected final Bitmap doInBackground(Object[] params) {
			return loadBitmap(params);
		}

		private Bitmap loadBitmap(Object[] params)
		{

			Bitmap bitmap = null;
			HttpURLConnection conn = null;
			String url = (String)params[0];
			drawable = (LevelListDrawable) params[1];
			System.out.println(" 异步加载");
			try
			{
				URL aURL = new URL(url);
				conn = (HttpURLConnection) aURL.openConnection();
				conn.setRequestMethod("GET");
				conn.setDoOutput(false);
				conn.setDoInput(true);
				// Only the connect step is limited to one second; no read timeout is set.
				conn.setConnectTimeout(1000);
				conn.setRequestProperty("Content-Type",
						"text/xml; charset=\"utf-8\"");
				conn.connect();
				// Only an HTTP 200 body is decoded; any other code yields null, and onPostExecute
				// then keeps the placeholder.
				if(conn.getResponseCode()==200)
				{
					bitmap = BitmapFactory.decodeStream(conn.getInputStream());
				}
			}catch(Exception e){
				e.printStackTrace();
				return null;
			}finally
			{
				// Closes the stream and disconnects whenever a connection was opened; an
				// IOException here is swallowed.
				if(conn!=null)
				{
					try
					{
						conn.getInputStream().close();
						conn.disconnect();
					}catch(IOException e){}
				}
			}
			return bitmap;
		}

		@Override
		protected final void onPostExecute(Bitmap bitmap) {
			if (bitmap != null) {
				// adjust the bitmap to fit the display
				WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				int width = display.getWidth();
				// Height keeps the aspect ratio at the screen width. For example, a 400x300 image
				// on a 1080-pixel-wide screen gets 300 * 2.7 = 810, so the target is 1080x810.
				int height = (int) (bitmap.getHeight() * ((float) width / bitmap
						.getWidth()));
				bitmap = scaleCenterCrop(bitmap, height, width);

				BitmapDrawable defaultImage = new BitmapDrawable(bitmap);
				// replace the image
				drawable.addLevel(1, 1, defaultImage);
				// Bounds must follow the new bitmap size, or the TextView keeps the placeholder's
				// box.
				drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
				drawable.setLevel(1);
				// Setting the same text again makes the TextView lay out and draw with the resized
				// drawable.
				tvName.setText(tvName.getText());
			}
		}
		/**
		 * Returns a bitmap of exactly newWidth x newHeight. A source at least that large on both
		 * axes is scaled if needed and centre-cropped. A source smaller on either axis is drawn
		 * centred at its own size.
		 */
		private Bitmap scaleCenterCrop(Bitmap source, int newHeight,
				int newWidth)
		{
			if (source == null)
			{
				return null;
			}
			float scale;
			if (source.getWidth() < source.getHeight())
				scale = (float) newWidth / source.getWidth();
			else
				scale = (float) newHeight / source.getHeight();
			Matrix m = new Matrix();
			m.setScale(scale, scale);

			int dWidth = source.getWidth() - newWidth;
			int dHeight = source.getHeight() - newHeight;
			if (dWidth >= 0 && dHeight >= 0)
			{
				// scale down to the side that fits, unless the factor is already close to 1,
				// then crop the centre
				float sourceWidth = source.getWidth();
				float sourceHeight = source.getHeight();
				// Picks the factor that makes the source cover the target on both axes; the side
				// with relatively less room decides.
				if (sourceWidth / sourceHeight > (float) newWidth / newHeight)
				{
					scale = newHeight / sourceHeight;
				}
				else
				{
					scale = newWidth / sourceWidth;
				}
				// Factors from 0.9 to 1.0 inclusive skip rescaling. For example, fitting 1100x825
				// into 1080x810 gives 1080/1100 ≈ 0.98, so the source is used as is and cropped by
				// 20 and 15 pixels, starting at (10, 7).
				if (!(scale < 0.9F) && !(scale > 1.0F))
				{
					m = null;
				}
				else
				{
					m.setScale(scale, scale);
				}
				Bitmap scaled;
				// For example, a 2160x1620 source fitted into 1080x810 gets factor 0.5, is scaled
				// to 1080x810 and is then cropped with no offset.
				if (m != null)
				{
					scaled = Bitmap.createBitmap(source, 0, 0,
							source.getWidth(), source.getHeight(), m, true);
				}
				else
				{
					scaled = source;
				}
				int left = Math.max(0, scaled.getWidth() - newWidth);
				int top = Math.max(0, scaled.getHeight() - newHeight);
				Bitmap bitmap = Bitmap.createBitmap(scaled, left / 2,
						top / 2, newWidth, newHeight);
				if (scaled != source)
					scaled.recycle();
				return bitmap;
			}
			else
			{
				// source is smaller than the target: draw it centred on an empty bitmap
				Bitmap tmp = Bitmap.createBitmap(newWidth, newHeight,
						Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(tmp);
				// Tracing 400x300 into 1080x810: both differences are negative, so the source rect
				// is the whole 400x300 image. The insets are 340 and 255, which gives a 400x300
				// destination at (340, 255), and the image is not enlarged.
				int left2 = Math.max(0, dWidth / 2);
				int top2 = Math.max(0, dHeight / 2);
				Rect rfrom = new Rect(left2, top2,
						Math.min(newWidth, source.getWidth()) + left2,
						Math.min(newHeight, source.getHeight()) + top2);
				int insetX = (newWidth - rfrom.width()) / 2;
				int insetY = (newHeight - rfrom.height()) / 2;
				Rect rto = new Rect(insetX, insetY, newWidth - insetX,
						newHeight - insetY);
				canvas.drawBitmap(source, rfrom, rto, null);
				return tmp;
			}

		}
	}
}
