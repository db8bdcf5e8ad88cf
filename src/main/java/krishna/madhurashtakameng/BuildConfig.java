package krishna.madhurashtakameng;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
