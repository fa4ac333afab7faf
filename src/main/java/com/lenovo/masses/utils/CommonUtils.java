/*
 * Static helpers used across the app's screens: inflating layouts, toasts, slide animations and dp
 * conversion, reading resources, preferences and cursors, copying files, shrinking camera images,
 * parsing and shifting date strings, and scheduling appointment reminders. Many helpers read the
 * static BaseActivity.currentActivity and act on whichever activity is current, while app-wide
 * ones use BaseApp.AppContext. The date helpers share two text patterns, yyyy-MM-dd and yyyy-MM-dd
 * HH:mm:ss. When parsing fails, most of them return a fallback such as "", 0, true, false or null
 * instead of throwing. Image loading runs in a fixed order: a bounds-only pass, a subsampled
 * decode, EXIF rotation, then recompression that overwrites the source file.
 */
package com.lenovo.masses.utils;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.base.BaseApp;
import com.lenovo.masses.net.HttpService;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.LX_YuYueRemindActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

@SuppressLint("SimpleDateFormat")
public final class CommonUtils {
    /**
     * Created from whichever activity is current on the first inflateView call and reused
     * afterwards, even after a different activity becomes current.
     */
    private static LayoutInflater inflaterInstance = null;

    /**
     * Inflates with no parent, so the layout_ attributes on the XML root element are not applied
     * to the returned view.
     */
    public static View inflateView(int resource) {
        if (inflaterInstance == null) {
            inflaterInstance = LayoutInflater.from(BaseActivity.currentActivity);
        }
        return inflaterInstance.inflate(resource, null);
    }

    /**
     * Does nothing when no activity is current; islong selects LENGTH_LONG over LENGTH_SHORT.
     */
    public static void showToast(String msg, boolean islong) {
        if (BaseActivity.currentActivity != null) {
            int time = Toast.LENGTH_SHORT;
            if (islong) {
                time = Toast.LENGTH_LONG;
            }
            Toast.makeText(BaseActivity.currentActivity, msg, time).show();
        }
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = BaseApp.AppContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 1.5, 3 dp gives 4.5
     * + 0.5 = 5 px. It reads the current activity's metrics, so an activity must be current.
     */
    public static int dpToPx(float dp) {
        final float scale = BaseActivity.currentActivity.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static void sendThreadMessage(ThreadMessage msg) {
        // The request lock is cleared on the message before it is broadcast to the UI side.
        msg.setRequestLock(false);
        Intent it = new Intent(HttpService.action_send_ui);
        // Restricting the broadcast to this app's package keeps other apps from receiving it; the
        // ThreadMessage travels as the intent_revice_ui extra.
        it.setPackage(BaseApp.AppContext.getPackageName());
        it.putExtra("intent_revice_ui", msg);
        BaseApp.AppContext.sendBroadcast(it);
    }

    public static void sendIntMessage(String url, int state) {
        // Wraps the int state in a message that carries the i_setMessage operate code and the
        // given url, then broadcasts it through sendThreadMessage.
        ThreadMessage msg = ThreadMessage.createThreadMessage(url, OperateCode.i_setMessage);
        msg.setIntData(state);
        sendThreadMessage(msg);
    }

    public static int getColor2(int id) {
        // Resolves against the current activity's resources; getColor only delegates here.
        return BaseActivity.currentActivity.getResources().getColor(id);
    }

    public static int getColor(int id) {
        return getColor2(id);
    }

    /**
     * True for null and "" only (whitespace counts as content, unlike isBlank).
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Returns true for null, "" and strings made only of whitespace, such as "  \t"; any visible
     * character makes it return false.
     */
    public static boolean isBlank(String value) {
        if (value != null && !"".equals(value.trim())) {
            value = value.replaceAll(" ", "").trim();
            if (value != null && !"".equals(value.trim()))
                return false;
        }
        return true;
    }

    public static String getAppVersionName() {
        // Returns "" when the package lookup fails.
        String versionName = "";
        try {
            PackageManager pm = BaseActivity.currentActivity.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(BaseActivity.currentActivity.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getAppVersionCode() {
        // Returns 0 when the package lookup fails.
        int versionCode = 0;
        try {
            PackageManager pm = BaseActivity.currentActivity.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(BaseActivity.currentActivity.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * The search for end starts at the beginning of s, not after start, so a result appears only
     * when the first end sits at or after the text that follows start; otherwise "" is returned.
     * For s "a[b]c" with start "[" and end "]", offset becomes 2, newOffset is 3 and the result is
     * "b". A missing start also gives "".
     */
    public static String substringBetween(String s, String start, String end) {
        String result = "";
        int offset = s.indexOf(start);
        if (offset >= 0) {
            offset += start.length();
            int newOffset = s.indexOf(end);
            if (newOffset >= offset) {
                result = s.substring(offset, newOffset);
            }
        }
        return result;
    }

    /**
     * True only when the config_isdebug string resource reads "true" in any letter case; any other
     * text gives false.
     */
    public static boolean isDebugConfig() {
        boolean isDebug = false;
        String debugCfg = BaseApp.AppContext.getString(R.string.config_isdebug);
        try {
            isDebug = Boolean.parseBoolean(debugCfg);
        } catch (Exception e) {
        }
        return isDebug;
    }

    /**
     * Follows the same rule as isDebugConfig, applied to the config_isstartIOC resource.
     */
    public static boolean isIocEnabled() {
        boolean bool = false;
        String value = BaseApp.AppContext.getString(R.string.config_isstartIOC);
        try {
            bool = Boolean.parseBoolean(value);
        } catch (Exception e) {
        }
        return bool;
    }

    /**
     * Preferences are kept in a private file named after the app_name string; a missing key
     * returns "".
     */
    public static String getPref(String key) {
        SharedPreferences sp = BaseApp.AppContext.getSharedPreferences(
                BaseApp.AppContext.getString(R.string.app_name), Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static void putPref(String key, String value) {
        SharedPreferences sp = BaseApp.AppContext.getSharedPreferences(
                BaseApp.AppContext.getString(R.string.app_name), Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    public static void setDrawableLeft(int resID, TextView tv) {
        Drawable smilleyIcon = BaseApp.AppContext.getResources().getDrawable(resID);
        // setCompoundDrawables uses the drawable's existing bounds, so the drawable is first sized
        // to its minimum width and height.
        smilleyIcon.setBounds(0, 0, smilleyIcon.getMinimumWidth(), smilleyIcon.getMinimumHeight());
        tv.setCompoundDrawables(smilleyIcon, null, null, null);
    }

    /**
     * Turns the intent's content URI into a file path by reading the MediaStore DATA column from
     * the first row. managedQuery ties the cursor to the current activity's lifecycle.
     */
    public static String getPathFromIntent(Intent intent) {
        Uri uri = intent.getData();
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = BaseActivity.currentActivity.managedQuery(uri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        return path;
    }

    /**
     * Copies in 1 KB chunks and creates or truncates the target. Returns true after the last
     * chunk, and false on any exception, including a missing source.
     */
    public static boolean copyFile(String source, String target) {
        try {
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(target);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String generateUuid() {
        // Concatenating with "" yields the standard 36-character hyphenated text of a random UUID.
        return UUID.randomUUID() + "";
    }

    /**
     * Re-encodes the bitmap as JPEG at falling quality until it is small enough, then decodes that
     * result. It writes the decoded image to filepath once more at quality 70 and returns it. File
     * errors are swallowed, so the returned bitmap does not show whether the write succeeded.
     */
    private static Bitmap compressAndSave(Bitmap bitmap, String filepath) {
        int quality = 100;
        ByteArrayOutputStream boas = new ByteArrayOutputStream();
        bitmap.compress(CompressFormat.JPEG, quality, boas);
        // Integer division means a pass must stay under 101 KB to end the loop. A 350 KB encoding
        // at 100 is retried at 90, 80 and so on, each time after the buffer is reset.
        while (boas.toByteArray().length / 1024 > 100) {
            boas.reset();
            quality -= 10;
            bitmap.compress(CompressFormat.JPEG, quality, boas);
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(boas.toByteArray());
        // Decoding the compressed bytes makes the returned bitmap carry the JPEG quality loss.
        bitmap = BitmapFactory.decodeStream(bais, null, null);

        try {
            FileOutputStream fos = new FileOutputStream(filepath);
            if (bitmap.compress(CompressFormat.JPEG, 70, fos)) {
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }

        return bitmap;
    }

    /**
     * Decodes filename scaled toward 480x800, rotates it upright from its EXIF tag, then
     * recompresses it through compressAndSave, which overwrites the same file. Returns null when
     * the file cannot be decoded.
     */
    public static Bitmap loadCompressedBitmap(String filename) {
        int maxWidth = 480;
        int maxHeight = 800;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels; resetting
        // the flag lets the second decode load the image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        options.inJustDecodeBounds = false;

        int sampleSize = 1;
        // inSampleSize follows the longer side only; a square image is sampled by its width. For example,
        // 1920x1080 against a 480 limit gives 4.
        if (options.outWidth >= options.outHeight && options.outWidth > maxWidth) {
            sampleSize = (int) (options.outWidth / (float) maxWidth);
        } else if (options.outWidth < options.outHeight && options.outHeight > maxHeight) {
            sampleSize = (int) (options.outHeight / (float) maxHeight);
        }
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filename, options);
        int degree = readExifRotation(filename);
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            // For 90 or 270 degrees the new bitmap's width and height are swapped.
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return bitmap == null ? null : compressAndSave(bitmap, filename);
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees: 90, 180 or 270 for the matching rotate
     * values. Normal, mirrored or missing tags give 0, as does a file that cannot be read.
     */
    private static int readExifRotation(String xifPath) {
        int rotate = 0;
        try {
            ExifInterface ei = new ExifInterface(xifPath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Formats the current moment in the device's default time zone, using the same pattern that
     * isAm and the datetime helpers parse.
     */
    public static String getCurrentTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string, adds exactly 72 hours (3 × 86400000 ms, which fits in
     * an int) and formats it back. Unparsable input returns "". Because a fixed span is added, the
     * wall-clock time moves by an hour across a daylight-saving change.
     */
    public static String addThreeDays(String endDate) {
        String beginDate = "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = df.parse(endDate);
            long myTime = (d.getTime() + 86400000 * 3);
            d.setTime(myTime);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            beginDate = sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return beginDate;
    }

    /**
     * Returns null instead of throwing when the text does not match yyyy-MM-dd HH:mm:ss.
     */
    private static Date parseDateTime(String datetime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return dateFormat.parse(datetime);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Returns 16 entries: a leading all-dates label, the given day, then the 14 days after it,
     * each formatted as yyyy-MM-dd. DAY_OF_YEAR carries over month and year ends.
     */
    public static List<String> getDateList(Date date) {
        List<String> dateList = new ArrayList<String>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        dateList.add("全部日期");
        dateList.add(dateFormat.format(calendar.getTime()));
        for (int index = 0; index < 14; index++) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dateList.add(dateFormat.format(calendar.getTime()));
        }
        return dateList;
    }

    /**
     * Shifts a yyyy-MM-dd date by a whole number of days given as text, working in seconds: "3"
     * adds 259200 s, and "-1" moves back one day. An unparsable date or day count yields "".
     */
    public static String addDaysToDate(String date, String days) {
        String result = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date beginDate = parseDate(date);
            long myTime = beginDate.getTime() / 1000 + Integer.parseInt(days) * 24 * 60 * 60;
            beginDate.setTime(myTime * 1000);
            result = dateFormat.format(beginDate);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns null for text that does not match yyyy-MM-dd.
     */
    private static Date parseDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Returns the first date minus the second in whole days, so the result is positive when
     * yesterday is later than now. The division truncates, and either string failing to parse
     * gives 0.
     */
    public static int daysBetween(String yesterday, String now) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        int daysBetween = 0;
        try {
            Date lDate = dateFormat.parse(yesterday);
            Date nDate = dateFormat.parse(now);
            long diff = (lDate.getTime() - nDate.getTime()) / (24 * 60 * 60 * 1000);
            daysBetween = (int) diff;
        } catch (Exception e) {
        }
        return daysBetween;
    }

    /**
     * True when date1 is at least one whole day after date2. Equal or earlier dates give false,
     * and an unparsable string leaves the default of true.
     */
    public static boolean isDateAfter(String date1, String date2) {
        boolean isAfter = true;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date lastDate = dateFormat.parse(date1);
            Date todayDate = dateFormat.parse(date2);
            long diffDays = (lastDate.getTime() - todayDate.getTime()) / (24 * 60 * 60 * 1000);
            if (diffDays <= 0) {
                isAfter = false;
            }
        } catch (ParseException e) {
        }
        return isAfter;
    }

    /**
     * Works like isDateAfter at second precision: dt1 must be at least one whole second after dt2,
     * and unparsable input returns true.
     */
    public static boolean isDateTimeAfter(String dt1, String dt2) {
        boolean isAfter = true;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date lastDate = dateFormat.parse(dt1);
            Date todayDate = dateFormat.parse(dt2);
            long diffTime = (lastDate.getTime() - todayDate.getTime()) / 1000;
            if (diffTime <= 0) {
                isAfter = false;
            }
        } catch (ParseException e) {
        }
        return isAfter;
    }

    /**
     * Lists each yyyy-MM-dd day from beginToDate to endDate, newest first. For begin D and end D+2
     * the list grows as [D], then [D+1, D], then [D+2, D+1, D]. Equal dates give [D], an end
     * before the begin gives [end, begin], and unparsable input returns null.
     */
    public static List<String> getDateRange(String beginToDate, String endDate) {
        List<String> dateList = null;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date beginDate = df.parse(beginToDate);
            Date endddDate = df.parse(endDate);

            dateList = new ArrayList<String>();
            dateList.add(0, df.format(beginDate));
            Calendar cd = Calendar.getInstance();
            cd.setTime(beginDate);
            while (true) {
                cd.add(Calendar.DATE, 1);
                // The loop stops once the cursor reaches endDate, so the end day itself is added
                // only by the step below.
                if (!endddDate.after(cd.getTime()))
                    break;
                dateList.add(0, df.format(cd.getTime()));
            }
            // Skipped when both dates match, so a one-day range does not list its day twice.
            if (!beginDate.equals(endddDate)) {
                dateList.add(0, df.format(endddDate));
            }
        } catch (ParseException e) {
            dateList = null;
        }

        return dateList;
    }

    /**
     * True when the current local hour is before 12; the hour is read by formatting getCurrentTime
     * and parsing it back.
     */
    public static boolean isAm() {
        boolean isAM = false;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            Date date = dateFormat.parse(CommonUtils.getCurrentTime());
            int hours = date.getHours();

            if (hours < 12) {
                isAM = true;
            }
        } catch (ParseException e) {
        }

        return isAM;
    }

    /**
     * True only for hours 7 through 11 of dt, so times before 07:00 do not count as morning;
     * unparsable text gives false.
     */
    public static boolean isMorningTime(String dt) {
        boolean isAM = false;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = dateFormat.parse(dt);

            int hours = date.getHours();

            if (hours >= 7 && hours < 12) {
                isAM = true;
            }
        } catch (ParseException e) {
        }

        return isAM;
    }

    /**
     * Returns Calendar.AM (0) or Calendar.PM (1) for the current time.
     */
    public static int getAmPm() {
        Calendar calendar = new GregorianCalendar();
        return calendar.get(Calendar.AM_PM);
    }

    /**
     * Any exception while looking up or reading the column yields ""; the cursor must already be
     * positioned on a row.
     */
    public static String getString(Cursor cursor, String key) {
        String value = "";
        try {
            value = cursor.getString(cursor.getColumnIndex(key));
        } catch (Exception ex) {
            value = "";
        }
        return value;
    }

    /**
     * Returns 0 on any exception, the same way getString falls back to "".
     */
    public static int getInt(Cursor cursor, String key) {
        int value = 0;
        try {
            value = cursor.getInt(cursor.getColumnIndex(key));
        } catch (Exception ex) {
            value = 0;
        }
        return value;
    }

    /**
     * Sizes one buffer from available(), fills it with a single read, then decodes the bytes with
     * the platform default charset. Returns null if the asset cannot be opened.
     */
    public static String readAssetFile(String fileName) {
        String data = null;
        try {
            InputStream input;

            input = BaseActivity.currentActivity.getAssets().open(fileName);

            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();

            data = new String(buffer);

        } catch (IOException e) {

            e.printStackTrace();
        }
        return data;
    }

    /**
     * Moves the view horizontally by fractions of its own width over 300 ms. Direction 0 moves it
     * from one width to the left back to its place; any other value moves it from its place to one
     * width to the right. Without fillAfter, the view snaps back to its layout position when the
     * animation ends.
     */
    public static void slideIn(View v, int dirctIndex) {
        int fromXType = Animation.RELATIVE_TO_SELF;
        int toXType = Animation.RELATIVE_TO_SELF;
        float fXFrom = 1.0f;
        float fXTo = 0.0f;
        if (dirctIndex == 0) {
            fXFrom = -1.0f;
            fXTo = 0.0f;
        } else {
            fXFrom = 0.0f;
            fXTo = 1.0f;
        }
        TranslateAnimation a = new TranslateAnimation(fromXType, fXFrom, toXType, fXTo, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        a.setDuration(300);
        v.startAnimation(a);
    }

    public static void slideOut(View v, int dirctIndex) {
        int fromXType = Animation.RELATIVE_TO_SELF;
        int toXType = Animation.RELATIVE_TO_SELF;
        float fXFrom = 1.0f;
        float fXTo = 0.0f;
        if (dirctIndex == 0) {
            fXFrom = 0.0f;
            fXTo = 1.0f;
        } else {
            fXFrom = -1.0f;
            fXTo = 0.0f;
        }
        // The constructor receives fXTo as the start and fXFrom as the end. So direction 0 moves
        // the view from one width to the right back to its place, and any other value moves it
        // from its place to one width to the left.
        TranslateAnimation a = new TranslateAnimation(fromXType, fXTo, toXType, fXFrom, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        a.setDuration(300);
        v.startAnimation(a);
    }

    // Schedules a reminder at 19:30 on the day before the appointment
    public static void scheduleAlarm(String date, String department, String doctorname, String hao, String FZYYID) {
        Date bookDate = parseDateTime(date);
        Calendar calendar = Calendar.getInstance();
        // The day before the booking's date, across month and year ends.
        calendar.setTime(bookDate);
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 19);
        calendar.set(Calendar.MINUTE, 30);
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());

        // A reminder is set only when its time is now or later. Seconds and milliseconds are kept
        // from the booking time, so a booking at 09:15:20 gives a reminder at 19:30:20.
        if (!calendar.before(today)) {
            AlarmManager am = (AlarmManager) BaseActivity.currentActivity.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(BaseActivity.currentActivity, LX_YuYueRemindActivity.class);
            intent.putExtra("date", date);
            intent.putExtra("department", department);
            intent.putExtra("doctorname", doctorname);
            intent.putExtra("hao", hao);
            intent.putExtra("FZYYID", FZYYID);
            // At most the first 9 characters of FZYYID become the PendingIntent request code,
            // since any 9-digit number fits in an int. FZYYID must be numeric, or parseInt throws.
            String key = FZYYID;
            if (key.length() > 9) {
                key = key.substring(0, 9);
            }
            int i = Integer.parseInt(key);
            // Intents that differ only in their extras count as equal. Two bookings with the same
            // code therefore share one PendingIntent holding the first booking's extras, and the
            // later set call replaces that alarm.
            PendingIntent pi = PendingIntent.getActivity(BaseActivity.currentActivity, i, intent, 0);
            // RTC_WAKEUP measures wall-clock time and wakes the device when the alarm fires.
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
        }
    }

    /**
     * Subtracts the calendar year fields only and ignores month and day. A date late in one year,
     * checked early in the next year, gives 1; unparsable input gives 0.
     */
    public static int getYearDiff(String dateStr) {
        int diffYears = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String today = dateFormat.format(calendar.getTime());

            Date todayDate = dateFormat.parse(today);
            Date historyDate = dateFormat.parse(dateStr);
            diffYears = todayDate.getYear() - historyDate.getYear();

        } catch (Exception e) {

        }
        return diffYears;
    }

    public static Double roundTo2(double num) {
        // Adds 0.5 to the scaled value and truncates: 3.14159 becomes 314.659, then 314, then
        // 3.14.
        return (1.0 * ((int) (num * 100 + 0.5))) / 100;
    }
}
