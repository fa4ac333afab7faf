/*
 * Looks up the floor for a name typed into SetKeshiDialog. It opens FloorInfo.xml from the current
 * activity's assets, passes the stream and the trimmed name to the dialog's readxml, and shows the
 * floorName left by readxml in tvOut. An empty or all-space name shows a prompt toast instead.
 */
package com.lenovo.masses.view;

import android.view.View;

import java.io.InputStream;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.utils.CommonUtils;

final class SetKeshiSearchListener implements View.OnClickListener
{
    final SetKeshiDialog dialog;

    SetKeshiSearchListener(SetKeshiDialog kd)
    {
        dialog = kd;
    }

    @Override
    public final void onClick(View v)
    {
        if ( !"".equalsIgnoreCase(dialog.edtName.getText().toString().trim())
                && dialog.edtName.getText().toString() != null )
        {
            try
            {
                InputStream input = BaseActivity.currentActivity.getAssets()
                        .open("FloorInfo.xml");
                dialog.readxml(input, dialog.edtName.getText().toString()
                        .trim());
                // When readxml leaves floorName null, the output text keeps its previous value.
                if ( dialog.floorName != null )
                {
                    dialog.tvOut.setText(dialog.floorName);
                }
            }
            catch (Exception e)
            {
                // Any failure while opening or reading the asset is only logged, and the output
                // text stays unchanged.
                e.printStackTrace();
            }
        }
        else
        {
            CommonUtils.showToast("请输入您要查找的科室名称！", false);
        }
    }
}
