package animation.updates;

import S4.d_2;

import T4.u_2;

import java.util.Map;

/**
 * Static lookup tables keyed by short names, filled once when the class is first initialised.
 */
public abstract class DoodleAssets
{
    /**
     * Nineteen entries, no two sharing a value; keys match exactly, case included.
     */
    public static final Map<String, Integer> handDrawables;
    /**
     * When a font is added or renamed, change its key in fontLabels too, because the two tables
     * share key spellings.
     */
    public static final Map<String, Integer> fontFiles;
    /**
     * Labels are not unique. The three _tamil keys share one string, as do the six _hindi, the two
     * _telugu and the three _malayalam keys, so a label cannot be mapped back to a single key.
     */
    public static final Map<String, String> fontLabels;

    static
    {
        handDrawables = u_2.b0(new d_2[] {
                new d_2("nohand", 2131231023),
            new d_2("handpen", 2131230894),
            new d_2("blackhand", 2131230852),
            new d_2("benhand1", 2131230844),
            new d_2("benhand2", 2131230845),
            new d_2("benhand3", 2131230846),
            new d_2("benhand4", 2131230847),
            new d_2("benhand5", 2131230848),
            new d_2("benhand6", 2131230849),
            new d_2("benhand7", 2131230850),
            new d_2("benhand8", 2131230851),
            new d_2("hand1", 2131230893),
            new d_2("yak1", 2131231056),
            new d_2("penben", 2131231040),
            new d_2("shand2", 2131231047),
            new d_2("shand3", 2131231048),
            new d_2("peacock", 2131231039),
            new d_2("feather", 2131230890),
            new d_2("pencil", 2131231041),
        });

        // Every key in this table also has a fontLabels entry, so a label exists for any font
        // listed here.
        fontFiles = u_2.b0(new d_2[] {
                new d_2("marker", 2131296276),
            new d_2("patrick", 2131296282),
            new d_2("flower", 2131296267),
            new d_2("love", 2131296274),
            new d_2("elite", 2131296266),
            new d_2("arabic", 2131296258),
            new d_2("monoton", 2131296279),
            new d_2("schoolbell", 2131296283),
            new d_2("julee", 2131296272),
            new d_2("dancing", 2131296264),
            new d_2("adamina", 2131296256),
            new d_2("antic", 2131296257),
            new d_2("zarimo", 2131296290),
            new d_2("zlato", 2131296299),
            new d_2("zlora", 2131296300),
            new d_2("zmerriweather", 2131296303),
            new d_2("zmontserrat", 2131296304),
            new d_2("znotosans", 2131296305),
            new d_2("zroboto", 2131296308),
            new d_2("architects_daughter", 2131296259),
            new d_2("cabin_sketch", 2131296260),
            new d_2("cousine", 2131296261),
            new d_2("coustard", 2131296262),
            new d_2("damion", 2131296263),
            new d_2("droid_sans", 2131296265),
            new d_2("happy_monkey", 2131296268),
            new d_2("homemade_apple", 2131296270),
            new d_2("jim_nightshade", 2131296271),
            new d_2("limelight", 2131296273),
            new d_2("mclaren", 2131296277),
            new d_2("metrophobic", 2131296278),
            new d_2("nixie_one", 2131296280),
            new d_2("nosifer", 2131296281),
            new d_2("sonsie_one", 2131296284),
            new d_2("ubuntu", 2131296287),
            new d_2("vast_shadow", 2131296288),
            new d_2("zarimamadurai_tamil", 2131296289),
            new d_2("zcatamaran_tamil", 2131296293),
            new d_2("zmeera_tamil", 2131296302),
            new d_2("zarya_hindi", 2131296291),
            new d_2("zbaloo_hindi", 2131296292),
            new d_2("zkalam_hindi", 2131296297),
            new d_2("zkarma_hindi", 2131296298),
            new d_2("zpragati_hindi", 2131296307),
            new d_2("zsarala_hindi", 2131296309),
            new d_2("zguntur_telugu", 2131296296),
            new d_2("zpeddana_telugu", 2131296306),
            new d_2("zchilanka_malayalam", 2131296294),
            new d_2("zgayathri_malayalam", 2131296295),
            new d_2("zmanjari_malayalam", 2131296301),
            new d_2("zsriracha", 2131296310),
        });

        // "ad_attribution", "hindi", "malayalam", "tamil" and "telugu" have labels but no
        // fontFiles entry. Map.get on fontFiles returns null for them, and unboxing that into an
        // int throws NullPointerException.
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
