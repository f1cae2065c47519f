package com.unity3d.ads;

public final class R {
    public static final class attr {
    }

    public static final class bool {
        public static final int ga_autoActivityTracking = 2131099648;
        public static final int ga_reportUncaughtExceptions = 2131099649;
    }

    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int pw_notification = 2130837506;
        public static final int unity_static_splash = 2130837507;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131165184;
    }

    public static final class raw {
        public static final int notification_fx = 2130968576;
    }

    public static final class string {
        public static final int achievement_nimble_snake = 2131034117;
        public static final int achievement_sagacious_owl = 2131034116;
        public static final int achievement_swift_mouse = 2131034114;
        public static final int achievement_tiptoeing_cat = 2131034118;
        public static final int achievement_zigzagging_rabbit = 2131034115;
        public static final int app_id = 2131034113;
        public static final int app_name = 2131034130;
        public static final int event_playerlossbattle = 2131034127;
        public static final int event_playerlosschallenge = 2131034129;
        public static final int event_playerwonbattle = 2131034126;
        public static final int event_playerwonchallenge = 2131034128;
        public static final int ga_trackingId = 2131034112;
        public static final int leaderboard_friday = 2131034123;
        public static final int leaderboard_monday = 2131034119;
        public static final int leaderboard_saturday = 2131034124;
        public static final int leaderboard_sunday = 2131034125;
        public static final int leaderboard_thursday = 2131034122;
        public static final int leaderboard_tuesday = 2131034120;
        public static final int leaderboard_wednesday = 2131034121;
    }

    public static final class style {
        public static final int UnityThemeSelector = 2131230720;
    }

    public static final class xml {
        public static final int file_paths = 2130903040;
    }
}
