/*
 * Shows past device measurements from data already held in DeviceStore, without sending any
 * background request. initViews builds the list and its adapter around the shared listDetail, then
 * calls initHistory. initHistory fills that list from the store and refreshes the adapter, or
 * shows a load-failure toast.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DeviceStore;
import com.lenovo.masses.domain.DevicesUserDetail;
import com.lenovo.masses.ui.adapter.DevicesHealthHistoryAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_FamilyHealthHistoryActivity extends BaseActivity
    {
  /**
   * Backing list handed to the adapter; it is changed in place, so the adapter shows new rows only
   * after notifyDataSetChanged.
   */
  private List<DevicesUserDetail> listDetail = new ArrayList<DevicesUserDetail>();
  private DevicesHealthHistoryAdapter adapter;
  private ListView lvHistory;

  @Override
  protected void initViews()
    {
    this.setContentView(R.layout.lx_family_health_history_activity);
    mTopBar.setVisibility(View.VISIBLE);
    mTopBar.setTitleText("历史测量");
    mBottombar.setVisibility(View.GONE);

    lvHistory = (ListView) findViewById(R.id.lvHistory);

    adapter = new DevicesHealthHistoryAdapter(listDetail);

    lvHistory.setAdapter(adapter);
    initHistory();
    }

  @Override
  protected void initEvents()
    {
    }

  private void initHistory()
    {
    // A missing store object and a null or empty data list both end in the same failure toast.
    if (DeviceStore.getDevicesUserDetail() == null)
      {
      CommonUtils.showToast("数据加载失败!", false);
      }
    else
      {
      List<DevicesUserDetail> list = DeviceStore.getDevicesUserDetail().getData();

      if (list == null || list.size() == 0)
        {
        CommonUtils.showToast("数据加载失败!", false);
        }
      else
        {
        // Clearing first means the rows are replaced, so a second call does not duplicate them.
        listDetail.clear();
        listDetail.addAll(list);
        adapter.notifyDataSetChanged();
        }
      }
    }

    }
