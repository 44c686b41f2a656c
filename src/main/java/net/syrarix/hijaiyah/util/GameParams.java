/*
 * Carries a game's view key, media key and type; there are no setters, so values given to the
 * constructor stay as they are.
 */
package net.syrarix.hijaiyah.util;

public class GameParams {
    private String viewKey;
    private String mediaKey;
    private String gameType;

    public GameParams(String viewKey, String mediaKey, int level, String gameType) {
        this.viewKey = viewKey;
        this.mediaKey = mediaKey;
        this.gameType = gameType;
    }

    public String getViewKey() {
        return viewKey;
    }

    public String getMediaKey() {
        return mediaKey;
    }

    public String getGameType() {
        return gameType;
    }
}
