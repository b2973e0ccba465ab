/*
 * Turns each snapshot into a percentage shown on the progress bar that TemplateDownloader stored
 * on the fragment.
 */
package app.drawing.adapter;

public class TemplateProgressListener implements b.l.d.e0.w_2<b.l.d.e0.s_2.a>{
    public final ProjectTemplateFragment fragment;

    public TemplateProgressListener(ProjectTemplateFragment fragment) {
        this.fragment = fragment ;
    }

        @Override
        public void a(b.l.d.e0.s_2.a taskSnapshot) {
            // Multiplying by 100.0 first keeps the division in double, so b 512 over c.p 2048
            // gives 25.0. A c.p of 0 yields Infinity or NaN rather than throwing.
            double progress = ((taskSnapshot.b * 100.0) / taskSnapshot.c.p);
            fragment.progressBar.setProgress((float) progress) ;
        }

}
