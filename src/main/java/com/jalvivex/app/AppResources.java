/*
 * Declares integer identifiers as compile-time constants, grouped into nested holder classes named
 * after Android resource types: color, drawable, id, layout, mipmap, string, style and xml.
 * Callers refer to a value as, for example, AppResources.string.app_name. Because every field is
 * static final with a literal initializer, javac copies the number into each class that reads it.
 * Editing a value here therefore only reaches other classes once they are recompiled as well. The
 * file holds no state and no behaviour; it is a lookup table of names for numbers.
 */
package com.jalvivex.app;

/**
 * Final, with a private constructor, so the outer class can be neither subclassed nor instantiated
 * and serves purely as a namespace for the nested groups.
 */
public final class AppResources {
    private AppResources() {}

    /**
     * Each nested group is its own namespace, so one name can appear in two groups with different
     * values. For example, ic_launcher_background is 2131099755 under color but 2131689473 under
     * mipmap, and code must pick the group it means.
     */
    public static final class color {
        /**
         * The same private-constructor pattern repeats in every nested group, so none of them can
         * be instantiated and only their static fields are ever used.
         */
        private color() {}
        public static final int black = 2131099681;
        public static final int ic_launcher_background = 2131099755;
        /**
         * Names sharing a stem take neighbouring values here: purple_200, purple_500 and
         * purple_700 are 2131100592, 2131100593 and 2131100594. The numbers within each group rise
         * in the same order as the names are listed.
         */
        public static final int purple_200 = 2131100592;
        public static final int purple_500 = 2131100593;
        public static final int purple_700 = 2131100594;
        public static final int splash_bg = 2131100601;
        public static final int teal_200 = 2131100608;
        public static final int teal_700 = 2131100609;
        public static final int white = 2131100612;
        public static final int xt_accent = 2131100613;
        public static final int xt_brand_rose = 2131100614;
        public static final int xt_overlay_scrim = 2131100615;
        public static final int xt_row_bg = 2131100616;
        public static final int xt_row_bg_active = 2131100617;
        public static final int xt_row_bg_selected = 2131100618;
        public static final int xt_row_text = 2131100619;
        public static final int xt_row_text_dim = 2131100620;
    }

    /**
     * The drawable group holds the icons named for notification transport actions and for the
     * video overlay's channel and volume controls, plus splash and brand marks.
     */
    public static final class drawable {
        private drawable() {}
        public static final int bg_video_control_focus = 2131230841;
        public static final int ic_banner = 2131230939;
        public static final int ic_brand_mark = 2131230940;
        public static final int ic_notif_pause = 2131230960;
        public static final int ic_notif_play = 2131230961;
        public static final int ic_notif_skip_next = 2131230962;
        public static final int ic_notif_skip_previous = 2131230963;
        public static final int ic_splash = 2131230965;
        public static final int ic_video_channel_down = 2131230967;
        public static final int ic_video_channel_up = 2131230968;
        public static final int ic_video_volume = 2131230969;
        public static final int ic_video_volume_mute = 2131230970;
    }

    /**
     * The id group's names line up with the channel list rows and the TV player controller rows
     * listed in the layout group below.
     */
    public static final class id {
        private id() {}
        public static final int channel_list = 2131361912;
        public static final int channel_list_overlay = 2131361913;
        public static final int channel_list_title = 2131361914;
        public static final int channel_logo = 2131361915;
        public static final int channel_name = 2131361916;
        public static final int channel_now = 2131361917;
        public static final int channel_row_root = 2131361918;
        public static final int player_view = 2131362226;
        public static final int tv_channel_down = 2131362362;
        public static final int tv_channel_up = 2131362363;
        public static final int tv_controller_title = 2131362364;
        public static final int tv_mute_button = 2131362365;
        public static final int tv_time_row = 2131362366;
        public static final int tv_transport_row = 2131362367;
        public static final int tv_volume_row = 2131362368;
        public static final int tv_volume_seekbar = 2131362369;
    }

    public static final class layout {
        private layout() {}
        public static final int activity_main = 2131558428;
        public static final int activity_video = 2131558429;
        public static final int player_controller_tv = 2131558536;
        public static final int row_channel = 2131558537;
    }

    public static final class mipmap {
        private mipmap() {}
        /**
         * The launcher entries appear both here and in the color and drawable-style groups under
         * different numbers, so a name alone does not identify a value without its group.
         */
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_background = 2131689473;
        public static final int ic_launcher_foreground = 2131689474;
        public static final int ic_launcher_monochrome = 2131689475;
        public static final int ic_launcher_round = 2131689476;
    }

    /**
     * The string group is the largest, and its names follow prefixes such as cast_media_,
     * receiver_, render_gone_ and xt_video_. Each field is just a number, and resolving it to text
     * is left to whatever code looks it up.
     */
    public static final class string {
        private string() {}
        public static final int app_name = 2131820572;
        public static final int cast_media_live_suffix = 2131820586;
        public static final int cast_media_next = 2131820587;
        public static final int cast_media_notification_channel = 2131820588;
        public static final int cast_media_pause = 2131820589;
        public static final int cast_media_previous = 2131820590;
        public static final int cast_media_resume = 2131820591;
        public static final int dream_label = 2131820598;
        public static final int main_activity_title = 2131820696;
        public static final int native_player_unsupported_stream = 2131820791;
        public static final int receiver_notification_channel = 2131820799;
        public static final int receiver_notification_stop = 2131820800;
        public static final int receiver_notification_text = 2131820801;
        public static final int receiver_notification_title = 2131820802;
        public static final int receiver_wake_notification_channel = 2131820803;
        public static final int receiver_wake_notification_text = 2131820804;
        public static final int receiver_wake_notification_title = 2131820805;
        public static final int render_gone_crash = 2131820806;
        public static final int render_gone_oom = 2131820807;
        public static final int render_gone_repeat = 2131820808;
        public static final int xt_channels_title = 2131820816;
        public static final int xt_video_display_fit = 2131820817;
        public static final int xt_video_display_mode = 2131820818;
        public static final int xt_video_display_stretch = 2131820819;
        public static final int xt_video_display_zoom = 2131820820;
        public static final int xt_video_mute_description = 2131820821;
        public static final int xt_video_next_channel_description = 2131820822;
        public static final int xt_video_playback_speed = 2131820823;
        public static final int xt_video_previous_channel_description = 2131820824;
        public static final int xt_video_settings_title = 2131820825;
        public static final int xt_video_speed_normal = 2131820826;
        public static final int xt_video_unmute_description = 2131820827;
        public static final int xt_video_volume_description = 2131820828;
    }

    public static final class style {
        private style() {}
        public static final int Theme_App_Starting = 2131886715;
        public static final int Theme_App_VideoFullscreen = 2131886716;
        public static final int Theme_app = 2131886825;
    }

    /**
     * The xml group's two names refer to file-path and network-security configuration entries;
     * this class only stores the numbers.
     */
    public static final class xml {
        private xml() {}
        public static final int file_paths = 2132017152;
        public static final int network_security_config = 2132017158;
    }
}
