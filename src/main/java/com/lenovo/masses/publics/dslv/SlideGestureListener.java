/*
 * Fling handler for DragSortController that slides itemSlider by the horizontal velocity when it
 * passes flingThreshold, unless slideOffset is already a fifth of the item width in the fling's
 * opposite direction.
 */
package com.lenovo.masses.publics.dslv;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 左右滑动判断 通过滑动屏幕判断
 */
final class SlideGestureListener extends GestureDetector.SimpleOnGestureListener {
	final DragSortController slider;

	SlideGestureListener(DragSortController slider) {
		super();
		this.slider = slider;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// If either flag is off, the fling is ignored and endFling is not called.
		if (!slider.removeEnabled || !slider.sortEnabled) {
			return false;
		}
		int viewWidth = slider.itemSlider.getWidth();
		// For example, a 500-pixel item gives an allowance of 100, so a right fling slides only
		// while slideOffset is above -100.
		int slideMaxAllowance = viewWidth / 5;
		// 实现左滑，右滑屏幕
		if (velocityX > slider.flingThreshold) {
			if (slider.slideOffset > -slideMaxAllowance) {
				slider.itemSlider.slide(velocityX);
			}
		} else if (velocityX < -slider.flingThreshold) {
			if (slider.slideOffset < slideMaxAllowance) {
				slider.itemSlider.slide(velocityX);
			}
		}
		// 完成滑动
		DragSortController.endFling(slider);
		return false;
	}
}
