package app.drawing.adapter;

import b.c.a.d;

public class AnimationLoadListener implements b.c.a.i {

        public final FileAdapter.FileViewHolder holder;
        
        /**
         * host is not kept; only the holder is used.
         */
        public AnimationLoadListener(FileAdapter host, FileAdapter.FileViewHolder holder) {
            this.holder = holder;
        }

            @Override
            public void a(Object animation) {
                
                d composition = (d) animation;

                // Images used by the composition are looked up under the "images" assets folder.
                holder.animationView.setImageAssetsFolder("images");
                holder.animationView.setComposition(composition);

                holder.animationView.d();
                
            }
}
