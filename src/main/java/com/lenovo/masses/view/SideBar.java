/*
 * Vertical alphabet index drawn beside a list, split into 28 equal rows, one per entry of letters.
 * Touching or dragging maps the y position to a row, shows that letter in a hint text view, and
 * scrolls the list to the position the section indexer gives for it. Lifting the finger hides the
 * hint and clears the pressed background. setListView and setHintView must be called before
 * touches arrive, since the touch handler uses both the list and the hint view.
 */
package com.lenovo.masses.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.ui.adapter.DiseaseAlphabetAdapter;
import com.lenovo.masses.utils.CommonUtils;

@SuppressLint("DrawAllocation") public class SideBar extends View
{

    /**
     * Decoded once in init and drawn in row 0 in place of the '!' character, except in mode 2.
     */
    Bitmap searchIcon;
    /**
     * Row labels from top to bottom; touches on row 0 look up the '!' section, even though that
     * row shows the icon.
     */
    private char[] letters;
    private ListView listView;
    private SectionIndexer sectionIndexter = null;
    private TextView mDialogText;
    /**
     * Only mode 2 draws row 0 as text instead of the search icon.
     */
    private int mode = 1;
    /**
     * Opaque grey in ARGB form, used for every letter.
     */
    private int textColor = 0xFF858C94;

    public SideBar(Context context)
    {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        letters = new char[] { '!', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
                'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V',
                'W', 'X', 'Y', 'Z', '#' };
        searchIcon = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.scroll_bar_search_icon);
    }

    public final void setListView(ListView _list)
    {
        listView = _list;
        HeaderViewListAdapter ha = (HeaderViewListAdapter) _list.getAdapter();
        // The list's adapter must be a HeaderViewListAdapter wrapping a DiseaseAlphabetAdapter;
        // any other adapter makes these casts throw ClassCastException.
        sectionIndexter = (DiseaseAlphabetAdapter) ha.getWrappedAdapter();
    }

    public final void setHintView(TextView mDialogText)
    {
        this.mDialogText = mDialogText;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        super.onTouchEvent(event);

        int i = (int) event.getY();
        // Row height is the integer bar height divided by 28; for a 560-pixel bar rows are 20
        // pixels, so y 205 gives row 10, letter 'J'. Clamping keeps drags above or below the bar
        // on the first or last row.
        int idx = i / (getMeasuredHeight() / letters.length);
        if ( idx >= letters.length )
            idx = letters.length - 1;
        else if ( idx < 0 )
            idx = 0;
        if ( event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE )
        {
            setBackgroundResource(R.drawable.buttonselect);
            mDialogText.setVisibility(View.VISIBLE);
            // The icon row shows 'A' in the hint, while the lookup below still uses '!'.
            if ( idx == 0 )
            {
                mDialogText.setText("A");
                mDialogText.setTextSize(34);
            }
            else
            {
                mDialogText.setText(String.valueOf(letters[idx]));
                mDialogText.setTextSize(34);
            }

            if ( sectionIndexter == null )
            {
                // Falls back to the list's own adapter, cast to SectionIndexer, when no indexer
                // was taken from the wrapped adapter.
                sectionIndexter = (SectionIndexer) listView.getAdapter();
            }
            // The letter's char code is passed as the section number, e.g. 65 for 'A'. A result of
            // -1 means no item for that letter, and the list is left where it is.
            int position = sectionIndexter.getPositionForSection(letters[idx]);
            if ( position == -1 )
            {
                return true;
            }
            // Selects the row one before the returned position, so position 5 moves the list to
            // row 4.
            listView.setSelection(position - 1);
        }
        else
        {
            // Any action other than down or move, such as up or cancel, hides the hint.
            mDialogText.setVisibility(View.INVISIBLE);
        }
        if ( event.getAction() == MotionEvent.ACTION_UP )
        {
        	// A transparent background replaces the pressed drawable once the finger lifts.
        	setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {

        Paint paint = new Paint();
        paint.setColor(textColor);
        // Text is 12 dp converted to pixels and centred horizontally on the bar's midline.
        paint.setTextSize(CommonUtils.dpToPx(12.0F));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        float widthCenter = getMeasuredWidth() / 2;
        if ( letters.length > 0 )
        {
            float height = getMeasuredHeight() / letters.length;
            for ( int i = 0; i < letters.length; i++ )
            {
                if ( i == 0 && mode != 2 )
                {// 模式2时第一项不画图标
                    // The icon's left edge sits 7 pixels left of centre, and its top sits at the
                    // middle of row 0.
                    canvas.drawBitmap(searchIcon, widthCenter - 7.0f, (float) (i + 1)
                            * height - (float) height / 2, paint);
                }
                else
                {
                    // Each letter's baseline is the bottom of its row; with 20-pixel rows, 'A' in
                    // row 1 sits at y 40.
                    canvas.drawText(String.valueOf(letters[i]), widthCenter,
                            (float) (i + 1) * height, paint);
                }
            }
        }
        // Calling invalidate from onDraw requests another draw, so the bar redraws continually.
        invalidate();
        super.onDraw(canvas);
    }
}
