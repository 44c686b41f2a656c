/*
 * Holds resource IDs as fixed integer literals, grouped into layouts and view IDs, rather than
 * referencing generated R fields. AdViewer inflates LayoutResources.house and looks up
 * IdResources.wv inside it. These literals must equal the IDs in the packaged resources, or
 * inflation fails and the WebView lookup returns null.
 */
package app.rcm;

public final class AppResources {

    /**
     * Layout IDs passed to LayoutInflater.inflate.
     */
    public static final class LayoutResources {
        /**
         * Inflated by AdViewer.showAd as the root of each displayed ad; its view tree must contain
         * the wv view.
         */
        public static final int house = 2131165189;
        public static final int notification_action = 2131165191;
        public static final int notification_action_tombstone = 2131165192;
        public static final int notification_template_custom_big = 2131165193;
        public static final int notification_template_icon_group = 2131165194;
        public static final int notification_template_part_chronometer = 2131165195;
        public static final int notification_template_part_time = 2131165196;
    }

    /**
     * View and tag IDs for findViewById and view tags. Nothing checks them at compile time, so a
     * resource rebuild that renumbers IDs leaves these values stale without any error.
     */
    public static final class IdResources {
        public static final int action_container = 2131034112;
        public static final int action_divider = 2131034113;
        public static final int action_image = 2131034114;
        public static final int action_text = 2131034115;
        public static final int actions = 2131034116;
        public static final int adjust_height = 2131034117;
        public static final int adjust_width = 2131034118;
        public static final int async = 2131034125;
        public static final int auto = 2131034126;
        public static final int blocking = 2131034129;
        public static final int bottom = 2131034130;
        public static final int chronometer = 2131034145;
        public static final int dark = 2131034151;
        public static final int end = 2131034155;
        public static final int forever = 2131034160;
        public static final int icon = 2131034166;
        public static final int icon_group = 2131034167;
        public static final int icon_only = 2131034168;
        public static final int info = 2131034170;
        public static final int italic = 2131034171;
        public static final int left = 2131034176;
        public static final int light = 2131034177;
        public static final int line1 = 2131034178;
        public static final int line3 = 2131034179;
        public static final int none = 2131034185;
        public static final int normal = 2131034186;
        public static final int notification_background = 2131034187;
        public static final int notification_main_column = 2131034188;
        public static final int notification_main_column_container = 2131034189;
        public static final int right = 2131034198;
        public static final int right_icon = 2131034199;
        public static final int right_side = 2131034200;
        public static final int standard = 2131034206;
        public static final int start = 2131034207;
        public static final int tag_transition_group = 2131034210;
        public static final int tag_unhandled_key_event_manager = 2131034211;
        public static final int tag_unhandled_key_listeners = 2131034212;
        public static final int text = 2131034213;
        public static final int text2 = 2131034214;
        public static final int time = 2131034215;
        public static final int title = 2131034216;
        public static final int top = 2131034218;
        public static final int wide = 2131034221;
        /**
         * The WebView inside the house layout that AdViewer loads the ad HTML into.
         */
        public static final int wv = 2131034222;
    }
}
