/*
 * Handles device binding. A device ID is typed, passed in or scanned, and getSBZLBySBID looks up
 * its device types. When there are several, the user picks one; when there is one, getDeviceInfo
 * runs at once. getDeviceInfoFinished accepts the device only if it has no owner or belongs to the
 * current patient, then builds the pipe-joined list of its user slots marked as bindable or bound.
 * getBindDevice and getDivertDevice send the final request, and their *Finished callbacks read a
 * shared ResultData from DeviceStore and close the screen on success. Every background result is
 * read from DeviceStore, not from the returned message.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DeviceStore;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.DeviceInfo;
import com.lenovo.masses.domain.DevicesZL;
import com.lenovo.masses.domain.PatientDevices;
import com.lenovo.masses.domain.ResultData;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * Binds a device to a user, or transfers an existing binding. Callers set the static
 * currentPatientDevices and isTransfer before starting this screen for edit or transfer mode, and
 * onDestroy clears them once the screen is finished.
 */
public class LX_FamilyHealthBindingActivity extends BaseActivity {
    public static PatientDevices currentPatientDevices;
    public static Boolean isTransfer = false;
    /**
     * Intent extra key whose value pre-fills the device ID field in add mode.
     */
    public static String DEVICES_ID = "DEVICES_ID";

    private LinearLayout llSBZL;
    private LinearLayout llSBLX;
    private LinearLayout llInfo;
    private LinearLayout llSelectUser;
    private LinearLayout llBZYInfo;
    private Button btnCheck;
    private ImageView ivTwoCode;
    private ImageView ivSBLX;
    private Button btnSubmit;

    EditText edtEquipmentId;
    TextView tvSBName;
    TextView tvSelectUser;

    EditText edtPatientId;
    EditText edtPatientName;
    EditText edtBZYBRBH;

    private String devicesId = "";

    /**
     * sbId, sbzlId and yhxh are sent with the bind request. No method in this class assigns yhxh,
     * so getBindDevice sends whatever value the field holds.
     */
    String sbId = "";
    String sbzlId = "";
    String yhxh = "";

    /**
     * sblxStr and sblxIdStr are pipe-joined type names and IDs for the type picker. yhmcStr is the
     * pipe-joined list of user labels for the user picker.
     */
    String sblxStr = "";
    String sblxIdStr = "";
    String yhmcStr = "";

    @Override
    protected void initViews() {
        setContentView(R.layout.lx_family_health_binding_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.setTitleText("设备绑定");
        mBottombar.setVisibility(View.GONE);

        // This is null when the caller passed no such extra.
        devicesId = getIntent().getStringExtra(DEVICES_ID);

        btnCheck = (Button) findViewById(R.id.btnCheck);
        btnCheck.setText("验 证 设 备");
        edtEquipmentId = (EditText) findViewById(R.id.edtEquipmentId);
        ivSBLX = (ImageView) findViewById(R.id.ivSBLX);
        tvSBName = (TextView) findViewById(R.id.tvSBName);
        tvSelectUser = (TextView) findViewById(R.id.tvSelectUser);

        ivTwoCode = (ImageView) findViewById(R.id.ivTwoCode);

        llSBZL = (LinearLayout) findViewById(R.id.llSBZL);
        llSBZL.setVisibility(View.GONE);
        llSBLX = (LinearLayout) findViewById(R.id.llSBLX);

        llInfo = (LinearLayout) findViewById(R.id.llInfo);
        llSelectUser = (LinearLayout) findViewById(R.id.llSelectUser);

        llBZYInfo = (LinearLayout) findViewById(R.id.llBZYInfo);

        llBZYInfo.setVisibility(View.GONE);
        edtPatientId = (EditText) findViewById(R.id.edtPatientId);
        edtPatientName = (EditText) findViewById(R.id.edtPatientName);
        edtBZYBRBH = (EditText) findViewById(R.id.edtBZYBRBH);

        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        llInfo.setVisibility(View.GONE);

        boolean isPriority = false;
        if (currentPatientDevices == null) {
            isPriority = false;
        } else {
            isPriority = true;
        }

        // Edit mode: the device and its type come from the passed binding and cannot be changed.
        // Verification is skipped and the user slots are loaded directly.
        if (isPriority) {
            sbId = currentPatientDevices.getSBID();
            sbzlId = String.valueOf(currentPatientDevices.getSBZLID());
            edtEquipmentId.setText(currentPatientDevices.getSBID());
            edtEquipmentId.setEnabled(false);

            ivTwoCode.setEnabled(false);

            llSBZL.setVisibility(View.VISIBLE);
            tvSBName.setText(currentPatientDevices.getZLMC());
            llInfo.setVisibility(View.VISIBLE);

            btnCheck.setVisibility(View.GONE);
            llSBLX.setClickable(false);
            getDeviceInfo();

            // The transfer form is shown with the patient ID and name fields locked.
            if (isTransfer) {
                llBZYInfo.setVisibility(View.VISIBLE);
                edtPatientId.setEnabled(false);
                edtPatientName.setEnabled(false);
            }
        } else {
            // Only the text field is filled here, and sbId is not set. getSBZLBySBID refuses a
            // blank sbId.
            if (!CommonUtils.isBlank(devicesId)) {
                edtEquipmentId.setText(devicesId);

            }
        }


    }

    /**
     * A blank sbId shows a toast and sends no request.
     */
    final void getSBZLBySBID() {
        if (CommonUtils.isBlank(sbId)) {
            CommonUtils.showToast("请先输入设备编号!", false);
        } else {
            showProgressDialog(R.string.ProgressDialog_string);

            ThreadMessage message = ThreadMessage.createThreadMessage("getSBZLBySBIDFinished", OperateCode.i_getSBZLBySBID);
            message.setStringData1(sbId);
            sendToBackgroud(message);
        }

    }

    public void getSBZLBySBIDFinished(ThreadMessage message) {

        List<DevicesZL> lt_SBZLData = DeviceStore.getDevicesZLList();
        if (lt_SBZLData != null && lt_SBZLData.size() != 0) {
            llSBZL.setVisibility(View.VISIBLE);
            btnCheck.setVisibility(View.GONE);
            // Several types: the dialog is closed and the type row is made tappable. getDeviceInfo
            // waits until a type is chosen.
            if (lt_SBZLData.size() != 1) {
                // The user picks the type next, so the loading dialog must not cover the screen.
                hideProgressDialog();
                ivSBLX.setVisibility(View.VISIBLE);
                llSBLX.setClickable(true);
                tvSBName.setText("请选择设备类型");
                sblxStr = "";
                sblxIdStr = "";
                // For example, types A (id 3) and B (id 5) give sblxStr "A|B" and sblxIdStr "3|5".
                for (int i = 0; i < lt_SBZLData.size(); i++) {
                    // The pipe-joined names and IDs share positions for the picker.
                    if (CommonUtils.isBlank(sblxStr)) {
                        sblxStr = lt_SBZLData.get(i).getZLMC();
                        sblxIdStr = String.valueOf(lt_SBZLData.get(i).getSBZLID());
                    } else {
                        sblxStr = sblxStr + "|" + lt_SBZLData.get(i).getZLMC();
                        sblxIdStr = sblxIdStr + "|" + String.valueOf(lt_SBZLData.get(i).getSBZLID());
                    }
                }

                llSBLX.setOnClickListener(new BindDeviceTypePickClick(LX_FamilyHealthBindingActivity.this));

            } else {
                // With exactly one type it is chosen automatically. The dialog stays up until
                // getDeviceInfoFinished hides it.
                ivSBLX.setVisibility(View.GONE);
                llSBLX.setClickable(false);
                tvSBName.setText(lt_SBZLData.get(0).getZLMC());
                sbzlId = String.valueOf(lt_SBZLData.get(0).getSBZLID());

                getDeviceInfo();
            }
        } else {
            // No types were returned, so the toast reports that the device is not registered.
            CommonUtils.showToast("该设备没有入库!", false);
            hideProgressDialog();
        }

    }

    /**
     * Sends sbId and sbzlId, so both must already be set before this is called.
     */
    final void getDeviceInfo() {

        ThreadMessage message = ThreadMessage.createThreadMessage("getDeviceInfoFinished", OperateCode.i_getDeviceInfo);
        message.setStringData1(sbId);
        message.setStringData2(sbzlId);
        sendToBackgroud(message);

    }

    public void getDeviceInfoFinished(ThreadMessage message) {
        hideProgressDialog();

        DeviceInfo deviceInfoResult = DeviceStore.getDeviceInfoResult();
        if (deviceInfoResult != null) {
            String sbyyz = deviceInfoResult.getSBYYZ();

            boolean isPriority = false;
            // The device is accepted when it has no owner (SBYYZ blank) or its owner equals the
            // current patient's BRBH.
            if (   CommonUtils.isBlank(sbyyz) ||HospitalDataStore.getPatient().getBRBH().equals(sbyyz)) {
                isPriority = true;
            } else {
                isPriority = false;
            }

            if (isPriority) {
                llInfo.setVisibility(View.VISIBLE);
                btnCheck.setVisibility(View.GONE);
                // Builds the user list, marking each slot as bindable or already bound depending
                // on whether it has a BRBH.
                yhmcStr = "";
                // Each slot is labelled bindable when its BRBH is blank and bound otherwise. For
                // example, slots Dad (no BRBH) and Mom (BRBH set) give "Dad [可绑]|Mom [已绑定]".
                for (int i = 0; i < deviceInfoResult.getBindData().size(); i++) {
                    if (CommonUtils.isBlank(yhmcStr)) {
                        if (CommonUtils.isBlank(deviceInfoResult.getBindData().get(i).getBRBH())) {
                            yhmcStr = deviceInfoResult.getBindData().get(i).getYHMC() + " [可绑]";
                        } else {
                            yhmcStr = deviceInfoResult.getBindData().get(i).getYHMC() + " [已绑定]";
                        }
                    } else {
                        if (CommonUtils.isBlank(deviceInfoResult.getBindData().get(i).getBRBH())) {
                            yhmcStr = yhmcStr + "|" + deviceInfoResult.getBindData().get(i).getYHMC() + " [可绑]";
                        } else {
                            yhmcStr = yhmcStr + "|" + deviceInfoResult.getBindData().get(i).getYHMC() + " [已绑定]";
                        }
                    }
                }
                // The user picker gets the same result object whose slots were just listed.
                llSelectUser.setOnClickListener(new BindUserPickClick(LX_FamilyHealthBindingActivity.this, deviceInfoResult));

            } else {
                // The device belongs to another patient, so the user list is not built.
                CommonUtils.showToast("该设备不属于此用户!", false);
            }
        }
    }

    @Override
    protected void initEvents() {
        btnCheck.setOnClickListener(new BindSearchClick(LX_FamilyHealthBindingActivity.this));
        btnSubmit.setOnClickListener(new BindSubmitClick(LX_FamilyHealthBindingActivity.this));
        ivTwoCode.setOnClickListener(new BindScanClick(LX_FamilyHealthBindingActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static hand-off state is cleared so the next opening starts in add mode; a screen
        // made again after a rotation keeps it.
        if (isFinishing()) {
            currentPatientDevices = null;
            isTransfer = false;
        }
    }

    /**
     * Uses the SBLBID of currentPatientDevices, so it needs edit mode. value is sent as the
     * transfer target.
     */
    final void getDivertDevice(String value) {
        showProgressDialog(R.string.ProgressDialog_string);

        ThreadMessage message = ThreadMessage.createThreadMessage("getDivertDeviceFinished", OperateCode.i_getDivertDevice);
        message.setStringData1(String.valueOf(currentPatientDevices.getSBLBID()));
        message.setStringData2(value);
        sendToBackgroud(message);

    }

    public void getDivertDeviceFinished(ThreadMessage message) {
        hideProgressDialog();

        ResultData resultData = DeviceStore.getResultData();
        if (resultData != null) {
            // HasError "0" means success. The shared result is cleared before closing so a later
            // read does not see it. A null result only hides the dialog.
            if (resultData.getHasError().equals("0")) {
                CommonUtils.showToast("转移成功!", false);
                DeviceStore.setResultData(null);
                finish();
            } else {
                if (!CommonUtils.isBlank(resultData.getErrorMessage())) {
                    CommonUtils.showToast(resultData.getErrorMessage(), false);
                } else {
                    CommonUtils.showToast("转移失败,请检查!", false);
                }
            }
        }

    }

    /**
     * Request order is: value, device ID, yhxh, name, then device type ID.
     */
    final void getBindDevice(String value, String name) {
        showProgressDialog(R.string.ProgressDialog_string);

        ThreadMessage message = ThreadMessage.createThreadMessage("getBindDeviceFinished", OperateCode.i_getBindDevice);
        message.setStringData1(value);
        message.setStringData2(sbId);
        message.setStringData3(yhxh);
        message.setStringData4(name);
        message.setStringData5(sbzlId);
        sendToBackgroud(message);

    }

    public void getBindDeviceFinished(ThreadMessage message) {
        hideProgressDialog();

        ResultData resultData = DeviceStore.getResultData();
        if (resultData != null) {
            // Same result handling as the transfer callback: "0" closes the screen, otherwise the
            // server message or a default failure text is shown.
            if (resultData.getHasError().equals("0")) {
                CommonUtils.showToast("绑定成功!", false);
                DeviceStore.setResultData(null);
                finish();
            } else {
                if (!CommonUtils.isBlank(resultData.getErrorMessage())) {
                    CommonUtils.showToast(resultData.getErrorMessage(), false);
                } else {
                    CommonUtils.showToast("绑定失败,请检查!", false);
                }
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (resultCode == RESULT_OK) {


            Bundle bundle = data.getExtras();
            try {
                //显示扫描到的内容
                sbId = bundle.getString("result");

                edtEquipmentId.setText(sbId);

                // A scanned ID starts the type lookup straight away, with no press of the check
                // button.
                getSBZLBySBID();
            } catch (Exception e) {
                CommonUtils.showToast("扫描失败！", false);
            }


        }
    }


}
