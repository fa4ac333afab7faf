/*
 * A LinearLayout that adds a hidden header above, and a footer below, its one scrollable child,
 * and turns drags past the child's ends into pull-to-refresh and pull-to-load gestures. Every
 * visual movement comes from the header's topMargin alone. Dragging down moves it from
 * -headerHeight toward 0, and dragging up moves it below -headerHeight, sliding the whole column
 * up to reveal the footer. onInterceptTouchEvent claims a drag only when the child sits at an
 * edge, and onTouchEvent moves the margin, flips the arrow and fires the listener on release.
 * While either state is REFRESH no new drag is claimed, so the caller must call a matching
 * complete method to reset.
 */
package com.lenovo.masses.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.masses.R;

public class PullToRefreshView extends LinearLayout {
	/**
	 * State values: REACH means pulled but short of the threshold, REACH_MOVE means past it, and
	 * REFRESH means the listener fired and is awaiting completion. The initial 0 matches none of
	 * them.
	 */
	private final static int HEADER_STATE_REACH = 2;
	private final static int HEADER_STATE_REACH_MOVE = 3;
	private final static int HEADER_STATE_REFRESH = 4;
	private final static int FOOTER_STATE_REACH = 2;
	private final static int FOOTER_STATE_REACH_MOVE = 3;
	private final static int FOOTER_STATE_REFRESH = 4;
	/**
	 * As used below, VERTICAL marks a downward pull toward the header and HORIZONTAL an upward
	 * pull toward the footer.
	 */
	private final static int HORIZONTAL = 0;
	private final static int VERTICAL = 1;
	private LayoutInflater inflater;
	private View headerView;
	/**
	 * Raw screen Y of the previous event; it is set on ACTION_DOWN during interception and after
	 * each handled move, so every delta is incremental.
	 */
	private int lastY;
	/**
	 * When true, onTouchEvent consumes every event without moving anything.
	 */
	private boolean touchLocked;
	private int headerHeight;
	private int footerHeight;
	private int headerState;
	private int footerState;
	private int pullDirection;

	public PullToRefreshView(Context context) {
		super(context);
		init();
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private TextView headerText;
	private TextView footerText;
	private TextView headerUpdatedText;
	private ImageView headerArrow;
	private ImageView footerArrow;
	private ProgressBar headerProgress;
	private ProgressBar footerProgress;
	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	private OnFooterRefreshListener footerListener;
	private OnHeaderRefreshListener headerListener;
	private View footerView;

	private AdapterView<?> adapterView;
	private ScrollView scrollView;

	private void init() {
		setPadding(2, 2, 2, 2);

		// The arrow rotates 180 degrees about its own centre in 250 ms, and fillAfter keeps it at
		// the end angle instead of snapping back.
		flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);

		flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(250);
		flipDownAnimation.setFillAfter(true);

		inflater = LayoutInflater.from(getContext());
		headerView = inflater.inflate(R.layout.refresh_header, this, false);

		headerArrow = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
		headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
		headerUpdatedText = (TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at);
		headerProgress = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);

		// The header is measured by hand because its height is needed before any layout pass has
		// run.
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, headerHeight);
		// A negative margin equal to its height places the header just above the visible area; for
		// example, a 60 px header gets a margin of -60.
		layoutParams.topMargin = -headerHeight;
		addView(headerView, layoutParams);
	}

	/**
	 * The footer is appended after the XML children, so the order becomes header, XML children,
	 * footer; findScrollable depends on this order.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		footerView = inflater.inflate(R.layout.refresh_footer, this, false);
		footerArrow = (ImageView) footerView.findViewById(R.id.pull_to_load_image);
		footerText = (TextView) footerView.findViewById(R.id.pull_to_load_text);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_progress);
		measureView(footerView);
		footerHeight = footerView.getMeasuredHeight();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, footerHeight);
		addView(footerView, layoutParams);
		findScrollable();
	}

	/**
	 * Throws unless there are at least three children and one of them, other than the last (the
	 * footer), is an AdapterView or ScrollView. If there are several, the last of each kind wins.
	 */
	private void findScrollable() {
		int childCount = getChildCount();
		if (childCount < 3) {
			throw new IllegalArgumentException("this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
		}

		for (int i = 0; i < childCount - 1; i++) {
			final View childView = getChildAt(i);
			if (childView instanceof AdapterView<?>) {
				adapterView = (AdapterView<?>) childView;
			}
			if (childView instanceof ScrollView) {
				scrollView = (ScrollView) childView;
			}
		}
		if (adapterView == null && scrollView == null) {
			throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!");
		}
	}


	/**
	 * The width spec is built from a zero parent size, so only the height matters. A positive
	 * fixed height is measured EXACTLY, and wrap_content or match_parent is measured UNSPECIFIED
	 * so the view reports its natural height.
	 */
	private static void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int y = (int) ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = y;
			break;

		case MotionEvent.ACTION_MOVE:
			int deltaY = y - lastY;
			boolean doIntercept = false;
			// No new gesture is claimed while a header or footer refresh is still pending.
			if (headerState != HEADER_STATE_REFRESH && footerState != FOOTER_STATE_REFRESH) {
				if (adapterView != null) {
					if (deltaY > 0) {
						View child = adapterView.getChildAt(0);
						// An AdapterView with no item views never starts a pull in either
						// direction.
						if (child == null) {
							return false;
						}
						else if (adapterView.getFirstVisiblePosition() == 0 && child.getTop() == 0) {
							pullDirection = VERTICAL;
							return true;
						} else if (adapterView.getFirstVisiblePosition() == 0 && Math.abs(child.getTop() - adapterView.getPaddingTop()) <= 11) {
							pullDirection = VERTICAL;
							return true;
						}
					}
					else if (deltaY < 0) {
						View lastChild = adapterView.getChildAt(adapterView.getChildCount() - 1);
						if (lastChild == null) {
							return false;
						}
						else if (lastChild.getBottom() <= getHeight() && adapterView.getLastVisiblePosition() == adapterView.getCount() - 1) {
							pullDirection = HORIZONTAL;
							return true;
						}
					}
				}
				// This branch is reached only if the AdapterView checks did not return. For a pull
				// up it requires the content to be scrolled to its end; for example, content of
				// 1500 px, a view of 800 px and a scrollY of 700 meet 1500 <= 1500.
				if (scrollView != null) {
					View child = scrollView.getChildAt(0);
					if (deltaY > 0 && scrollView.getScrollY() == 0) {
						pullDirection = VERTICAL;
						doIntercept = true;
					} else if (deltaY < 0 && child.getMeasuredHeight() <= getHeight() + scrollView.getScrollY()) {
						pullDirection = HORIZONTAL;
						doIntercept = true;
					}
				}
			}
			if (doIntercept) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (touchLocked) {
			return true;
		}

		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_MOVE:
			int deltaY = y - lastY;
			if (pullDirection == VERTICAL) {
				Log.i("PullToRefreshView", " pull down!parent view move!");
				int topMargin = moveHeader(deltaY);
				// The state guard restarts the flip animation and label only once, on first
				// crossing the threshold, not on every move past it.
				if (topMargin >= 0 && headerState != HEADER_STATE_REACH_MOVE) {
					headerText.setText(R.string.pull_to_refresh_release_label);
					headerUpdatedText.setVisibility(View.VISIBLE);
					headerArrow.clearAnimation();
					headerArrow.startAnimation(flipUpAnimation);
					headerState = HEADER_STATE_REACH_MOVE;
				} else if (topMargin < 0 && topMargin > -headerHeight) {

					headerArrow.clearAnimation();
					headerArrow.startAnimation(flipUpAnimation);
					headerText.setText(R.string.pull_to_refresh_pull_label);
					headerState = HEADER_STATE_REACH;

				}
			} else if (pullDirection == HORIZONTAL) {
				Log.i("PullToRefreshView", "pull up!parent view move!");
				int topMargin = moveHeader(deltaY);
				// The footer counts as fully shown once the margin is at or below -(headerHeight +
				// footerHeight); for example, with a 60 px header and a 50 px footer that is -110.
				if (Math.abs(topMargin) >= headerHeight + footerHeight && footerState != FOOTER_STATE_REACH_MOVE) {
					footerText.setText(R.string.pull_to_refresh_footer_release_label);
					footerArrow.clearAnimation();
					footerArrow.startAnimation(flipUpAnimation);
					footerState = FOOTER_STATE_REACH_MOVE;
				} else if (Math.abs(topMargin) < headerHeight + footerHeight) {
					footerArrow.clearAnimation();
					footerArrow.startAnimation(flipUpAnimation);
					footerText.setText(R.string.pull_to_refresh_footer_pull_label);
					footerState = FOOTER_STATE_REACH;
				}
			}
			lastY = y;
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:

			// On release or cancel, the decision rests only on the margin reached during the drag.
			int topMargin = ((LinearLayout.LayoutParams) headerView.getLayoutParams()).topMargin;
			if (pullDirection == VERTICAL) {
				// If the header is fully out, it is pinned at 0 with a progress bar and the
				// listener is called. Otherwise it snaps back to hidden.
				if (topMargin >= 0) {
					headerState = HEADER_STATE_REFRESH;
					setHeaderTopMargin(0);
					headerArrow.setVisibility(View.GONE);
					headerArrow.clearAnimation();
					headerArrow.setImageDrawable(null);
					headerProgress.setVisibility(View.VISIBLE);
					headerText.setText(R.string.pull_to_refresh_refreshing_label);
					if (headerListener != null) {
						headerListener.onHeaderRefresh(this);
					}
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			}
			else if (pullDirection == HORIZONTAL) {
				if (Math.abs(topMargin) >= headerHeight + footerHeight) {
					footerState = FOOTER_STATE_REFRESH;
					// Pinning the margin at -(headerHeight + footerHeight) keeps the footer on
					// screen until onFooterRefreshComplete runs.
					setHeaderTopMargin(-(headerHeight + footerHeight));
					footerArrow.setVisibility(View.GONE);
					footerArrow.clearAnimation();
					footerArrow.setImageDrawable(null);
					footerProgress.setVisibility(View.VISIBLE);
					footerText.setText(R.string.pull_to_refresh_footer_refreshing_label);
					if (footerListener != null) {
						footerListener.onFooterRefresh(this);
					}
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Applies 30% of the finger movement as damping. For example, a margin of -60 with deltaY +20
	 * becomes -54, and the int cast truncates toward zero. During an upward pull, downward motion
	 * is ignored until the header is pushed past hidden. During a downward pull, upward motion is
	 * ignored once the header is fully hidden, so each gesture cannot overshoot its own rest
	 * position.
	 */
	private int moveHeader(int deltaY) {
		LayoutParams layoutParams = (LayoutParams) headerView.getLayoutParams();
		float margin = layoutParams.topMargin + deltaY * 0.3f;
		if (deltaY > 0 && pullDirection == HORIZONTAL && Math.abs(layoutParams.topMargin) <= headerHeight) {
			return layoutParams.topMargin;
		} else if (deltaY < 0 && pullDirection == VERTICAL && Math.abs(layoutParams.topMargin) >= headerHeight) {
			return layoutParams.topMargin;
		}
		layoutParams.topMargin = (int) margin;
		headerView.setLayoutParams(layoutParams);
		invalidate();
		return layoutParams.topMargin;
	}

	private void setHeaderTopMargin(int topMargin) {
		LayoutParams params = (LayoutParams) headerView.getLayoutParams();
		params.topMargin = topMargin;
		headerView.setLayoutParams(params);
		invalidate();
	}

	/**
	 * Restores the hidden margin, the arrow image and the label. Setting the state back to REACH
	 * lets onInterceptTouchEvent claim new drags again.
	 */
	public final void onHeaderRefreshComplete() {
		setHeaderTopMargin(-headerHeight);
		headerArrow.setVisibility(View.VISIBLE);
		headerArrow.setImageResource(R.drawable.ic_pulltorefresh_arrow);
		headerText.setText(R.string.pull_to_refresh_pull_label);
		headerProgress.setVisibility(View.GONE);
		headerState = HEADER_STATE_REACH;
	}

	public final void onFooterRefreshComplete() {
		// Resetting the header margin to -headerHeight is what slides the footer back off screen.
		setHeaderTopMargin(-headerHeight);
		footerArrow.setVisibility(View.VISIBLE);
		footerArrow.setImageResource(R.drawable.ic_pulltorefresh_arrow_up);
		footerText.setText(R.string.pull_to_refresh_footer_pull_label);
		footerProgress.setVisibility(View.GONE);
		footerState = FOOTER_STATE_REACH;
	}

	public final void finishRefresh() {
		onHeaderRefreshComplete();
	}

	public final void finishLoadMore() {
		onFooterRefreshComplete();
	}

	/**
	 * The header is made INVISIBLE whatever listener is passed; it keeps its layout slot but is
	 * not drawn.
	 */
	public final void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
		this.headerListener = headerRefreshListener;
		headerView.setVisibility(View.INVISIBLE);
	}

	/**
	 * footerView is created in onFinishInflate, so this must be called after inflation. The footer
	 * is shown only while a listener is set.
	 */
	public final void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
		this.footerListener = footerRefreshListener;
		if (this.footerListener == null) {
			footerView.setVisibility(View.INVISIBLE);
		} else {
			footerView.setVisibility(View.VISIBLE);
		}
	}
}
