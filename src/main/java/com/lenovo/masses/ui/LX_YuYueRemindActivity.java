/*
 * Alarm screen for an appointment reminder. On creation it plays R.raw.naozhong once, vibrates for
 * 2000 ms and shows a dialog whose text includes part of the DATE extra; the dialog is not
 * cancelable, so only its OK button, handled by RemindDialogOkListener, dismisses it.
 */
package com.lenovo.masses.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Window;

import com.lenovo.masses.R;

public class LX_YuYueRemindActivity extends Activity {
    MediaPlayer alarmMusic;
    String fzyyid="";
    Vibrator vibrator;
    /**
     * Intent extra keys; of these, only DATE is read in this class.
     */
    public final static String YUYUEHAO="hao";
    public final static String DOCTORNAME="doctorname";
    public final static String DATE="date";
    public final static String FZYYID="FZYYID";
    public final static String DEPARTMENT="department";
    private String dateString="";

    @Override
    public void onCreate(Bundle savedInstanceState){
        try {
            // requestWindowFeature has to run before any content is set, which is why it comes
            // ahead of super.onCreate.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
            alarmMusic= MediaPlayer.create(LX_YuYueRemindActivity.this, R.raw.naozhong);
            alarmMusic.setLooping(false);
            alarmMusic.start();
            vibrator=(Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(2000);
            // The message uses substring(5, 16), so a "yyyy-MM-dd HH:mm:ss" value yields "MM-dd
            // HH:mm"; a value shorter than 16 characters or a missing extra throws, and the empty
            // catch then ends onCreate with no dialog.
            dateString=getIntent().getStringExtra(DATE);

            new AlertDialog.Builder(this).
                    setTitle("康和医院挂号预约提醒").
                    setCancelable(false).
                    setMessage("您预约的"+dateString.substring(5, 16)+"康和医院门诊,"
                            + "请明日携带健康卡或市民卡等证件到医院办理缴存并签到！"
                            + "详细信息请查看康和医院APP手机预约功能内的历史预约。").
                            setPositiveButton("确定", new RemindDialogOkListener(this)).
                            show();

        } catch (Exception e) {
        }
    }
}
