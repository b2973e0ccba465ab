/*
 * Lists named text animations in a RecyclerView and plays each one live on its row's label. One
 * constructor fills the list with 32 entrance and attention names. The other fills it with 23 exit
 * names and sets exitAnimation. onBindViewHolder maps each name through findAnimator to an
 * AnimatorHolder, configures and starts that holder's AnimatorSet on the label, highlights the row
 * matching selectedName and forwards taps to clickListener. A ends a holder's set, and for exit
 * lists both A and the set's end listener pass the label to reset.
 */
package app.drawing.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.drawing.animation.AnimationType;
import app.drawing.animation.AnimatorHolder;

import com.cytatec.doodlify.R;

import java.util.ArrayList;

public class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<String> animationNames = new ArrayList<>();
    /**
     * Compared with equals against each row's name, so it must match the list's exact spelling and
     * case, such as "Fade In Up"; null highlights no row.
     */
    public String selectedName;
    /**
     * Set only by the three-argument constructor; when true, A and the end listener added in
     * onBindViewHolder also call reset on the label.
     */
    public boolean exitAnimation;
    /**
     * May stay null, in which case taps do nothing.
     */
    public AnimationClickListener clickListener;

    public class AnimationViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public View containerView;
        /**
         * The AnimatorHolder bound to this row, or null if no animator has been bound to it; A
         * reads it to end the set.
         */
        public AnimatorHolder animator;

        public AnimationViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.json_name);
            containerView = itemView.findViewById(R.id.selectView);
        }
    }

    @Override
    public void A(RecyclerView.ViewHolder holder) {
        AnimationViewHolder viewHolder = (AnimationViewHolder) holder;
        // Rows whose name findAnimator does not know, such as "Default Animation", never get an
        // animator assigned, so there may be nothing to stop.
        if (viewHolder.animator != null) {
            // end() moves a running set to its final values; for exit lists the label then also
            // goes through reset.
            viewHolder.animator.animatorSet.end();
            if (exitAnimation) {
                viewHolder.animator.reset(viewHolder.nameView);
            }
        }
    }

    public interface AnimationClickListener {
        /**
         * Receives the tapped view, the row's name and the position that was captured when the row
         * was bound.
         */
        void onItemClick(View view, String str, int i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.animation_item_layout, parent, false);
        return new AnimationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AnimationViewHolder viewHolder = (AnimationViewHolder) holder;
        viewHolder.nameView.setText(animationNames.get(holder.h()));
        // The match is exact and case-sensitive, unlike findAnimator, which lower-cases the name
        // first.
        if (selectedName != null && selectedName.equals(animationNames.get(holder.h()))) {
            // The selected row gets the theme's page_divider background and white text. Every
            // other row is set back to white with black text, which a recycled row needs because
            // it may have been highlighted before.
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.page_divider, context.getTheme()));
            viewHolder.nameView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.nameView.setTextColor(Color.parseColor("#000000"));
        }
        // Null for names outside findAnimator's switch, which leaves the row as static text.
        final AnimatorHolder animator = findAnimator(animationNames.get(holder.h()));
        if (animator != null) {
            viewHolder.animator = animator;
            animator.setTarget(viewHolder.nameView);
            // The set's duration is applied to each child below. With 10 repeats each child plays
            // 11 times, so at 2500 ms a pass the label animates for about 27.5 seconds.
            animator.duration = 2500L;
            animator.repeatMode = 1;
            animator.repeatCount = 10;
            // Repeat settings live on each ValueAnimator, not on the set, so they are copied onto
            // every child that is one; other child types keep their own.
            ArrayList<Animator> arrayList = animator.animatorSet.getChildAnimations();
            for (Animator childAnimator : arrayList) {
                if (childAnimator instanceof ValueAnimator) {
                    ValueAnimator valueAnimator = (ValueAnimator) childAnimator;
                    valueAnimator.setRepeatCount(animator.repeatCount);
                    valueAnimator.setRepeatMode(animator.repeatMode);
                }
            }
            animator.animatorSet.setDuration(animator.duration);
            animator.animatorSet.start();
            Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only exit lists hand the label to reset once the set ends; entrance and
                    // attention lists leave it at the set's final values.
                    if (exitAnimation) {
                        animator.reset(viewHolder.nameView);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            };
            animator.animatorSet.addListener(animatorListener);
        }
        viewHolder.containerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Reads the name by the position captured at bind time, not by the holder's
                    // current position.
                    clickListener.onItemClick(view, animationNames.get(position), position);
                }
            }
        });
    }

    /**
     * Lower-cases the name so the title-case list entries match the switch, e.g. "Zoom In Up"
     * becomes "zoom in up". Any name not in the switch returns null rather than throwing, while a
     * null argument throws at toLowerCase. The switch covers every name in both constructor lists
     * except "Default Animation".
     */
    public static AnimatorHolder findAnimator(String animation) {
        AnimationType type;
        String lowerAn = animation.toLowerCase();
        switch (lowerAn) {
            case "fade out": type = AnimationType.FadeOut; break;
            case "fade out down": type = AnimationType.FadeOutDown; break;
            case "fade out left": type = AnimationType.FadeOutLeft; break;
            case "fade out right": type = AnimationType.FadeOutRight; break;
            case "fade out up": type = AnimationType.FadeOutUp; break;
            case "flip out x": type =AnimationType.FlipOutX; break;
            case "flip out y": type =AnimationType.FlipOutY; break;
            case "rotate out": type =AnimationType.RotateOut; break;
            case "rotate out down left": type =AnimationType.RotateOutDownLeft; break;
            case "rotate out down right": type =AnimationType.RotateOutDownRight; break;
            case "rotate out up left": type =AnimationType.RotateOutUpLeft; break;
            case "rotate out up right": type =AnimationType.RotateOutUpRight; break;
            case "slide out down": type =AnimationType.SlideOutDown; break;
            case "slide out left": type =AnimationType.SlideOutLeft; break;
            case "slide out right": type =AnimationType.SlideOutRight; break;
            case "slide out up": type =AnimationType.SlideOutUp; break;
            case "zoom out": type =AnimationType.ZoomOut; break;
            case "zoom out down": type =AnimationType.ZoomOutDown; break;
            case "zoom out left": type =AnimationType.ZoomOutLeft; break;
            case "zoom out right": type =AnimationType.ZoomOutRight; break;
            case "zoom out up": type =AnimationType.ZoomOutUp; break;
            case "roll out": type =AnimationType.RollOut; break;
            case "taking off": type =AnimationType.TakingOff; break;
            case "bounce": type =AnimationType.Bounce; break;
            case "flash": type =AnimationType.Flash; break;
            case "pulse": type =AnimationType.Pulse; break;
            case "rubber band": type =AnimationType.RubberBand; break;
            case "shake": type =AnimationType.Shake; break;
            case "stand up": type =AnimationType.StandUp; break;
            case "swing": type =AnimationType.Swing; break;
            case "tada": type =AnimationType.Tada; break;
            case "wave": type =AnimationType.Wave; break;
            case "wobble": type =AnimationType.Wobble; break;
            case "bounce in": type =AnimationType.BounceIn; break;
            case "bounce in down": type =AnimationType.BounceInDown; break;
            case "bounce in left": type =AnimationType.BounceInLeft; break;
            case "bounce in right": type =AnimationType.BounceInRight; break;
            case "bounce in up": type =AnimationType.BounceInUp; break;
            case "fade in": type =AnimationType.FadeIn; break;
            case "fade in down": type =AnimationType.FadeInDown; break;
            case "fade in left": type =AnimationType.FadeInLeft; break;
            case "fade in right": type =AnimationType.FadeInRight; break;
            case "fade in up": type =AnimationType.FadeInUp; break;
            case "flip in x": type =AnimationType.FlipInX; break;
            case "flip in y": type =AnimationType.FlipInY; break;
            case "slide in down": type =AnimationType.SlideInDown; break;
            case "slide in left": type =AnimationType.SlideInLeft; break;
            case "slide in right": type =AnimationType.SlideInRight; break;
            case "slide in up": type =AnimationType.SlideInUp; break;
            case "zoom in": type =AnimationType.ZoomIn; break;
            case "zoom in down": type =AnimationType.ZoomInDown; break;
            case "zoom in left": type =AnimationType.ZoomInLeft; break;
            case "zoom in right": type =AnimationType.ZoomInRight; break;
            case "zoom in up": type =AnimationType.ZoomInUp; break;
            default: return null;
        }
        return type.getAnimator();
    }

    /**
     * Entrance and attention list of 32 names in display order. "Default Animation" comes first
     * and has no animator, and exitAnimation stays false.
     */
    public AnimationAdapter(Context context, String selectedName) {
        this.selectedName = selectedName;
        this.context = context;
        animationNames.add("Default Animation");
        animationNames.add("Bounce");
        animationNames.add("Flash");
        animationNames.add("Pulse");
        animationNames.add("Rubber Band");
        animationNames.add("Shake");
        animationNames.add("Stand Up");
        animationNames.add("Swing");
        animationNames.add("Tada");
        animationNames.add("Wave");
        animationNames.add("Wobble");
        animationNames.add("Bounce In");
        animationNames.add("Bounce In Down");
        animationNames.add("Bounce In Left");
        animationNames.add("Bounce In Right");
        animationNames.add("Bounce In Up");
        animationNames.add("Fade In");
        animationNames.add("Fade In Down");
        animationNames.add("Fade In Left");
        animationNames.add("Fade In Right");
        animationNames.add("Fade In Up");
        animationNames.add("Flip In X");
        animationNames.add("Flip In Y");
        animationNames.add("Slide In Down");
        animationNames.add("Slide In Left");
        animationNames.add("Slide In Right");
        animationNames.add("Slide In Up");
        animationNames.add("Zoom In");
        animationNames.add("Zoom In Down");
        animationNames.add("Zoom In Left");
        animationNames.add("Zoom In Right");
        animationNames.add("Zoom In Up");
    }

    /**
     * Exit list of 23 names. The Boolean is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public AnimationAdapter(Context context, String selectedName, Boolean exitAnimation) {
        this.selectedName = selectedName;
        this.exitAnimation = exitAnimation;
        this.context = context;
        animationNames.add("Fade Out");
        animationNames.add("Fade Out Down");
        animationNames.add("Fade Out Left");
        animationNames.add("Fade Out Right");
        animationNames.add("Fade Out Up");
        animationNames.add("Flip Out X");
        animationNames.add("Flip Out Y");
        animationNames.add("Roll Out");
        animationNames.add("Taking Off");
        animationNames.add("Zoom Out");
        animationNames.add("Zoom Out Down");
        animationNames.add("Zoom Out Left");
        animationNames.add("Zoom Out Right");
        animationNames.add("Zoom Out Up");
        animationNames.add("Rotate Out");
        animationNames.add("Rotate Out Down Left");
        animationNames.add("Rotate Out Down Right");
        animationNames.add("Rotate Out Up Left");
        animationNames.add("Rotate Out Up Right");
        animationNames.add("Slide Out Down");
        animationNames.add("Slide Out Left");
        animationNames.add("Slide Out Right");
        animationNames.add("Slide Out Up");
    }

    @Override
    public int getItemCount() {
        return animationNames.size();
    }
}
