// Stand-in for the LuckyWheel library (rubikstudio): rubikstudio.library.model.LuckyItem, one segment.
package rubikstudio.library.model;

public class LuckyItem {
    public String topText;
    public int color;
}
