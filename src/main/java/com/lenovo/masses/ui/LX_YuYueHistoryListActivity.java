/*
 * Shows the appointment history for the patient name and phone number passed in the intent.
 * onResume first reuses any history already held in HospitalDataStore; otherwise it sends a
 * background request, choosing the direct or login query from the type extra. The matching
 * Finished callback then reads the same store and refills the list. listHistoryYuYue is the list
 * the adapter was built on, so each refresh clears and refills it in place and then notifies the
 * adapter.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.HistoryYuYue;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HistoryYuYueAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_YuYueHistoryListActivity extends BaseActivity {

    private ListView lvHistoryYuYue;
    private HistoryYuYueAdapter adapter;
    /**
     * The adapter holds this instance, so refresh it by clear/addAll rather than reassigning it,
     * or the ListView keeps showing the old list.
     */
    List<HistoryYuYue> listHistoryYuYue =new ArrayList<HistoryYuYue>();
    /**
     * While true, onResume tries the cached history before querying; it is set false only once
     * that cache has been used.
     */
    private boolean aFirst=true;
    private String patientName;
    private String phoneNumber;
    private String type;

    @Override
    protected void initViews() {
        setContentView(R.layout.yuyue_history_listactivity);
        mTopBar.setVisibility(View.VISIBLE);
        mBottombar.setVisibility(View.GONE);
        mTopBar.setTitle("历史预约");

        patientName = getIntent().getStringExtra("patientName");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        type = getIntent().getStringExtra("type");

        lvHistoryYuYue=(ListView)findViewById(R.id.historyYuYueListview);
        adapter = new HistoryYuYueAdapter(listHistoryYuYue);
        lvHistoryYuYue.setAdapter(adapter);
        aFirst=true;
    }

    @Override
    protected void initEvents() {
        lvHistoryYuYue.setOnItemClickListener(new YuYueHistoryListItemClickListener(this));
    }

    private void getYuYueByLogin() {
        // The first argument is the name of the public callback below that handles the reply, so
        // the two must stay in step; name and phone travel in the two string slots.
        ThreadMessage msg = ThreadMessage.createThreadMessage(
                "getYuYueByLoginFinished",
                OperateCode.i_getHistoryYuYuebyLogin);
        msg.setStringData1(patientName);
        msg.setStringData2(phoneNumber);
        sendToBackgroud(msg);
    }
    public void getYuYueByLoginFinished(ThreadMessage msg) {
        hideProgressDialog();
        // The result is read from HospitalDataStore, not from msg, which is the same store
        // onResume checks first.
        List<HistoryYuYue> list = HospitalDataStore.getAppointmentHistory();
        // On null or empty results only a toast is shown, and the rows already listed stay as they
        // were.
        if (list == null || list.size() == 0) {
            CommonUtils.showToast("未找到相关预约记录！", false);
        }else{
            listHistoryYuYue.clear();
            listHistoryYuYue.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void getYuYueByDirect() {
        ThreadMessage msg = ThreadMessage.createThreadMessage(
                "getYuYueByDirectFinished",
                OperateCode.i_getHistoryYuYuebyDirect);
        msg.setStringData1(patientName);
        msg.setStringData2(phoneNumber);
        sendToBackgroud(msg);
    }
    public void getYuYueByDirectFinished(ThreadMessage msg) {
        hideProgressDialog();
        List<HistoryYuYue> list = HospitalDataStore.getAppointmentHistory();
        if (list == null || list.size() == 0) {
            CommonUtils.showToast("未找到相关预约记录！", false);
        }else{
            listHistoryYuYue.clear();
            listHistoryYuYue.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (aFirst) {
            List<HistoryYuYue> list = HospitalDataStore.getAppointmentHistory();
            if (list == null||list.size() == 0) {
                showProgressDialog(R.string.ProgressDialog_string);
                // The type extra must be present because equals is called on it: "1" selects the
                // direct query and any other value the login query.
                if (type.equals("1")) {
                    getYuYueByDirect();
                }else{
                    getYuYueByLogin();
                }
            }else {
                listHistoryYuYue.clear();
                listHistoryYuYue.addAll(list);
                adapter.notifyDataSetChanged();
                // If the cache was empty, aFirst stays true and the next resume checks the cache
                // again; once false, every later resume queries the server.
                aFirst=false;
            }
        }else {
            if (type.equals("1")) {
                getYuYueByDirect();
            }else{
                getYuYueByLogin();
            }
        }

    }

}
