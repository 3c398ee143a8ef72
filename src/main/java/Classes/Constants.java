package Classes;

public class Constants {

    // Screen size the canvases and game objects are laid out for (full-screen mode).
    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
    // Application id handed to the ads library.
    public static final String MLID = "1";
}
