package krishna.madhurashtakameng;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int bg4=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int info=0x7f020002;
        public static final int mute=0x7f020003;
        public static final int pause=0x7f020004;
        public static final int play=0x7f020005;
        public static final int sound=0x7f020006;
        public static final int stop=0x7f020007;
        public static final int vallabha=0x7f020008;
        public static final int vallabha_11=0x7f020009;
    }
    public static final class id {
        public static final int MainLayout=0x7f0a0000;
        public static final int action_settings=0x7f0a0009;
        public static final int infoBtn=0x7f0a0008;
        public static final int muteBtn=0x7f0a0007;
        public static final int myTextView=0x7f0a0002;
        public static final int pauseBtn=0x7f0a0004;
        public static final int playBtn=0x7f0a0003;
        public static final int soundBtn=0x7f0a0006;
        public static final int startAppBanner=0x7f0a0001;
        public static final int stopBtn=0x7f0a0005;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int madhurashtakam=0x7f050000;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class xml {
        public static final int test=0x7f040000;
    }
}
