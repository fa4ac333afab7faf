/*
 * Reacts to Baidu map events for the owning BaiduMapView. In mode 2, a finished move requests a
 * snapshot of the current map, and the snapshot callback sets that bitmap as the background of the
 * view's content layout. Tapping a point of interest shows its name in a toast and pans the map to
 * it.
 */
package com.lenovo.masses.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapPoi;
import com.lenovo.masses.utils.CommonUtils;

final class MapViewListener implements MKMapViewListener
{
    final BaiduMapView mapView;

    MapViewListener(BaiduMapView baiduMapView)
    {
        mapView = baiduMapView;
    }

    // 地图移动完成
    @Override
    public final void onMapMoveFinish()
    {
        // Snapshots are requested only in mode 2; in other modes map moves are ignored.
        if ( mapView.mode == 2 )
        {
            mapView.mapView.getCurrentMap();
        }
    }

    @Override
    public final void onClickMapPoi(MapPoi mapPoiInfo)
    {
        if ( mapPoiInfo != null )
        {
            CommonUtils.showToast(mapPoiInfo.strText, false);
            mapView.mapController.animateTo(mapPoiInfo.geoPt);
        }
    }

    // 截图完成
    @Override
    public final void onGetCurrentMap(Bitmap b)
    {
        if ( mapView.mode == 2 )
        {
            BitmapDrawable bt = new BitmapDrawable(b);
            mapView.contentLayout.setBackgroundDrawable(bt);
        }
    }

    // 地图动画完成
    @Override
    public final void onMapAnimationFinish()
    {

    }

}
