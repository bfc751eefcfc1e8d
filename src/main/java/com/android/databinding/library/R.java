package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class attr {
        public static final int font                       = 2130903270;
        public static final int fontProviderAuthority      = 2130903272;
        public static final int fontProviderCerts          = 2130903273;
        public static final int fontProviderFetchStrategy  = 2130903274;
        public static final int fontProviderFetchTimeout   = 2130903275;
        public static final int fontProviderPackage        = 2130903276;
        public static final int fontProviderQuery          = 2130903277;
        public static final int fontStyle                  = 2130903278;
        public static final int fontWeight                 = 2130903280;
        private attr() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs  = 2130968576;
        private bool() {}
    }

    public static final class color {
        public static final int notification_action_color_filter
                                                           = 2131034245;
        public static final int notification_icon_bg_color = 2131034246;
        public static final int ripple_material_light      = 2131034258;
        public static final int secondary_text_default_material_light
                                                           = 2131034260;
        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material
                                                           = 2131099736;
        public static final int compat_button_inset_vertical_material
                                                           = 2131099737;
        public static final int compat_button_padding_horizontal_material
                                                           = 2131099738;
        public static final int compat_button_padding_vertical_material
                                                           = 2131099739;
        public static final int compat_control_corner_material
                                                           = 2131099740;
        public static final int notification_action_icon_size
                                                           = 2131099851;
        public static final int notification_action_text_size
                                                           = 2131099852;
        public static final int notification_big_circle_margin
                                                           = 2131099853;
        public static final int notification_content_margin_start
                                                           = 2131099854;
        public static final int notification_large_icon_height
                                                           = 2131099855;
        public static final int notification_large_icon_width
                                                           = 2131099856;
        public static final int notification_main_column_padding_top
                                                           = 2131099857;
        public static final int notification_media_narrow_margin
                                                           = 2131099858;
        public static final int notification_right_icon_size
                                                           = 2131099859;
        public static final int notification_right_side_padding_top
                                                           = 2131099860;
        public static final int notification_small_icon_background_padding
                                                           = 2131099861;
        public static final int notification_small_icon_size_as_large
                                                           = 2131099862;
        public static final int notification_subtext_size  = 2131099863;
        public static final int notification_top_pad       = 2131099864;
        public static final int notification_top_pad_large_text
                                                           = 2131099865;
        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background
                                                           = 2131165371;
        public static final int notification_bg            = 2131165372;
        public static final int notification_bg_low        = 2131165373;
        public static final int notification_bg_low_normal = 2131165374;
        public static final int notification_bg_low_pressed
                                                           = 2131165375;
        public static final int notification_bg_normal     = 2131165376;
        public static final int notification_bg_normal_pressed
                                                           = 2131165377;
        public static final int notification_icon_background
                                                           = 2131165378;
        public static final int notification_template_icon_bg
                                                           = 2131165379;
        public static final int notification_template_icon_low_bg
                                                           = 2131165380;
        public static final int notification_tile_bg       = 2131165381;
        public static final int notify_panel_notification_icon_bg
                                                           = 2131165382;
        private drawable() {}
    }

    public static final class id {
        public static final int action_container           = 2131230734;
        public static final int action_divider             = 2131230736;
        public static final int action_image               = 2131230737;
        public static final int action_text                = 2131230743;
        public static final int actions                    = 2131230744;
        public static final int async                      = 2131230761;
        public static final int blocking                   = 2131230770;
        public static final int chronometer                = 2131230789;
        public static final int forever                    = 2131230849;
        public static final int icon                       = 2131230860;
        public static final int icon_group                 = 2131230861;
        public static final int info                       = 2131230877;
        public static final int italic                     = 2131230880;
        public static final int line1                      = 2131230894;
        public static final int line3                      = 2131230895;
        public static final int normal                     = 2131230933;
        public static final int notification_background    = 2131230935;
        public static final int notification_main_column   = 2131230936;
        public static final int notification_main_column_container
                                                           = 2131230937;
        public static final int right_icon                 = 2131230978;
        public static final int right_side                 = 2131230979;
        public static final int text                       = 2131231053;
        public static final int text2                      = 2131231055;
        public static final int time                       = 2131231068;
        public static final int title                      = 2131231071;
        public static final int dataBinding;
        static {
                dataBinding = 2131230810;
        }
        private id() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum
                                                           = 2131296270;
        private integer() {}
    }

    public static final class layout {
        public static final int notification_action        = 2131427425;
        public static final int notification_action_tombstone = 2131427426;
        public static final int notification_template_custom_big
                                                           = 2131427433;
        public static final int notification_template_icon_group
                                                           = 2131427434;
        public static final int notification_template_part_chronometer
                                                           = 2131427438;
        public static final int notification_template_part_time
                                                           = 2131427439;
        private layout() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow
                                                           = 2131689556;
        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification
                                                           = 2131755296;
        public static final int TextAppearance_Compat_Notification_Info
                                                           = 2131755297;
        public static final int TextAppearance_Compat_Notification_Line2
                                                           = 2131755299;
        public static final int TextAppearance_Compat_Notification_Time
                                                           = 2131755302;
        public static final int TextAppearance_Compat_Notification_Title
                                                           = 2131755304;
        public static final int Widget_Compat_NotificationActionContainer
                                                           = 2131755471;
        public static final int Widget_Compat_NotificationActionText
                                                           = 2131755472;
        private style() {}
    }

    public static final class styleable {
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle
                                                           = 2;
        public static final int FontFamilyFont_android_fontVariationSettings
                                                           = 4;
        public static final int FontFamilyFont_android_fontWeight
                                                           = 1;
        public static final int FontFamilyFont_android_ttcIndex
                                                           = 3;
        public static final int FontFamilyFont_font        = 5;
        public static final int FontFamilyFont_fontStyle   = 6;
        public static final int FontFamilyFont_fontVariationSettings
                                                           = 7;
        public static final int FontFamilyFont_fontWeight  = 8;
        public static final int FontFamilyFont_ttcIndex    = 9;
        public static final int FontFamily_fontProviderAuthority
                                                           = 0;
        public static final int FontFamily_fontProviderCerts
                                                           = 1;
        public static final int FontFamily_fontProviderFetchStrategy
                                                           = 2;
        public static final int FontFamily_fontProviderFetchTimeout
                                                           = 3;
        public static final int FontFamily_fontProviderPackage
                                                           = 4;
        public static final int FontFamily_fontProviderQuery
                                                           = 5;

        static {
                FontFamily = new int[]{
                        0x7f0300e8, 0x7f0300e9, 0x7f0300ea, 0x7f0300eb,
                        0x7f0300ec, 0x7f0300ed
                };
                FontFamilyFont = new int[]{
                        0x1010532, 0x1010533, 0x101053f, 0x101056f,
                        0x1010570, 0x7f0300e6, 0x7f0300ee, 0x7f0300ef,
                        0x7f0300f0, 0x7f03024d
                };
        }

        private styleable() {}
    }
}
