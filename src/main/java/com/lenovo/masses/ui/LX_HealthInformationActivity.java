/*
 * Shows health-news categories and opens a category screen when one is tapped. If preferences hold
 * a cached response string, it is parsed straight into HealthClassDataHolder; otherwise a
 * background request fills the holder. Either way, getHealthClassDataFinished copies the holder's
 * list into the adapter's list. The cached and network paths therefore meet in the same code.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HealthClassDataHolder;
import com.lenovo.masses.domain.HealthZXClass;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.ui.adapter.HealthZXClassAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_HealthInformationActivity extends BaseActivity
    {

  public static final String HEALTH_TYPE = "type";

  private List<HealthZXClass> listHealthZXClass = new ArrayList<HealthZXClass>();
  private HealthZXClassAdapter adapter;
  private ListView lvDepartment;

  @Override
  protected void initViews()
    {
    this.setContentView(R.layout.lx_health_jkzx_activity);
    mTopBar.setVisibility(View.VISIBLE);
    mTopBar.setTitleText("健康资讯");
    mBottombar.setVisibility(View.GONE);

    lvDepartment = (ListView) findViewById(R.id.jkzx_list);

    init();
    }

  @Override
  protected void initEvents()
    {
    lvDepartment.setOnItemClickListener(new HealthClassItemClickListener());
    }

  /**
   * 初始化
   */
  private void init()
    {
    adapter = new HealthZXClassAdapter(listHealthZXClass);

    lvDepartment.setAdapter(adapter);

    getHealthClassData();
    }

  /**
   * 先读取缓存，没有缓存时从服务器获取数据
   */
  private void getHealthClassData()
    {
    // A blank or missing cached string counts as no cache and falls through to the network
    // request.
    String s = CommonUtils.getPref("i_getHealthClassData");
    if (!CommonUtils.isBlank(s))
        {
      // 把字符串解析
      HealthClassDataHolder.setHealthZXClasses(ResponseParser.parseHealthZXClassList(s));
      // Called directly with null, which works because the callback never reads msg.
      getHealthClassDataFinished(null);
        }
    else
        {
      // The progress dialog is shown only on the network path.
      this.showProgressDialog(R.string.ProgressDialog_string);
      sendToBackgroud(ThreadMessage.createThreadMessage("getHealthClassDataFinished",
        OperateCode.i_getHealthClassData));
        }
    }

  public void getHealthClassDataFinished(ThreadMessage msg)
      {
    this.hideProgressDialog();
    List<HealthZXClass> list = HealthClassDataHolder.getHealthZXClasses();

    // A parse or request that yields null or no items gets the same failure toast.
    if (list == null || list.size() == 0)
        {
      CommonUtils.showToast("获取数据失败！", false);
        }
    else
        {
      // Categories are appended to the list, not replaced.
      listHealthZXClass.addAll(list);
      adapter.notifyDataSetChanged();
        }
      }

  /**
   * Passes getFLM() as "Name" and getJKZXID() as "Id" to LX_HealthZXSpecialActivity; these keys
   * are plain literals, so they must match what that screen reads.
   */
  final class HealthClassItemClickListener implements AdapterView.OnItemClickListener
    {
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
        long id)
      {
      HealthZXClass classModel = listHealthZXClass.get(position);
      Bundle bundle = new Bundle();
      bundle.putString("Name", classModel.getFLM());
      bundle.putString("Id", classModel.getJKZXID());
      startCOActivity(LX_HealthZXSpecialActivity.class, bundle);
      }

    }

    }
