/*
 * Shows family health readings for users bound to monitoring devices, and sends the user to the
 * binding screen when no bound users come back. Each onResume asks a background task for the
 * device users. getDevicesUserInfoFinished then fills the user label and the device-type grid and
 * tells the embedded chart page, through a javascript getCommand call, which user and day range to
 * draw. The page answers through the Charts bridge, whose data is routed back as a thread message
 * to initDevicesData. initDevicesData shows the newest blood pressure and pulse, stores the
 * reference ranges in DeviceStore's static fields and marks the reading normal or abnormal.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DeviceStore;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.DataStandard;
import com.lenovo.masses.domain.DevicesUserDetail;
import com.lenovo.masses.domain.DevicesUserInfo;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.ui.adapter.DevicesNameAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.utils.MGExtendUtil;
import com.lenovo.masses.view.MyWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LX_FamilyHealthActivity extends BaseActivity {

    private DevicesNameAdapter adapter;
    private GridView gvDevices;

    private LinearLayout llDevices;
    private LinearLayout llSwitch;

    TextView tvYHMC;
    private TextView tvZJXY;
    private TextView tvZJMB;
    private TextView tvZJJG;
    private TextView tvZJXYDW;
    private TextView tvZJMBDW;

    Button btn7day;
    Button btn30day;

    private MyWebView webView;
    private RelativeLayout rlHistory;
    private static final String httpURL = "https://api.health-portal.example/eHealth/default1.html";

    /**
     * deviceslist keeps the last fetched users. strlist is the same list instance the adapter
     * renders, so it is cleared and refilled in place and then followed by notifyDataSetChanged.
     */
    private List<DevicesUserInfo> deviceslist = new ArrayList<DevicesUserInfo>();
    private List<String> strlist = new ArrayList<String>();

    /**
     * switchStr and bdidStr hold pipe-joined user names and their BDIDs in matching positions.
     * dayData is the day range sent to the chart page and starts at "7". currentBDID is the
     * selected user and stays empty until the first load.
     */
    String switchStr = "";
    String bdidStr = "";
    String dayData = "7";
    String currentBDID = "";

    @Override
    protected void initViews() {
        setContentView(R.layout.lx_family_health_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.setTitleText("家庭健康");
        mBottombar.setVisibility(View.GONE);

        llDevices = (LinearLayout) findViewById(R.id.llDevices);
        llSwitch = (LinearLayout) findViewById(R.id.llSwitch);

        tvYHMC = (TextView) findViewById(R.id.tvYHMC);
        tvZJXY = (TextView) findViewById(R.id.tvZJXY);
        tvZJMB = (TextView) findViewById(R.id.tvZJMB);
        tvZJJG = (TextView) findViewById(R.id.tvZJJG);
        tvZJXYDW = (TextView) findViewById(R.id.tvZJXYDW);
        tvZJMBDW = (TextView) findViewById(R.id.tvZJMBDW);

        btn7day = (Button) findViewById(R.id.btn7day);
        btn30day = (Button) findViewById(R.id.btn30day);

        gvDevices = (GridView) findViewById(R.id.gvDevices);
        // The adapter keeps a reference to strlist, so later edits to that list appear only after
        // notifyDataSetChanged.
        adapter = new DevicesNameAdapter(strlist);
        gvDevices.setAdapter(adapter);

        webView = (MyWebView) findViewById(R.id.webView);
        webView.disable();
        rlHistory = (RelativeLayout) findViewById(R.id.rlHistory);

        webView.loadUrlSafely(httpURL);
        if (!CommonUtils.isBlank(httpURL)) {
            // The page can call the @JavascriptInterface methods of Charts through the global
            // object named "Update2App".
            webView.addJavascriptInterface(new Charts(), "Update2App");
            webView.loadUrlSafely(httpURL);
        }

        // This dialog is hidden when getDevicesUserInfoFinished runs.
        showProgressDialog(R.string.ProgressDialog_string);

    }

    private void getDevicesUserInfo() {
        // The result comes back to the method named in the message, getDevicesUserInfoFinished,
        // which reads its data from DeviceStore and not from the message.
        sendToBackgroud(ThreadMessage.createThreadMessage("getDevicesUserInfoFinished", OperateCode.i_getDevicesUserInfo));
    }

    public void getDevicesUserInfoFinished(ThreadMessage message) {
        hideProgressDialog();
        List<DevicesUserInfo> tempData = DeviceStore.getDevicesUserInfos();
        // A null or empty user list closes this screen and opens the binding screen instead.
        if (tempData != null && tempData.size() != 0) {
            deviceslist.clear();
            deviceslist.addAll(tempData);
            strlist.clear();

            switchStr = "";
            bdidStr = "";
            if (deviceslist.size() != 1) {
                for (int i = 0; i < deviceslist.size(); i++) {
                    if (CommonUtils.isBlank(switchStr)) {
                        switchStr = deviceslist.get(i).getYHMC();
                        bdidStr = String.valueOf(deviceslist.get(0).getBDID());
                    } else {
                        // A user is skipped when the same whole name is already in the joined string.
                        if (("|" + switchStr + "|").indexOf("|" + deviceslist.get(i).getYHMC() + "|") == -1) {
                            switchStr = switchStr + "|" + deviceslist.get(i).getYHMC();
                            bdidStr = bdidStr + "|" + String.valueOf(deviceslist.get(i).getBDID());
                        }
                    }
                    // Device-type names are collected without duplicates in first-seen order. For
                    // example, users A (type X), B (type X) and C (type Y) give strlist [X, Y] and
                    // switchStr "A|B|C".
                    boolean sfcz = false;
                    for (int j = 0; j < strlist.size(); j++) {
                        if (deviceslist.get(i).getZLMC().equals(strlist.get(j))) {
                            sfcz = true;
                            break;
                        }
                    }
                    if (sfcz == false) {
                        strlist.add(deviceslist.get(i).getZLMC());
                    }
                }
                // The first user is chosen only when nothing is selected yet. Otherwise the
                // existing selection survives a refresh, and the label is looked up by BDID. If no
                // BDID matches, the first user is chosen instead.
                if (CommonUtils.isBlank(currentBDID)) {
                    currentBDID = String.valueOf(deviceslist.get(0).getBDID());
                    tvYHMC.setText(deviceslist.get(0).getYHMC());
                } else {
                    boolean found = false;
                    for (int m = 0; m < deviceslist.size(); m++) {
                        if (String.valueOf(deviceslist.get(m).getBDID()).equals(currentBDID)) {
                            tvYHMC.setText(deviceslist.get(m).getYHMC());
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        currentBDID = String.valueOf(deviceslist.get(0).getBDID());
                        tvYHMC.setText(deviceslist.get(0).getYHMC());
                    }
                }
            } else {
                // With exactly one user, that user is always selected, so any earlier currentBDID
                // is replaced.
                switchStr = deviceslist.get(0).getYHMC();
                bdidStr = String.valueOf(deviceslist.get(0).getBDID());
                strlist.add(deviceslist.get(0).getZLMC());
                tvYHMC.setText(switchStr);
                currentBDID = bdidStr;
            }


            // There is one grid column per distinct device type, so the types sit in a single row.
            // Both branches add at least one entry, so the count is never zero.
            int columnWidth = strlist.size();
            gvDevices.setNumColumns(columnWidth);
            adapter.notifyDataSetChanged();

            // The chart is reloaded for the user selected just above.
            setOpenWeb();

        } else {
            startCOActivity(LX_FamilyHealthBindingActivity.class);
            finish();
        }

    }

    @Override
    protected void initEvents() {
        btn7day.setOnClickListener(new FamilyHealth7DayClick(LX_FamilyHealthActivity.this));
        btn30day.setOnClickListener(new FamilyHealth30DayClick(LX_FamilyHealthActivity.this));
        //展开设备管理
        llDevices.setOnClickListener(new FamilyHealthManageOpenClick(LX_FamilyHealthActivity.this));

        //选择使用人
        llSwitch.setOnClickListener(new FamilyHealthUserPickClick(LX_FamilyHealthActivity.this));
        //查看体征指标历史
        rlHistory.setOnClickListener(new FamilyHealthHistoryClick(LX_FamilyHealthActivity.this));

    }


    /**
     * Sends the chart page the patient's BRBH, or an empty string when no patient is stored,
     * together with currentBDID and dayData. Each value is embedded as a single-quoted javascript
     * string argument of getCommand.
     */
    final void setOpenWeb() {
        Patient patient = HospitalDataStore.getPatient();
        boolean isPriority = false;
        String BRBH = "";
        if (null != patient) {
            isPriority = true;
        }
        if (isPriority) {
            BRBH = patient.getBRBH();
        }

        webView.loadUrl("javascript:getCommand('" + MGExtendUtil.decode("dkdrojd^Zez^pjzlc0U") + "', '" + BRBH + "', '" + currentBDID + "', '" + dayData + "', 'massess')");


    }


    /**
     * Runs when the message posted by Charts.updateAppData comes back. Its string data is the raw
     * detail response from the page. Any parsing or index failure is caught at the end, which
     * leaves whatever the views already show.
     */
    public void initDevicesData(ThreadMessage message) {

        try {

            List<DevicesUserDetail> hasbrbhlist = null;
            // A blank response shows zero placeholders with a green normal verdict and clears the
            // stored detail.
            if (CommonUtils.isBlank(message.getStringData1())) {
                tvZJXY.setText("0/0");
                tvZJMB.setText("0");
                tvZJJG.setText("正常");
                tvZJJG.setTextColor(CommonUtils.getColor2(R.color.biankuang_green_color));

                DeviceStore.setDevicesDetailAll(null);
            } else {

                DeviceStore.setDevicesDetailAll(ResponseParser.parseDevicesDetailAll(message.getStringData1()));

                boolean isPriority = false;
                if (DeviceStore.getDevicesDetailAll() == null) {
                    isPriority = false;
                } else {
                    isPriority = true;
                }

                if (isPriority) {

                    hasbrbhlist = DeviceStore.getDevicesDetailAll().getData();
                    // Sorts newest first by CLSJ, so element 0 is the latest reading.
                    Collections.sort(hasbrbhlist, comparator);

                    DeviceStore.getDevicesDetailAll().setData(hasbrbhlist);
                }

                if (hasbrbhlist != null && hasbrbhlist.size() != 0) {
                    // CLZ holds systolic, diastolic and pulse in brackets. For "[120, 80, 72]" the
                    // brackets are stripped and the comma split gives "120", " 80" and " 72", so
                    // the label reads "120/ 80". Fewer than three parts throws, and the catch
                    // below absorbs it.
                    String data = hasbrbhlist.get(0).getCLZ();
                    String temp = data.replaceAll("\\[", "");
                    temp = temp.replaceAll("\\]", "");
                    String timeArr[] = temp.split("\\,");


                    String s_hp = timeArr[0] + "/" + timeArr[1];
                    tvZJXY.setText(s_hp);
                    String s_hr = timeArr[2];
                    tvZJMB.setText(s_hr);

                    List<DataStandard> lt_DataStandard = DeviceStore.getDevicesDetailAll().getUnit();

                    // The reference ranges are matched by the MC name of each unit entry. A kind
                    // missing from the list keeps whatever range DeviceStore already held.
                    for (int index = 0; index < lt_DataStandard.size(); index++) {
                        if (lt_DataStandard.get(index).getMC().equals("收缩压")) {
                            DeviceStore.systolicMax = lt_DataStandard.get(index).getSXZ();
                            DeviceStore.systolicMin = lt_DataStandard.get(index).getXXZ();
                            DeviceStore.systolicUnit = lt_DataStandard.get(index).getDW();
                        } else if (lt_DataStandard.get(index).getMC().equals("舒张压")) {
                            DeviceStore.diastolicMax = lt_DataStandard.get(index).getSXZ();
                            DeviceStore.diastolicMin = lt_DataStandard.get(index).getXXZ();
                            DeviceStore.diastolicUnit = lt_DataStandard.get(index).getDW();
                        } else if (lt_DataStandard.get(index).getMC().equals("脉搏")) {
                            DeviceStore.pulseMax = lt_DataStandard.get(index).getSXZ();
                            DeviceStore.pulseMin = lt_DataStandard.get(index).getXXZ();
                            DeviceStore.pulseUnit = lt_DataStandard.get(index).getDW();
                        }

                    }
                    tvZJXYDW.setText("血压" + "(" + DeviceStore.systolicUnit + ")");
                    tvZJMBDW.setText("脉搏" + "(" + DeviceStore.pulseUnit + ")");

                    // Integer.valueOf throws on a decimal value. The exception is caught
                    // below, after the text fields have already been set.
                    int i_hp = Integer.valueOf(timeArr[0].trim());
                    int i_lp = Integer.valueOf(timeArr[1].trim());
                    int i_hr = Integer.valueOf(timeArr[2].trim());

                    // The reading is normal only when all three values lie strictly inside their
                    // (min, max) ranges, checked in the order systolic, diastolic, pulse. The
                    // first one outside turns the verdict red. For example, with a systolic range
                    // of 90–140, a reading of 140 is abnormal because the bound itself is
                    // excluded.
                    tvZJJG.setTextColor(CommonUtils.getColor2(R.color.biankuang_green_color));
                    if (DeviceStore.systolicMax > i_hp && i_hp > DeviceStore.systolicMin) {
                        tvZJJG.setText("正常");

                        if (DeviceStore.diastolicMax > i_lp && i_lp > DeviceStore.diastolicMin) {
                            tvZJJG.setText("正常");
                            if (DeviceStore.pulseMax > i_hr && i_hr > DeviceStore.pulseMin) {
                                tvZJJG.setText("正常");
                            } else {
                                tvZJJG.setText("异常");
                                tvZJJG.setTextColor(CommonUtils.getColor2(R.color.biankuang_red_color));
                            }

                        } else {
                            tvZJJG.setText("异常");
                            tvZJJG.setTextColor(CommonUtils.getColor2(R.color.biankuang_red_color));
                        }
                    } else {
                        tvZJJG.setText("异常");
                        tvZJJG.setTextColor(CommonUtils.getColor2(R.color.biankuang_red_color));
                    }


                } else {
                    // A response that parses but has no readings is shown the same way as a blank
                    // one.
                    tvZJXY.setText("0/0");
                    tvZJMB.setText("0");
                    tvZJJG.setText("正常");
                    tvZJJG.setTextColor(CommonUtils.getColor2(R.color.biankuang_green_color));

                    DeviceStore.setDevicesDetailAll(null);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Orders by CLSJ, newest first.
     */
    Comparator<DevicesUserDetail> comparator = new FamilyHealthDeviceTimeComparator(this);

    @Override
    protected void onResume() {
        // The user list is fetched again on every resume, so coming back from the binding screen
        // shows any new binding.
        getDevicesUserInfo();
        super.onResume();
    }

    public class Charts {
        final LX_FamilyHealthActivity activity = LX_FamilyHealthActivity.this;

        @JavascriptInterface
        public void updateAppData(String data) {

            // The message's callback name routes the page's data to initDevicesData.
            ThreadMessage message = ThreadMessage.createThreadMessage("initDevicesData", OperateCode.i_getUser);
            message.setStringData1(data);
            CommonUtils.sendThreadMessage(message);


        }

        @JavascriptInterface
        public void getHeaderKey() {

            // The page calls this to have a page-ready listener installed on the web view.
            webView.setPageListener(new FamilyHealthChartsWebReadyCallback(Charts.this));

        }

    }

}
