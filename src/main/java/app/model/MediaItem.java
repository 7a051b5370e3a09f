/*
 * Mutable record for one media entry; fields start null or zero and are never checked.
 */
package app.model;

public class MediaItem {

    public String path;
    public int position;
    public String title;
    public int icon;
    public String name;
    public String url;
}
