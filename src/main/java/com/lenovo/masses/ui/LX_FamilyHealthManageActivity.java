/*
 * Lists the patient's bound devices and offers two ways to bind a new one: a button and a QR-code
 * image, each wired to a click handler that receives this activity. The device list is requested
 * in the background each time the activity resumes. getPatientDevicesFinished then copies
 * DeviceStore's result into the adapter's list. A scan that returns RESULT_OK forwards its
 * "result" string to the binding screen as the device id.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DeviceStore;
import com.lenovo.masses.domain.PatientDevices;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.FamilyDevicesAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_FamilyHealthManageActivity extends BaseActivity
    {

  /**
   * Shared with FamilyDevicesAdapter and replaced in place on each successful load.
   */
  private List<PatientDevices> listdevices = new ArrayList<PatientDevices>();
  private FamilyDevicesAdapter adapter;
  private ListView lvDevices;
  private Button btnAddDevices;
  private ImageView ivTwoCode;

  @Override
  protected void initViews()
    {
    this.setContentView(R.layout.lx_family_health_manage_activity);
    mTopBar.setVisibility(View.VISIBLE);
    mTopBar.setTitleText("设备管理");
    mBottombar.setVisibility(View.GONE);

    lvDevices = (ListView) findViewById(R.id.lvDevices);

    adapter = new FamilyDevicesAdapter(listdevices);

    lvDevices.setAdapter(adapter);

    btnAddDevices = (Button) findViewById(R.id.btnAddDevices);
    ivTwoCode = (ImageView) findViewById(R.id.ivTwoCode);
    }

  private void getPatientDevices()
    {
    // The first argument matches the name of the public callback below, which reads the outcome
    // from DeviceStore rather than from the message.
    sendToBackgroud(ThreadMessage.createThreadMessage(
        "getPatientDevicesFinished", OperateCode.i_getPatientDevices));
    }

  public void getPatientDevicesFinished(ThreadMessage msg)
    {
    List<PatientDevices> list = DeviceStore.getPatientDevices();

    // An empty result shows a toast but leaves any rows from an earlier load on screen.
    if (list == null || list.size() == 0)
      {
      CommonUtils.showToast("找不到设备列表!", false);
      }
    else
      {
      listdevices.clear();
      listdevices.addAll(list);
      adapter.notifyDataSetChanged();
      }
    }

  @Override
  protected void initEvents()
    {
    btnAddDevices.setOnClickListener(new FamilyHealthManageBindClick(this));
    ivTwoCode.setOnClickListener(new FamilyHealthManageScanClick(this));
    }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    super.onActivityResult(requestCode, resultCode, data);
    // requestCode is not checked, so any result with RESULT_OK is treated as a scan.
    if (resultCode == RESULT_OK)
      {
      Bundle bundle = data.getExtras();
      // If reading the extra or starting the binding screen throws, the user gets a scan-failure
      // toast instead.
      try
        {
        String s = bundle.getString("result");
        startCOActivity(LX_FamilyHealthBindingActivity.class,
            LX_FamilyHealthBindingActivity.DEVICES_ID, s);
        }
      catch (Exception e)
        {
        CommonUtils.showToast("扫描失败！", false);
        }
      }
    }

  @Override
  protected void onResume()
    {
    super.onResume();
    // Reloading here fills the list on first display and refreshes it each time the user comes
    // back to this screen.
    getPatientDevices();
    }

    }
