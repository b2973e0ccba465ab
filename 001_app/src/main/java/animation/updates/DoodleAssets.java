/*
 * Defines three tables keyed by string: hand keys to drawable resource ids, font keys to font
 * resource ids, and keys to display text. All three are filled once, in the static block, and are
 * never reassigned. fontFiles and fontLabels share keys: each of the 51 font keys has a label.
 * fontLabels also holds five keys with no font file: "ad_attribution", "hindi", "malayalam",
 * "tamil" and "telugu".
 */
package animation.updates;

import com.cytatec.dranenia.R;
import S4.d_2;

import T4.u_2;

import java.util.Map;

public abstract class DoodleAssets
{
    /**
     * Maps a hand key to an R.drawable id; Map.get returns null for a key not listed, so code that
     * unboxes the result to int must handle that case.
     */
    public static final Map<String, Integer> handDrawables;
    /**
     * Maps a font key to an R.font id; a label-only key such as "hindi" has no entry here, so
     * looking it up yields null.
     */
    public static final Map<String, Integer> fontFiles;
    /**
     * Unlike the other two maps, it holds display strings rather than resource ids.
     */
    public static final Map<String, String> fontLabels;

    /**
     * Runs once at class initialization; if building any map throws, the class fails to initialize
     * and every later use of DoodleAssets fails as well.
     */
    static
    {
        // Holds 19 pairs, each key spelled exactly like its drawable resource name; for example,
        // "benhand3" maps to R.drawable.benhand3.
        handDrawables = u_2.b0(new d_2[] {
                new d_2("nohand", R.drawable.nohand),
            new d_2("handpen", R.drawable.handpen),
            new d_2("blackhand", R.drawable.blackhand),
            new d_2("benhand1", R.drawable.benhand1),
            new d_2("benhand2", R.drawable.benhand2),
            new d_2("benhand3", R.drawable.benhand3),
            new d_2("benhand4", R.drawable.benhand4),
            new d_2("benhand5", R.drawable.benhand5),
            new d_2("benhand6", R.drawable.benhand6),
            new d_2("benhand7", R.drawable.benhand7),
            new d_2("benhand8", R.drawable.benhand8),
            new d_2("hand1", R.drawable.hand1),
            new d_2("yak1", R.drawable.yak1),
            new d_2("penben", R.drawable.penben),
            new d_2("shand2", R.drawable.shand2),
            new d_2("shand3", R.drawable.shand3),
            new d_2("peacock", R.drawable.peacock),
            new d_2("feather", R.drawable.feather),
            new d_2("pencil", R.drawable.pencil),
        });

        // Holds 51 pairs that follow the same rule: each key equals its R.font name, script
        // suffixes such as "_tamil" and "_hindi" included.
        fontFiles = u_2.b0(new d_2[] {
                new d_2("marker", R.font.marker),
            new d_2("patrick", R.font.patrick),
            new d_2("flower", R.font.flower),
            new d_2("love", R.font.love),
            new d_2("elite", R.font.elite),
            new d_2("arabic", R.font.arabic),
            new d_2("monoton", R.font.monoton),
            new d_2("schoolbell", R.font.schoolbell),
            new d_2("julee", R.font.julee),
            new d_2("dancing", R.font.dancing),
            new d_2("adamina", R.font.adamina),
            new d_2("antic", R.font.antic),
            new d_2("zarimo", R.font.zarimo),
            new d_2("zlato", R.font.zlato),
            new d_2("zlora", R.font.zlora),
            new d_2("zmerriweather", R.font.zmerriweather),
            new d_2("zmontserrat", R.font.zmontserrat),
            new d_2("znotosans", R.font.znotosans),
            new d_2("zroboto", R.font.zroboto),
            new d_2("architects_daughter", R.font.architects_daughter),
            new d_2("cabin_sketch", R.font.cabin_sketch),
            new d_2("cousine", R.font.cousine),
            new d_2("coustard", R.font.coustard),
            new d_2("damion", R.font.damion),
            new d_2("droid_sans", R.font.droid_sans),
            new d_2("happy_monkey", R.font.happy_monkey),
            new d_2("homemade_apple", R.font.homemade_apple),
            new d_2("jim_nightshade", R.font.jim_nightshade),
            new d_2("limelight", R.font.limelight),
            new d_2("mclaren", R.font.mclaren),
            new d_2("metrophobic", R.font.metrophobic),
            new d_2("nixie_one", R.font.nixie_one),
            new d_2("nosifer", R.font.nosifer),
            new d_2("sonsie_one", R.font.sonsie_one),
            new d_2("ubuntu", R.font.ubuntu),
            new d_2("vast_shadow", R.font.vast_shadow),
            new d_2("zarimamadurai_tamil", R.font.zarimamadurai_tamil),
            new d_2("zcatamaran_tamil", R.font.zcatamaran_tamil),
            new d_2("zmeera_tamil", R.font.zmeera_tamil),
            new d_2("zarya_hindi", R.font.zarya_hindi),
            new d_2("zbaloo_hindi", R.font.zbaloo_hindi),
            new d_2("zkalam_hindi", R.font.zkalam_hindi),
            new d_2("zkarma_hindi", R.font.zkarma_hindi),
            new d_2("zpragati_hindi", R.font.zpragati_hindi),
            new d_2("zsarala_hindi", R.font.zsarala_hindi),
            new d_2("zguntur_telugu", R.font.zguntur_telugu),
            new d_2("zpeddana_telugu", R.font.zpeddana_telugu),
            new d_2("zchilanka_malayalam", R.font.zchilanka_malayalam),
            new d_2("zgayathri_malayalam", R.font.zgayathri_malayalam),
            new d_2("zmanjari_malayalam", R.font.zmanjari_malayalam),
            new d_2("zsriracha", R.font.zsriracha),
        });

        // Holds 56 pairs, in an order unrelated to fontFiles. Fonts of one script all share a
        // single label string, so the six "_hindi" keys get identical text and the label alone
        // cannot tell those fonts apart. The bare "hindi", "tamil", "telugu" and "malayalam" keys
        // carry English names instead.
        fontLabels = u_2.b0(new d_2[] {
                new d_2("ad_attribution", "Ad"),
            new d_2("zsriracha", "Sriracha"),
            new d_2("patrick", "Patrick"),
            new d_2("flower", "Flower"),
            new d_2("love", "Love"),
            new d_2("arabic", "Arabic"),
            new d_2("elite", "Elite"),
            new d_2("monoton", "Monoton"),
            new d_2("schoolbell", "School Bell"),
            new d_2("julee", "Julee"),
            new d_2("dancing", "Dancing"),
            new d_2("adamina", "Adamina"),
            new d_2("antic", "Antic"),
            new d_2("marker", "Marker"),
            new d_2("architects_daughter", "Architects"),
            new d_2("cabin_sketch", "Sketch"),
            new d_2("cousine", "Cousine"),
            new d_2("coustard", "Coustard"),
            new d_2("damion", "Damion"),
            new d_2("droid_sans", "Droid Sans"),
            new d_2("happy_monkey", "Happy Monkey"),
            new d_2("homemade_apple", "Homemade Apple"),
            new d_2("jim_nightshade", "Nightshade"),
            new d_2("limelight", "Limelight"),
            new d_2("mclaren", "Mclaren"),
            new d_2("metrophobic", "Metrophobic"),
            new d_2("nixie_one", "Nixie One"),
            new d_2("nosifer", "Nosifer"),
            new d_2("sonsie_one", "Sonsie"),
            new d_2("ubuntu", "Ubuntu"),
            new d_2("vast_shadow", "Shadow"),
            new d_2("hindi", "Hindi"),
            new d_2("malayalam", "Malayalam"),
            new d_2("tamil", "Tamil"),
            new d_2("telugu", "Telugu"),
            new d_2("zarimo", "Arimo"),
            new d_2("zlato", "Lato"),
            new d_2("zlora", "Lora"),
            new d_2("zmerriweather", "Merriweather"),
            new d_2("zmontserrat", "Montserrat"),
            new d_2("znotosans", "Notosans"),
            new d_2("zroboto", "Roboto"),
            new d_2("zarimamadurai_tamil", "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0bae\u0bca\u0bb4\u0bbf"),
            new d_2("zcatamaran_tamil", "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0bae\u0bca\u0bb4\u0bbf"),
            new d_2("zmeera_tamil", "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0bae\u0bca\u0bb4\u0bbf"),
            new d_2("zarya_hindi", "\u0939\u093f\u0928\u094d\u0926\u0940 \u092d\u093e\u0937\u093e"),
            new d_2("zbaloo_hindi", "\u0939\u093f\u0928\u094d\u0926\u0940 \u092d\u093e\u0937\u093e"),
            new d_2("zkalam_hindi", "\u0939\u093f\u0928\u094d\u0926\u0940 \u092d\u093e\u0937\u093e"),
            new d_2("zkarma_hindi", "\u0939\u093f\u0928\u094d\u0926\u0940 \u092d\u093e\u0937\u093e"),
            new d_2("zpragati_hindi", "\u0939\u093f\u0928\u094d\u0926\u0940 \u092d\u093e\u0937\u093e"),
            new d_2("zsarala_hindi", "\u0939\u093f\u0928\u094d\u0926\u0940 \u092d\u093e\u0937\u093e"),
            new d_2("zguntur_telugu", "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41 \u0c2d\u0c3e\u0c37"),
            new d_2("zpeddana_telugu", "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41 \u0c2d\u0c3e\u0c37"),
            new d_2("zchilanka_malayalam", "\u0d2e\u0d32\u0d2f\u0d3e\u0d33 \u0d2d\u0d3e\u0d37"),
            new d_2("zgayathri_malayalam", "\u0d2e\u0d32\u0d2f\u0d3e\u0d33 \u0d2d\u0d3e\u0d37"),
            new d_2("zmanjari_malayalam", "\u0d2e\u0d32\u0d2f\u0d3e\u0d33 \u0d2d\u0d3e\u0d37"),
        });
    }
}
