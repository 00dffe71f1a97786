package valvadex.ai_newdroid75.iRemote_GSM_PRO;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
