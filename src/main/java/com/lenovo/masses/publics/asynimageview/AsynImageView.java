package com.lenovo.masses.publics.asynimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.BitmapCache;
import com.lenovo.masses.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * ImageView that shows a picture from a URL. A picture is kept in the app's private files under
 * the URL's last segment (BitmapCache.loadStreamBitmap reads it back from there); one not kept yet
 * is downloaded in the background, saved and then shown. The default image (attribute src) stands
 * in meanwhile and for a blank URL.
 */
public class AsynImageView extends ImageView {

	/** Application context; BitmapCache opens the saved pictures through it. */
	public static Context context;
	/**
	 * Drawable from attribute src; it is shown before a picture arrives and for a blank URL. It
	 * may be null when the attribute is not set.
	 */
	private Drawable defaultImage;
	/** The URL this view shows now; a download for another URL is not shown. */
	private String url;

	public AsynImageView(Context ctx) {
		this(ctx, null);
	}

	public AsynImageView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		// The field is static and DownloadTask reads it off the UI thread, so it holds the
		// application context rather than the screen's.
		context = ctx.getApplicationContext();
		TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.AsynImageView);
		defaultImage = a.getDrawable(R.styleable.AsynImageView_src);
		a.recycle();
		setImageDrawable(defaultImage);
	}

	/**
	 * The URL is recorded first, so a download still running for an earlier URL is not shown when
	 * it ends. Each call for a picture not yet saved starts its own download.
	 */
	public void setImageUrl(String imageUrl) {
		url = imageUrl;
		Bitmap bmp = CommonUtils.isBlank(imageUrl) ? null : BitmapCache.loadStreamBitmap(imageUrl);
		if (bmp != null) {
			setImageBitmap(bmp);
		} else {
			setImageDrawable(defaultImage);
			if (!CommonUtils.isBlank(imageUrl)) {
				new DownloadTask(this, imageUrl).execute();
			}
		}
	}

	public void loadImage(String imageUrl) {
		setImageUrl(imageUrl);
	}

	/** Back to the default image, forgetting the URL (a recycled row). */
	public void reset() {
		url = null;
		setImageDrawable(defaultImage);
	}

	/** Shows a picture already in memory; null clears the view. */
	public void setLocalBitmap(Bitmap bmp) {
		url = null;
		setImageBitmap(bmp);
	}

	/** Downloads a picture into the private file named after the URL's last segment. */
	static final class DownloadTask extends AsyncTask<Void, Void, Bitmap> {
		private final AsynImageView view;
		private final String imageUrl;

		DownloadTask(AsynImageView view, String imageUrl) {
			this.view = view;
			this.imageUrl = imageUrl;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			// The file name is everything after the last '/', e.g. "a/b/c.png" gives "c.png". With
			// no '/' it is the whole URL. URLs ending in the same segment share one file.
			String fileName = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
			try {
				InputStream in = new URL(imageUrl).openStream();
				// written whole under a name of its own, then renamed, so that no reader sees half a picture
				File part = File.createTempFile("download", null, context.getFilesDir());
				OutputStream out = new FileOutputStream(part);
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
				// If the rename fails, the temporary file is removed and the picture read below is
				// whatever is already saved under that name, if anything.
				if (!part.renameTo(context.getFileStreamPath(fileName))) {
					part.delete();
				}
			} catch (Exception e) {
				// On any failure nothing is shown and the view keeps the default image.
				return null;
			}
			return BitmapCache.loadStreamBitmap(imageUrl);
		}

		@Override
		protected void onPostExecute(Bitmap bmp) {
			// Shown only while the view still holds this URL; reset, setLocalBitmap or a newer URL
			// drop the result.
			if (bmp != null && imageUrl.equals(view.url)) {
				view.setImageBitmap(bmp);
			}
		}
	}
}
