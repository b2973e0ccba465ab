/*
 * Lists hand images by drawable resource name, resolving each name to an id at bind time. The row
 * whose id equals selectedId gets the primary-colour background, and the others get the unselected
 * one. A tap sends the drawable's entry name to host; nothing happens while host is null.
 */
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
import com.cytatec.doodlify.R;


public class HandImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String[] handNames;
    public Context context;
    public Selectable host;
    /**
     * Drawable id of the current hand; 0 means none.
     */
    public int selectedId;

    public HandImageAdapter(Context context, String[] handNames, int selectedId) {
        
        this.handNames = handNames;
        this.context = context;
        this.selectedId = selectedId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_hand_image, parent, false);
        return new HandViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return handNames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        HandViewHolder handViewHolder = (HandViewHolder) holder;

        String handName = handNames[position];
        // getIdentifier returns 0 when no drawable has that name.
        int handImageId = context.getResources().getIdentifier(handName, "drawable", context.getPackageName());

        // The 0 check keeps an unknown name, which resolves to 0, from matching a selectedId of 0
        // and being highlighted.
        if (0 != selectedId && selectedId == handImageId) {
            handViewHolder.background.setBackgroundColor(context.getColor(R.color.primaryColor));
        } else {
            handViewHolder.background.setBackgroundColor(context.getColor(R.color.hand_unselected_background));
        }

        // The old drawable is cleared first, so a reused row shows nothing until the new image is
        // set.
        handViewHolder.image.setImageDrawable(null);

        c.e(context.getApplicationContext()).q(handImageId).a(new f().m(100, 100)).C(handViewHolder.image);

        // The id is captured on each bind, so a tap reports the hand shown in that row.
        handViewHolder.background.setOnClickListener(__v -> {

            onHandClicked(handImageId, handViewHolder, __v);
        });
    }

    /**
     * Does nothing until host is set. host gets the clicked drawable's entry name (and the same
     * name as its display name).
     */
    public void onHandClicked(int handImage, HandViewHolder holder, View _view) {

        int imageId = handImage;
        
        if (host == null) {
            return;
        }
        
        holder.getLayoutPosition();
        // getResourceEntryName throws Resources.NotFoundException for id 0, so a name that
        // resolved to no drawable fails here on tap.
        String handResourceName = context.getResources().getResourceEntryName(imageId);
        host.onSvgSelect(handResourceName, handResourceName);
    }
    public class HandViewHolder extends RecyclerView.ViewHolder {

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
