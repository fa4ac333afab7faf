/*
 * Shows the two-level department picker for booking: a left list of top-level departments and a
 * right list of sub-departments for the chosen one. Departments come from HospitalDataStore and
 * are fetched in the background when the store is empty. Each load puts a placeholder entry at
 * index 0 that stands for the saved-doctor list, so real departments start at index 1. Loading
 * sub-departments is a second background request whose callback fills listSonDepartment. When
 * index 0 is selected, onResume swaps the right list to the doctors saved in the "MyDoctorList"
 * preference, or falls back to the first real department if none are saved.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.BigDepartment;
import com.lenovo.masses.domain.MyDoctor;
import com.lenovo.masses.domain.SmallDepartment;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.ui.adapter.BigDepartmentAdapter;
import com.lenovo.masses.ui.adapter.MyDoctorAdapter;
import com.lenovo.masses.ui.adapter.SmallDepartmentAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_YuYueMainActivity extends BaseActivity {

    private ListView lvDepartment;
    ListView lvSonDepartment;
    /**
     * After each load, index 0 holds the placeholder that has only MC set, and index n maps to
     * store entry n-1.
     */
    List<BigDepartment> listDepartment =new ArrayList<BigDepartment>();
    List<SmallDepartment> listSonDepartment =new ArrayList<SmallDepartment>();
    BigDepartmentAdapter adapter;
    SmallDepartmentAdapter sonAdapter;
    List<MyDoctor> listMyDoctor =new ArrayList<MyDoctor>();
    Boolean isMyDoctor =true;

    @Override
    protected void initViews() {
        setContentView(R.layout.yuyue_mainactivity);
		/* 
		 * 设置标题 
		 */ 
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.setTitle("手机预约");

        /*
         * 设置标签
         */
        mBottombar.setVisibility(View.VISIBLE);
        mBottombar.getFirstButton().setText("查找医生");
        mBottombar.getSecondButton().setText("历史预约");
        mBottombar.getThirdButton().setText("智能分诊");

        lvDepartment = (ListView) findViewById(R.id.lvDepartment);
        adapter = new BigDepartmentAdapter(listDepartment);
        lvDepartment.setAdapter(adapter);
        getDepartmentClassDate();

        lvSonDepartment = (ListView) findViewById(R.id.lvSonDepartment);
        sonAdapter = new SmallDepartmentAdapter(listSonDepartment);
        lvSonDepartment.setAdapter(sonAdapter);
    }

    private void getMyDoctor() {
        // A blank preference means no doctors are saved.
        String result = CommonUtils.getPref("MyDoctorList");
        if (!CommonUtils.isBlank(result)) {
            isMyDoctor = true;
            adapter.setSelectedPosition(0);
            // Each call installs a fresh MyDoctorAdapter on the right list in place of sonAdapter;
            // the else branch checks for that replacement to decide whether to restore sonAdapter.
            listMyDoctor = ResponseParser.parseMyDoctorList(result);
            MyDoctorAdapter sonAdapter2 = new MyDoctorAdapter(listMyDoctor) ;
            lvSonDepartment.setAdapter(sonAdapter2);
            sonAdapter2.notifyDataSetChanged();
        }else{
            isMyDoctor =false;
            // With no saved doctors, the highlight moves to index 1, the first real department,
            // and its sub-departments come back if the doctor list had replaced them.
            adapter.setSelectedPosition(1);
            if (lvSonDepartment.getAdapter() != sonAdapter) {
                lvSonDepartment.setAdapter(sonAdapter);
                // listDepartment.get(1) requires the department list to be loaded already with at
                // least one real department.
                getSmallDepartmentDate(listDepartment.get(1).getDM());
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void getDepartmentClassDate() {

        // Cached departments skip the network; otherwise the list is built by
        // getDepartmentClassDateFinished when the request completes.
        if (HospitalDataStore.getBigDepartments()==null||HospitalDataStore.getBigDepartments().size()==0) {
            showProgressDialog(R.string.ProgressDialog_string);
            sendToBackgroud(ThreadMessage.createThreadMessage(
                    "getDepartmentClassDateFinished",
                    OperateCode.i_getDepartmentClass));
        }else{
            listDepartment.clear();
            BigDepartment big = new BigDepartment();
            big.setMC("常约医生");
            listDepartment.add(big);
            listDepartment.addAll(HospitalDataStore.getBigDepartments());
            adapter.notifyDataSetChanged();
            // Store entry 0 is listDepartment index 1, so the first real department's
            // sub-departments are loaded, not anything for the placeholder row.
            getSmallDepartmentDate(HospitalDataStore.getBigDepartments().get(0).getDM());
        }

    }
    public void getDepartmentClassDateFinished(ThreadMessage msg) {
        List<BigDepartment> list = HospitalDataStore.getBigDepartments();
        if (list == null||list.size()==0) {
            CommonUtils.showToast("获取数据失败！", false);
            // The dialog is hidden here only on failure; on success it stays up because
            // getSmallDepartmentDate shows it again and its own callback hides it.
            hideProgressDialog();
        }else{
            listDepartment.clear();
            BigDepartment big = new BigDepartment();
            big.setMC("常约医生");
            listDepartment.add(big);
            listDepartment.addAll(list);
            adapter.notifyDataSetChanged();
            getSmallDepartmentDate(list.get(0).getDM());
        }

    }
    final void getSmallDepartmentDate(String dm) {
        showProgressDialog(R.string.ProgressDialog_string);
        ThreadMessage msg = ThreadMessage.createThreadMessage(
                "getSmallDepartmentDateFinished",
                OperateCode.i_getSmallDepartmentClass);
        msg.setStringData1(dm);
        sendToBackgroud(msg);
    }
    public void getSmallDepartmentDateFinished(ThreadMessage msg) {
        hideProgressDialog();
        List<SmallDepartment> list = HospitalDataStore.getSmallDepartments();
        // Clearing on failure stops the right list from still showing the sub-departments of the
        // previously selected department.
        if (list == null||list.size()==0) {
            listSonDepartment.clear();
            sonAdapter.notifyDataSetChanged();
            CommonUtils.showToast("获取数据失败！", false);
        }else{
            listSonDepartment.clear();
            listSonDepartment.addAll(list);
            sonAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initEvents() {
        mBottombar.getFirstButton().setOnClickListener(new FindDoctorClickListener(this));   // 查找医生
        mBottombar.getSecondButton().setOnClickListener(new HistoryButtonClickListener(this)); // 历史预约
        mBottombar.getThirdButton().setOnClickListener(new SmartTriageClickListener(this));   // 智能分诊
        lvDepartment.setOnItemClickListener(new DepartmentItemClickListener(this));
        lvSonDepartment.setOnItemClickListener(new SonDepartmentItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Saved doctors are re-read on each resume while the placeholder is selected, so changes
        // made to the preference while away appear on return.
        if (adapter.getSelectedPosition()==0) {
            getMyDoctor();
        }
    }

}
