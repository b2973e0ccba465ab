/*
 * Spaces RecyclerView grid items so that every column gets the same total horizontal padding and
 * neighbouring items sit exactly spacing apart. With includeEdge, the outer left, right, top and
 * bottom edges are padded too.
 */
package app.media.ffmpeg;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount,int spacing,boolean includeEdge) {
        this.spanCount=spanCount;
        this.spacing=spacing;
        this.includeEdge=includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect,View view,RecyclerView parent,RecyclerView.State state){
        int position=parent.getChildAdapterPosition(view);
        int column=position%spanCount;
        if(includeEdge){
            // Example with spanCount 3 and spacing 30: the columns get left/right 30/10, 20/20 and
            // 10/30, so each inner gap is 10+20 = 30 and the outer edges are 30.
            outRect.left=spacing-column*spacing/spanCount;
            outRect.right=(column+1)*spacing/spanCount;
            if(position<spanCount)
                outRect.top=spacing;
            outRect.bottom=spacing;
        }else{
            // The same example gives 0/20, 10/10 and 20/0, which keeps inner gaps at 30 and leaves
            // the outer sides flush.
            outRect.left=column*spacing/spanCount;
            outRect.right=spacing-(column+1)*spacing/spanCount;
            // Only rows after the first get a top gap, so the first row touches the top.
            if(position>=spanCount)
                outRect.top= spacing;
        }
    }
}
