package app.drawing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import b.g.a.c;
import b.g.a.s.f;

import com.airbnb.lottie.LottieAnimationView;
import com.cytatec.doodlify.DoodleVideoHandler$o;
import com.cytatec.doodlify.R;

import n.b.k.e;

/**
 * Grid of hand images named by drawable resource name. The row whose id equals selectedId is
 * highlighted.
 */
public class HandImageAdapter extends RecyclerView.e {
    public String[] handNames;
    public Context context;
    public Selectable host;
    public int selectedId;

    public HandImageAdapter(Context context, String[] handNames, int selectedId) {
        
        this.handNames = handNames;
        this.context = context;
        this.selectedId = selectedId;
    }

    @Override
    public RecyclerView.b0 w(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_hand_image, parent, false);
        return new HandViewHolder(v);
    }

    @Override
    public int o() {
        return handNames.length;
    }

    @Override
    public void u(RecyclerView.b0 holder, int position) {

        HandViewHolder handViewHolder = (HandViewHolder) holder;

        String handName = handNames[position];
        // getIdentifier returns 0 for an unknown name.
        int handImageId = context.getResources().getIdentifier(handName, "drawable", context.getPackageName());

        // A selectedId of 0 never highlights, so a 0 from an unknown name cannot match it.
        if (0 != selectedId && selectedId == handImageId) {
            handViewHolder.background.setBackgroundColor(context.getColor(R.color.primaryColor));
        } else {
            handViewHolder.background.setBackgroundColor(context.getColor(2131099677));
        }

        // Clears the image left over from a recycled holder before the new load.
        handViewHolder.image.setImageDrawable(null);

        c.e(context.getApplicationContext()).q(handImageId).a(new f().m(100, 100)).C(handViewHolder.image);

        handViewHolder.background.setOnClickListener(__v -> {

            onHandClicked(handImageId, handViewHolder, __v);
        });
    }

    /**
     * Does nothing until host is set. host must be a DoodleVideoHandler$o. The clicked drawable's
     * entry name becomes the board's hand, and the handler's dialog is dismissed.
     */
    public void onHandClicked(int handImage, HandViewHolder holder, View _view) {

        int imageId = handImage;
        
        if (host == null) {
            return;
        }
        
        holder.h();
        DoodleVideoHandler$o handListener = (DoodleVideoHandler$o) host;
        // getResourceEntryName throws for id 0, so a hand name that did not resolve fails here.
        String handResourceName = ((e) handListener.this$0.mainActivity).getResources().getResourceEntryName(imageId);
        handListener.this$0.board.setHand(handResourceName);
        handListener.val$a.dismiss();
    }
    public class HandViewHolder extends RecyclerView.b0 {

        public ImageView image;
        public View background;
        public LottieAnimationView animation;

        public HandViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.draw_hand);
            background = view.findViewById(R.id.background_hand_image);
            animation = view.findViewById(R.id.draw_hand_animation);
        }
    }
}
