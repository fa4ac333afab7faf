/*
 * Static menu of six health-encyclopedia sections, each shown as a row with an icon and a label.
 * initViews builds one map per row and binds the maps through a SimpleAdapter. A tap reads the
 * row's label back from its TextView and opens the screen for that section, passing the label as
 * "DM". Nothing is loaded from the network or from a store.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LX_HealthJKBKActivity extends BaseActivity
  {
  private ListView lvJkbk;
  /**
   * One map per row, with key "img" holding a drawable id and key "text" holding the label; rows
   * appear in the order they are added.
   */
  private List<Map<String, Object>> list;

  @Override
  protected void initViews()
    {
    this.setContentView(R.layout.lx_health_jkbk_activity);
    mTopBar.setVisibility(View.VISIBLE);
    mTopBar.setTitle("健康百科");
    mBottombar.setVisibility(View.GONE);

    // bg_article_title_logo11.png 疾病库
    // bg_article_title_logo12.png 药物库
    // encyclopedias_title_logo3.png 急救库
    // encyclopedias_title_logo4.png 化验单解读
    // encyclopedias_title_logo6.png 健康小工具
    // encyclopedias_title_logo7.png 预防接种

    lvJkbk = (ListView) findViewById(R.id.lvJkbk);
    list = new ArrayList<Map<String, Object>>();

    Map<String, Object> map = new HashMap<String, Object>();
    map.put("img", R.drawable.bg_article_title_logo11);
    map.put("text", "疾病库");

    Map<String, Object> map1 = new HashMap<String, Object>();
    map1.put("img", R.drawable.bg_article_title_logo12);
    map1.put("text", "药物库");

    Map<String, Object> map2 = new HashMap<String, Object>();
    map2.put("img", R.drawable.encyclopedias_title_logo3);
    map2.put("text", "急救库");

    Map<String, Object> map3 = new HashMap<String, Object>();
    map3.put("img", R.drawable.encyclopedias_title_logo4);
    map3.put("text", "化验单解读");

    Map<String, Object> map4 = new HashMap<String, Object>();
    map4.put("img", R.drawable.encyclopedias_title_logo6);
    map4.put("text", "健康小工具");

    Map<String, Object> map5 = new HashMap<String, Object>();
    map5.put("img", R.drawable.encyclopedias_title_logo7);
    map5.put("text", "预防接种");

    list.add(map);
    list.add(map1);
    list.add(map2);
    list.add(map3);
    list.add(map4);
    list.add(map5);
    // The from-keys and to-view ids pair by position, "img" with jkbk_ImageLeft and "text" with
    // jkbk_Text, so reordering one array without the other swaps what each view shows.
    lvJkbk.setAdapter(new SimpleAdapter(this, list, R.layout.lx_health_jkbk_row,
        new String[]
          {
        "img", "text"
          }, new int[]
          {
            R.id.jkbk_ImageLeft, R.id.jkbk_Text
          }));
    }

  @Override
  protected void initEvents()
    {
    lvJkbk.setOnItemClickListener(new HealthJkbkItemClickListener());
    }

  /**
   * The click handler chooses by label text, not by position, so renaming a label in initViews
   * without changing it here sends that row to the fallback screen.
   */
  final class HealthJkbkItemClickListener implements AdapterView.OnItemClickListener
    {
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
        long id)
      {
      TextView txtDm = (TextView) view.findViewById(R.id.jkbk_Text);
      Bundle bundle = new Bundle();

      // The untrimmed label is sent; the trimmed copy is used only for matching.
      bundle.putString("DM", txtDm.getText().toString());
      String sub = txtDm.getText().toString().trim();
      // Each check also requires a non-empty label, which matching against a fixed non-empty label
      // already implies.
      if (!"".equals(sub) && sub.equals("预防接种"))
        {
        startCOActivity(LX_HealthJKBKYimiaoActivity.class, bundle);
        }
      else if (!"".equals(sub) && sub.equals("健康小工具"))
        {
        startCOActivity(LX_HealthToolActivity.class, bundle);
        }
      else if (!"".equals(sub) && sub.equals("化验单解读"))
        {
        startCOActivity(LX_HealthJKBKReportMainActivity.class, bundle);
        }
      else if (!"".equals(sub) && sub.equals("急救库"))
        {
        startCOActivity(LX_HealthJKBKFirstaidMainActivity.class, bundle);
        }
      else if (!"".equals(sub) && sub.equals("药物库"))
        {
        startCOActivity(LX_HealthJKBKDrugMainActivity.class, bundle);
        }
      else
        {
        // Fallback for any label not matched above; of the six rows only "疾病库" reaches it, so
        // tapping the first row opens LX_HealthJKBKDiseaseMainActivity.
        startCOActivity(LX_HealthJKBKDiseaseMainActivity.class, bundle);
        }
      }
    }

    }
